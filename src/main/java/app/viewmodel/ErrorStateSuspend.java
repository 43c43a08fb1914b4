/*
 * Sets one LoadState field of a ListViewModel to Error: label 0 picks errorState and any other
 * label picks pagesError. invoke ignores its first two arguments, copies this object with the
 * third as Continuation, and runs the copy's invokeSuspend with Unit, which writes the state and
 * returns Unit without suspending.
 */
package app.viewmodel;

import app.api.LoadState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class ErrorStateSuspend extends SuspendLambda implements Function3 {
    // Selects which state of the view model is set to Error.
    public final int label;
    public final ListViewModel viewModel;

    public ErrorStateSuspend(ListViewModel listViewModel, Continuation continuation, int i) {
        super(3, continuation);
        label = i;
        viewModel = listViewModel;
    }

    /**
     * Any label other than 0 is copied as 1, which still reaches the pagesError branch.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (label) {
            case 0:
                return ((ErrorStateSuspend) new ErrorStateSuspend(viewModel, (Continuation) obj3, 0)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ErrorStateSuspend) new ErrorStateSuspend(viewModel, (Continuation) obj3, 1)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                viewModel.errorState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                viewModel.pagesError.setValue(LoadState.Error);
                return Unit.INSTANCE;
        }
    }
}
