/*
 * Two-argument suspend lambda that switches one of the StatisticsViewModel's load-state LiveData
 * fields to LoadState.Loading. The caseIndex picks the field: 0 picks notesState, 1 and 2
 * statsState, 3 and 4 rangeState, and anything else trendState. invoke goes through create to get
 * a copy bound to the new continuation, then runs its body at once with Unit and returns Unit. The
 * FlowCollector argument is passed to create but ignored there.
 */
package app.viewmodel;

import app.api.LoadState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowCollector;

public final class LoadingSuspendLambda extends SuspendLambda implements Function2 {
    public final int caseIndex;
    public final StatisticsViewModel viewModel;

    public LoadingSuspendLambda(StatisticsViewModel viewModel, Continuation continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.caseIndex) {
            case 0:
                return new LoadingSuspendLambda(this.viewModel, continuation, 0);
            case 1:
                return new LoadingSuspendLambda(this.viewModel, continuation, 1);
            case 2:
                return new LoadingSuspendLambda(this.viewModel, continuation, 2);
            case 3:
                return new LoadingSuspendLambda(this.viewModel, continuation, 3);
            case 4:
                return new LoadingSuspendLambda(this.viewModel, continuation, 4);
            default:
                return new LoadingSuspendLambda(this.viewModel, continuation, 5);
        }
    }

    @Override
    public final Object invoke(Object collectorArg, Object continuationArg) {
        int index = this.caseIndex;
        FlowCollector flowCollector = (FlowCollector) collectorArg;
        Continuation continuation = (Continuation) continuationArg;
        switch (index) {
            case 0: {
                // The cast back to LoadingSuspendLambda holds because create in this class only
                // returns LoadingSuspendLambda instances.
                LoadingSuspendLambda lambda = (LoadingSuspendLambda) create(flowCollector, continuation);
                Unit unit = Unit.INSTANCE;
                // The body's return value is discarded. The caller gets Unit whether or not the
                // state changed.
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                LoadingSuspendLambda lambda = (LoadingSuspendLambda) create(flowCollector, continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                LoadingSuspendLambda lambda = (LoadingSuspendLambda) create(flowCollector, continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                LoadingSuspendLambda lambda = (LoadingSuspendLambda) create(flowCollector, continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 4: {
                LoadingSuspendLambda lambda = (LoadingSuspendLambda) create(flowCollector, continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                LoadingSuspendLambda lambda = (LoadingSuspendLambda) create(flowCollector, continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Example: an instance with caseIndex 3 sets rangeState to Loading, and one with caseIndex
        // 9 takes the default branch and sets trendState.
        switch (this.caseIndex) {
            case 0:
                // A failed resume value throws here before any state is touched. The Unit passed
                // from invoke never fails.
                ResultKt.throwOnFailure(result);
                this.viewModel.notesState.setValue(LoadState.Loading);
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(result);
                this.viewModel.statsState.setValue(LoadState.Loading);
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(result);
                this.viewModel.statsState.setValue(LoadState.Loading);
                return Unit.INSTANCE;
            case 3:
                ResultKt.throwOnFailure(result);
                this.viewModel.rangeState.setValue(LoadState.Loading);
                return Unit.INSTANCE;
            case 4:
                ResultKt.throwOnFailure(result);
                this.viewModel.rangeState.setValue(LoadState.Loading);
                return Unit.INSTANCE;
            // Reached by index 5 and by every index create normalised to 5.
            default:
                ResultKt.throwOnFailure(result);
                this.viewModel.trendState.setValue(LoadState.Loading);
                return Unit.INSTANCE;
        }
    }
}
