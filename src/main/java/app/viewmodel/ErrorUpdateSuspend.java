/*
 * Records a failure in a ReportViewModel: it copies a Throwable's message into errorMessage and
 * then sets one LoadState field to Error, picked by the int label. invoke casts its second
 * argument to Throwable and its third to Continuation, stores the Throwable on a new instance with
 * the same label, and runs that instance's invokeSuspend with Unit. invokeSuspend reads the stored
 * Throwable back, writes the two LiveData values and returns Unit without suspending.
 */
package app.viewmodel;

import app.api.LoadState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class ErrorUpdateSuspend extends SuspendLambda implements Function3 {
    /**
     * invokeSuspend reads this without a null check, so it has to be set before invokeSuspend
     * runs; invoke sets it only on the copy it creates, never on the instance it is called on.
     */
    public Throwable exception;
    // Selects which state of the view model is set to Error.
    public final int label;
    public final ReportViewModel viewModel;

    /**
     * Arity 3 matches invoke; the label and view model are carried unchanged into every instance
     * invoke makes.
     */
    public ErrorUpdateSuspend(ReportViewModel reportViewModel, Continuation continuation, int i) {
        super(3, continuation);
        label = i;
        viewModel = reportViewModel;
    }

    /**
     * Storing the Throwable on a new object rather than on this one means two invocations never
     * overwrite each other's exception. The first argument is ignored. Labels 0 to 8 are copied as
     * they are and any other label becomes 9, e.g. label 12 yields a copy with label 9 that writes
     * settingsState.
     */
    @Override
    public final Object invoke(Object flowCollector, Object throwable, Object continuation) {
        ErrorUpdateSuspend errorNames;
        ReportViewModel reportViewModel = viewModel;
        switch (label) {
            case 0:
                errorNames = new ErrorUpdateSuspend(reportViewModel, (Continuation) continuation, 0);
                errorNames.exception = (Throwable) throwable;
                return errorNames.invokeSuspend(Unit.INSTANCE);
            case 1:
                errorNames = new ErrorUpdateSuspend(reportViewModel, (Continuation) continuation, 1);
                errorNames.exception = (Throwable) throwable;
                return errorNames.invokeSuspend(Unit.INSTANCE);
            case 2:
                errorNames = new ErrorUpdateSuspend(reportViewModel, (Continuation) continuation, 2);
                errorNames.exception = (Throwable) throwable;
                return errorNames.invokeSuspend(Unit.INSTANCE);
            case 3:
                errorNames = new ErrorUpdateSuspend(reportViewModel, (Continuation) continuation, 3);
                errorNames.exception = (Throwable) throwable;
                return errorNames.invokeSuspend(Unit.INSTANCE);
            case 4:
                errorNames = new ErrorUpdateSuspend(reportViewModel, (Continuation) continuation, 4);
                errorNames.exception = (Throwable) throwable;
                return errorNames.invokeSuspend(Unit.INSTANCE);
            case 5:
                errorNames = new ErrorUpdateSuspend(reportViewModel, (Continuation) continuation, 5);
                errorNames.exception = (Throwable) throwable;
                return errorNames.invokeSuspend(Unit.INSTANCE);
            case 6:
                errorNames = new ErrorUpdateSuspend(reportViewModel, (Continuation) continuation, 6);
                errorNames.exception = (Throwable) throwable;
                return errorNames.invokeSuspend(Unit.INSTANCE);
            case 7:
                errorNames = new ErrorUpdateSuspend(reportViewModel, (Continuation) continuation, 7);
                errorNames.exception = (Throwable) throwable;
                return errorNames.invokeSuspend(Unit.INSTANCE);
            case 8:
                errorNames = new ErrorUpdateSuspend(reportViewModel, (Continuation) continuation, 8);
                errorNames.exception = (Throwable) throwable;
                return errorNames.invokeSuspend(Unit.INSTANCE);
            default:
                errorNames = new ErrorUpdateSuspend(reportViewModel, (Continuation) continuation, 9);
                errorNames.exception = (Throwable) throwable;
                return errorNames.invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Labels 0 to 7 differ only in label value and all write loadingState. Each branch sets
     * errorMessage before the state, and since setValue notifies active observers before
     * returning, an observer reacting to Error already finds the new message. A Throwable with no
     * message stores null in errorMessage.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        switch (label) {
            case 0:
                // Rethrows only if obj is a failed Result; invoke passes Unit, so execution goes
                // on.
                ResultKt.throwOnFailure(obj);
                Throwable exception = this.exception;
                viewModel.errorMessage.setValue(exception.getMessage());
                viewModel.loadingState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(obj);
                Throwable exception2 = this.exception;
                viewModel.errorMessage.setValue(exception2.getMessage());
                viewModel.loadingState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(obj);
                Throwable exception3 = this.exception;
                viewModel.errorMessage.setValue(exception3.getMessage());
                viewModel.loadingState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 3:
                ResultKt.throwOnFailure(obj);
                Throwable exception4 = this.exception;
                viewModel.errorMessage.setValue(exception4.getMessage());
                viewModel.loadingState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 4:
                ResultKt.throwOnFailure(obj);
                Throwable exception5 = this.exception;
                viewModel.errorMessage.setValue(exception5.getMessage());
                viewModel.loadingState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 5:
                ResultKt.throwOnFailure(obj);
                Throwable exception6 = this.exception;
                viewModel.errorMessage.setValue(exception6.getMessage());
                viewModel.loadingState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 6:
                ResultKt.throwOnFailure(obj);
                Throwable exception7 = this.exception;
                viewModel.errorMessage.setValue(exception7.getMessage());
                viewModel.loadingState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 7:
                ResultKt.throwOnFailure(obj);
                Throwable exception8 = this.exception;
                viewModel.errorMessage.setValue(exception8.getMessage());
                viewModel.loadingState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            // Label 8 reports on reactionsState instead of loadingState; the message update is the
            // same.
            case 8:
                ResultKt.throwOnFailure(obj);
                Throwable exception9 = this.exception;
                viewModel.errorMessage.setValue(exception9.getMessage());
                viewModel.reactionsState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            // Reached for label 9 and any other label outside 0 to 8.
            default:
                ResultKt.throwOnFailure(obj);
                Throwable exception10 = this.exception;
                viewModel.errorMessage.setValue(exception10.getMessage());
                viewModel.settingsState.setValue(LoadState.Error);
                return Unit.INSTANCE;
        }
    }
}
