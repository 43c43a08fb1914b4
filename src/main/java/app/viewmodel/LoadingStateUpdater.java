/*
 * Marks one of a profile view model's load states as Loading when a suspending lambda runs, with
 * one class covering 30 behaviours chosen by an integer case id. The coroutine machinery calls
 * invoke, which calls create to make a fresh copy holding the same view model and case id. It then
 * runs invokeSuspend on that copy, which writes LoadState.Loading into the load state that the
 * case id picks. The view model is the only state, and every copy shares it. Several case ids
 * write to the same load state, so the id is not an index into the state names.
 */
package app.viewmodel;

import app.api.LoadState;

/**
 * A two-argument suspend lambda whose body is chosen by caseId. The instance built by the
 * constructor acts as a template, and each call to invoke runs on a new instance made by create.
 */
public final class LoadingStateUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Every copy that create makes gets this same reference, so all runs write into one view model
     * instance.
     */
    public final ProfileViewModel detailViewModel;
    /**
     * Fixed at construction. Ids 0 to 28 each have their own branch, and create turns any other
     * value into 29, which invokeSuspend sends to its default branch.
     */
    public final int caseId;

    public LoadingStateUpdater(ProfileViewModel profileViewModel, kotlin.coroutines.Continuation continuation, int caseId) {
        // Arity 2 matches the Function2 contract: a receiver-like first argument plus the
        // continuation.
        super(2, continuation);
        this.caseId = caseId;
        this.detailViewModel = profileViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Cases 0 to 28 copy caseId unchanged. For example, caseId 7 yields a new instance with
        // caseId 7.
        switch (this.caseId) {
            case 0:
                LoadingStateUpdater loadingStateUpdater = new LoadingStateUpdater(this.detailViewModel, continuation, 0);
                return loadingStateUpdater;
            case 1:
                LoadingStateUpdater loadingStateUpdater2 = new LoadingStateUpdater(this.detailViewModel, continuation, 1);
                return loadingStateUpdater2;
            case 2:
                LoadingStateUpdater loadingStateUpdater3 = new LoadingStateUpdater(this.detailViewModel, continuation, 2);
                return loadingStateUpdater3;
            case 3:
                LoadingStateUpdater loadingStateUpdater4 = new LoadingStateUpdater(this.detailViewModel, continuation, 3);
                return loadingStateUpdater4;
            case 4:
                LoadingStateUpdater loadingStateUpdater5 = new LoadingStateUpdater(this.detailViewModel, continuation, 4);
                return loadingStateUpdater5;
            case 5:
                LoadingStateUpdater loadingStateUpdater6 = new LoadingStateUpdater(this.detailViewModel, continuation, 5);
                return loadingStateUpdater6;
            case 6:
                LoadingStateUpdater loadingStateUpdater7 = new LoadingStateUpdater(this.detailViewModel, continuation, 6);
                return loadingStateUpdater7;
            case 7:
                LoadingStateUpdater loadingStateUpdater8 = new LoadingStateUpdater(this.detailViewModel, continuation, 7);
                return loadingStateUpdater8;
            case 8:
                LoadingStateUpdater loadingStateUpdater9 = new LoadingStateUpdater(this.detailViewModel, continuation, 8);
                return loadingStateUpdater9;
            case 9:
                LoadingStateUpdater loadingStateUpdater10 = new LoadingStateUpdater(this.detailViewModel, continuation, 9);
                return loadingStateUpdater10;
            case 10:
                LoadingStateUpdater loadingStateUpdater11 = new LoadingStateUpdater(this.detailViewModel, continuation, 10);
                return loadingStateUpdater11;
            case 11:
                LoadingStateUpdater loadingStateUpdater12 = new LoadingStateUpdater(this.detailViewModel, continuation, 11);
                return loadingStateUpdater12;
            case 12:
                LoadingStateUpdater loadingStateUpdater13 = new LoadingStateUpdater(this.detailViewModel, continuation, 12);
                return loadingStateUpdater13;
            case 13:
                LoadingStateUpdater loadingStateUpdater14 = new LoadingStateUpdater(this.detailViewModel, continuation, 13);
                return loadingStateUpdater14;
            case 14:
                LoadingStateUpdater loadingStateUpdater15 = new LoadingStateUpdater(this.detailViewModel, continuation, 14);
                return loadingStateUpdater15;
            case 15:
                LoadingStateUpdater loadingStateUpdater16 = new LoadingStateUpdater(this.detailViewModel, continuation, 15);
                return loadingStateUpdater16;
            case 16:
                LoadingStateUpdater loadingStateUpdater17 = new LoadingStateUpdater(this.detailViewModel, continuation, 16);
                return loadingStateUpdater17;
            case 17:
                LoadingStateUpdater loadingStateUpdater18 = new LoadingStateUpdater(this.detailViewModel, continuation, 17);
                return loadingStateUpdater18;
            case 18:
                LoadingStateUpdater loadingStateUpdater19 = new LoadingStateUpdater(this.detailViewModel, continuation, 18);
                return loadingStateUpdater19;
            case 19:
                LoadingStateUpdater loadingStateUpdater20 = new LoadingStateUpdater(this.detailViewModel, continuation, 19);
                return loadingStateUpdater20;
            case 20:
                LoadingStateUpdater loadingStateUpdater21 = new LoadingStateUpdater(this.detailViewModel, continuation, 20);
                return loadingStateUpdater21;
            case 21:
                LoadingStateUpdater loadingStateUpdater22 = new LoadingStateUpdater(this.detailViewModel, continuation, 21);
                return loadingStateUpdater22;
            case 22:
                LoadingStateUpdater loadingStateUpdater23 = new LoadingStateUpdater(this.detailViewModel, continuation, 22);
                return loadingStateUpdater23;
            case 23:
                LoadingStateUpdater loadingStateUpdater24 = new LoadingStateUpdater(this.detailViewModel, continuation, 23);
                return loadingStateUpdater24;
            case 24:
                LoadingStateUpdater loadingStateUpdater25 = new LoadingStateUpdater(this.detailViewModel, continuation, 24);
                return loadingStateUpdater25;
            case 25:
                LoadingStateUpdater loadingStateUpdater26 = new LoadingStateUpdater(this.detailViewModel, continuation, 25);
                return loadingStateUpdater26;
            case 26:
                LoadingStateUpdater loadingStateUpdater27 = new LoadingStateUpdater(this.detailViewModel, continuation, 26);
                return loadingStateUpdater27;
            case 27:
                LoadingStateUpdater loadingStateUpdater28 = new LoadingStateUpdater(this.detailViewModel, continuation, 27);
                return loadingStateUpdater28;
            case 28:
                LoadingStateUpdater loadingStateUpdater29 = new LoadingStateUpdater(this.detailViewModel, continuation, 28);
                return loadingStateUpdater29;
            // Any id outside 0 to 28, such as -1 or 40, becomes 29 here. invokeSuspend handles 29
            // in its default branch, so these ids behave the same as the default case.
            default:
                LoadingStateUpdater loadingStateUpdater30 = new LoadingStateUpdater(this.detailViewModel, continuation, 29);
                return loadingStateUpdater30;
        }
    }

    @Override
    public final Object invoke(Object singleLoadFlow, Object continuation) {
        // Every branch makes the same call, so here caseId matters only through create and
        // invokeSuspend.
        switch (this.caseId) {
            case 0:
                return ((LoadingStateUpdater) create((kotlinx.coroutines.flow.FlowCollector) singleLoadFlow, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 1:
                return ((LoadingStateUpdater) create((kotlinx.coroutines.flow.FlowCollector) singleLoadFlow, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 2:
                return ((LoadingStateUpdater) create((kotlinx.coroutines.flow.FlowCollector) singleLoadFlow, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 3:
                return ((LoadingStateUpdater) create((kotlinx.coroutines.flow.FlowCollector) singleLoadFlow, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 4:
                return ((LoadingStateUpdater) create((kotlinx.coroutines.flow.FlowCollector) singleLoadFlow, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 5:
                return ((LoadingStateUpdater) create((kotlinx.coroutines.flow.FlowCollector) singleLoadFlow, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 6:
                return ((LoadingStateUpdater) create((kotlinx.coroutines.flow.FlowCollector) singleLoadFlow, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 7:
                return ((LoadingStateUpdater) create((kotlinx.coroutines.flow.FlowCollector) singleLoadFlow, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 8:
                return ((LoadingStateUpdater) create((kotlinx.coroutines.flow.FlowCollector) singleLoadFlow, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 9:
                return ((LoadingStateUpdater) create((kotlinx.coroutines.flow.FlowCollector) singleLoadFlow, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 10:
                return ((LoadingStateUpdater) create((kotlinx.coroutines.flow.FlowCollector) singleLoadFlow, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 11:
                return ((LoadingStateUpdater) create((kotlinx.coroutines.flow.FlowCollector) singleLoadFlow, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 12:
                return ((LoadingStateUpdater) create((kotlinx.coroutines.flow.FlowCollector) singleLoadFlow, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 13:
                return ((LoadingStateUpdater) create((kotlinx.coroutines.flow.FlowCollector) singleLoadFlow, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 14:
                return ((LoadingStateUpdater) create((kotlinx.coroutines.flow.FlowCollector) singleLoadFlow, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 15:
                return ((LoadingStateUpdater) create((kotlinx.coroutines.flow.FlowCollector) singleLoadFlow, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 16:
                return ((LoadingStateUpdater) create((kotlinx.coroutines.flow.FlowCollector) singleLoadFlow, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 17:
                return ((LoadingStateUpdater) create((kotlinx.coroutines.flow.FlowCollector) singleLoadFlow, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 18:
                return ((LoadingStateUpdater) create((kotlinx.coroutines.flow.FlowCollector) singleLoadFlow, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 19:
                return ((LoadingStateUpdater) create((kotlinx.coroutines.flow.FlowCollector) singleLoadFlow, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 20:
                return ((LoadingStateUpdater) create((kotlinx.coroutines.flow.FlowCollector) singleLoadFlow, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 21:
                return ((LoadingStateUpdater) create((kotlinx.coroutines.flow.FlowCollector) singleLoadFlow, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 22:
                return ((LoadingStateUpdater) create((kotlinx.coroutines.flow.FlowCollector) singleLoadFlow, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 23:
                return ((LoadingStateUpdater) create((kotlinx.coroutines.flow.FlowCollector) singleLoadFlow, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 24:
                return ((LoadingStateUpdater) create((kotlinx.coroutines.flow.FlowCollector) singleLoadFlow, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 25:
                return ((LoadingStateUpdater) create((kotlinx.coroutines.flow.FlowCollector) singleLoadFlow, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 26:
                return ((LoadingStateUpdater) create((kotlinx.coroutines.flow.FlowCollector) singleLoadFlow, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 27:
                return ((LoadingStateUpdater) create((kotlinx.coroutines.flow.FlowCollector) singleLoadFlow, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 28:
                return ((LoadingStateUpdater) create((kotlinx.coroutines.flow.FlowCollector) singleLoadFlow, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            // Ids outside 0 to 28 reach this branch too, and create has already mapped them to 29
            // by the time invokeSuspend runs.
            default:
                return ((LoadingStateUpdater) create((kotlinx.coroutines.flow.FlowCollector) singleLoadFlow, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }

    // Each case id marks one of the view model's load states as loading.
    @Override
    public final Object invokeSuspend(Object obj) {
        // Each branch first rethrows if the incoming result is a failure, then sets one load state
        // and returns Unit. None of them suspends, so a call never returns a suspension marker.
        switch (this.caseId) {
            case 0:
                // When started through invoke the value is Unit, so this only throws if the
                // coroutine is resumed with a failed result.
                kotlin.ResultKt.throwOnFailure(obj);
                // Id 0 targets loadState1. Ids 14, 15 and 22 and the default branch target it as
                // well.
                this.detailViewModel.loadState1.setValue(LoadState.Loading);
                return kotlin.Unit.INSTANCE;
            case 1:
                kotlin.ResultKt.throwOnFailure(obj);
                this.detailViewModel.loadState2.setValue(LoadState.Loading);
                return kotlin.Unit.INSTANCE;
            case 2:
                kotlin.ResultKt.throwOnFailure(obj);
                this.detailViewModel.loadState3.setValue(LoadState.Loading);
                return kotlin.Unit.INSTANCE;
            case 3:
                kotlin.ResultKt.throwOnFailure(obj);
                this.detailViewModel.loadState4.setValue(LoadState.Loading);
                return kotlin.Unit.INSTANCE;
            // Ids 4 and 5 both set loadState5, and id 17 sets it too, so three different ids end
            // in the same state change.
            case 4:
                kotlin.ResultKt.throwOnFailure(obj);
                this.detailViewModel.loadState5.setValue(LoadState.Loading);
                return kotlin.Unit.INSTANCE;
            case 5:
                kotlin.ResultKt.throwOnFailure(obj);
                this.detailViewModel.loadState5.setValue(LoadState.Loading);
                return kotlin.Unit.INSTANCE;
            // From here the id and the state number drift apart. Id 6 sets loadState6, but ids 8
            // and 9 both set loadState8, so later ids sit lower than their number suggests.
            case 6:
                kotlin.ResultKt.throwOnFailure(obj);
                this.detailViewModel.loadState6.setValue(LoadState.Loading);
                return kotlin.Unit.INSTANCE;
            case 7:
                kotlin.ResultKt.throwOnFailure(obj);
                this.detailViewModel.loadState7.setValue(LoadState.Loading);
                return kotlin.Unit.INSTANCE;
            case 8:
                kotlin.ResultKt.throwOnFailure(obj);
                this.detailViewModel.loadState8.setValue(LoadState.Loading);
                return kotlin.Unit.INSTANCE;
            case 9:
                kotlin.ResultKt.throwOnFailure(obj);
                this.detailViewModel.loadState8.setValue(LoadState.Loading);
                return kotlin.Unit.INSTANCE;
            // Worked example: id 10 sets loadState9, not loadState10 or loadState11.
            case 10:
                kotlin.ResultKt.throwOnFailure(obj);
                this.detailViewModel.loadState9.setValue(LoadState.Loading);
                return kotlin.Unit.INSTANCE;
            case 11:
                kotlin.ResultKt.throwOnFailure(obj);
                this.detailViewModel.loadState10.setValue(LoadState.Loading);
                return kotlin.Unit.INSTANCE;
            case 12:
                kotlin.ResultKt.throwOnFailure(obj);
                this.detailViewModel.loadState11.setValue(LoadState.Loading);
                return kotlin.Unit.INSTANCE;
            // Id 13 sets loadState12, the last state reached by consecutive ids before the mapping
            // jumps back to loadState1.
            case 13:
                kotlin.ResultKt.throwOnFailure(obj);
                this.detailViewModel.loadState12.setValue(LoadState.Loading);
                return kotlin.Unit.INSTANCE;
            // Ids 14 and 15 both go back to loadState1, so running either has the same visible
            // effect as id 0.
            case 14:
                kotlin.ResultKt.throwOnFailure(obj);
                this.detailViewModel.loadState1.setValue(LoadState.Loading);
                return kotlin.Unit.INSTANCE;
            case 15:
                kotlin.ResultKt.throwOnFailure(obj);
                this.detailViewModel.loadState1.setValue(LoadState.Loading);
                return kotlin.Unit.INSTANCE;
            // Id 16 reaches loadState13, the next state not set by any lower id.
            case 16:
                kotlin.ResultKt.throwOnFailure(obj);
                this.detailViewModel.loadState13.setValue(LoadState.Loading);
                return kotlin.Unit.INSTANCE;
            // Id 17 targets loadState5 again, after ids 4 and 5.
            case 17:
                kotlin.ResultKt.throwOnFailure(obj);
                this.detailViewModel.loadState5.setValue(LoadState.Loading);
                return kotlin.Unit.INSTANCE;
            // Id 18 sets loadState14.
            case 18:
                kotlin.ResultKt.throwOnFailure(obj);
                this.detailViewModel.loadState14.setValue(LoadState.Loading);
                return kotlin.Unit.INSTANCE;
            // Id 19 sets loadState2, the same state as id 1.
            case 19:
                kotlin.ResultKt.throwOnFailure(obj);
                this.detailViewModel.loadState2.setValue(LoadState.Loading);
                return kotlin.Unit.INSTANCE;
            // Ids 20 and 21 set loadState15 and loadState16.
            case 20:
                kotlin.ResultKt.throwOnFailure(obj);
                this.detailViewModel.loadState15.setValue(LoadState.Loading);
                return kotlin.Unit.INSTANCE;
            case 21:
                kotlin.ResultKt.throwOnFailure(obj);
                this.detailViewModel.loadState16.setValue(LoadState.Loading);
                return kotlin.Unit.INSTANCE;
            // Id 22 is the fourth explicit id that sets loadState1.
            case 22:
                kotlin.ResultKt.throwOnFailure(obj);
                this.detailViewModel.loadState1.setValue(LoadState.Loading);
                return kotlin.Unit.INSTANCE;
            // From id 23 to id 28 the targets run consecutively from loadState17 to loadState22,
            // so id n sets loadState(n minus 6). For example, id 25 sets loadState19.
            case 23:
                kotlin.ResultKt.throwOnFailure(obj);
                this.detailViewModel.loadState17.setValue(LoadState.Loading);
                return kotlin.Unit.INSTANCE;
            case 24:
                kotlin.ResultKt.throwOnFailure(obj);
                this.detailViewModel.loadState18.setValue(LoadState.Loading);
                return kotlin.Unit.INSTANCE;
            case 25:
                kotlin.ResultKt.throwOnFailure(obj);
                this.detailViewModel.loadState19.setValue(LoadState.Loading);
                return kotlin.Unit.INSTANCE;
            case 26:
                kotlin.ResultKt.throwOnFailure(obj);
                this.detailViewModel.loadState20.setValue(LoadState.Loading);
                return kotlin.Unit.INSTANCE;
            case 27:
                kotlin.ResultKt.throwOnFailure(obj);
                this.detailViewModel.loadState21.setValue(LoadState.Loading);
                return kotlin.Unit.INSTANCE;
            // Id 28 reaches loadState22, the highest-numbered state this class touches.
            case 28:
                kotlin.ResultKt.throwOnFailure(obj);
                this.detailViewModel.loadState22.setValue(LoadState.Loading);
                return kotlin.Unit.INSTANCE;
            // Reached only with id 29, which create produces for any id outside 0 to 28, so such
            // ids set loadState1.
            default:
                kotlin.ResultKt.throwOnFailure(obj);
                this.detailViewModel.loadState1.setValue(LoadState.Loading);
                return kotlin.Unit.INSTANCE;
        }
    }
}
