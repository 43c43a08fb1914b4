/*
 * Works like the ScheduleViewModel handler, for CommentViewModel. invoke builds a fresh copy for
 * the same variant, stores the caught throwable in error, runs the body synchronously with Unit
 * and returns Unit. Each branch writes the throwable's message to errorMessage and then
 * LoadState.Error to one state. Variants 0 and 1 both go to commentsState, 2 to sendState, and any
 * other value to deleteState.
 */
package app.viewmodel;

import app.api.LoadState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

/**
 * Catch handler for the CommentViewModel flows: publishes the error message
 * and marks the state selected by {@code variant} as failed.
 */
public final class ErrorStateUpdater extends SuspendLambda implements Function3 {
    /**
     * Filled only by invoke on the copy it creates. The body dereferences it with no null check,
     * so it must be set before invokeSuspend runs.
     */
    public Throwable error;
    public final int variant;
    public final CommentViewModel viewModel;

    public ErrorStateUpdater(CommentViewModel commentViewModel, Continuation continuation, int variant) {
        super(3, continuation);
        this.variant = variant;
        this.viewModel = commentViewModel;
    }

    @Override
    public final Object invoke(Object collector, Object throwable, Object continuation) {
        int id = variant;
        // Cast ahead of the switch, so a second argument that is not a Throwable fails for every
        // variant.
        Throwable th = (Throwable) throwable;
        Continuation cont = (Continuation) continuation;
        switch (id) {
            case 0:
                {
                    ErrorStateUpdater errorStateUpdater = new ErrorStateUpdater(viewModel, cont, 0);
                    errorStateUpdater.error = th;
                    Unit unit = Unit.INSTANCE;
                    errorStateUpdater.invokeSuspend(unit);
                    return unit;
                }
            case 1:
                {
                    ErrorStateUpdater errorStateUpdater = new ErrorStateUpdater(viewModel, cont, 1);
                    errorStateUpdater.error = th;
                    Unit unit = Unit.INSTANCE;
                    errorStateUpdater.invokeSuspend(unit);
                    return unit;
                }
            case 2:
                {
                    ErrorStateUpdater errorStateUpdater = new ErrorStateUpdater(viewModel, cont, 2);
                    errorStateUpdater.error = th;
                    Unit unit = Unit.INSTANCE;
                    errorStateUpdater.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    // Variants 3 and above, as well as negative values, are rebuilt as 3 and reach
                    // the deleteState branch.
                    ErrorStateUpdater errorStateUpdater = new ErrorStateUpdater(viewModel, cont, 3);
                    errorStateUpdater.error = th;
                    Unit unit = Unit.INSTANCE;
                    errorStateUpdater.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (variant) {
            case 0:
                {
                    Throwable th = error;
                    // invoke passes Unit, so this check does not throw on that path.
                    ResultKt.throwOnFailure(result);
                    CommentViewModel commentViewModel = viewModel;
                    // A throwable without a message stores null in errorMessage. The message is
                    // set before the state so that an observer of commentsState sees it already
                    // updated.
                    commentViewModel.errorMessage.setValue(th.getMessage());
                    commentViewModel.commentsState.setValue(LoadState.Error);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Throwable th = error;
                    ResultKt.throwOnFailure(result);
                    CommentViewModel commentViewModel = viewModel;
                    commentViewModel.errorMessage.setValue(th.getMessage());
                    commentViewModel.commentsState.setValue(LoadState.Error);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Throwable th = error;
                    ResultKt.throwOnFailure(result);
                    CommentViewModel commentViewModel = viewModel;
                    commentViewModel.errorMessage.setValue(th.getMessage());
                    // Only this branch reports on sendState. A failed send and a failed comments
                    // load share errorMessage, so the latest failure overwrites the message.
                    commentViewModel.sendState.setValue(LoadState.Error);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Throwable th = error;
                    ResultKt.throwOnFailure(result);
                    CommentViewModel commentViewModel = viewModel;
                    commentViewModel.errorMessage.setValue(th.getMessage());
                    commentViewModel.deleteState.setValue(LoadState.Error);
                    return Unit.INSTANCE;
                }
        }
    }
}
