// Stand-in for the IM kit's (io.rong, not served) create-group view model (type only).
package io.rong.imkit.usermanage.group.create;

import android.os.Bundle;

import io.rong.imkit.base.BaseViewModel;

public class GroupCreateViewModel extends BaseViewModel {

    public GroupCreateViewModel(Bundle arguments) {
        super(arguments);
    }
}
