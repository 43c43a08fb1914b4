/*
 * Function0 over the user account settings activity: kind 0 builds a ViewModelFactory from a
 * UserRepository wired to the app database and API service, and any other kind runs the activity's
 * onActionConfirmed.
 */
package app.ui.callbacks;

import com.calmenex.animeista.data.cache.AppDatabase;
import com.calmenex.animeista.ui.activities.UserAccountSettingsActivity;

import app.analytics.ViewModelFactory;
import com.calmenex.animeista.data.network.ApiService;
import com.calmenex.animeista.data.repositories.UserRepository;
import kotlin.Unit;

public final class UserAccountSettingsSupplier implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final UserAccountSettingsActivity activity;
    public UserAccountSettingsSupplier(UserAccountSettingsActivity userAccountSettingsActivity, int kind) {
        this.kind = kind;
        this.activity = userAccountSettingsActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                UserAccountSettingsActivity host = this.activity;
                // The database is obtained with the activity as context, then the repository from
                // that database and the API service instance.
                AppDatabase database = AppDatabase.Companion.getInstance(host);
                UserRepository repository = UserRepository.Companion.getInstance(database, ApiService.Companion.getInstance());
                // A new factory object is created on every kind-0 call; 16 is passed through
                // unchanged.
                return new ViewModelFactory(repository, 16);
            default:
                this.activity.onActionConfirmed();
                // Unit.INSTANCE is returned because Function0 must yield a value even on this
                // side-effect branch.
                return Unit.INSTANCE;
        }
    }
}
