// Stand-in for the IM kit's (io.rong, not served) add-group-members screen.
package io.rong.imkit.usermanage.group.add;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import io.rong.imkit.R;

public class AddGroupMembersFragment extends Fragment {

    /** Closes the screen once the members are added; a failure is shown as a toast. */
    public static void handleAddMembersResult(AddGroupMembersFragment fragment, Boolean success) {
        if (!fragment.isAdded()) {
            return;
        }
        if (Boolean.TRUE.equals(success)) {
            fragment.requireActivity().finish();
        } else {
            Toast.makeText(fragment.requireContext(), R.string.rc_add_group_members_failed, Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
