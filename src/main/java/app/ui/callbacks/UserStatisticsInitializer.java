/*
 * Supplier for the statistics screen. Variant 0 builds a ViewModelFactory around a user repository
 * made from the app database and the API service instance, and any other variant closes the
 * activity instead.
 */
package app.ui.callbacks;

import android.app.Activity;

import app.analytics.ViewModelFactory;
import com.calmenex.animeista.data.cache.AppDatabase;
import com.calmenex.animeista.data.network.ApiService;
import com.calmenex.animeista.data.repositories.UserRepository;
import com.calmenex.animeista.ui.activities.UserStatisticsActivity;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Creates the view model factory for the statistics screen, or closes the activity.
 */
public final class UserStatisticsInitializer implements Function0<Object> {

    public final int variant;
    public final UserStatisticsActivity activity;

    public UserStatisticsInitializer(UserStatisticsActivity userStatisticsActivity, int variant) {
        this.variant = variant;
        this.activity = userStatisticsActivity;
    }

    @Override // functions.Function0
    public final Object invoke() {
        int variant = this.variant;
        Activity activity = this.activity;
        switch (variant) {
            case 0:
                AppDatabase database = AppDatabase.Companion.getDatabase(activity);
                UserRepository repository = UserRepository.Companion.getInstance(database, ApiService.Companion.getInstance());
                // 16 is the same second argument the join-invitations initializer passes with a
                // user repository.
                return new ViewModelFactory(repository, 16);
            default:
                activity.finish();
                // Function0 must return a value, so after finishing the activity this branch
                // returns Unit.INSTANCE rather than a factory; callers cannot assume a
                // ViewModelFactory comes back.
                return Unit.INSTANCE;
        }
    }
}
