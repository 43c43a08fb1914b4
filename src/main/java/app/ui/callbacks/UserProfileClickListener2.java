/*
 * Opens the UserProfileActivity image viewer for the stored userName when clicked, ignoring the
 * clicked view. The variant only decides the boolean flag passed along.
 */
package app.ui.callbacks;

import android.view.View;

import com.calmenex.animeista.ui.activities.UserProfileActivity;

public final class UserProfileClickListener2 implements View.OnClickListener {
    // Selects which of the merged click handlers runs.
    public final int variant;
    public final UserProfileActivity activity;
    public final String userName;

    public UserProfileClickListener2(UserProfileActivity activity, String userName, int variant) {
        this.variant = variant;
        this.activity = activity;
        this.userName = userName;
    }

    @Override
    public final void onClick(View view) {
        UserProfileActivity userProfileActivity = this.activity;
        // Variants 0 and 1 pass true. Every other value reaches the default branch and passes
        // false.
        switch (this.variant) {
            case 0:
                int i = UserProfileActivity.initialTab;
                // userName is passed exactly as given to the constructor; this listener does not
                // check it for null.
                userProfileActivity.showImageViewer(this.userName, true);
                break;
            case 1:
                int i2 = UserProfileActivity.initialTab;
                userProfileActivity.showImageViewer(this.userName, true);
                break;
            default:
                int i3 = UserProfileActivity.initialTab;
                userProfileActivity.showImageViewer(this.userName, false);
                break;
        }
    }
}
