/*
 * Turns a FeedViewModel network response into a LoadState on one of four holders, publishing its
 * data where the case calls for it. create stores the incoming response in result, invoke goes
 * through create and then runs invokeSuspend with Unit, and invokeSuspend reads result back.
 * caseIndex decides both the expected response type and the target: 0 ArticlesResponse to
 * detailState, 1 ArticleResponse to successState, 2 ArticleEditorResponse to pageState, anything
 * else ArticleResponse to pageItems. A status of exactly 200 counts as success and anything else,
 * null included, as error.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import app.api.LoadState;
import app.model.ArticleResponse;
import app.model.ArticlesResponse;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class ResponseCollector extends SuspendLambda implements Function2 {
    /**
     * Must be set by create before invokeSuspend runs, since each branch casts it and calls
     * getStatus on it.
     */
    public Object result;
    public final FeedViewModel viewModel;
    public final int caseIndex;

    public ResponseCollector(FeedViewModel viewModel, Continuation continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (caseIndex) {
            case 0: {
                ResponseCollector collector = new ResponseCollector(viewModel, continuation, 0);
                collector.result = value;
                return collector;
            }
            case 1: {
                ResponseCollector collector = new ResponseCollector(viewModel, continuation, 1);
                collector.result = value;
                return collector;
            }
            case 2: {
                ResponseCollector collector = new ResponseCollector(viewModel, continuation, 2);
                collector.result = value;
                return collector;
            }
            default: {
                ResponseCollector collector = new ResponseCollector(viewModel, continuation, 3);
                collector.result = value;
                return collector;
            }
        }
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        switch (caseIndex) {
            case 0: {
                // The per-case cast checks the response type, so a mismatched response throws
                // ClassCastException before any state changes.
                ResponseCollector collector = (ResponseCollector) create((ArticlesResponse) value, (Continuation) continuation);
                Unit result = Unit.INSTANCE;
                collector.invokeSuspend(result);
                return result;
            }
            case 1: {
                ResponseCollector collector = (ResponseCollector) create((ArticleResponse) value, (Continuation) continuation);
                Unit result = Unit.INSTANCE;
                collector.invokeSuspend(result);
                return result;
            }
            case 2: {
                ResponseCollector collector = (ResponseCollector) create((app.model.ArticleEditorResponse) value, (Continuation) continuation);
                Unit result = Unit.INSTANCE;
                collector.invokeSuspend(result);
                return result;
            }
            default: {
                ResponseCollector collector = (ResponseCollector) create((ArticleResponse) value, (Continuation) continuation);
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
                MutableLiveData state = viewModel.detailState;
                ArticlesResponse articlesResponse = (ArticlesResponse) result;
                ResultKt.throwOnFailure(value);
                Integer status = articlesResponse.getStatus();
                // The null check must stay first because status != 200 unboxes the Integer, which
                // throws on null. For example 404 gives Error, 200 gives Success and null gives
                // Error.
                if (status == null || status != 200) {
                    state.setValue(LoadState.Error);
                } else {
                    state.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ArticleResponse response = (ArticleResponse) result;
                ResultKt.throwOnFailure(value);

                FeedViewModel viewModel = this.viewModel;
                MutableLiveData successState = viewModel.successState;
                // Written before the status check, so it is set on both paths; a status of 200 is
                // stored as "200" and a null status as "null".
                viewModel.loadingState.setValue(String.valueOf(response.getStatus()));

                Integer status = response.getStatus();
                if (status == null || status != 200) {
                    successState.setValue(LoadState.Error);
                } else {
                    // The data is published before successState turns Success, so an observer
                    // reacting to Success already finds detailItem filled.
                    viewModel.detailItem.setValue(response.getData());
                    successState.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                FeedViewModel viewModel = this.viewModel;
                MutableLiveData state = viewModel.pageState;
                app.model.ArticleEditorResponse response = (app.model.ArticleEditorResponse) result;
                ResultKt.throwOnFailure(value);

                Integer status = response.getStatus();
                if (status == null || status != 200) {
                    state.setValue(LoadState.Error);
                } else {
                    // On success the response data goes into detailError; on error detailError
                    // keeps its previous value.
                    viewModel.detailError.setValue(response.getData());
                    state.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            }
            default: {
                FeedViewModel viewModel = this.viewModel;
                MutableLiveData state = viewModel.pageItems;
                ArticleResponse response = (ArticleResponse) result;
                ResultKt.throwOnFailure(value);

                Integer status = response.getStatus();
                if (status == null || status != 200) {
                    state.setValue(LoadState.Error);
                } else {
                    // Writes the same detailItem as case 1, so whichever of the two finishes later
                    // leaves its data there.
                    viewModel.detailItem.setValue(response.getData());
                    state.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
