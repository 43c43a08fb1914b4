/*
 * Sends a UI message result to a target whose type depends on the variant. Variant 0 treats the
 * target as the settings activity and toasts the message. Any other variant treats it as the main
 * host and does nothing further.
 */
package app.ui.callbacks;

import com.calmenex.animeista.MainActivity;
import com.calmenex.animeista.ui.activities.SettingsActivity;

import ac.MainHost;
import db.UiMessage;

public final class SettingsResultHandler {
    public final int variant;
    public final java.lang.Object target;

    public SettingsResultHandler(java.lang.Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    public final void handleResult(UiMessage uiMessage) {
        switch (this.variant) {
            case 0:
                SettingsActivity settingsActivity = (SettingsActivity) this.target;
                int i = SettingsActivity.DEFAULT_FLAG;
                if (uiMessage != null) {
                    // A duration of 0 is Toast.LENGTH_SHORT; when the message object is null, no
                    // toast is shown.
                    android.widget.Toast.makeText(settingsActivity, uiMessage.message, 0).show();
                }
                break;
            default:
                MainHost mainHost = (MainHost) this.target;
                // This call throws NullPointerException if the target is null; a target of the
                // wrong type has already failed at the cast above.
                mainHost.getClass();
                int i2 = MainActivity.DEFAULT_MODE;
                break;
        }
    }
}
