package app.ui.callbacks;

import app.analytics.ViewModelFactory;
import com.calmenex.animeista.data.cache.AppDatabase;
import com.calmenex.animeista.data.network.ApiService;
import com.calmenex.animeista.data.repositories.ChatRepository;
import com.calmenex.animeista.data.repositories.UserRepository;
import com.calmenex.animeista.ui.activities.ChatGroupJoinInvitationsActivity;
import kotlin.jvm.functions.Function0;

/**
 * Creates the view model factories used by the join invitations screen.
 */
public final class ChatGroupJoinInitializer implements Function0<Object> {

    public final int variant;
    public final ChatGroupJoinInvitationsActivity activity;

    public ChatGroupJoinInitializer(ChatGroupJoinInvitationsActivity chatGroupJoinInvitationsActivity, int variant) {
        this.variant = variant;
        this.activity = chatGroupJoinInvitationsActivity;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        AppDatabase.Companion databaseProvider = AppDatabase.Companion;
        ChatGroupJoinInvitationsActivity chatGroupJoinInvitationsActivity = this.activity;
        switch (variant) {
            case 0:
                AppDatabase database = databaseProvider.getDatabase(chatGroupJoinInvitationsActivity);
                UserRepository userRepository = UserRepository.Companion.getInstance(database, ApiService.Companion.getInstance());
                // Selector 16 picks the view model this factory creates for the user repository.
                return new ViewModelFactory(userRepository, 16);
            default:
                AppDatabase chatDatabase = databaseProvider.getDatabase(chatGroupJoinInvitationsActivity);
                ChatRepository chatRepository = ChatRepository.Companion.getInstance(chatDatabase, ApiService.Companion.getInstance());
                // Selector 4 picks the view model this factory creates for the chat repository;
                // keep it matched to the repository type passed in.
                return new ViewModelFactory(chatRepository, 4);
        }
    }
}
