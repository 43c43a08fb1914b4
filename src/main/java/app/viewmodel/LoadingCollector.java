/*
 * Puts one of four FeedViewModel holders into LoadState.Loading, using a two-argument suspend
 * function whose first argument must be a FlowCollector. caseIndex selects the holder as 0
 * detailState, 1 successState, 2 pageState and anything else pageItems, the same index scheme used
 * by ErrorCollector and ResponseCollector. invoke goes through create to get a fresh instance,
 * then runs invokeSuspend with Unit; since the body never suspends, the holder already shows
 * Loading when invoke returns.
 */
package app.viewmodel;

import app.api.LoadState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.flow.FlowCollector;

public final class LoadingCollector extends SuspendLambda implements Function2 {
    public final FeedViewModel viewModel;
    public final int caseIndex;

    public LoadingCollector(FeedViewModel viewModel, Continuation continuation, int caseIndex) {
        // Arity 2 matches Function2: one value plus the continuation.
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (caseIndex) {
            case 0:
                return new LoadingCollector(viewModel, continuation, 0);
            case 1:
                return new LoadingCollector(viewModel, continuation, 1);
            case 2:
                return new LoadingCollector(viewModel, continuation, 2);
            default:
                return new LoadingCollector(viewModel, continuation, 3);
        }
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        switch (caseIndex) {
            case 0: {
                // The cast throws ClassCastException before any state changes if the first
                // argument is not a FlowCollector.
                LoadingCollector collector = (LoadingCollector) create((FlowCollector) value, (Continuation) continuation);
                Unit result = Unit.INSTANCE;
                collector.invokeSuspend(result);
                return result;
            }
            case 1: {
                LoadingCollector collector = (LoadingCollector) create((FlowCollector) value, (Continuation) continuation);
                Unit result = Unit.INSTANCE;
                collector.invokeSuspend(result);
                return result;
            }
            case 2: {
                LoadingCollector collector = (LoadingCollector) create((FlowCollector) value, (Continuation) continuation);
                Unit result = Unit.INSTANCE;
                collector.invokeSuspend(result);
                return result;
            }
            default: {
                LoadingCollector collector = (LoadingCollector) create((FlowCollector) value, (Continuation) continuation);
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
                // Unit from invoke passes straight through; only a failed Result would throw here.
                ResultKt.throwOnFailure(value);
                viewModel.detailState.setValue(LoadState.Loading);
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(value);
                viewModel.successState.setValue(LoadState.Loading);
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(value);
                viewModel.pageState.setValue(LoadState.Loading);
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(value);
                viewModel.pageItems.setValue(LoadState.Loading);
                return Unit.INSTANCE;
        }
    }
}
