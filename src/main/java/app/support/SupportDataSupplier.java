/*
 * Builds view model factories for the support center screen when invoked. Both branches open the
 * app database through the shared AppDatabase.provider, build a repository from it together with
 * the ServiceLocator instance, and wrap that repository in a ViewModelFactory. Kind 0 uses the
 * remote config store, and every other kind uses the favorites repository.
 */
package app.support;

import app.analytics.ViewModelFactory;
import app.api.ApiServices;
import app.measurement.RepositoryFactory;
import app.measurement.ServiceLocator;
import app.prefs.AppConfigs;
import app.sync.FavoriteRepository;
import app.sync.RemoteConfigStore;

import com.calmenex.animeista.data.cache.AppDatabase;
import com.calmenex.animeista.ui.activities.support.SupportCenterActivity;

import config.ApiConfig;

import kotlin.jvm.functions.Function0;

public final class SupportDataSupplier implements Function0 {
    public final int kind;
    public final SupportCenterActivity activity;

    public SupportDataSupplier(SupportCenterActivity supportCenterActivity, int i) {
        this.kind = i;
        this.activity = supportCenterActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        // The provider is read once per call and shared by both branches.
        AppConfigs appConfigs = AppDatabase.provider;
        SupportCenterActivity supportCenterActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = SupportCenterActivity.DEFAULT_INT;
                RepositoryFactory repositoryFactory = RemoteConfigStore.factory;
                // The activity is passed as the context for opening the database.
                AppDatabase database = appConfigs.getDatabase(supportCenterActivity);
                ApiConfig sessionService = ApiServices.sessionLazy;
                // The number 16 is passed to ViewModelFactory unchanged, along with the
                // repository.
                return new ViewModelFactory(repositoryFactory.getRemoteConfigStore(database, ServiceLocator.get()), 16);
            default:
                int i3 = SupportCenterActivity.DEFAULT_INT;
                RepositoryFactory repositoryFactory2 = FavoriteRepository.factory;
                AppDatabase database2 = appConfigs.getDatabase(supportCenterActivity);
                ApiConfig sessionService2 = ApiServices.sessionLazy;
                // The number 4 is passed to ViewModelFactory unchanged; each call returns a new
                // factory.
                return new ViewModelFactory(repositoryFactory2.getFavoriteRepository(database2, ServiceLocator.get()), 4);
        }
    }
}
