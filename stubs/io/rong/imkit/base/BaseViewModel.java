// Stand-in for the IM kit's (io.rong, not served) base view model: built with the screen's arguments.
package io.rong.imkit.base;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {

    private final Bundle arguments;

    public BaseViewModel(Bundle arguments) {
        this.arguments = arguments;
    }

    public Bundle getArguments() {
        return arguments;
    }
}
