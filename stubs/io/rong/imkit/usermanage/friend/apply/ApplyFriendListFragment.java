// Stand-in for the IM kit's (io.rong, not served) friend request list screen.
package io.rong.imkit.usermanage.friend.apply;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import io.rong.imkit.R;

public class ApplyFriendListFragment extends Fragment {

    /** A failed load of the request list is shown as a toast. */
    public static void handleApplyListResult(ApplyFriendListFragment fragment, Boolean success) {
        if (fragment.isAdded() && !Boolean.TRUE.equals(success)) {
            Toast.makeText(fragment.requireContext(), R.string.rc_apply_friend_list_failed, Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
