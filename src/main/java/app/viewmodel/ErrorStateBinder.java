/*
 * A three-argument suspend lambda whose invoke builds a fresh copy with the same view model and
 * variant, then runs that copy's body at once with Unit and returns Unit. The body never suspends,
 * so each call finishes synchronously. The collector and throwable arguments are ignored, so every
 * failure on a given variant leads to the same single LiveData write.
 */
package app.viewmodel;

import app.api.LoadState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

/**
 * Catch handler for further CommentViewModel flows: marks the state selected
 * by {@code variant} as failed.
 */
public final class ErrorStateBinder extends SuspendLambda implements Function3 {
    /**
     * Variant 0 selects editState, 1 selects replyState, and any other value selects sendState;
     * invoke rebuilds any variant other than 0 or 1 as 2.
     */
    public final int variant;
    public final CommentViewModel viewModel;

    public ErrorStateBinder(CommentViewModel commentViewModel, Continuation continuation, int variant) {
        super(3, continuation);
        this.variant = variant;
        this.viewModel = commentViewModel;
    }

    @Override
    public final Object invoke(Object collector, Object throwable, Object continuation) {
        int id = variant;
        Continuation cont = (Continuation) continuation;
        switch (id) {
            case 0:
                {
                    ErrorStateBinder errorStateBinder = new ErrorStateBinder(viewModel, cont, 0);
                    Unit unit = Unit.INSTANCE;
                    errorStateBinder.invokeSuspend(unit);
                    return unit;
                }
            case 1:
                {
                    ErrorStateBinder errorStateBinder = new ErrorStateBinder(viewModel, cont, 1);
                    Unit unit = Unit.INSTANCE;
                    errorStateBinder.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    ErrorStateBinder errorStateBinder = new ErrorStateBinder(viewModel, cont, 2);
                    Unit unit = Unit.INSTANCE;
                    errorStateBinder.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (variant) {
            case 0:
                // invoke always passes Unit, which is never a failed Result, so this check does
                // not throw on that path; it would only rethrow if a failed result were resumed
                // into the body.
                ResultKt.throwOnFailure(result);
                viewModel.editState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(result);
                viewModel.replyState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(result);
                viewModel.sendState.setValue(LoadState.Error);
                return Unit.INSTANCE;
        }
    }
}
