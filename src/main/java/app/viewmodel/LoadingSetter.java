/*
 * Marks one of a profile view model's load-state LiveData fields as LoadState.Loading, as a
 * two-argument coroutine block whose first argument is a FlowCollector. The kind field, fixed at
 * construction, selects the target: kinds 0 through 4 all write loadStatus, 5 writes
 * listLoadStatus, 6 writes detailLoadStatus and anything else writes actionLoadStatus. invoke goes
 * through create to get a fresh instance with the same kind and view model, then runs
 * invokeSuspend immediately with Unit. No step suspends, so the write happens before invoke
 * returns. Because setValue is used rather than postValue, the block must run on the main thread.
 */
package app.viewmodel;

import app.api.LoadState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

public final class LoadingSetter extends SuspendLambda implements Function2 {
    /**
     * create collapses kind values below 0 or above 6 to 7, so all of them end up writing
     * actionLoadStatus.
     */
    public final int kind;
    /**
     * Passed on unchanged to every copy made by create, so writes from any copy land in the same
     * LiveData fields.
     */
    public final ProfileViewModel2 viewModel;

    public LoadingSetter(ProfileViewModel2 profileviewmodel2, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.viewModel = profileviewmodel2;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        // Each branch rebuilds the block with the same kind. obj is ignored because the body never
        // reads the collector.
        switch (this.kind) {
            case 0:
                return new LoadingSetter(this.viewModel, continuation, 0);
            case 1:
                return new LoadingSetter(this.viewModel, continuation, 1);
            case 2:
                return new LoadingSetter(this.viewModel, continuation, 2);
            case 3:
                return new LoadingSetter(this.viewModel, continuation, 3);
            case 4:
                return new LoadingSetter(this.viewModel, continuation, 4);
            case 5:
                return new LoadingSetter(this.viewModel, continuation, 5);
            case 6:
                return new LoadingSetter(this.viewModel, continuation, 6);
            default:
                return new LoadingSetter(this.viewModel, continuation, 7);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The casts make a wrong argument type fail here with ClassCastException before
                // any state is touched. The value returned by invokeSuspend is discarded and Unit
                // is returned in its place.
                LoadingSetter setter0 = (LoadingSetter) create((FlowCollector) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                setter0.invokeSuspend(unit);
                return unit;
            case 1:
                LoadingSetter setter1 = (LoadingSetter) create((FlowCollector) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                setter1.invokeSuspend(unit2);
                return unit2;
            case 2:
                LoadingSetter setter2 = (LoadingSetter) create((FlowCollector) obj, (Continuation) obj2);
                Unit unit3 = Unit.INSTANCE;
                setter2.invokeSuspend(unit3);
                return unit3;
            case 3:
                LoadingSetter setter3 = (LoadingSetter) create((FlowCollector) obj, (Continuation) obj2);
                Unit unit4 = Unit.INSTANCE;
                setter3.invokeSuspend(unit4);
                return unit4;
            case 4:
                LoadingSetter setter4 = (LoadingSetter) create((FlowCollector) obj, (Continuation) obj2);
                Unit unit5 = Unit.INSTANCE;
                setter4.invokeSuspend(unit5);
                return unit5;
            case 5:
                LoadingSetter setter5 = (LoadingSetter) create((FlowCollector) obj, (Continuation) obj2);
                Unit unit6 = Unit.INSTANCE;
                setter5.invokeSuspend(unit6);
                return unit6;
            case 6:
                LoadingSetter setter6 = (LoadingSetter) create((FlowCollector) obj, (Continuation) obj2);
                Unit unit7 = Unit.INSTANCE;
                setter6.invokeSuspend(unit7);
                return unit7;
            default:
                LoadingSetter setter7 = (LoadingSetter) create((FlowCollector) obj, (Continuation) obj2);
                Unit unit8 = Unit.INSTANCE;
                setter7.invokeSuspend(unit8);
                return unit8;
        }
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        // Read once before the switch so every branch writes the same constant. Observers still
        // see Loading when the previous value was already Loading, because LiveData dispatches on
        // every setValue call.
        LoadState loadState = LoadState.Loading;
        switch (this.kind) {
            case 0:
                // invoke hands in Unit, so this passes it through. It would throw only if the
                // block were resumed with a failed Result, and then no field would be written.
                ResultKt.throwOnFailure(obj);
                this.viewModel.loadStatus.setValue(loadState);
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(obj);
                this.viewModel.loadStatus.setValue(loadState);
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(obj);
                this.viewModel.loadStatus.setValue(loadState);
                return Unit.INSTANCE;
            case 3:
                ResultKt.throwOnFailure(obj);
                this.viewModel.loadStatus.setValue(loadState);
                return Unit.INSTANCE;
            case 4:
                ResultKt.throwOnFailure(obj);
                this.viewModel.loadStatus.setValue(loadState);
                return Unit.INSTANCE;
            case 5:
                ResultKt.throwOnFailure(obj);
                this.viewModel.listLoadStatus.setValue(loadState);
                return Unit.INSTANCE;
            case 6:
                ResultKt.throwOnFailure(obj);
                this.viewModel.detailLoadStatus.setValue(loadState);
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                this.viewModel.actionLoadStatus.setValue(loadState);
                return Unit.INSTANCE;
        }
    }
}
