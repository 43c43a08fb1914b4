/*
 * Holds twenty-three small coroutine bodies for the ReportViewModel, picked by kind, each of which
 * sets one load-state LiveData to LoadState.Loading and returns without suspending. invoke turns
 * each call into a fresh instance through create and then runs invokeSuspend with Unit, so one
 * call makes one write. Several kinds share a target: kinds 0 to 6, 12 and 15 all write
 * loadingState, and kinds 17 and 20 both write summaryLoading. No response data is handled here;
 * only the Loading value is set.
 */
package app.viewmodel;

import app.api.LoadState;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ScreenLoadingRunner extends SuspendLambda implements Function2 {

    /**
     * Chooses the branch in create, invoke and invokeSuspend; 0 to 21 have their own case, and
     * every other value, negative ones included, takes the default path as 22.
     */
    public final int kind;

    /**
     * View model whose LiveData fields are written; shared by every instance that create makes
     * from this one.
     */
    public final ReportViewModel screenViewModel;


    /**
     * Arity 2 matches invoke's receiver-plus-continuation call shape; the continuation is the
     * completion handed to SuspendLambda.
     */
    public ScreenLoadingRunner(ReportViewModel viewModel, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.screenViewModel = viewModel;
    }

    @Override 
    public final Continuation create(Object obj, Continuation continuation) {
        // The receiver argument is ignored; only the view model and kind are carried over. A kind
        // of 40 or -1 is stored as 22, which changes nothing since invokeSuspend sends both to the
        // same default branch.
        switch (kind) {
            case 0: return new ScreenLoadingRunner(screenViewModel, continuation, 0);
            case 1: return new ScreenLoadingRunner(screenViewModel, continuation, 1);
            case 2: return new ScreenLoadingRunner(screenViewModel, continuation, 2);
            case 3: return new ScreenLoadingRunner(screenViewModel, continuation, 3);
            case 4: return new ScreenLoadingRunner(screenViewModel, continuation, 4);
            case 5: return new ScreenLoadingRunner(screenViewModel, continuation, 5);
            case 6: return new ScreenLoadingRunner(screenViewModel, continuation, 6);
            case 7: return new ScreenLoadingRunner(screenViewModel, continuation, 7);
            case 8: return new ScreenLoadingRunner(screenViewModel, continuation, 8);
            case 9: return new ScreenLoadingRunner(screenViewModel, continuation, 9);
            case 10: return new ScreenLoadingRunner(screenViewModel, continuation, 10);
            case 11: return new ScreenLoadingRunner(screenViewModel, continuation, 11);
            case 12: return new ScreenLoadingRunner(screenViewModel, continuation, 12);
            case 13: return new ScreenLoadingRunner(screenViewModel, continuation, 13);
            case 14: return new ScreenLoadingRunner(screenViewModel, continuation, 14);
            case 15: return new ScreenLoadingRunner(screenViewModel, continuation, 15);
            case 16: return new ScreenLoadingRunner(screenViewModel, continuation, 16);
            case 17: return new ScreenLoadingRunner(screenViewModel, continuation, 17);
            case 18: return new ScreenLoadingRunner(screenViewModel, continuation, 18);
            case 19: return new ScreenLoadingRunner(screenViewModel, continuation, 19);
            case 20: return new ScreenLoadingRunner(screenViewModel, continuation, 20);
            case 21: return new ScreenLoadingRunner(screenViewModel, continuation, 21);
            default: return new ScreenLoadingRunner(screenViewModel, continuation, 22);
        }
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        // Every branch does the same thing: cast the receiver to FlowCollector, which throws
        // ClassCastException for any other type, build a new instance and run it with Unit. The
        // switch therefore has no effect on the outcome.
        switch (kind) {
            case 0: return ((ScreenLoadingRunner) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1: return ((ScreenLoadingRunner) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2: return ((ScreenLoadingRunner) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3: return ((ScreenLoadingRunner) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4: return ((ScreenLoadingRunner) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 5: return ((ScreenLoadingRunner) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 6: return ((ScreenLoadingRunner) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 7: return ((ScreenLoadingRunner) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 8: return ((ScreenLoadingRunner) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 9: return ((ScreenLoadingRunner) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 10: return ((ScreenLoadingRunner) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 11: return ((ScreenLoadingRunner) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 12: return ((ScreenLoadingRunner) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 13: return ((ScreenLoadingRunner) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 14: return ((ScreenLoadingRunner) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 15: return ((ScreenLoadingRunner) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 16: return ((ScreenLoadingRunner) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 17: return ((ScreenLoadingRunner) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 18: return ((ScreenLoadingRunner) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 19: return ((ScreenLoadingRunner) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 20: return ((ScreenLoadingRunner) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 21: return ((ScreenLoadingRunner) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default: return ((ScreenLoadingRunner) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        // No branch suspends, so the return is always Unit rather than a suspension marker, and
        // each write happens on the calling thread; MutableLiveData.setValue throws there unless
        // that is the main thread.
        switch (kind) {
            case 0:
                // Rethrows the failure if this coroutine was resumed with one; the Unit that
                // invoke passes goes through.
                ResultKt.throwOnFailure(obj);
                // Kinds 0 through 6 all land on loadingState, as do 12 and 15, so a screen
                // observing it sees Loading whichever of these starts.
                screenViewModel.loadingState.setValue(LoadState.Loading);
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(obj);
                screenViewModel.loadingState.setValue(LoadState.Loading);
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(obj);
                screenViewModel.loadingState.setValue(LoadState.Loading);
                return Unit.INSTANCE;
            case 3:
                ResultKt.throwOnFailure(obj);
                screenViewModel.loadingState.setValue(LoadState.Loading);
                return Unit.INSTANCE;
            case 4:
                ResultKt.throwOnFailure(obj);
                screenViewModel.loadingState.setValue(LoadState.Loading);
                return Unit.INSTANCE;
            case 5:
                ResultKt.throwOnFailure(obj);
                screenViewModel.loadingState.setValue(LoadState.Loading);
                return Unit.INSTANCE;
            case 6:
                ResultKt.throwOnFailure(obj);
                screenViewModel.loadingState.setValue(LoadState.Loading);
                return Unit.INSTANCE;
            case 7:
                ResultKt.throwOnFailure(obj);
                // From here most kinds have a field of their own: 7 writes itemsLoading and 8
                // writes itemLoading, two separate states despite the similar names.
                screenViewModel.itemsLoading.setValue(LoadState.Loading);
                return Unit.INSTANCE;
            case 8:
                ResultKt.throwOnFailure(obj);
                screenViewModel.itemLoading.setValue(LoadState.Loading);
                return Unit.INSTANCE;
            case 9:
                ResultKt.throwOnFailure(obj);
                screenViewModel.contentLoading.setValue(LoadState.Loading);
                return Unit.INSTANCE;
            case 10:
                ResultKt.throwOnFailure(obj);
                screenViewModel.extraLoading.setValue(LoadState.Loading);
                return Unit.INSTANCE;
            case 11:
                ResultKt.throwOnFailure(obj);
                screenViewModel.pagesLoading.setValue(LoadState.Loading);
                return Unit.INSTANCE;
            case 12:
                ResultKt.throwOnFailure(obj);
                // Kind 12 returns to the shared loadingState rather than a field of its own, as
                // does 15 below.
                screenViewModel.loadingState.setValue(LoadState.Loading);
                return Unit.INSTANCE;
            case 13:
                ResultKt.throwOnFailure(obj);
                screenViewModel.pageLoading.setValue(LoadState.Loading);
                return Unit.INSTANCE;
            case 14:
                ResultKt.throwOnFailure(obj);
                // Kind 14 writes detailState and 16 below writes errorState; both receive a
                // LoadState here like the other targets.
                screenViewModel.detailState.setValue(LoadState.Loading);
                return Unit.INSTANCE;
            case 15:
                ResultKt.throwOnFailure(obj);
                screenViewModel.loadingState.setValue(LoadState.Loading);
                return Unit.INSTANCE;
            case 16:
                ResultKt.throwOnFailure(obj);
                screenViewModel.errorState.setValue(LoadState.Loading);
                return Unit.INSTANCE;
            case 17:
                ResultKt.throwOnFailure(obj);
                // Kind 17 shares summaryLoading with kind 20, so either one resets that state to
                // Loading.
                screenViewModel.summaryLoading.setValue(LoadState.Loading);
                return Unit.INSTANCE;
            case 18:
                ResultKt.throwOnFailure(obj);
                screenViewModel.statusLoading.setValue(LoadState.Loading);
                return Unit.INSTANCE;
            case 19:
                ResultKt.throwOnFailure(obj);
                // Kind 19 writes historyLoading and 18 above writes statusLoading; no other kind
                // shares either field.
                screenViewModel.historyLoading.setValue(LoadState.Loading);
                return Unit.INSTANCE;
            case 20:
                ResultKt.throwOnFailure(obj);
                screenViewModel.summaryLoading.setValue(LoadState.Loading);
                return Unit.INSTANCE;
            case 21:
                ResultKt.throwOnFailure(obj);
                // Kind 21 writes detailLoading; the default branch below catches every remaining
                // value.
                screenViewModel.detailLoading.setValue(LoadState.Loading);
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                // Reached by kind 22 and by any value that create would have stored as 22.
                screenViewModel.fallbackLoading.setValue(LoadState.Loading);
                return Unit.INSTANCE;
        }
    }
}
