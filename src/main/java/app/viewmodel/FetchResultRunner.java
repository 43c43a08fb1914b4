/*
 * Applies a finished response to the ListViewModel, with kind choosing the expected response type
 * and which LiveData fields receive the outcome. invoke casts the argument, create stores it in
 * response on a new instance, and invokeSuspend reads it back and checks the status code. A status
 * of exactly 200 publishes the payload and then sets the matching state to LoadState.Success;
 * anything else sets LoadState.Error, and kinds 1 and 2 also publish the server message. The
 * states written match the ones DetailLoadingRunner sets to Loading for the same kind.
 */
package app.viewmodel;

import app.api.LoadState;
import app.model.AnimeResponse;
import app.model.HomeResponse;
import app.model.UsersResponse;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class FetchResultRunner extends SuspendLambda implements Function2 {

    public final int kind;

    public final ListViewModel detailViewModel;

    /**
     * Response handed to create; set once per instance before invokeSuspend reads it and casts it
     * according to kind.
     */
    public Object response;


    public FetchResultRunner(ListViewModel this$0, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.detailViewModel = this$0;
    }

    @Override 
    public final Continuation create(Object obj, Continuation continuation) {
        // Each branch copies kind so the new instance takes the same path; any unknown kind is
        // stored as 2.
        switch (this.kind) {
            case 0: {
                FetchResultRunner runner = new FetchResultRunner(detailViewModel, continuation, 0);
                runner.response = obj;
                return runner;
            }
            case 1: {
                FetchResultRunner runner = new FetchResultRunner(detailViewModel, continuation, 1);
                runner.response = obj;
                return runner;
            }
            default: {
                FetchResultRunner runner = new FetchResultRunner(detailViewModel, continuation, 2);
                runner.response = obj;
                return runner;
            }
        }
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        // A response of the wrong type for the kind fails here with ClassCastException, before any
        // LiveData is touched.
        switch (this.kind) {
            case 0:
                return ((FetchResultRunner) create((HomeResponse) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((FetchResultRunner) create((UsersResponse) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((FetchResultRunner) create((AnimeResponse) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                ResultKt.throwOnFailure(obj);
                HomeResponse resp3 = (HomeResponse) response;
                ListViewModel listViewModel3 = detailViewModel;
                androidx.lifecycle.MutableLiveData state3 = listViewModel3.errorState;
                // Null status is tested first so intValue does not unbox null; only 200 counts as
                // success, so 201 or 204 give Error. On failure this kind publishes no message.
                if (resp3.getStatus() != null && resp3.getStatus().intValue() == 200) {
                    // The data is set before the state so that an observer reacting to Success
                    // already finds the new payload.
                    listViewModel3.detailError.setValue(resp3.getData());
                    state3.setValue(LoadState.Success);
                } else {
                    state3.setValue(LoadState.Error);
                }
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(obj);
                UsersResponse resp = (UsersResponse) response;
                ListViewModel listViewModel = detailViewModel;
                androidx.lifecycle.MutableLiveData state = listViewModel.pagesError;
                if (resp.getStatus() != null && resp.getStatus().intValue() == 200) {
                    listViewModel.detailState.setValue(resp.getData());
                    state.setValue(LoadState.Success);
                } else {
                    // Kinds 1 and 2 share loadingState for error text, so a later failure
                    // overwrites the earlier message.
                    listViewModel.loadingState.setValue(resp.getMessage());
                    state.setValue(LoadState.Error);
                }
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                AnimeResponse resp2 = (AnimeResponse) response;
                ListViewModel listViewModel2 = detailViewModel;
                androidx.lifecycle.MutableLiveData state2 = listViewModel2.pagesLoading;
                if (resp2.getStatus() != null && resp2.getStatus().intValue() == 200) {
                    listViewModel2.detailLoading.setValue(resp2.getData());
                    state2.setValue(LoadState.Success);
                } else {
                    listViewModel2.loadingState.setValue(resp2.getMessage());
                    state2.setValue(LoadState.Error);
                }
                return Unit.INSTANCE;
        }
    }
}
