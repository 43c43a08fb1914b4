/*
 * Click handler on the password update screen. Variant 0 just closes it, and any other variant
 * opens the password reset screen and then closes this one.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.View;

import com.calmenex.animeista.ui.activities.UserPasswordResetActivity;
import com.calmenex.animeista.ui.activities.UserPasswordUpdateActivity;

public final class UserPasswordUpdateClickListener implements View.OnClickListener {

    public final int variant;
    public final UserPasswordUpdateActivity activity;

    public UserPasswordUpdateClickListener(UserPasswordUpdateActivity userPasswordUpdateActivity, int variant) {
        this.variant = variant;
        this.activity = userPasswordUpdateActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int variant = this.variant;
        UserPasswordUpdateActivity userPasswordUpdateActivity = this.activity;
        switch (variant) {
            case 0:
                userPasswordUpdateActivity.finish();
                break;
            default:
                // The reset screen is started before this one finishes, so the update screen
                // leaves the back stack and Back from the reset screen does not return here.
                userPasswordUpdateActivity.startActivity(new Intent(userPasswordUpdateActivity, UserPasswordResetActivity.class));
                userPasswordUpdateActivity.finish();
                break;
        }
    }
}
