/*
 * Function0 that returns the join-requests activity's ViewModelStore for kinds 0 and 2 and its
 * default ViewModel creation extras for every other kind.
 */
package app.ui.callbacks;

import com.calmenex.animeista.ui.activities.ChatGroupsJoinRequestsActivity;

public final class ChatGroupsViewModelSupplier implements app.functions.Function0 {
    public final int kind;
    public final ChatGroupsJoinRequestsActivity activity;
    public ChatGroupsViewModelSupplier(ChatGroupsJoinRequestsActivity chatGroupsJoinRequestsActivity, int i) {
        this.kind = i;
        this.activity = chatGroupsJoinRequestsActivity;

    }

    @Override
    public final Object invoke() {
        int value = this.kind;
        // Kind 1, 3 or any unlisted value such as -1 falls to default and yields the creation
        // extras.
        switch (value) {
            case 0:
                return this.activity.getViewModelStore();
            case 1:
                return this.activity.getDefaultViewModelCreationExtras();
            case 2:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
