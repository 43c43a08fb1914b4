/*
 * Sets a view model's observable state to LoadState.Loading when run as a two-argument coroutine
 * block. The kind field picks the target: 0 writes statusState and any other value writes
 * errorMessage. invoke builds a fresh copy through create, runs its body at once with Unit and
 * returns Unit, so the write is done before invoke returns.
 */
package app.viewmodel;

import app.api.LoadState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

public final class LoadingHandler extends SuspendLambda implements Function2 {
    /**
     * Picks which LiveData the body writes. create copies only 0 forward as 0, so any nonzero kind
     * becomes 1 in the copy.
     */
    public final int kind;
    public final ProductListViewModel viewModel;

    public LoadingHandler(ProductListViewModel productlistviewmodel, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.viewModel = productlistviewmodel;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new LoadingHandler(this.viewModel, continuation, 0);
            default:
                return new LoadingHandler(this.viewModel, continuation, 1);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The FlowCollector is cast only to check its type. create drops it and the body
                // never reads it, so the block emits nothing.
                LoadingHandler handler0 = (LoadingHandler) create((FlowCollector) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                handler0.invokeSuspend(unit);
                return unit;
            default:
                LoadingHandler handler1 = (LoadingHandler) create((FlowCollector) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                handler1.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        LoadState loadState = LoadState.Loading;
        switch (this.kind) {
            case 0:
                // invoke always passes Unit, so this passes through. It throws only if the block
                // is resumed with a failed Result.
                ResultKt.throwOnFailure(obj);
                this.viewModel.statusState.setValue(loadState);
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                this.viewModel.errorMessage.setValue(loadState);
                return Unit.INSTANCE;
        }
    }
}
