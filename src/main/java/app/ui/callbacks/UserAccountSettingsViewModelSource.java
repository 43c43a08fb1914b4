/*
 * Supplies the account settings activity's view-model inputs to a lazy provider: kind 0 returns
 * its ViewModelStore, and any other kind, negatives included, returns its default creation extras,
 * each read fresh on every invoke.
 */
package app.ui.callbacks;

import com.calmenex.animeista.ui.activities.UserAccountSettingsActivity;
import kotlin.jvm.functions.Function0;

public final class UserAccountSettingsViewModelSource implements Function0<Object> {

    public final int kind;

    public final UserAccountSettingsActivity activity;


    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }

    public UserAccountSettingsViewModelSource(UserAccountSettingsActivity userAccountSettingsActivity, int kind) {
        this.kind = kind;
        this.activity = userAccountSettingsActivity;
    }
}
