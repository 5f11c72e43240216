// Stand-in for the IM kit's (io.rong, not served) contact list component.
package io.rong.imkit.usermanage.component;

import io.rong.imkit.widget.refresh.api.RefreshLayout;

public class ContactListComponent {

    /** Ends the pull-to-refresh; a null result counts as failure. */
    public static void handleRefreshResult(
            ContactListComponent component, RefreshLayout refreshLayout, Boolean success) {
        refreshLayout.finishRefresh(Boolean.TRUE.equals(success));
    }
}
