// Stand-in for the IM kit's (io.rong, not served) create-group screen.
package io.rong.imkit.usermanage.group.create;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import io.rong.imkit.R;
import io.rong.imlib.IRongCoreEnum;

public class GroupCreateFragment extends Fragment {

    /** Closes the screen when the group was created; any other code is shown as a toast. */
    public static void handleCreateGroupResult(
            GroupCreateFragment fragment, GroupCreateViewModel viewModel, IRongCoreEnum.CoreErrorCode code) {
        if (!fragment.isAdded()) {
            return;
        }
        if (code == IRongCoreEnum.CoreErrorCode.SUCCESS) {
            fragment.requireActivity().finish();
        } else {
            Toast.makeText(
                            fragment.requireContext(),
                            fragment.getString(R.string.rc_create_group_failed, code == null ? -1 : code.getValue()),
                            Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
