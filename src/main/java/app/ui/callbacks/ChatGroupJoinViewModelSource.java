/*
 * Gives the invitations activity's view-model inputs to lazy providers: kinds 0 and 2 return its
 * ViewModelStore, and kind 1 and every other kind return its default creation extras.
 */
package app.ui.callbacks;

import com.calmenex.animeista.ui.activities.ChatGroupJoinInvitationsActivity;
import kotlin.jvm.functions.Function0;

public final class ChatGroupJoinViewModelSource implements Function0<Object> {
    public final int kind;

    public final ChatGroupJoinInvitationsActivity activity;

    @Override
    public final Object invoke() {
        // Kinds 0 and 2 read the same store and kinds 1 and 3 the same extras; a negative or
        // larger kind also reaches default and returns extras.
        switch (this.kind) {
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

    public ChatGroupJoinViewModelSource(ChatGroupJoinInvitationsActivity chatGroupJoinInvitationsActivity, int kind) {
        this.kind = kind;
        this.activity = chatGroupJoinInvitationsActivity;
    }
}
