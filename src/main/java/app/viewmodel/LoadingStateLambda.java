/*
 * Marks a MediaViewModel state holder as LoadState.Loading when called as a two-argument suspend
 * lambda over a FlowCollector, the shape of a kotlinx.coroutines Flow onStart action. invoke gets
 * a fresh instance from create and runs its invokeSuspend at once. Variant 0 sets loadState and
 * any other value sets refreshState.
 */
package app.viewmodel;

import app.api.LoadState;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LoadingStateLambda extends SuspendLambda implements Function2 {
    public final int variant;
    public final MediaViewModel viewModel;

    public LoadingStateLambda(MediaViewModel mediaViewModel, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.viewModel = mediaViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.variant) {
            case 0:
                return new LoadingStateLambda(this.viewModel, continuation, 0);
            default:
                return new LoadingStateLambda(this.viewModel, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object collectorArg, Object continuationArg) {
        int variant = this.variant;
        FlowCollector collector = (FlowCollector) collectorArg;
        Continuation continuation = (Continuation) continuationArg;
        switch (variant) {
            case 0: {
                // The cast holds because create only ever returns a LoadingStateLambda. The Unit
                // passed below keeps throwOnFailure from throwing.
                LoadingStateLambda lambda = (LoadingStateLambda) create(collector, continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                LoadingStateLambda lambda = (LoadingStateLambda) create(collector, continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.variant) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.viewModel.loadState.setValue(LoadState.Loading);
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(result);
                // Reached for variant 1 and, through create, for any other nonzero number.
                this.viewModel.refreshState.setValue(LoadState.Loading);
                return Unit.INSTANCE;
        }
    }
}
