/*
 * Dialog button handler on the account settings screen that sends one preference value to the
 * profile view model. The account id and a credential read from the activity's current account
 * state go with it, and the handler then dismisses the dialog it was built with.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

import app.model.User;
import app.viewmodel.ProfileViewModel;
import com.calmenex.animeista.ui.activities.UserAccountSettingsActivity;

public final class UserAccountSaveClickListener implements DialogInterface.OnClickListener {
    public final UserAccountSettingsActivity activity;
    public final int preferenceValue;
    public final DialogInterface dialog;

    public UserAccountSaveClickListener(UserAccountSettingsActivity userAccountSettingsActivity, int i, DialogInterface dialogInterface) {
        this.activity = userAccountSettingsActivity;
        this.preferenceValue = i;
        this.dialog = dialogInterface;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = UserAccountSettingsActivity.DEFAULT_FLAG;

        UserAccountSettingsActivity activity = this.activity;
        ProfileViewModel viewModel = activity.getViewModel();

        User user = activity.accountState;
        // With no account state, the id sent falls back to 0.
        int mstaId = user != null ? user.getMstaId() : 0;

        User userPassword = activity.accountState;
        String credential;
        // Credential falls back from password to Google user id to the empty string, so a null is
        // never passed to updatePreferences.
        if (userPassword == null || (credential = userPassword.getPassword()) == null) {
            User userGoogle = activity.accountState;
            credential = userGoogle != null ? userGoogle.getGoogleUserId() : null;
            if (credential == null) {
                credential = "";
            }
        }

        // Only the third int slot carries preferenceValue; every other int slot gets -1.
        viewModel.updatePreferences(
                mstaId,
                -1,
                this.preferenceValue,
                -1,
                -1,
                -1,
                -1,
                -1,
                credential
        );
        // The dialog dismissed is the one captured at construction, not the dialogInterface passed
        // to onClick, and the clicked button index is ignored.
        this.dialog.dismiss();
    }
}
