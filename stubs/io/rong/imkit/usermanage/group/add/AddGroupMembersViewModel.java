// Stand-in for the IM kit's (io.rong, not served) add-group-members view model: holds the contact search keyword.
package io.rong.imkit.usermanage.group.add;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.rong.imkit.base.BaseViewModel;

public class AddGroupMembersViewModel extends BaseViewModel {

    private final MutableLiveData<String> contactQuery = new MutableLiveData<>();

    public AddGroupMembersViewModel(Bundle arguments) {
        super(arguments);
    }

    /** Starts a contact search for the keyword; null searches for all. */
    public void queryContacts(String query) {
        contactQuery.postValue(query == null ? "" : query);
    }

    public LiveData<String> getContactQuery() {
        return contactQuery;
    }
}
