/*
 * Returns the settings activity's ViewModelStore or its default CreationExtras, according to the
 * variant, reading the value from the activity on each call.
 */
package app.ui.callbacks;

import com.calmenex.animeista.ui.activities.SettingsActivity;

import kotlin.jvm.functions.Function0;

public final class SettingsViewModelSupplier implements Function0 {
    public final int variant;
    public final SettingsActivity activity;

    public SettingsViewModelSupplier(SettingsActivity settingsActivity, int variant) {
        this.variant = variant;
        this.activity = settingsActivity;
    }

    @Override 
    public final Object invoke() {
        // Variants 0 and 2 give the store; 1 and any other value, such as 3 or -1, give the
        // extras.
        switch (this.variant) {
            case 0:
                return this.activity.getViewModelStore();
            case 1:
                return this.activity.getDefaultViewModelCreationExtras();
            case 2:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
