/*
 * Turns an error thrown by one of four statistics loads into view-model state. invoke builds a
 * fresh handler with the same view model and case, stores the throwable on it, and runs its
 * invokeSuspend at once. invokeSuspend copies the error message into sendMediaState and marks one
 * load state as Error. The case and the view model are fixed at construction.
 */
package app.viewmodel;

import app.api.LoadState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

// Handles errors caught from the statistics flows; caseId selects which state is set to Error.
public final class ErrorHandler extends SuspendLambda implements Function3 {
    /**
     * Set by invoke on the fresh copy before invokeSuspend reads it; it stays null on the instance
     * that only receives invoke calls.
     */
    public Throwable error;
    /**
     * 0 picks notesState, 1 picks statsState and 2 picks rangeState; any other value behaves as 3,
     * which picks trendState.
     */
    public final int caseId;
    public final StatisticsViewModel viewModel;

    public ErrorHandler(StatisticsViewModel statisticsViewModel, Continuation continuation, int i) {
        super(3, continuation);
        this.caseId = i;
        this.viewModel = statisticsViewModel;
    }

    /**
     * The first argument is ignored, the second must be a Throwable and the third the
     * Continuation. Each call builds a new handler, so separate failures never share the error
     * field. A caseId of 7, for example, falls to the default branch and is rebuilt as 3.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.caseId;
        StatisticsViewModel statisticsViewModel = this.viewModel;
        Continuation continuation = (Continuation) obj3;
        switch (i) {
            case 0:
                ErrorHandler errorHandler = new ErrorHandler(statisticsViewModel, continuation, 0);
                errorHandler.error = (Throwable) obj2;
                return errorHandler.invokeSuspend(Unit.INSTANCE);
            case 1:
                ErrorHandler errorHandler2 = new ErrorHandler(statisticsViewModel, continuation, 1);
                errorHandler2.error = (Throwable) obj2;
                return errorHandler2.invokeSuspend(Unit.INSTANCE);
            case 2:
                ErrorHandler errorHandler3 = new ErrorHandler(statisticsViewModel, continuation, 2);
                errorHandler3.error = (Throwable) obj2;
                return errorHandler3.invokeSuspend(Unit.INSTANCE);
            default:
                ErrorHandler errorHandler4 = new ErrorHandler(statisticsViewModel, continuation, 3);
                errorHandler4.error = (Throwable) obj2;
                return errorHandler4.invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * obj is the Unit passed by invoke; throwOnFailure rethrows only a failed Result. The message,
     * which may be null, is stored before the state becomes Error, so an observer of that state
     * already sees the matching message. MutableLiveData.setValue must run on the main thread.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        StatisticsViewModel statisticsViewModel = this.viewModel;
        Throwable error = this.error;
        switch (this.caseId) {
            case 0:
                ResultKt.throwOnFailure(obj);
                statisticsViewModel.sendMediaState.setValue(error.getMessage());
                statisticsViewModel.notesState.setValue(LoadState.Error);
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                statisticsViewModel.sendMediaState.setValue(error.getMessage());
                statisticsViewModel.statsState.setValue(LoadState.Error);
                break;
            case 2:
                ResultKt.throwOnFailure(obj);
                statisticsViewModel.sendMediaState.setValue(error.getMessage());
                statisticsViewModel.rangeState.setValue(LoadState.Error);
                break;
            default:
                ResultKt.throwOnFailure(obj);
                statisticsViewModel.sendMediaState.setValue(error.getMessage());
                statisticsViewModel.trendState.setValue(LoadState.Error);
                break;
        }
        return unit;
    }
}
