/*
 * Supplies the error-path handler for two StatisticsViewModel load flows. Each call to invoke
 * builds a fresh instance bound to the caller's continuation, and that instance sets
 * firstLoadState (index 0) or secondLoadState (any other index) to LoadState.Error without reading
 * the thrown error.
 */
package app.viewmodel;

import app.api.LoadState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

/**
 * Catch handler for a flow: marks the load state chosen by {@code index} as failed, ignoring the error itself.
 */
public final class ErrorBranchAction extends SuspendLambda implements Function3 {
    /**
     * Selects the target state: 0 means firstLoadState and every other value, negatives included,
     * means secondLoadState.
     */
    public final int index;
    public final StatisticsViewModel repository;

    public ErrorBranchAction(StatisticsViewModel statisticsViewModel, Continuation continuation, int i) {
        // Arity 3 matches Function3, whose arguments are the collector, the throwable and the
        // continuation.
        super(3, continuation);
        this.index = i;
        this.repository = statisticsViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The collector in obj and the throwable in obj2 are ignored, and only the continuation in
        // obj3 is kept; the copy turns any nonzero index into 1.
        switch (this.index) {
            case 0:
                return new ErrorBranchAction(this.repository, (Continuation) obj3, 0).invokeSuspend(Unit.INSTANCE);
            default:
                return new ErrorBranchAction(this.repository, (Continuation) obj3, 1).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.index) {
            case 0:
                // On the path through invoke, obj is Unit.INSTANCE, so this does not throw.
                ResultKt.throwOnFailure(obj);
                this.repository.firstLoadState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                this.repository.secondLoadState.setValue(LoadState.Error);
                return Unit.INSTANCE;
        }
    }
}
