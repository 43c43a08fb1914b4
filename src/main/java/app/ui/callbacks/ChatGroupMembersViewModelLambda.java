/*
 * Producer tied to a ChatGroupMembersActivity. It returns the activity's ViewModelStore or its
 * default CreationExtras, as selected by the stored index. Each value is fetched from the activity
 * when invoke runs, not when the object is created.
 */
package app.ui.callbacks;

import com.calmenex.animeista.ui.activities.ChatGroupMembersActivity;

public final class ChatGroupMembersViewModelLambda implements app.function.Producer {
    public final int caseIndex;
    public final ChatGroupMembersActivity activity;

    public ChatGroupMembersViewModelLambda(ChatGroupMembersActivity chatGroupMembersActivity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = chatGroupMembersActivity;
    }

    @Override // app.function.Producer
    public final Object invoke() {
        // Indexes 0, 2, 4 and 6 give the store. Indexes 1, 3 and 5, and any other value such as 7
        // or -1, give the extras.
        switch (this.caseIndex) {
            case 0:
                return this.activity.getViewModelStore();
            case 1:
                return this.activity.getDefaultViewModelCreationExtras();
            case 2:
                return this.activity.getViewModelStore();
            case 3:
                return this.activity.getDefaultViewModelCreationExtras();
            case 4:
                return this.activity.getViewModelStore();
            case 5:
                return this.activity.getDefaultViewModelCreationExtras();
            case 6:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
