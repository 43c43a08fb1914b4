/*
 * Supplies the start handlers for ScheduleViewModel's load flows: the handler for an index sets
 * one load state to LoadState.Loading. invoke calls create for a new instance with the same index
 * and the caller's continuation, then runs invokeSuspend on it with Unit.INSTANCE. Several indices
 * share a state, and the collector argument is cast but ignored.
 */
package app.viewmodel;

import app.api.LoadState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Start handler for a flow: marks the load state chosen by {@code index} as loading.
 */
public final class LoadingStateAction extends SuspendLambda implements Function2 {
    /**
     * 0 selects firstLoadState, 1 and 2 secondLoadState, 3 and 4 thirdLoadState, and 5 or any
     * other value fourthLoadState.
     */
    public final int index;
    public final ScheduleViewModel repository;

    public LoadingStateAction(ScheduleViewModel scheduleViewModel, Continuation continuation, int i) {
        // Arity 2 matches Function2, whose arguments are the collector and the continuation.
        super(2, continuation);
        this.index = i;
        this.repository = scheduleViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The collector is dropped, and any index outside 0–4 becomes 5 in the copy; for example,
        // index 8 or -1 yields index 5, which marks fourthLoadState.
        switch (this.index) {
            case 0:
                return new LoadingStateAction(this.repository, continuation, 0);
            case 1:
                return new LoadingStateAction(this.repository, continuation, 1);
            case 2:
                return new LoadingStateAction(this.repository, continuation, 2);
            case 3:
                return new LoadingStateAction(this.repository, continuation, 3);
            case 4:
                return new LoadingStateAction(this.repository, continuation, 4);
            default:
                return new LoadingStateAction(this.repository, continuation, 5);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                // The cast throws ClassCastException if obj is not a FlowCollector, although the
                // collector is unused.
                return ((LoadingStateAction) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((LoadingStateAction) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((LoadingStateAction) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((LoadingStateAction) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((LoadingStateAction) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((LoadingStateAction) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.index) {
            case 0:
                // Through invoke, obj is Unit.INSTANCE, so this does not throw; only a failed
                // resume value would.
                ResultKt.throwOnFailure(obj);
                this.repository.firstLoadState.setValue(LoadState.Loading);
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(obj);
                // Indices 1 and 2 both mark secondLoadState, so it shows Loading when either flow
                // starts.
                this.repository.secondLoadState.setValue(LoadState.Loading);
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(obj);
                this.repository.secondLoadState.setValue(LoadState.Loading);
                return Unit.INSTANCE;
            case 3:
                ResultKt.throwOnFailure(obj);
                // Indices 3 and 4 both mark thirdLoadState.
                this.repository.thirdLoadState.setValue(LoadState.Loading);
                return Unit.INSTANCE;
            case 4:
                ResultKt.throwOnFailure(obj);
                this.repository.thirdLoadState.setValue(LoadState.Loading);
                return Unit.INSTANCE;
            // Reached by index 5 and by every index that create turned into 5.
            default:
                ResultKt.throwOnFailure(obj);
                this.repository.fourthLoadState.setValue(LoadState.Loading);
                return Unit.INSTANCE;
        }
    }
}
