/*
 * Applies a review-related response to a PostViewModel, with all six cases reporting through the
 * single loadingState holder. create stores the response, invoke reaches create through a per-case
 * cast and runs invokeSuspend with Unit, and invokeSuspend reads the stored response back. A
 * status of exactly 200 leads to Success and anything else, null included, to Error, but the cases
 * differ in what else they write: some publish data on success, some write the message on failure.
 * Because all cases share loadingState, the last one to finish decides what it shows.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import app.api.LoadState;
import app.model.ReviewInitializationResponse;
import app.model.ReviewOptionsMenuResponse;
import app.model.ReviewResponse;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class ResponseResultCollector extends SuspendLambda implements Function2 {
    /**
     * Filled in by create; each branch of invokeSuspend casts it to the response type for its
     * index and calls getStatus on it.
     */
    public Object response;
    public final PostViewModel viewModel;
    /**
     * 0 expects ReviewInitializationResponse, 1 ReviewOptionsMenuResponse and 2 onward
     * ReviewResponse; values outside 0 to 4 behave as 5.
     */
    public final int caseIndex;

    public ResponseResultCollector(PostViewModel viewModel, Continuation continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (caseIndex) {
            case 0: {
                ResponseResultCollector collector = new ResponseResultCollector(viewModel, continuation, 0);
                collector.response = value;
                return collector;
            }
            case 1: {
                ResponseResultCollector collector = new ResponseResultCollector(viewModel, continuation, 1);
                collector.response = value;
                return collector;
            }
            case 2: {
                ResponseResultCollector collector = new ResponseResultCollector(viewModel, continuation, 2);
                collector.response = value;
                return collector;
            }
            case 3: {
                ResponseResultCollector collector = new ResponseResultCollector(viewModel, continuation, 3);
                collector.response = value;
                return collector;
            }
            case 4: {
                ResponseResultCollector collector = new ResponseResultCollector(viewModel, continuation, 4);
                collector.response = value;
                return collector;
            }
            default: {
                ResponseResultCollector collector = new ResponseResultCollector(viewModel, continuation, 5);
                collector.response = value;
                return collector;
            }
        }
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        switch (caseIndex) {
            case 0: {
                // A response of the wrong type throws ClassCastException here, before create runs
                // or any state changes.
                ResponseResultCollector collector = (ResponseResultCollector) create((ReviewInitializationResponse) value, (Continuation) continuation);
                Unit result = Unit.INSTANCE;
                collector.invokeSuspend(result);
                return result;
            }
            case 1: {
                ResponseResultCollector collector = (ResponseResultCollector) create((ReviewOptionsMenuResponse) value, (Continuation) continuation);
                Unit result = Unit.INSTANCE;
                collector.invokeSuspend(result);
                return result;
            }
            case 2: {
                ResponseResultCollector collector = (ResponseResultCollector) create((ReviewResponse) value, (Continuation) continuation);
                Unit result = Unit.INSTANCE;
                collector.invokeSuspend(result);
                return result;
            }
            case 3: {
                ResponseResultCollector collector = (ResponseResultCollector) create((ReviewResponse) value, (Continuation) continuation);
                Unit result = Unit.INSTANCE;
                collector.invokeSuspend(result);
                return result;
            }
            case 4: {
                ResponseResultCollector collector = (ResponseResultCollector) create((ReviewResponse) value, (Continuation) continuation);
                Unit result = Unit.INSTANCE;
                collector.invokeSuspend(result);
                return result;
            }
            default: {
                ResponseResultCollector collector = (ResponseResultCollector) create((ReviewResponse) value, (Continuation) continuation);
                Unit result = Unit.INSTANCE;
                collector.invokeSuspend(result);
                return result;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object value) {
        switch (caseIndex) {
            case 0: {
                PostViewModel viewModel = this.viewModel;
                MutableLiveData state = viewModel.loadingState;
                ReviewInitializationResponse initializationResponse = (ReviewInitializationResponse) response;
                // Rethrows only for a failed Result; with Unit from invoke the response is
                // processed.
                ResultKt.throwOnFailure(value);
                Integer status = initializationResponse.getStatus();
                // Null is tested before the comparison unboxes status. For example status 500 with
                // message m stores m in failureMessage and sets Error, while status 200 stores the
                // data in reportState and then sets Success.
                if (status == null || status != 200) {
                    // The message is written before the Error state, so an observer of
                    // loadingState can read failureMessage when Error arrives.
                    viewModel.failureMessage.setValue(initializationResponse.getMessage());
                    state.setValue(LoadState.Error);
                } else {
                    viewModel.reportState.setValue(initializationResponse.getData());
                    state.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                PostViewModel viewModel = this.viewModel;
                MutableLiveData state = viewModel.loadingState;
                ReviewOptionsMenuResponse optionsMenuResponse = (ReviewOptionsMenuResponse) response;
                ResultKt.throwOnFailure(value);
                Integer status = optionsMenuResponse.getStatus();
                if (status == null || status != 200) {
                    viewModel.failureMessage.setValue(optionsMenuResponse.getMessage());
                    state.setValue(LoadState.Error);
                } else {
                    // Options menu data is published to commentsState before Success is set.
                    viewModel.commentsState.setValue(optionsMenuResponse.getData());
                    state.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                PostViewModel viewModel = this.viewModel;
                MutableLiveData state = viewModel.loadingState;
                ReviewResponse reviewResponse = (ReviewResponse) response;
                ResultKt.throwOnFailure(value);
                Integer status = reviewResponse.getStatus();
                if (status == null || status != 200) {
                    viewModel.failureMessage.setValue(reviewResponse.getMessage());
                    state.setValue(LoadState.Error);
                } else {
                    // Cases 2 and 4 both write itemState, so whichever finishes later leaves its
                    // data there.
                    viewModel.itemState.setValue(reviewResponse.getData());
                    state.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                PostViewModel viewModel = this.viewModel;
                MutableLiveData state = viewModel.loadingState;
                ReviewResponse reviewResponse = (ReviewResponse) response;
                ResultKt.throwOnFailure(value);
                Integer status = reviewResponse.getStatus();
                if (status == null || status != 200) {
                    viewModel.failureMessage.setValue(reviewResponse.getMessage());
                    state.setValue(LoadState.Error);
                } else {
                    // Case 3 publishes no data on success; only the state changes.
                    state.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                PostViewModel viewModel = this.viewModel;
                MutableLiveData state = viewModel.loadingState;
                ReviewResponse reviewResponse = (ReviewResponse) response;
                ResultKt.throwOnFailure(value);
                Integer status = reviewResponse.getStatus();
                if (status == null || status != 200) {
                    // Unlike cases 0 to 3 and the default, case 4 leaves failureMessage unchanged
                    // on failure, so it still holds whatever an earlier call wrote.
                    state.setValue(LoadState.Error);
                } else {
                    viewModel.itemState.setValue(reviewResponse.getData());
                    state.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            }
            default: {
                PostViewModel viewModel = this.viewModel;
                MutableLiveData state = viewModel.loadingState;
                ReviewResponse reviewResponse = (ReviewResponse) response;
                ResultKt.throwOnFailure(value);
                Integer status = reviewResponse.getStatus();
                if (status == null || status != 200) {
                    viewModel.failureMessage.setValue(reviewResponse.getMessage());
                    state.setValue(LoadState.Error);
                } else {
                    // Like case 3, the default reports success without publishing data; indices 5
                    // and above and negative ones end here.
                    state.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
