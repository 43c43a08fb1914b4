/*
 * Sets one load-state LiveData on the ListViewModel to LoadState.Loading, with kind choosing which
 * one, and finishes without suspending. invoke builds a fresh instance through create and runs
 * invokeSuspend with Unit, so each call writes the flag once. Kinds 0, 1 and 2 write errorState,
 * pagesError and pagesLoading, the same fields FetchResultRunner moves to Success or Error for the
 * same kind.
 */
package app.viewmodel;

import app.api.LoadState;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class DetailLoadingRunner extends SuspendLambda implements Function2 {

    /**
     * Selects the branch in every switch; values other than 0 and 1 behave as 2.
     */
    public final int kind;

    public final ListViewModel detailViewModel;


    public DetailLoadingRunner(ListViewModel viewModel, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.detailViewModel = viewModel;
    }

    @Override 
    public final Continuation create(Object obj, Continuation continuation) {
        // The receiver obj is dropped; an out-of-range kind such as 5 becomes 2 in the copy, which
        // keeps the same default behaviour.
        switch (kind) {
            case 0: return new DetailLoadingRunner(detailViewModel, continuation, 0);
            case 1: return new DetailLoadingRunner(detailViewModel, continuation, 1);
            default: return new DetailLoadingRunner(detailViewModel, continuation, 2);
        }
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: return ((DetailLoadingRunner) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1: return ((DetailLoadingRunner) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default: return ((DetailLoadingRunner) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        switch (kind) {
            case 0:
                // Rethrows if the coroutine resumed with a failure; invoke passes Unit, which goes
                // through. setValue must run on the main thread.
                ResultKt.throwOnFailure(obj);
                detailViewModel.errorState.setValue(LoadState.Loading);
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(obj);
                detailViewModel.pagesError.setValue(LoadState.Loading);
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                detailViewModel.pagesLoading.setValue(LoadState.Loading);
                return Unit.INSTANCE;
        }
    }
}
