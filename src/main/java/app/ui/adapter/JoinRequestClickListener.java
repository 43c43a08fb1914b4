/*
 * Handles the buttons on a chat-group join-request row. Action 0 sends status 2 and action 1 sends
 * status 3 to ChatViewModel.respondToJoinRequest; each then writes that status onto the adapter's
 * item and redraws the row. Any other action opens the requester's profile, or shows the sign-in
 * dialog when the activity has no user. The adapter's listener is cast to ActivityCallback and its
 * owner to ChatGroupsJoinRequestsActivity, which supplies the user, the view model and the list
 * adapter.
 */
package app.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.dialog.AlertDialogs;
import app.model.ChatGroupJoinRequest;
import app.model.UserAccount;
import app.runnables.ActivityCallback;
import app.util.BundleUtils;
import app.viewmodel.ChatViewModel;

import com.calmenex.animeista.ui.activities.ChatGroupsJoinRequestsActivity;
import com.calmenex.animeista.ui.activities.UserProfileActivity;

public final class JoinRequestClickListener implements View.OnClickListener {

    public final SimpleItemViewHolder holder;
    public final MultiViewAdapter3 adapter;
    public final ChatGroupJoinRequest joinRequest;

    /**
     * The action is fixed per instance, so each listener object serves one button; the holder is
     * kept so that the row position can be read when clicked.
     */
    public JoinRequestClickListener(MultiViewAdapter3 adapter, SimpleItemViewHolder holder, ChatGroupJoinRequest joinRequest, int action) {
            this.action = action;
        this.adapter = adapter;
        this.holder = holder;
        this.joinRequest = joinRequest;
        }

    public final int action;

        @Override
        public void onClick(View v) {
        switch (action) {
        case 0:   {
            ActivityCallback listener = (ActivityCallback) adapter.listener;
            // The position is read at click time so that the later getItem and notifyItemChanged
            // calls hit the row where it now sits.
            int position = holder.getPosition();
            ChatGroupsJoinRequestsActivity activity = (ChatGroupsJoinRequestsActivity) listener.owner;
            ChatViewModel viewModel = (ChatViewModel) activity.viewModelLazy.getValue();
            UserAccount user = activity.user;
            // Missing ids become 0: a signed-out user sends userId 0, and a request whose group or
            // user id is null sends 0 for that field.
            int userId = user != null ? user.getUserId() : 0;
            Integer groupIdValue = joinRequest.getGroupId();
            int groupId = groupIdValue != null ? groupIdValue.intValue() : 0;
            Integer requesterIdValue = joinRequest.getUserId();
            int requesterId = requesterIdValue != null ? requesterIdValue.intValue() : 0;
            UserAccount tokenUser = activity.user;
            String token;
            // Falls back to the alternate token, then to an empty string
            if (tokenUser == null || (token = tokenUser.getToken()) == null) {
                UserAccount fallbackUser = activity.user;
                String altToken = null;
                if (fallbackUser != null) {
                    altToken = fallbackUser.getAltToken();
                }
                token = altToken == null ? "" : altToken;
            }
            // The status code, 2 here and 3 in the next branch, is the only difference between the
            // two response branches.
            viewModel.respondToJoinRequest(token, userId, groupId, requesterId, 2);
            MultiViewAdapter3 requestsAdapter = activity.adapter;
            // When the activity has no adapter, only the view-model call happens and no row is
            // updated.
            if (requestsAdapter != null) {
                ChatGroupJoinRequest item = (ChatGroupJoinRequest) requestsAdapter.getItem(position);
                // A null item at that position is left unchanged, but notifyItemChanged still
                // runs, so the row is rebound either way.
                if (item != null) {
                    item.setStatus(2);
                }
                requestsAdapter.notifyItemChanged(position);
            }
            return;
        }
        // Same flow as action 0, but status 3 is sent and stored.
        case 1:   {
            ActivityCallback listener = (ActivityCallback) adapter.listener;
            int position = holder.getPosition();
            ChatGroupsJoinRequestsActivity activity = (ChatGroupsJoinRequestsActivity) listener.owner;
            ChatViewModel viewModel = (ChatViewModel) activity.viewModelLazy.getValue();
            UserAccount user = activity.user;
            int userId = user != null ? user.getUserId() : 0;
            Integer groupIdValue = joinRequest.getGroupId();
            int groupId = groupIdValue != null ? groupIdValue.intValue() : 0;
            Integer requesterIdValue = joinRequest.getUserId();
            int requesterId = requesterIdValue != null ? requesterIdValue.intValue() : 0;
            UserAccount tokenUser = activity.user;
            String token;
            if (tokenUser == null || (token = tokenUser.getToken()) == null) {
                UserAccount fallbackUser = activity.user;
                String altToken = null;
                if (fallbackUser != null) {
                    altToken = fallbackUser.getAltToken();
                }
                token = altToken == null ? "" : altToken;
            }
            viewModel.respondToJoinRequest(token, userId, groupId, requesterId, 3);
            MultiViewAdapter3 requestsAdapter = activity.adapter;
            if (requestsAdapter != null) {
                ChatGroupJoinRequest item = (ChatGroupJoinRequest) requestsAdapter.getItem(position);
                if (item != null) {
                    item.setStatus(3);
                }
                requestsAdapter.notifyItemChanged(position);
            }
            return;
        }
        default:   {
            ActivityCallback listener = (ActivityCallback) adapter.listener;
            holder.getPosition();
            ChatGroupsJoinRequestsActivity activity = (ChatGroupsJoinRequestsActivity) listener.owner;
            // With no user the profile is not opened; the activity is passed in both argument
            // positions of the sign-in dialog.
            if (activity.user == null) {
                AlertDialogs.showSignInDialog(activity, activity);
            } else {
                Integer requesterIdValue = joinRequest.getUserId();
                // A null requester id becomes 0 in the extras.
                int requesterId = requesterIdValue != null ? requesterIdValue.intValue() : 0;
                Intent intent = new Intent(activity, UserProfileActivity.class);
                Bundle bundle = new Bundle();
                BundleUtils.putIdAndName(requesterId, bundle, "user_id", "username", null);
                intent.putExtras(bundle);
                // The same bundle is used twice: once as the intent extras and once as the
                // startActivity options argument.
                activity.startActivity(intent, bundle);
            }
            return;
        }}}
        }
