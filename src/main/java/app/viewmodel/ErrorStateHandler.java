/*
 * Unlike the handlers that ignore their arguments, this one keeps the caught Throwable. invoke
 * builds a fresh copy for the same variant, stores the throwable in its error field, then runs the
 * body synchronously with Unit and returns Unit. The body publishes the message first and then the
 * failed state on the ScheduleViewModel. Variant 0 fails loadState, 1 and 2 both fail saveState, 3
 * fails deleteState, and any other value fails updateState.
 */
package app.viewmodel;

import app.api.LoadState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

/**
 * Catch handler for the ScheduleViewModel flows: publishes the error message
 * and marks the state selected by {@code variant} as failed.
 */
public final class ErrorStateHandler extends SuspendLambda implements Function3 {
    /**
     * Set only by invoke on the copy it creates. invokeSuspend reads it with no null check, so
     * running the body on an instance whose error was never set fails with NullPointerException at
     * getMessage.
     */
    public Throwable error;
    public final int variant;
    public final ScheduleViewModel viewModel;

    public ErrorStateHandler(ScheduleViewModel scheduleViewModel, Continuation continuation, int variant) {
        super(3, continuation);
        this.variant = variant;
        this.viewModel = scheduleViewModel;
    }

    @Override
    public final Object invoke(Object collector, Object throwable, Object continuation) {
        int id = variant;
        // The throwable is cast before the switch, so a second argument that is not a Throwable
        // throws ClassCastException whatever the variant.
        Throwable th = (Throwable) throwable;
        Continuation cont = (Continuation) continuation;
        switch (id) {
            case 0:
                {
                    ErrorStateHandler handler = new ErrorStateHandler(viewModel, cont, 0);
                    handler.error = th;
                    Unit unit = Unit.INSTANCE;
                    handler.invokeSuspend(unit);
                    return unit;
                }
            case 1:
                {
                    ErrorStateHandler handler = new ErrorStateHandler(viewModel, cont, 1);
                    handler.error = th;
                    Unit unit = Unit.INSTANCE;
                    handler.invokeSuspend(unit);
                    return unit;
                }
            case 2:
                {
                    ErrorStateHandler handler = new ErrorStateHandler(viewModel, cont, 2);
                    handler.error = th;
                    Unit unit = Unit.INSTANCE;
                    handler.invokeSuspend(unit);
                    return unit;
                }
            case 3:
                {
                    ErrorStateHandler handler = new ErrorStateHandler(viewModel, cont, 3);
                    handler.error = th;
                    Unit unit = Unit.INSTANCE;
                    handler.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    // Every variant above 3, or a negative one, is rebuilt as 4 and ends in the
                    // updateState branch.
                    ErrorStateHandler handler = new ErrorStateHandler(viewModel, cont, 4);
                    handler.error = th;
                    Unit unit = Unit.INSTANCE;
                    handler.invokeSuspend(unit);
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
                    // error is read before this check; with Unit as the result, the check passes.
                    ResultKt.throwOnFailure(result);
                    ScheduleViewModel scheduleViewModel = viewModel;
                    // getMessage may return null, in which case errorMessage is set to null while
                    // the state still becomes Error. The message is written before the state so
                    // that observers reacting to Error can read the current message.
                    scheduleViewModel.errorMessage.setValue(th.getMessage());
                    scheduleViewModel.loadState.setValue(LoadState.Error);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Throwable th = error;
                    ResultKt.throwOnFailure(result);
                    ScheduleViewModel scheduleViewModel = viewModel;
                    scheduleViewModel.errorMessage.setValue(th.getMessage());
                    scheduleViewModel.saveState.setValue(LoadState.Error);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Throwable th = error;
                    ResultKt.throwOnFailure(result);
                    ScheduleViewModel scheduleViewModel = viewModel;
                    scheduleViewModel.errorMessage.setValue(th.getMessage());
                    scheduleViewModel.saveState.setValue(LoadState.Error);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Throwable th = error;
                    ResultKt.throwOnFailure(result);
                    ScheduleViewModel scheduleViewModel = viewModel;
                    scheduleViewModel.errorMessage.setValue(th.getMessage());
                    scheduleViewModel.deleteState.setValue(LoadState.Error);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Throwable th = error;
                    ResultKt.throwOnFailure(result);
                    ScheduleViewModel scheduleViewModel = viewModel;
                    scheduleViewModel.errorMessage.setValue(th.getMessage());
                    scheduleViewModel.updateState.setValue(LoadState.Error);
                    return Unit.INSTANCE;
                }
        }
    }
}
