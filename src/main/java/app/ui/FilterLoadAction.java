/*
 * Runs one of six actions for a GroupOptionsFragment, chosen by the action code fixed at
 * construction and invoked as a Kotlin Function0. Code 0 returns a ViewModelFactory over a
 * FavoriteRepository. Codes 2 and 4 call ChatViewModel.updateChatPermissions, code 3 calls
 * updateNotificationSettings, and code 1 and the default launch repository flows in the view
 * model's scope. Each ChatViewModel path takes the user id and token from the fragment's
 * menuHelper user at invoke time; all of them except code 1 also use the fragment's groupId.
 */
package app.ui;

import android.content.Context;

import com.calmenex.animeista.data.cache.AppDatabase;

import app.api.ApiServices;
import app.analytics.ViewModelFactory;
import app.measurement.RepositoryFactory;
import app.measurement.ServiceLocator;
import app.model.ChatGroup;
import app.model.User;
import app.sync.FavoriteRepository;
import app.sync.ItemFlowCollector;
import app.sync.SyncCollectFlow;
import app.viewmodel.ChatViewModel;
import app.viewmodel.ErrorStateLambda;
import app.viewmodel.LoadingCoroutine;
import app.viewmodel.SubmitCommentBlock;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FilterLoadAction implements Function0 {
    public final int action;
    public final GroupOptionsFragment fragment;

    public FilterLoadAction(GroupOptionsFragment groupOptionsFragment, int action) {
        this.action = action;
        this.fragment = groupOptionsFragment;
    }

    @Override
    public final Object invoke() {
        // Code 0 returns a factory and every other code returns Unit, so the code the caller
        // passes decides the result type.
        switch (this.action) {
            case 0: {
                Context androidContext = this.fragment.Q();
                RepositoryFactory repositoryFactory = FavoriteRepository.factory;
                AppDatabase database = AppDatabase.Companion.getDatabase(androidContext);
                kotlin.Lazy session = ApiServices.sessionLazy;
                // The database and repository are looked up on every invoke, and a new factory is
                // returned each time.
                FavoriteRepository favoriteRepository = repositoryFactory.getFavoriteRepository(database, ServiceLocator.getApiService());
                return new ViewModelFactory(favoriteRepository, 4);
            }
            case 1: {
                ChatViewModel viewModel = this.fragment.getViewModel();
                User user = this.fragment.menuHelper;
                int userId = user != null ? user.getMstaId() : 0;
                // Unlike the other branches, this one passes the sheetListener ChatGroup object
                // itself, which may be null, rather than an int group id.
                ChatGroup group = this.fragment.sheetListener;
                User tokenUser = this.fragment.menuHelper;
                String token;
                // The token is the password, then the Google user id, then an empty string; a null
                // menuHelper skips both lookups and yields the empty string.
                if (tokenUser == null || (token = tokenUser.getPassword()) == null) {
                    User fallbackUser = this.fragment.menuHelper;
                    token = fallbackUser != null ? fallbackUser.getGoogleUserId() : null;
                    if (token == null) {
                        token = "";
                    }
                }
                FavoriteRepository repository = viewModel.repository;
                SyncCollectFlow syncCollectFlow = new SyncCollectFlow(repository, userId, group, token, null, 1);
                // flowOn shifts the upstream work onto repository.dispatcher, leaving the
                // downstream handling on the launching scope's context.
                kotlinx.coroutines.flow.Flow flow = kotlinx.coroutines.flow.FlowKt.flowOn(new m1.t_2(syncCollectFlow), repository.dispatcher);
                vl.j_2 mappedFlow = ul.f1_2.t(new SubmitCommentBlock(viewModel, null, 16), flow);
                LoadingCoroutine loadingCoroutine = new LoadingCoroutine(viewModel, null, 16);
                ul.s_2 startedFlow = new ul.s_2(loadingCoroutine, mappedFlow);
                ErrorStateLambda errorStateLambda = new ErrorStateLambda(viewModel, null, 15);
                // launchIn starts collection in viewModelScope and returns Unit at once; the
                // returned Job is dropped, so the work ends only when the flow completes or that
                // scope is cancelled.
                kotlinx.coroutines.flow.FlowKt.launchIn(new ul.s_2(startedFlow, errorStateLambda), androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel));
                return Unit.INSTANCE;
            }
            case 2: {
                ChatViewModel viewModel = this.fragment.getViewModel();
                User user = this.fragment.menuHelper;
                int userId = user != null ? user.getMstaId() : 0;
                Integer groupId = this.fragment.groupId;
                // A null groupId becomes 0, so the request is still sent, with group 0.
                int groupValue = groupId != null ? groupId : 0;
                User tokenUser = this.fragment.menuHelper;
                String token;
                if (tokenUser == null || (token = tokenUser.getPassword()) == null) {
                    User fallbackUser = this.fragment.menuHelper;
                    token = fallbackUser != null ? fallbackUser.getGoogleUserId() : null;
                    if (token == null) {
                        token = "";
                    }
                }
                // Codes 2 and 4 differ only in the literal third argument, 2 here and 3 below;
                // everything else they send is identical.
                viewModel.updateChatPermissions(userId, groupValue, 2, token);
                return Unit.INSTANCE;
            }
            case 3: {
                ChatViewModel viewModel = this.fragment.getViewModel();
                User user = this.fragment.menuHelper;
                int userId = user != null ? user.getMstaId() : 0;
                Integer groupId = this.fragment.groupId;
                int groupValue = groupId != null ? groupId.intValue() : 0;
                User tokenUser = this.fragment.menuHelper;
                String token;
                if (tokenUser == null || (token = tokenUser.getPassword()) == null) {
                    User fallbackUser = this.fragment.menuHelper;
                    token = fallbackUser != null ? fallbackUser.getGoogleUserId() : null;
                    if (token == null) {
                        token = "";
                    }
                }
                // The third argument is fixed at 0 here, while FilterDataAction passes a message
                // id in the same slot.
                viewModel.updateNotificationSettings(userId, groupValue, 0, token);
                return Unit.INSTANCE;
            }
            case 4: {
                ChatViewModel viewModel = this.fragment.getViewModel();
                User user = this.fragment.menuHelper;
                int userId = user != null ? user.getMstaId() : 0;
                Integer groupId = this.fragment.groupId;
                int groupValue = groupId != null ? groupId : 0;
                User tokenUser = this.fragment.menuHelper;
                String token;
                if (tokenUser == null || (token = tokenUser.getPassword()) == null) {
                    User fallbackUser = this.fragment.menuHelper;
                    token = fallbackUser != null ? fallbackUser.getGoogleUserId() : null;
                    if (token == null) {
                        token = "";
                    }
                }
                viewModel.updateChatPermissions(userId, groupValue, 3, token);
                return Unit.INSTANCE;
            }
            // Any code above 4, or a negative one, falls through to this flow.
            default: {
                ChatViewModel viewModel = this.fragment.getViewModel();
                User user = this.fragment.menuHelper;
                int userId = user != null ? user.getMstaId() : 0;
                Integer groupId = this.fragment.groupId;
                int groupValue = groupId != null ? groupId.intValue() : 0;
                User tokenUser = this.fragment.menuHelper;
                String token;
                if (tokenUser == null || (token = tokenUser.getPassword()) == null) {
                    User fallbackUser = this.fragment.menuHelper;
                    token = fallbackUser != null ? fallbackUser.getGoogleUserId() : null;
                    if (token == null) {
                        token = "";
                    }
                }
                FavoriteRepository repository = viewModel.repository;
                // Builds the collector from the user id, the group id and the literal 7, whereas
                // the message-sheet variant in FilterDataAction passes a message id and 8; the
                // three wrapper lambdas below also take their own literals.
                ItemFlowCollector itemFlowCollector = new ItemFlowCollector(userId, groupValue, 7, repository, token, null);
                kotlinx.coroutines.flow.Flow flow = kotlinx.coroutines.flow.FlowKt.flowOn(new m1.t_2(itemFlowCollector), repository.dispatcher);
                vl.j_2 mappedFlow = ul.f1_2.t(new SubmitCommentBlock(viewModel, null, 11), flow);
                LoadingCoroutine loadingCoroutine = new LoadingCoroutine(viewModel, null, 11);
                ul.s_2 startedFlow = new ul.s_2(loadingCoroutine, mappedFlow);
                ErrorStateLambda errorStateLambda = new ErrorStateLambda(viewModel, null, 10);
                // Launched the same way as code 1: asynchronous, tied to viewModelScope, with the
                // Job not kept.
                kotlinx.coroutines.flow.FlowKt.launchIn(new ul.s_2(startedFlow, errorStateLambda), androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel));
                return Unit.INSTANCE;
            }
        }
    }
}
