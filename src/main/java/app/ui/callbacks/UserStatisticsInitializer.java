package app.ui.callbacks;

import android.app.Activity;

import app.analytics.ViewModelFactory;
import app.api.ApiServices;
import app.measurement.RepositoryFactory;
import app.sync.RemoteConfigStore;
import com.calmenex.animeista.data.cache.AppDatabase;
import com.calmenex.animeista.ui.activities.UserStatisticsActivity;
import config.AppSettings;
import functions.Function0;
import runtime.ApiConfig;
import runtime.Unit;

/**
 * Creates the view model factory for the statistics screen, or closes the activity.
 */
public final class UserStatisticsInitializer implements Function0 {

    public final int variant;
    public final UserStatisticsActivity activity;

    public UserStatisticsInitializer(UserStatisticsActivity userStatisticsActivity, int i) {
        this.variant = i;
        this.activity = userStatisticsActivity;
    }

    @Override // functions.Function0
    public final Object invoke() {
        int i = this.variant;
        Activity activity = this.activity;
        switch (i) {
            case 0:
                int i2 = UserStatisticsActivity.DEFAULT_INT;
                RepositoryFactory factory = RemoteConfigStore.factory;
                AppDatabase database = AppDatabase.Companion.getDatabase(activity);
                ApiConfig apiConfig = AppSettings.apiConfig;
                // The repository is built on the app database and the current API session; the
                // factory receives it together with the selector 16.
                RemoteConfigStore remoteConfigStore = factory.createRemoteConfigStore(database, ApiServices.getSession());
                return new ViewModelFactory(remoteConfigStore, 16);
            default:
                int i3 = UserStatisticsActivity.DEFAULT_INT;
                activity.finish();
                return Unit.INSTANCE;
        }
    }
}
