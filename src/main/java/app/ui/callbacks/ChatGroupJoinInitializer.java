package app.ui.callbacks;

import app.analytics.ViewModelFactory;
import app.api.ApiServices;
import app.measurement.RepositoryFactory;
import app.sync.FavoriteRepository;
import app.sync.RemoteConfigStore;
import com.calmenex.animeista.data.cache.AppDatabase;
import com.calmenex.animeista.ui.activities.ChatGroupJoinInvitationsActivity;
import config.AppSettings;
import database.DatabaseProvider;
import functions.Function0;
import runtime.ApiConfig;

/**
 * Creates the view model factories used by the join invitations screen.
 */
public final class ChatGroupJoinInitializer implements Function0 {

    public final int variant;
    public final ChatGroupJoinInvitationsActivity activity;

    public ChatGroupJoinInitializer(ChatGroupJoinInvitationsActivity chatGroupJoinInvitationsActivity, int i) {
        this.variant = i;
        this.activity = chatGroupJoinInvitationsActivity;
    }

    @Override // functions.Function0
    public final Object invoke() {
        int i = this.variant;
        DatabaseProvider databaseProvider = AppDatabase.Companion;
        ChatGroupJoinInvitationsActivity chatGroupJoinInvitationsActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = ChatGroupJoinInvitationsActivity.DEFAULT_INT;
                RepositoryFactory factory = RemoteConfigStore.factory;
                AppDatabase database = databaseProvider.getDatabase(chatGroupJoinInvitationsActivity);
                ApiConfig apiConfig = AppSettings.apiConfig;
                RemoteConfigStore remoteConfigStore = factory.createRemoteConfigStore(database, ApiServices.getSession());
                // Selector 16 picks the view model this factory creates for the remote config
                // store.
                return new ViewModelFactory(remoteConfigStore, 16);
            default:
                int i3 = ChatGroupJoinInvitationsActivity.DEFAULT_INT;
                RepositoryFactory favoriteFactory = FavoriteRepository.articleFactoryD;
                AppDatabase favoriteDatabase = databaseProvider.getDatabase(chatGroupJoinInvitationsActivity);
                ApiConfig favoriteApiConfig = AppSettings.apiConfig;
                FavoriteRepository favoriteRepositoryB = favoriteFactory.createFavoriteRepository(favoriteDatabase, ApiServices.getSession());
                // Selector 4 picks the view model this factory creates for the favorites
                // repository; keep it matched to the repository type passed in.
                return new ViewModelFactory(favoriteRepositoryB, 4);
        }
    }
}
