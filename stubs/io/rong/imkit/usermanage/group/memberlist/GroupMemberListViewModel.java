// Stand-in for the IM kit's (io.rong, not served) group member list view model: members filtered by the search keyword.
package io.rong.imkit.usermanage.group.memberlist;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.rong.imkit.base.BaseViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GroupMemberListViewModel extends BaseViewModel {

    private final MutableLiveData<List<Object>> shownMembers = new MutableLiveData<>();
    private List<?> members = Collections.emptyList();
    private String query = "";

    public GroupMemberListViewModel(Bundle arguments) {
        super(arguments);
    }

    /** Takes the loaded members and shows those matching the current keyword. */
    public static void handleGroupMembers(GroupMemberListViewModel viewModel, List members) {
        viewModel.members = members == null ? Collections.emptyList() : members;
        viewModel.publish();
    }

    /** Shows the members whose text contains the keyword; null or empty shows all. */
    public void queryContacts(String query) {
        this.query = query == null ? "" : query;
        publish();
    }

    public LiveData<List<Object>> getShownMembers() {
        return shownMembers;
    }

    private void publish() {
        List<Object> shown = new ArrayList<>();
        for (Object member : members) {
            if (String.valueOf(member).contains(query)) {
                shown.add(member);
            }
        }
        shownMembers.postValue(shown);
    }
}
