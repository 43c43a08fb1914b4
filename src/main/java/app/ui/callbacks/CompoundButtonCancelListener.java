/*
 * When the dialog it is attached to is cancelled, turns the stored compound button off, so the
 * toggle does not stay checked after the dialog is dismissed without a choice.
 */
package app.ui.callbacks;

import android.content.DialogInterface;
import android.widget.CompoundButton;

import com.calmenex.animeista.ui.activities.UserAccountSettingsActivity;

// Unchecks the button when its dialog is cancelled.
public final class CompoundButtonCancelListener implements DialogInterface.OnCancelListener {
    public final CompoundButton truebtn;

    public CompoundButtonCancelListener(CompoundButton button) {
        this.truebtn = button;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        truebtn.setChecked(false);
    }
}
