/*
 * Sets one LoadState field of a ReportViewModel to Error, with the int label choosing which field.
 * invoke is the entry point: it uses only its third argument, as the Continuation, builds a fresh
 * instance with the same label and view model, and runs that instance's invokeSuspend at once with
 * Unit. invokeSuspend never suspends: it writes LoadState.Error to the chosen field and returns
 * Unit.
 */
package app.viewmodel;

import app.api.LoadState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class DetailErrorSuspend extends SuspendLambda implements Function3 {
    // Selects which state of the view model is set to Error.
    public final int label;
    /**
     * The view model whose MutableLiveData fields are written, passed unchanged to every copy that
     * invoke makes.
     */
    public final ReportViewModel viewModel;

    /**
     * Arity 3 is passed to SuspendLambda to match the three arguments invoke takes.
     */
    public DetailErrorSuspend(ReportViewModel reportViewModel, Continuation continuation, int i) {
        super(3, continuation);
        label = i;
        viewModel = reportViewModel;
    }

    /**
     * The first two arguments are ignored. Each call runs a new instance rather than this one, so
     * the object a caller holds acts as a reusable template and every run gets its own
     * continuation. Labels 0 to 11 are copied as they are and any other label becomes 12, which
     * still lands in the default branch, e.g. label 15 gives a copy with label 12 that sets
     * blockedState.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (label) {
            case 0:
                return ((DetailErrorSuspend) new DetailErrorSuspend(viewModel, (Continuation) obj3, 0)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((DetailErrorSuspend) new DetailErrorSuspend(viewModel, (Continuation) obj3, 1)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((DetailErrorSuspend) new DetailErrorSuspend(viewModel, (Continuation) obj3, 2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((DetailErrorSuspend) new DetailErrorSuspend(viewModel, (Continuation) obj3, 3)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((DetailErrorSuspend) new DetailErrorSuspend(viewModel, (Continuation) obj3, 4)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((DetailErrorSuspend) new DetailErrorSuspend(viewModel, (Continuation) obj3, 5)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((DetailErrorSuspend) new DetailErrorSuspend(viewModel, (Continuation) obj3, 6)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((DetailErrorSuspend) new DetailErrorSuspend(viewModel, (Continuation) obj3, 7)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((DetailErrorSuspend) new DetailErrorSuspend(viewModel, (Continuation) obj3, 8)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((DetailErrorSuspend) new DetailErrorSuspend(viewModel, (Continuation) obj3, 9)).invokeSuspend(Unit.INSTANCE);
            case 10:
                return ((DetailErrorSuspend) new DetailErrorSuspend(viewModel, (Continuation) obj3, 10)).invokeSuspend(Unit.INSTANCE);
            case 11:
                return ((DetailErrorSuspend) new DetailErrorSuspend(viewModel, (Continuation) obj3, 11)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((DetailErrorSuspend) new DetailErrorSuspend(viewModel, (Continuation) obj3, 12)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * throwOnFailure rethrows only when obj is a failed kotlin Result; invoke always passes Unit,
     * so the write goes ahead. Example: label 7 sets stickersState to Error and returns Unit.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // MutableLiveData.setValue must run on the main thread and notifies active
                // observers before it returns.
                viewModel.notificationsState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(obj);
                viewModel.permissionsState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(obj);
                viewModel.contactsRetryState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 3:
                ResultKt.throwOnFailure(obj);
                viewModel.groupsRetryState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 4:
                ResultKt.throwOnFailure(obj);
                viewModel.wallpaperState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 5:
                ResultKt.throwOnFailure(obj);
                viewModel.loadingState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 6:
                ResultKt.throwOnFailure(obj);
                viewModel.mediaState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 7:
                ResultKt.throwOnFailure(obj);
                viewModel.stickersState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 8:
                ResultKt.throwOnFailure(obj);
                viewModel.messagesState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 9:
                ResultKt.throwOnFailure(obj);
                viewModel.labelsState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 10:
                ResultKt.throwOnFailure(obj);
                viewModel.reportState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            // Writes the same field as label 9, so either label leaves labelsState at Error.
            case 11:
                ResultKt.throwOnFailure(obj);
                viewModel.labelsState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            // Reached for label 12 and any label outside 0 to 11.
            default:
                ResultKt.throwOnFailure(obj);
                viewModel.blockedState.setValue(LoadState.Error);
                return Unit.INSTANCE;
        }
    }
}
