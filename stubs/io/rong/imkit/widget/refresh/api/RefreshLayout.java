// Stand-in for the IM kit's (io.rong, not served) pull-to-refresh layout.
package io.rong.imkit.widget.refresh.api;

public interface RefreshLayout {
    /** Ends the running refresh, telling whether it succeeded. */
    void finishRefresh(boolean success);
}
