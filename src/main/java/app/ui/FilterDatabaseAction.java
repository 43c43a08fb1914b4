/*
 * Supplies a ViewModelFactory for an ItemActionHandler, built from the app database for the
 * handler's context and the shared API service. Action code 0 backs the factory with a
 * RemoteConfigStore and the literal 16; any other code backs it with a FavoriteRepository and the
 * literal 4.
 */
package app.ui;

import android.content.Context;

import com.calmenex.animeista.data.cache.AppDatabase;

import app.api.ApiServices;
import app.analytics.ViewModelFactory;
import app.measurement.RepositoryFactory;
import app.measurement.ServiceLocator;
import app.sync.FavoriteRepository;
import app.sync.RemoteConfigStore;
import kotlin.jvm.functions.Function0;

public final class FilterDatabaseAction implements Function0 {
    public final int action;
    public final ItemActionHandler handler;

    public FilterDatabaseAction(ItemActionHandler itemActionHandler, int action) {
        this.action = action;
        this.handler = itemActionHandler;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0: {
                // getDatabase and the repository lookup run on every invoke, and each call returns
                // a new ViewModelFactory.
                Context androidContext = this.handler.Q();
                RepositoryFactory repositoryFactory = RemoteConfigStore.factory;
                AppDatabase database = AppDatabase.Companion.getDatabase(androidContext);
                kotlin.Lazy session = ApiServices.sessionLazy;
                RemoteConfigStore remoteConfigStore = repositoryFactory.getRemoteConfigStore(database, ServiceLocator.getApiService());
                return new ViewModelFactory(remoteConfigStore, 16);
            }
            // Any code other than 0, not just 1, takes the FavoriteRepository path.
            default: {
                Context androidContext2 = this.handler.Q();
                RepositoryFactory repositoryFactory2 = FavoriteRepository.factory;
                AppDatabase database2 = AppDatabase.Companion.getDatabase(androidContext2);
                kotlin.Lazy session2 = ApiServices.sessionLazy;
                FavoriteRepository favoriteRepository = repositoryFactory2.getFavoriteRepository(database2, ServiceLocator.getApiService());
                return new ViewModelFactory(favoriteRepository, 4);
            }
        }
    }
}
