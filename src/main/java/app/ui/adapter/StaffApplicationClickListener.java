/*
 * Handles clicks on a membership application row for the StaffMembershipApplicationsActivity that
 * is the target of the adapter's PostActionHandler. Types 0 and 1 send status 2 or 3 for the
 * application through the activity's ReportViewModel, along with the staff user's MstaId and a
 * credential. They then set that status on the adapter's item at the holder's position and remove
 * the row. Any other type opens the applicant's profile, or shows the sign-in dialog when no user
 * is signed in. The adapter's listener must be a PostActionHandler whose target is that activity,
 * or the casts throw ClassCastException.
 */
package app.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.dialog.AlertDialogs;
import app.model.MembershipApplication;
import app.model.User;
import app.staff.PostActionHandler;
import app.util.BundleUtils;
import app.viewmodel.ReportViewModel;
import com.calmenex.animeista.ui.activities.UserProfileActivity;
import com.calmenex.animeista.ui.activities.support.staff.StaffMembershipApplicationsActivity;

public final class StaffApplicationClickListener implements View.OnClickListener {
    // Selects which of the click actions this instance performs.
    public final int type;
    public final MembershipApplication item;
    public final MultiViewAdapter3 owner;
    public final ProfileViewHolder holder;

    public StaffApplicationClickListener(MultiViewAdapter3 owner, ProfileViewHolder holder, MembershipApplication membershipApplication, int type) {
        this.type = type;
        this.owner = owner;
        this.holder = holder;
        this.item = membershipApplication;
    }

    @Override
    public final void onClick(View view) {
        String password;
        switch (this.type) {
            case 0: {
                MembershipApplication item = this.item;
                PostActionHandler postActionHandler = (PostActionHandler) this.owner.listener;
                // The position is read from the holder when the click happens and is used below
                // both to look up the row in the activity's adapter and to remove it.
                int position = this.holder.getPosition();
                StaffMembershipApplicationsActivity staffMembershipApplicationsActivity = (StaffMembershipApplicationsActivity) postActionHandler.target;
                int initialValue = StaffMembershipApplicationsActivity.INITIAL_VALUE;
                // The value held by flaggedWordsViewModel is cast to ReportViewModel, which
                // carries the status request below.
                ReportViewModel reportViewModel = (ReportViewModel) staffMembershipApplicationsActivity.flaggedWordsViewModel.getValue();
                User user = staffMembershipApplicationsActivity.user;
                int mstaId = user != null ? user.getMstaId() : 0;
                Integer id = item.getId();
                // A null application id becomes 0, so the request is still sent, with id 0.
                int applicationId = id != null ? id : 0;
                // Credential: the password, else the Google user id, else empty.
                User user2 = staffMembershipApplicationsActivity.user;
                if (user2 == null || (password = user2.getPassword()) == null) {
                    User user3 = staffMembershipApplicationsActivity.user;
                    password = user3 != null ? user3.getGoogleUserId() : null;
                    if (password == null) {
                        password = "";
                    }
                }
                // Sends status 2 here; type 1 sends 3 and otherwise runs the same steps.
                reportViewModel.updateMembershipStatus(mstaId, applicationId, 2, password);
                MultiViewAdapter3 multiViewAdapter3 = staffMembershipApplicationsActivity.adapter;
                // When the activity has no adapter, the request is still sent but no row is
                // changed or removed.
                if (multiViewAdapter3 != null) {
                    MembershipApplication membershipApplication = (MembershipApplication) multiViewAdapter3.getItem(position);
                    if (membershipApplication != null) {
                        // Sets the status on the object the adapter holds at that position, which
                        // is looked up again here and not taken from the item field.
                        membershipApplication.setStatus(2);
                    }
                    // The row is removed even when getItem returned null at that position.
                    multiViewAdapter3.removeItem(position);
                    return;
                }
                return;
            }
            case 1: {
                MembershipApplication item = this.item;
                PostActionHandler postActionHandler = (PostActionHandler) this.owner.listener;
                int position = this.holder.getPosition();
                StaffMembershipApplicationsActivity staffMembershipApplicationsActivity = (StaffMembershipApplicationsActivity) postActionHandler.target;
                int initialValue = StaffMembershipApplicationsActivity.INITIAL_VALUE;
                ReportViewModel reportViewModel = (ReportViewModel) staffMembershipApplicationsActivity.flaggedWordsViewModel.getValue();
                User user = staffMembershipApplicationsActivity.user;
                int mstaId = user != null ? user.getMstaId() : 0;
                Integer id = item.getId();
                int applicationId = id != null ? id : 0;
                User user2 = staffMembershipApplicationsActivity.user;
                if (user2 == null || (password = user2.getPassword()) == null) {
                    User user3 = staffMembershipApplicationsActivity.user;
                    password = user3 != null ? user3.getGoogleUserId() : null;
                    if (password == null) {
                        password = "";
                    }
                }
                reportViewModel.updateMembershipStatus(mstaId, applicationId, 3, password);
                MultiViewAdapter3 multiViewAdapter3 = staffMembershipApplicationsActivity.adapter;
                if (multiViewAdapter3 != null) {
                    MembershipApplication membershipApplication = (MembershipApplication) multiViewAdapter3.getItem(position);
                    if (membershipApplication != null) {
                        membershipApplication.setStatus(3);
                    }
                    multiViewAdapter3.removeItem(position);
                    return;
                }
                return;
            }
            default: {
                MembershipApplication item = this.item;
                PostActionHandler postActionHandler = (PostActionHandler) this.owner.listener;
                this.holder.getPosition();
                StaffMembershipApplicationsActivity staffMembershipApplicationsActivity = (StaffMembershipApplicationsActivity) postActionHandler.target;
                // Opening a profile needs a signed-in user; without one, the sign-in dialog is
                // shown and no activity starts.
                if (staffMembershipApplicationsActivity.user == null) {
                    AlertDialogs.showSignInDialog(staffMembershipApplicationsActivity, staffMembershipApplicationsActivity);
                    return;
                }
                Integer userId = item.getUserId();
                // A null applicant id becomes 0 in the extras.
                int intValue = userId != null ? userId.intValue() : 0;
                Intent intent = new Intent(staffMembershipApplicationsActivity, UserProfileActivity.class);
                Bundle bundle = new Bundle();
                // Fills the bundle through BundleUtils with the applicant id, the keys user_id and
                // username, and a null fifth argument.
                BundleUtils.putIdAndName(intValue, bundle, "user_id", "username", null);
                intent.putExtras(bundle);
                // The same bundle is used both as the intent's extras and as the options argument
                // of startActivity.
                staffMembershipApplicationsActivity.startActivity(intent, bundle);
                return;
            }
        }
    }
}
