/*
 * Sets one of four LiveData holders on a FeedViewModel to LoadState.Error when invoked as a
 * three-argument suspend function. The constructor fixes caseIndex, which picks the target in
 * invokeSuspend: 0 detailState, 1 successState, 2 pageState, anything else pageItems. Each invoke
 * builds a fresh instance with the same view model and index, runs its body at once with Unit and
 * returns Unit; the body never suspends, so the state has changed by the time invoke returns.
 */
package app.viewmodel;

import app.api.LoadState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;

public final class ErrorCollector extends SuspendLambda implements Function3 {
    public final FeedViewModel viewModel;
    /**
     * Selects the target holder; any value other than 0, 1 and 2 falls to the default branch.
     */
    public final int caseIndex;

    public ErrorCollector(FeedViewModel viewModel, Continuation continuation, int caseIndex) {
        super(3, continuation);
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value, Object value2, Object continuation) {
        switch (caseIndex) {
            case 0: {
                ErrorCollector collector = new ErrorCollector(viewModel, (Continuation) continuation, 0);
                Unit result = Unit.INSTANCE;
                collector.invokeSuspend(result);
                return result;
            }
            case 1: {
                ErrorCollector collector = new ErrorCollector(viewModel, (Continuation) continuation, 1);
                Unit result = Unit.INSTANCE;
                collector.invokeSuspend(result);
                return result;
            }
            case 2: {
                ErrorCollector collector = new ErrorCollector(viewModel, (Continuation) continuation, 2);
                Unit result = Unit.INSTANCE;
                collector.invokeSuspend(result);
                return result;
            }
            default: {
                ErrorCollector collector = new ErrorCollector(viewModel, (Continuation) continuation, 3);
                Unit result = Unit.INSTANCE;
                collector.invokeSuspend(result);
                return result;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object value) {
        switch (caseIndex) {
            case 0:
                // Rethrows only if value is a failed Result, so the Unit passed by invoke goes
                // straight through. MutableLiveData.setValue must run on the main thread, so the
                // caller's context has to be that thread.
                ResultKt.throwOnFailure(value);
                viewModel.detailState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(value);
                viewModel.successState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(value);
                viewModel.pageState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(value);
                viewModel.pageItems.setValue(LoadState.Error);
                return Unit.INSTANCE;
        }
    }
}
