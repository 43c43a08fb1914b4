/*
 * Handles a pick from a single-choice settings dialog. It shows the chosen option's label in the
 * hint, maps the choice to a value, and sends that value through ProfileViewModel.updateLanguage
 * with the user's id and a credential. Then it dismisses the dialog.
 */
package app.ui.callbacks;

import android.content.DialogInterface;
import android.widget.TextView;

import com.calmenex.animeista.ui.activities.UserAccountSettingsActivity;

import app.binding.SettingsScreenBinding2;
import app.model.User;
import app.viewmodel.ProfileViewModel;

public final class SettingsChoiceListener implements DialogInterface.OnClickListener {
    public final SettingsScreenBinding2 binding;
    public final String[] options;
    public final UserAccountSettingsActivity activity;

    public SettingsChoiceListener(SettingsScreenBinding2 binding, String[] options, UserAccountSettingsActivity activity) {
        this.binding = binding;
        this.options = options;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int choice) {
        int flag = UserAccountSettingsActivity.DEFAULT_FLAG;
        TextView hint = this.binding.tvHint;
        // choice indexes options directly, so it must lie within the array's bounds.
        hint.setText(this.options[choice]);
        UserAccountSettingsActivity activity = this.activity;
        ProfileViewModel viewModel = activity.getViewModel();
        User user = activity.accountState;
        // With no account state loaded, the id sent is 0.
        int fragmentId = user != null ? user.getMstaId() : 0;
        int value;

        // Choice 0 sends 1, choice 1 sends 2, and any other index sends 0.
        switch (choice) {
            case 0:
                value = 1;
                break;
            case 1:
                value = 2;
                break;
            default:
                value = 0;
        }

        User account = activity.accountState;
        String s;
        // The credential is the password if present, else the token, else the empty string.
        if (account == null || (s = account.getPassword()) == null) {
            User fallback = activity.accountState;
            if (fallback != null) {
                s = fallback.getToken();
            } else {
                s = null;
            }
            if (s == null) {
                s = "";
            }
        }

        viewModel.updateLanguage(fragmentId, value, "", s);
        dialog.dismiss();
    }
}
