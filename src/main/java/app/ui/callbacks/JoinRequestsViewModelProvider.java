/*
 * Builds a ViewModelFactory for the join requests activity when this Kotlin Function0 is invoked.
 * Variant 0 wraps a RemoteConfigStore and any other variant wraps a FavoriteRepository. Both are
 * created from the database that appConfigs returns for this activity, together with the
 * ServiceLocator instance, and each variant hands ViewModelFactory its own fixed integer alongside
 * the store.
 */
package app.ui.callbacks;

import com.calmenex.animeista.data.cache.AppDatabase;
import com.calmenex.animeista.ui.activities.ChatGroupsJoinRequestsActivity;
import app.analytics.ViewModelFactory;
import app.api.ApiServices;
import app.measurement.RepositoryFactory;
import app.measurement.ServiceLocator;
import app.prefs.AppConfigs;
import app.sync.FavoriteRepository;
import app.sync.RemoteConfigStore;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;

public final class JoinRequestsViewModelProvider implements Function0 {
    public final int variant;
    public final ChatGroupsJoinRequestsActivity activity;

    public JoinRequestsViewModelProvider(ChatGroupsJoinRequestsActivity chatGroupsJoinRequestsActivity, int i) {
        this.variant = i;
        this.activity = chatGroupsJoinRequestsActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        // appConfigs is read once before the switch and used by both branches.
        AppConfigs appConfigs = AppDatabase.appConfigs;
        ChatGroupsJoinRequestsActivity chatGroupsJoinRequestsActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = ChatGroupsJoinRequestsActivity.DEFAULT_ID;
                RepositoryFactory repositoryFactory = RemoteConfigStore.factoryB;
                // The activity is the argument to getDatabase, and the call runs again on every
                // invoke.
                AppDatabase database = appConfigs.getDatabase(chatGroupsJoinRequestsActivity);
                Lazy apiServices = ApiServices.sessionLazy;
                // A new RemoteConfigStore is created on every call; none is cached here.
                RemoteConfigStore remoteConfigStore = repositoryFactory.createRemoteConfigStore(database, ServiceLocator.getInstance());
                return new ViewModelFactory(remoteConfigStore, 16);
            default:
                int i3 = ChatGroupsJoinRequestsActivity.DEFAULT_ID;
                // Any variant other than 0 builds its store from a different factory,
                // FavoriteRepository.articleFactoryD.
                RepositoryFactory repositoryFactory2 = FavoriteRepository.articleFactoryD;
                AppDatabase database2 = appConfigs.getDatabase(chatGroupsJoinRequestsActivity);
                Lazy apiServices2 = ApiServices.sessionLazy;
                FavoriteRepository createFavoriteRepository = repositoryFactory2.createFavoriteRepository(database2, ServiceLocator.getInstance());
                // The 4 passed here differs from the 16 in the other branch, so swapping the
                // variants swaps the integer too.
                return new ViewModelFactory(createFavoriteRepository, 4);
        }
    }
}
