/*
 * Handles a tap on a chat-group join invitation card. The kind fixed at construction picks one of
 * three actions. Kinds 0 and 1 send a status update through the host activity's ChatViewModel and
 * then drop the card from the activity's invitations adapter. Every other kind opens the invited
 * user's profile. The host activity is reached through the owning adapter's listener, which must
 * be a PostActionHandler, and the current user is read from it at tap time, not when the card was
 * bound.
 */
package app.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.chat.handlers.PostActionHandler;
import app.dialog.AlertDialogs;
import app.model.ChatGroupJoinInvitation;
import app.model.User;
import app.util.BundleUtils;
import app.viewmodel.ChatViewModel;
import com.calmenex.animeista.ui.activities.ChatGroupJoinInvitationsActivity;
import com.calmenex.animeista.ui.activities.UserProfileActivity;

public final /* synthetic */ class ClickListenerJoin implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 sends status 2, 1 sends status 3, and any other value opens
     * the profile.
     */
    public final /* synthetic */ int kind;

    public final /* synthetic */ MultiViewAdapter3 owner;

    /**
     * Holder whose adapter position picks the row to mark and remove.
     */
    public final /* synthetic */ InvitationCardHolder holder;

    public final /* synthetic */ ChatGroupJoinInvitation invitation;

    public /* synthetic */ ClickListenerJoin(MultiViewAdapter3 owner, InvitationCardHolder holder, ChatGroupJoinInvitation invitation, int kind) {
        this.kind = kind;

        this.owner = owner;

        this.holder = holder;

        this.invitation = invitation;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                PostActionHandler listener = (PostActionHandler) owner.listener;
                // Read at tap time, not when the listener was built, so it reflects the row's
                // place after earlier removals.
                final int position = holder.getPosition();
                final ChatGroupJoinInvitationsActivity chatGroupJoinInvitationsActivity = listener.host;
                final ChatViewModel chatViewModel = (ChatViewModel) chatGroupJoinInvitationsActivity.chatViewModelLazy.getValue();
                Integer inviteId = invitation.getUserId();
                // A missing invitee id becomes 0 instead of failing on unboxing; the group id
                // below is handled the same way.
                int userId = (inviteId != null) ? inviteId : 0;
                User inviteUser = chatGroupJoinInvitationsActivity.currentUser;
                // With nobody signed in, the sender id sent is 0 and the update still goes out.
                int senderId = (inviteUser != null) ? inviteUser.getMstaId() : 0;
                Integer invite2 = invitation.getGroupId();
                int invite3 = (invite2 != null) ? invite2 : 0;
                User user = chatGroupJoinInvitationsActivity.currentUser;
                String userEmail;
                // The credential passed on is the current user's password if present, otherwise
                // the Google user id, otherwise an empty string; the assignment inside the
                // condition fills userEmail on the first path.
                if (user == null || (userEmail = user.getPassword()) == null) {
                    User user2 = chatGroupJoinInvitationsActivity.currentUser;
                    String googleUserId = (user2 != null ? user2.getGoogleUserId() : null);
                    userEmail = googleUserId == null ? "" : googleUserId;
                }
                // The final 2 is the same value written into the local item's status below, so the
                // local copy matches what was sent.
                chatViewModel.updateChatTheme(userEmail, userId, senderId, invite3, 2);
                MultiViewAdapter3 adapter2 = chatGroupJoinInvitationsActivity.invitationsAdapter;
                if (adapter2 != null) {
                    // Fetched before removeItemAt, because after removal the same position points
                    // at the next row or past the end.
                    final ChatGroupJoinInvitation invitationItem = (ChatGroupJoinInvitation) adapter2.getItemAt(position);
                    if (invitationItem != null) {
                        invitationItem.setStatus(2);
                    }
                    // The row is removed even when the lookup returned null; if the activity has
                    // no adapter yet, nothing changes locally although the update was already
                    // sent.
                    adapter2.removeItemAt(position);
                }
                return;
            }

            // Same flow as kind 0, with 3 as the status in both the view-model call and the local
            // item.
            case 1: {
                final PostActionHandler listener3 = (PostActionHandler) owner.listener;
                final int position = holder.getPosition();
                final ChatGroupJoinInvitationsActivity chatGroupJoinInvitationsActivity = listener3.host;
                final ChatViewModel chatViewModel2 = (ChatViewModel) chatGroupJoinInvitationsActivity.chatViewModelLazy.getValue();
                Integer inviteId2 = invitation.getUserId();
                int inviteUserId = (inviteId2 != null) ? inviteId2 : 0;
                User inviteUsers = chatGroupJoinInvitationsActivity.currentUser;
                int inviteId3 = (inviteUsers != null) ? inviteUsers.getMstaId() : 0;
                Integer invite4 = invitation.getGroupId();
                int invite5 = (invite4 != null) ? invite4 : 0;
                User user3 = chatGroupJoinInvitationsActivity.currentUser;
                String email;
                if (user3 == null || (email = user3.getPassword()) == null) {
                    User user4 = chatGroupJoinInvitationsActivity.currentUser;
                    String googleUserId = (user4 != null ? user4.getGoogleUserId() : null);
                    email = googleUserId == null ? "" : googleUserId;
                }
                chatViewModel2.updateChatTheme(email, inviteUserId, inviteId3, invite5, 3);
                MultiViewAdapter3 adapter3 = chatGroupJoinInvitationsActivity.invitationsAdapter;
                if (adapter3 != null) {
                    final ChatGroupJoinInvitation invitationItem2 = (ChatGroupJoinInvitation) adapter3.getItemAt(position);
                    if (invitationItem2 != null) {
                        invitationItem2.setStatus(3);
                    }
                    adapter3.removeItemAt(position);
                }
                return;
            }

            default: {
                PostActionHandler activity = (PostActionHandler) owner.listener;
                holder.getPosition();
                final ChatGroupJoinInvitationsActivity chatGroupJoinInvitationsActivity = activity.host;
                // Opening a profile needs a signed-in user; otherwise a sign-in dialog is shown,
                // and the activity is passed both as context and as the second argument.
                if (chatGroupJoinInvitationsActivity.currentUser == null) {
                    AlertDialogs.showSignInDialog(chatGroupJoinInvitationsActivity, chatGroupJoinInvitationsActivity);
                } else {
                    Integer invite6 = invitation.getUserId();
                    final int invitedUserId = (invite6 != null) ? invite6 : 0;
                    final Intent profileIntent = new Intent(chatGroupJoinInvitationsActivity, UserProfileActivity.class);
                    final Bundle extras = new Bundle();
                    // Only the invitee id is known here, so it goes in under "user_id" and a null
                    // name goes in for "username".
                    BundleUtils.putIdAndName(invitedUserId, extras, "user_id", "username", null);

                    profileIntent.putExtras(extras);
                    chatGroupJoinInvitationsActivity.startActivity(profileIntent, extras);
                }
                return;
            }
        }
    }
}
