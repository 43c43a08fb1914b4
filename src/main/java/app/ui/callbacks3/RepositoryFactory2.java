/*
 * Supplies a ViewModelFactory for MessageReactionsFragment when invoked as a Kotlin Function0.
 * Kind 0 builds a ReactionRepository and wraps it with the number 16. Any other kind builds a
 * MessageRepository and wraps it with 4. Both branches get the database from AppDatabase.provider
 * using the fragment's context, and the API service from ServiceLocator.
 */
package app.ui.callbacks3;

import android.content.Context;

import com.calmenex.animeista.data.cache.AppDatabase;

import app.cache.DatabaseProvider;
import app.callbacks.BaseFragment;
import app.measurement.RepositoryFactory;
import app.measurement.ServiceLocator;
import app.analytics.ViewModelFactory;
import app.network.ApiConfig;
import app.remote.RemoteClient;
import app.repository.MessageRepository;
import app.repository.ReactionRepository;
import kotlin.jvm.functions.Function0;

public final class RepositoryFactory2 implements Function0 {
    public final int kind;
    public final MessageReactionsFragment fragment;

    public RepositoryFactory2(MessageReactionsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int factoryKind = kind;
        DatabaseProvider provider = AppDatabase.provider;
        BaseFragment host = fragment;
        // Each call to invoke constructs a new repository and a new ViewModelFactory.
        switch (factoryKind) {
            case 0:
                {
                    // requireContext throws when the fragment is not attached, so invoke must run
                    // while the fragment is attached.
                    Context context = host.requireContext();
                    RepositoryFactory factory = ReactionRepository.factory;
                    AppDatabase database = provider.getInstance(context);
                    ApiConfig config = RemoteClient.config;
                    ReactionRepository repository = factory.createReactionRepository(database, ServiceLocator.getApiService());
                    // The integer passed with the repository depends on the kind: 16 for reactions
                    // and 4 for messages.
                    return new ViewModelFactory(repository, 16);
                }
            default:
                {
                    Context context = host.requireContext();
                    RepositoryFactory factory = MessageRepository.factory;
                    AppDatabase database = provider.getInstance(context);
                    ApiConfig config = RemoteClient.config;
                    MessageRepository repository = factory.createMessageRepository(database, ServiceLocator.getApiService());
                    return new ViewModelFactory(repository, 4);
                }
        }
    }
}
