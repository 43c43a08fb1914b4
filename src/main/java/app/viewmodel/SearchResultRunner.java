/*
 * Applies a finished chat response to the ChatViewModel, with kind choosing the expected response
 * type and which LiveData fields change. invoke casts the argument, create stores it in response
 * on a fresh instance, and invokeSuspend reads the status code and sets a LoadState, in some kinds
 * also publishing the payload or the server message. Kinds 0, 2, 3 and 4 all report through
 * wallpaperState, while kind 1 reports through settingsState and puts reaction data in
 * reactionsState. No branch suspends.
 */
package app.viewmodel;

import app.api.LoadState;
import app.model.ChatContactResponse;
import app.model.ChatGroupResponse;
import app.model.ChatMessageResponse;
import app.model.MessageReactionStatsResponse;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SearchResultRunner extends SuspendLambda implements Function2 {

    /**
     * Selects the response type and the target fields; values outside 0 to 3 act as 4.
     */
    public final int kind;

    public final ChatViewModel searchViewModel;

    /**
     * Response given to create, read once by invokeSuspend and cast to the type that kind expects.
     */
    public Object response;


    public SearchResultRunner(ChatViewModel viewModel, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.searchViewModel = viewModel;
    }

    @Override 
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies kind into the new instance along with the response; any kind outside 0 to 3 is
        // stored as 4.
        switch (kind) {
            case 0: {
                SearchResultRunner runner = new SearchResultRunner(searchViewModel, continuation, 0);
                runner.response = obj;
                return runner;
            }
            case 1: {
                SearchResultRunner runner = new SearchResultRunner(searchViewModel, continuation, 1);
                runner.response = obj;
                return runner;
            }
            case 2: {
                SearchResultRunner runner = new SearchResultRunner(searchViewModel, continuation, 2);
                runner.response = obj;
                return runner;
            }
            case 3: {
                SearchResultRunner runner = new SearchResultRunner(searchViewModel, continuation, 3);
                runner.response = obj;
                return runner;
            }
            default: {
                SearchResultRunner runner = new SearchResultRunner(searchViewModel, continuation, 4);
                runner.response = obj;
                return runner;
            }
        }
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 0 and 3 both take a ChatGroupResponse; a mismatched type throws ClassCastException
        // here, before any state is written.
        switch (kind) {
            case 0:
                return ((SearchResultRunner) create((ChatGroupResponse) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((SearchResultRunner) create((MessageReactionStatsResponse) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((SearchResultRunner) create((ChatMessageResponse) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((SearchResultRunner) create((ChatGroupResponse) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SearchResultRunner) create((ChatContactResponse) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        switch (kind) {
            case 0:
                // Rethrows if the coroutine resumed with a failure; invoke always passes Unit,
                // which goes through.
                ResultKt.throwOnFailure(obj);
                ChatGroupResponse resp_users = (ChatGroupResponse) response;
                ChatViewModel chatViewModel2 = searchViewModel;
                androidx.lifecycle.MutableLiveData groups = chatViewModel2.groupsState;
                androidx.lifecycle.MutableLiveData state5 = chatViewModel2.wallpaperState;
                // Three outcomes: 200 sets Success without touching groupsState; 204 sets Success
                // but still posts the message to groupsState; anything else, a null status
                // included, posts the message and sets Error. For example, a status of 500 fails
                // both tests and lands in the Error branch.
                if (resp_users.getStatus() != null && resp_users.getStatus().intValue() == 200) {
                    state5.setValue(LoadState.Success);
                } else if (resp_users.getStatus() == null || resp_users.getStatus().intValue() != 204) {
                    groups.setValue(resp_users.getMessage());
                    state5.setValue(LoadState.Error);
                } else {
                    groups.setValue(resp_users.getMessage());
                    state5.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(obj);
                MessageReactionStatsResponse resp_reactions = (MessageReactionStatsResponse) response;
                ChatViewModel chatViewModel = searchViewModel;
                androidx.lifecycle.MutableLiveData state = chatViewModel.settingsState;
                if (resp_reactions.getStatus() != null && resp_reactions.getStatus().intValue() == 200) {
                    // Reaction data is set before the Success state so observers of settingsState
                    // find it already in place; on failure reactionsState keeps its old value.
                    chatViewModel.reactionsState.setValue(resp_reactions.getData());
                    state.setValue(LoadState.Success);
                } else {
                    state.setValue(LoadState.Error);
                }
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(obj);
                ChatMessageResponse resp_msg = (ChatMessageResponse) response;
                androidx.lifecycle.MutableLiveData state2 = searchViewModel.wallpaperState;
                // Kinds 2, 3 and 4 read only the status; the payload is never published, and a
                // null status counts as failure.
                if (resp_msg.getStatus() != null && resp_msg.getStatus().intValue() == 200) {
                    state2.setValue(LoadState.Success);
                } else {
                    state2.setValue(LoadState.Error);
                }
                return Unit.INSTANCE;
            case 3:
                ResultKt.throwOnFailure(obj);
                ChatGroupResponse resp_profs = (ChatGroupResponse) response;
                androidx.lifecycle.MutableLiveData state3 = searchViewModel.wallpaperState;
                if (resp_profs.getStatus() != null && resp_profs.getStatus().intValue() == 200) {
                    state3.setValue(LoadState.Success);
                } else {
                    state3.setValue(LoadState.Error);
                }
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                ChatContactResponse resp_prof_ = (ChatContactResponse) response;
                // Like kinds 2 and 3, this writes the same wallpaperState as kind 0, so whichever
                // response is handled last decides its value.
                androidx.lifecycle.MutableLiveData state4 = searchViewModel.wallpaperState;
                if (resp_prof_.getStatus() != null && resp_prof_.getStatus().intValue() == 200) {
                    state4.setValue(LoadState.Success);
                } else {
                    state4.setValue(LoadState.Error);
                }
                return Unit.INSTANCE;
        }
    }
}
