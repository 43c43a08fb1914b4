/*
 * Start handler for AppViewModel flows: before the upstream runs, it sets one of the view model's
 * LiveData fields to LoadState.Loading. It mirrors ErrorHandlerLambda's branch-to-field mapping,
 * so a chain that gives both the same branch reports Loading and then Error on one field. For
 * example, saveItem uses 4 for both, and detailState goes to Loading, then to Error. invoke goes
 * through create to get a fresh instance, then runs it without suspending.
 */
package app.viewmodel;

import app.api.LoadState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Its two-argument shape (collector and continuation) matches the action taken by Kotlin's
 * onStart.
 */
public final class LoadingStateLambda2 extends SuspendLambda implements Function2<FlowCollector, Continuation, Object> {
    public final AppViewModel viewModel;
    /**
     * Branches 0, 2 and values above 6 target loadingState; 1 targets syncState, 3 refreshState, 4
     * detailState, 5 mediaState and 6 saveState.
     */
    public final int branch;

    public LoadingStateLambda2(AppViewModel viewModel, Continuation continuation, int branch) {
        super(2, continuation);
        this.branch = branch;
        this.viewModel = viewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        switch (branch) {
            case 0:
                // The Result check follows the coroutine entry convention; invoke passes Unit, so
                // it cannot throw here.
                ResultKt.throwOnFailure(obj);
                // setValue must run on the main thread. AppViewModel collects in viewModelScope,
                // whose dispatcher is main, so this holds for its chains.
                viewModel.loadingState.setValue(LoadState.Loading);
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(obj);
                viewModel.syncState.setValue(LoadState.Loading);
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(obj);
                viewModel.loadingState.setValue(LoadState.Loading);
                return Unit.INSTANCE;
            case 3:
                ResultKt.throwOnFailure(obj);
                viewModel.refreshState.setValue(LoadState.Loading);
                return Unit.INSTANCE;
            case 4:
                ResultKt.throwOnFailure(obj);
                viewModel.detailState.setValue(LoadState.Loading);
                return Unit.INSTANCE;
            case 5:
                ResultKt.throwOnFailure(obj);
                viewModel.mediaState.setValue(LoadState.Loading);
                return Unit.INSTANCE;
            case 6:
                ResultKt.throwOnFailure(obj);
                viewModel.saveState.setValue(LoadState.Loading);
                return Unit.INSTANCE;
            // Reached by branch 7, which create's default builds, and by any other unlisted value.
            default:
                ResultKt.throwOnFailure(obj);
                viewModel.loadingState.setValue(LoadState.Loading);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invoke(FlowCollector flowCollector, Continuation continuation) {
        // Every case does the same work, so the switch has no effect on the result; the branch is
        // carried through create instead.
        switch (this.branch) {
            case 0:
                return ((LoadingStateLambda2) create(flowCollector, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((LoadingStateLambda2) create(flowCollector, continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((LoadingStateLambda2) create(flowCollector, continuation)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((LoadingStateLambda2) create(flowCollector, continuation)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((LoadingStateLambda2) create(flowCollector, continuation)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((LoadingStateLambda2) create(flowCollector, continuation)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((LoadingStateLambda2) create(flowCollector, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((LoadingStateLambda2) create(flowCollector, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.branch) {
            case 0:
                LoadingStateLambda2 loadingStateLambda2 = new LoadingStateLambda2(viewModel, continuation, 0);
                return loadingStateLambda2;
            case 1:
                LoadingStateLambda2 loadingStateLambda22 = new LoadingStateLambda2(viewModel, continuation, 1);
                return loadingStateLambda22;
            case 2:
                LoadingStateLambda2 loadingStateLambda23 = new LoadingStateLambda2(viewModel, continuation, 2);
                return loadingStateLambda23;
            case 3:
                LoadingStateLambda2 loadingStateLambda24 = new LoadingStateLambda2(viewModel, continuation, 3);
                return loadingStateLambda24;
            case 4:
                LoadingStateLambda2 loadingStateLambda25 = new LoadingStateLambda2(viewModel, continuation, 4);
                return loadingStateLambda25;
            case 5:
                LoadingStateLambda2 loadingStateLambda26 = new LoadingStateLambda2(viewModel, continuation, 5);
                return loadingStateLambda26;
            case 6:
                LoadingStateLambda2 loadingStateLambda27 = new LoadingStateLambda2(viewModel, continuation, 6);
                return loadingStateLambda27;
            default:
                LoadingStateLambda2 loadingStateLambda28 = new LoadingStateLambda2(viewModel, continuation, 7);
                return loadingStateLambda28;
        }
    }
}
