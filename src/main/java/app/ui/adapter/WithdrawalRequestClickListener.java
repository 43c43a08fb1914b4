/*
 * Handles the buttons on a staff stars-withdrawal request row. Action 0 sends status 2 and action
 * 1 sends status 3 through ReportViewModel.updateWithdrawalRequest; each then writes the same
 * status onto the adapter's item and redraws that row. Any other action opens the requester's
 * profile, or shows the sign-in dialog when the activity has no user. The adapter's listener is
 * cast to FragmentClickHandler and its owner to StaffStarsWithdrawalRequestsActivity, which
 * supplies the user, the view model and the list adapter.
 */
package app.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.dialog.AlertDialogs;
import app.model.StaffStarsWithdrawalRequest;
import app.model.UserAccount;
import app.staff.FragmentClickHandler;
import app.util.BundleUtils;
import app.viewmodel.ReportViewModel;

import com.calmenex.animeista.ui.activities.UserProfileActivity;
import com.calmenex.animeista.ui.activities.support.staff.StaffStarsWithdrawalRequestsActivity;

public final class WithdrawalRequestClickListener implements View.OnClickListener {

    public final ProfileItemViewHolder holder;
    public final MultiViewAdapter3 adapter;
    public final StaffStarsWithdrawalRequest request;



    /**
     * The action is fixed per instance, so each listener object serves one button; the holder is
     * kept so that the row position can be read when clicked.
     */
    public WithdrawalRequestClickListener(MultiViewAdapter3 adapter, ProfileItemViewHolder holder, StaffStarsWithdrawalRequest request, int action) {
            this.action = action;
        this.adapter = adapter;
        this.holder = holder;
        this.request = request;
        }

    public final int action;

        @Override
        public void onClick(View v) {
        switch (action) {
        case 0:   {
            FragmentClickHandler listener = (FragmentClickHandler) adapter.listener;
            // The position is read at click time so that the later getItem and notifyItemChanged
            // calls target the row's current slot.
            int position = holder.getPosition();
            StaffStarsWithdrawalRequestsActivity activity = (StaffStarsWithdrawalRequestsActivity) listener.owner;
            ReportViewModel viewModel = (ReportViewModel) activity.viewModelLazy.getValue();
            UserAccount user = activity.user;
            // A signed-out user sends userId 0.
            int userId = user != null ? user.getUserId() : 0;
            // requestId stays 0 when the request has no id; unboxing happens only after the null
            // check, so a null id cannot throw here.
            int requestId = 0;
            Integer requestIdValue = request.getRequestId();
            if (requestIdValue != null) {
                requestId = requestIdValue;
            }
            String token = "";
            UserAccount tokenUser = activity.user;
            String primaryToken;
            // Falls back to the alternate token, then to an empty string
            if (tokenUser != null && (primaryToken = tokenUser.getToken()) != null) {
                token = primaryToken;
            } else {
                String altToken = null;
                UserAccount fallbackUser = activity.user;
                if (fallbackUser != null) {
                    altToken = fallbackUser.getAltToken();
                }
                if (altToken != null) {
                    token = altToken;
                }
            }
            // The argument order differs from the join-request call: user id, request id and
            // status come first, and the token comes last.
            viewModel.updateWithdrawalRequest(userId, requestId, 2, token);
            MultiViewAdapter3 requestsAdapter = activity.adapter;
            // When the activity has no adapter, only the view-model call happens and no row is
            // updated.
            if (requestsAdapter != null) {
                StaffStarsWithdrawalRequest item = (StaffStarsWithdrawalRequest) requestsAdapter.getItem(position);
                // A null item is left unchanged, but notifyItemChanged still runs, so the row is
                // rebound either way.
                if (item != null) {
                    item.setStatus(2);
                }
                requestsAdapter.notifyItemChanged(position);
            }
            return;
        }
        // Same flow as action 0, but status 3 is sent and stored.
        case 1:   {
            FragmentClickHandler listener = (FragmentClickHandler) adapter.listener;
            int position = holder.getPosition();
            StaffStarsWithdrawalRequestsActivity activity = (StaffStarsWithdrawalRequestsActivity) listener.owner;
            ReportViewModel viewModel = (ReportViewModel) activity.viewModelLazy.getValue();
            UserAccount user = activity.user;
            int userId = user != null ? user.getUserId() : 0;
            int requestId = 0;
            Integer requestIdValue = request.getRequestId();
            if (requestIdValue != null) {
                requestId = requestIdValue;
            }
            String token = "";
            UserAccount tokenUser = activity.user;
            String primaryToken;
            if (tokenUser != null && (primaryToken = tokenUser.getToken()) != null) {
                token = primaryToken;
            } else {
                String altToken = null;
                UserAccount fallbackUser = activity.user;
                if (fallbackUser != null) {
                    altToken = fallbackUser.getAltToken();
                }
                if (altToken != null) {
                    token = altToken;
                }
            }
            viewModel.updateWithdrawalRequest(userId, requestId, 3, token);
            MultiViewAdapter3 requestsAdapter = activity.adapter;
            if (requestsAdapter != null) {
                StaffStarsWithdrawalRequest item = (StaffStarsWithdrawalRequest) requestsAdapter.getItem(position);
                if (item != null) {
                    item.setStatus(3);
                }
                requestsAdapter.notifyItemChanged(position);
            }
            return;
        }
        default:   {
            FragmentClickHandler listener = (FragmentClickHandler) adapter.listener;
            holder.getPosition();
            StaffStarsWithdrawalRequestsActivity activity = (StaffStarsWithdrawalRequestsActivity) listener.owner;
            // With no user the profile is not opened; the activity is passed in both argument
            // positions of the sign-in dialog.
            if (activity.user == null) {
                AlertDialogs.showSignInDialog(activity, activity);
            } else {
                Integer requesterIdValue = request.getUserId();
                // A null requester id becomes 0 in the extras.
                int requesterId = requesterIdValue != null ? requesterIdValue.intValue() : 0;
                Intent intent = new Intent(activity, UserProfileActivity.class);
                Bundle bundle = new Bundle();
                BundleUtils.putIdAndName(requesterId, bundle, "user_id", "username", null);
                intent.putExtras(bundle);
                // The same bundle serves both as the intent extras and as the startActivity
                // options argument.
                activity.startActivity(intent, bundle);
            }
            return;
        }}}
        }
