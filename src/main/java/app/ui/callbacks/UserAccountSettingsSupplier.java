package app.ui.callbacks;

import com.calmenex.animeista.data.cache.AppDatabase;
import com.calmenex.animeista.ui.activities.UserAccountSettingsActivity;

import app.analytics.ViewModelFactory;
import app.data.AccountRepository;
import app.lang.Unit;
import app.lang.ValueHolder;
import app.measurement.RepositoryFactory;
import app.measurement.ServiceLocator;
import app.model.Models;

/**
 * Kind 0 builds a view-model factory; any other kind confirms the pending action and returns Unit.
 */
public final class UserAccountSettingsSupplier implements app.functions.Function0 {
    public final int kind;
    public final UserAccountSettingsActivity activity;
    public UserAccountSettingsSupplier(UserAccountSettingsActivity userAccountSettingsActivity, int i) {
        this.kind = i;
        this.activity = userAccountSettingsActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                UserAccountSettingsActivity host = this.activity;
                int flag = UserAccountSettingsActivity.DEFAULT_FLAG;
                RepositoryFactory factory = AccountRepository.FACTORY;
                // The database is fetched from the activity context before the repository is made.
                AppDatabase database = AppDatabase.Companion.getInstance(host);
                ValueHolder holder = Models.holder;
                AccountRepository repository = factory.create(database, ServiceLocator.getService());
                // 16 is passed to the factory as it stands.
                return new ViewModelFactory(repository, 16);
            default:
                flag = UserAccountSettingsActivity.DEFAULT_FLAG;
                // Returning Unit shows the caller needs no value from this branch.
                this.activity.onActionConfirmed();
                return Unit.INSTANCE;
        }
    }
}
