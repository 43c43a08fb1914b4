/*
 * Failure handler for AppViewModel flows: whatever error reaches it, it sets one of the view
 * model's LiveData fields to LoadState.Error. The branch fixed at construction selects the field.
 * invoke builds a fresh instance with the same branch and the caller's continuation, then runs it
 * at once without suspending.
 */
package app.viewmodel;

import app.api.LoadState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Its three-argument shape (collector, throwable, continuation) matches the action of a Kotlin
 * catch operator.
 */
public final class ErrorHandlerLambda extends SuspendLambda implements Function3<FlowCollector, Throwable, Continuation, Object> {
    public final AppViewModel viewModel;
    /**
     * Branches 0, 2 and any value above 6 write loadingState; 1 writes syncState, 3 refreshState,
     * 4 detailState, 5 mediaState and 6 saveState. Keep it equal to the LoadingStateLambda2 branch
     * in the same chain.
     */
    public final int branch;

    public ErrorHandlerLambda(AppViewModel appViewModel, Continuation continuation, int branch) {
        super(3, continuation);
        this.branch = branch;
        viewModel = appViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        switch (branch) {
            case 0:
                // The Result check is the coroutine entry convention; invoke passes Unit, so it
                // never throws here.
                ResultKt.throwOnFailure(obj);
                viewModel.loadingState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(obj);
                viewModel.syncState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(obj);
                viewModel.loadingState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 3:
                ResultKt.throwOnFailure(obj);
                viewModel.refreshState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 4:
                ResultKt.throwOnFailure(obj);
                viewModel.detailState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 5:
                ResultKt.throwOnFailure(obj);
                viewModel.mediaState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 6:
                ResultKt.throwOnFailure(obj);
                viewModel.saveState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            // Catches 7, the value invoke's default creates, and any out-of-range branch, so an
            // unknown index still reports on loadingState.
            default:
                ResultKt.throwOnFailure(obj);
                viewModel.loadingState.setValue(LoadState.Error);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invoke(FlowCollector flowCollector, Throwable throwable, Continuation continuation) {
        switch (branch) {
            case 0:
                ErrorHandlerLambda errorHandlerLambda = new ErrorHandlerLambda(viewModel, continuation, 0);
                return errorHandlerLambda.invokeSuspend(Unit.INSTANCE);
            case 1:
                ErrorHandlerLambda errorHandlerLambda2 = new ErrorHandlerLambda(viewModel, continuation, 1);
                return errorHandlerLambda2.invokeSuspend(Unit.INSTANCE);
            case 2:
                ErrorHandlerLambda errorHandlerLambda3 = new ErrorHandlerLambda(viewModel, continuation, 2);
                return errorHandlerLambda3.invokeSuspend(Unit.INSTANCE);
            case 3:
                ErrorHandlerLambda errorHandlerLambda4 = new ErrorHandlerLambda(viewModel, continuation, 3);
                return errorHandlerLambda4.invokeSuspend(Unit.INSTANCE);
            case 4:
                ErrorHandlerLambda errorHandlerLambda5 = new ErrorHandlerLambda(viewModel, continuation, 4);
                return errorHandlerLambda5.invokeSuspend(Unit.INSTANCE);
            case 5:
                ErrorHandlerLambda errorHandlerLambda6 = new ErrorHandlerLambda(viewModel, continuation, 5);
                return errorHandlerLambda6.invokeSuspend(Unit.INSTANCE);
            case 6:
                ErrorHandlerLambda errorHandlerLambda7 = new ErrorHandlerLambda(viewModel, continuation, 6);
                return errorHandlerLambda7.invokeSuspend(Unit.INSTANCE);
            default:
                ErrorHandlerLambda errorHandlerLambda8 = new ErrorHandlerLambda(viewModel, continuation, 7);
                return errorHandlerLambda8.invokeSuspend(Unit.INSTANCE);
        }
    }
}
