package com.pridedex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridedex.base.R;

/**
 * Binding of the screen listing notes (activity_note); it binds the root only.
 */
public abstract class ActivityNoteBinding extends ViewDataBinding {
    protected ActivityNoteBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Inflates activity_note and binds it through the app's mapper; BaseMVVMActivity calls this for its binding type.
     */
    @NonNull
    public static ActivityNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_note, null, false);
    }
}
