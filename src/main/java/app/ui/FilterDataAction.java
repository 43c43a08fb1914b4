/*
 * Runs one of four actions for a ChatMessageOptionsSheet, selected by the action code fixed at
 * construction, and is invoked as a Kotlin Function0. Codes 0 and 2 call a ChatViewModel update
 * method directly. Code 1 builds and launches a repository flow in the view model's coroutine
 * scope. Any other code builds a ViewModelFactory over a FavoriteRepository. Each ChatViewModel
 * path reads the current user, ids and token from the sheet at invoke time, turning nulls into 0
 * or an empty string.
 */
package app.ui;

import android.content.Context;

import com.calmenex.animeista.data.cache.AppDatabase;

import app.api.ApiServices;
import app.analytics.ViewModelFactory;
import app.measurement.RepositoryFactory;
import app.measurement.ServiceLocator;
import app.model.ChatGroup;
import app.model.Message;
import app.model.User;
import app.sync.FavoriteRepository;
import app.sync.ItemFlowCollector;
import app.viewmodel.ChatViewModel;
import app.viewmodel.ErrorStateLambda;
import app.viewmodel.LoadingCoroutine;
import app.viewmodel.SubmitCommentBlock;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FilterDataAction implements Function0 {
    public final int action;
    public final ChatMessageOptionsSheet sheet;

    public FilterDataAction(ChatMessageOptionsSheet chatMessageOptionsSheet, int action) {
        this.action = action;
        this.sheet = chatMessageOptionsSheet;
    }

    @Override
    public final Object invoke() {
        // The return value depends on the code: 0, 1 and 2 return Unit, while every other code
        // returns a ViewModelFactory, so callers must pass a code that matches the result they
        // expect.
        switch (this.action) {
            case 0: {
                ChatViewModel optionsViewModel = this.sheet.getOptionsViewModel();
                User user = this.sheet.currentUser;
                int mstaId = user != null ? user.getMstaId() : 0;
                Message message = this.sheet.selectedMessage;
                Integer authorId;
                int authorValue;
                // A null message and a null author id both yield author 0.
                if (message != null && (authorId = message.getAuthorId()) != null) {
                    authorValue = authorId;
                } else {
                    authorValue = 0;
                }
                ChatGroup group = this.sheet.chatId;
                int groupValue = group != null ? group.getId() : 0;
                User user2 = this.sheet.currentUser;
                String str;
                // Token falls back from the password to the Google user id to an empty string, the
                // same chain used by every ChatViewModel branch here.
                if (user2 == null || (str = user2.getPassword()) == null) {
                    User user3 = this.sheet.currentUser;
                    str = user3 != null ? user3.getGoogleUserId() : null;
                    if (str == null) {
                        str = "";
                    }
                }
                optionsViewModel.updateMessageStatus(mstaId, authorValue, groupValue, str);
                return Unit.INSTANCE;
            }
            case 1: {
                ChatViewModel optionsViewModel = this.sheet.getOptionsViewModel();
                User user4 = this.sheet.currentUser;
                int mstaId3 = user4 != null ? user4.getMstaId() : 0;
                Integer messageId = this.sheet.messageId;
                int messageValue = messageId != null ? messageId.intValue() : 0;
                User user5 = this.sheet.currentUser;
                String str2;
                if (user5 == null || (str2 = user5.getPassword()) == null) {
                    User user6 = this.sheet.currentUser;
                    str2 = user6 != null ? user6.getGoogleUserId() : null;
                    if (str2 == null) {
                        str2 = "";
                    }
                }
                FavoriteRepository repository = optionsViewModel.repository;
                ItemFlowCollector itemFlowCollector = new ItemFlowCollector(mstaId3, messageValue, 8, repository, str2, null);
                // flowOn moves the upstream collection onto repository.dispatcher, so the
                // repository work does not run on the caller's thread.
                kotlinx.coroutines.flow.Flow flow = kotlinx.coroutines.flow.FlowKt.flowOn(new m1.t_2(itemFlowCollector), repository.dispatcher);
                vl.j_2 mappedFlow = ul.f1_2.t(new SubmitCommentBlock(optionsViewModel, null, 14), flow);
                LoadingCoroutine loadingCoroutine = new LoadingCoroutine(optionsViewModel, null, 14);
                ul.s_2 startedFlow = new ul.s_2(loadingCoroutine, mappedFlow);
                ErrorStateLambda errorStateLambda = new ErrorStateLambda(optionsViewModel, null, 13);
                // launchIn starts collection in viewModelScope and returns at once, so the work is
                // cancelled when that scope is; the Job it returns is not kept, so this branch
                // cannot be cancelled on its own.
                kotlinx.coroutines.flow.FlowKt.launchIn(new ul.s_2(startedFlow, errorStateLambda), androidx.lifecycle.ViewModelKt.getViewModelScope(optionsViewModel));
                return Unit.INSTANCE;
            }
            case 2: {
                ChatViewModel optionsViewModel2 = this.sheet.getOptionsViewModel();
                User user7 = this.sheet.currentUser;
                int mstaId2 = user7 != null ? user7.getMstaId() : 0;
                ChatGroup group = this.sheet.chatId;
                int groupValue = group != null ? group.getId() : 0;
                // Unlike code 0, this branch sends the sheet's messageId rather than the selected
                // message's author, next to the group id.
                int messageValue = 0;
                Integer messageId = this.sheet.messageId;
                if (messageId != null) {
                    messageValue = messageId;
                }
                User user8 = this.sheet.currentUser;
                String str3;
                if (user8 == null || (str3 = user8.getPassword()) == null) {
                    User user9 = this.sheet.currentUser;
                    str3 = user9 != null ? user9.getGoogleUserId() : null;
                    if (str3 == null) {
                        str3 = "";
                    }
                }
                optionsViewModel2.updateNotificationSettings(mstaId2, groupValue, messageValue, str3);
                return Unit.INSTANCE;
            }
            default: {
                Context androidContext = this.sheet.Q();
                RepositoryFactory repositoryFactory = FavoriteRepository.factory;
                // Builds the repository from the app database for the sheet's context and the
                // shared API service, then wraps it in a ViewModelFactory with the literal 4;
                // FilterDatabaseAction and FilterLoadAction repeat the same construction.
                AppDatabase database = AppDatabase.Companion.getDatabase(androidContext);
                kotlin.Lazy session = ApiServices.sessionLazy;
                FavoriteRepository favoriteRepository = repositoryFactory.getFavoriteRepository(database, ServiceLocator.getApiService());
                return new ViewModelFactory(favoriteRepository, 4);
            }
        }
    }
}
