/*
 * Supplies the start handlers for CommentViewModel's load flows: the handler for an index sets one
 * load state to LoadState.Loading. invoke asks create for a fresh instance carrying the same index
 * and the caller's continuation, then runs invokeSuspend on it with Unit.INSTANCE. The collector
 * argument is cast but never used.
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
public final class FetchLoadingAction extends SuspendLambda implements Function2 {
    /**
     * Indices 0 and 1 select firstLoadState; 2 to 5 select second to fifth; 6 and every other
     * value select secondLoadState.
     */
    public final int index;
    /**
     * Shared by every copy create makes, so all copies update one view model.
     */
    public final CommentViewModel repository;

    public FetchLoadingAction(CommentViewModel commentViewModel, Continuation continuation, int i) {
        // Arity 2 matches Function2, whose arguments are the flow collector and the continuation.
        super(2, continuation);
        this.index = i;
        this.repository = commentViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.index) {
            case 0:
                return new FetchLoadingAction(this.repository, continuation, 0);
            case 1:
                return new FetchLoadingAction(this.repository, continuation, 1);
            case 2:
                return new FetchLoadingAction(this.repository, continuation, 2);
            case 3:
                return new FetchLoadingAction(this.repository, continuation, 3);
            case 4:
                return new FetchLoadingAction(this.repository, continuation, 4);
            case 5:
                return new FetchLoadingAction(this.repository, continuation, 5);
            default:
                return new FetchLoadingAction(this.repository, continuation, 6);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                // The FlowCollector cast throws ClassCastException for any other argument type,
                // even though the collector is not read afterwards.
                return ((FetchLoadingAction) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((FetchLoadingAction) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((FetchLoadingAction) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((FetchLoadingAction) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((FetchLoadingAction) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((FetchLoadingAction) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((FetchLoadingAction) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.index) {
            case 0:
                // On the invoke path, obj is Unit.INSTANCE, so this passes; it throws only when
                // resumed with a failed Result.
                ResultKt.throwOnFailure(obj);
                this.repository.firstLoadState.setValue(LoadState.Loading);
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(obj);
                // Index 1 targets the same firstLoadState as index 0, so either flow starting
                // shows Loading there.
                this.repository.firstLoadState.setValue(LoadState.Loading);
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(obj);
                // secondLoadState is also the target of index 6 and of every out-of-range index.
                this.repository.secondLoadState.setValue(LoadState.Loading);
                return Unit.INSTANCE;
            case 3:
                ResultKt.throwOnFailure(obj);
                this.repository.thirdLoadState.setValue(LoadState.Loading);
                return Unit.INSTANCE;
            case 4:
                ResultKt.throwOnFailure(obj);
                this.repository.fourthLoadState.setValue(LoadState.Loading);
                return Unit.INSTANCE;
            case 5:
                ResultKt.throwOnFailure(obj);
                this.repository.fifthLoadState.setValue(LoadState.Loading);
                return Unit.INSTANCE;
            // Reached by index 6 and by any index that create turned into 6, negatives included.
            default:
                ResultKt.throwOnFailure(obj);
                this.repository.secondLoadState.setValue(LoadState.Loading);
                return Unit.INSTANCE;
        }
    }
}
