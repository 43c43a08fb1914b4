/*
 * Sets one of a ChatViewModel's load-state LiveData fields to LoadState.Loading when run as a
 * coroutine block, with classId choosing which field. create copies viewModel and classId into a
 * fresh instance bound to the caller's continuation. invoke chains create and then invokeSuspend,
 * and invokeSuspend does the single write. classId 0 targets historyState, 17 and 24 target
 * sendState, 18 through 21 target actionState, and every other value targets loadState. The body
 * has no suspension point, so each run finishes in one pass and returns Unit.
 */
package app.viewmodel;

import app.api.LoadState;

// Merged suspend lambda: classId selects which load state of the ChatViewModel is set to Loading.
public final class LoadingCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Fixed per instance and passed on unchanged by create, so the target chosen at construction
     * holds for every run spawned from it; values outside 0 to 28 land in the default branches.
     */
    public final int classId;

    /**
     * The ViewModel whose LiveData fields are written; create hands this same reference to every
     * instance it builds, so all of them write to one ViewModel.
     */
    public final ChatViewModel viewModel;

    /**
     * classId is stored as given with no range check; an out-of-range value only takes effect
     * through the default branches below.
     */
    public LoadingCoroutine(ChatViewModel chatViewModel, kotlin.coroutines.Continuation continuation, int classId) {
        // Arity 2 matches Function2, because invoke takes one argument plus the continuation.
        super(2, continuation);
        this.classId = classId;
        this.viewModel = chatViewModel;
    }

    /**
     * obj is ignored because the block uses no receiver or argument, so only viewModel and classId
     * are carried into the new instance.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each case rebuilds with its own number, so classId survives the copy; for example, an
        // instance with classId 17 yields another with 17, which later writes sendState.
        switch (this.classId) {
            case 0:
                return new LoadingCoroutine(this.viewModel, continuation, 0);
            case 1:
                return new LoadingCoroutine(this.viewModel, continuation, 1);
            case 2:
                return new LoadingCoroutine(this.viewModel, continuation, 2);
            case 3:
                return new LoadingCoroutine(this.viewModel, continuation, 3);
            case 4:
                return new LoadingCoroutine(this.viewModel, continuation, 4);
            case 5:
                return new LoadingCoroutine(this.viewModel, continuation, 5);
            case 6:
                return new LoadingCoroutine(this.viewModel, continuation, 6);
            case 7:
                return new LoadingCoroutine(this.viewModel, continuation, 7);
            case 8:
                return new LoadingCoroutine(this.viewModel, continuation, 8);
            case 9:
                return new LoadingCoroutine(this.viewModel, continuation, 9);
            case 10:
                return new LoadingCoroutine(this.viewModel, continuation, 10);
            case 11:
                return new LoadingCoroutine(this.viewModel, continuation, 11);
            case 12:
                return new LoadingCoroutine(this.viewModel, continuation, 12);
            case 13:
                return new LoadingCoroutine(this.viewModel, continuation, 13);
            case 14:
                return new LoadingCoroutine(this.viewModel, continuation, 14);
            case 15:
                return new LoadingCoroutine(this.viewModel, continuation, 15);
            case 16:
                return new LoadingCoroutine(this.viewModel, continuation, 16);
            case 17:
                return new LoadingCoroutine(this.viewModel, continuation, 17);
            case 18:
                return new LoadingCoroutine(this.viewModel, continuation, 18);
            case 19:
                return new LoadingCoroutine(this.viewModel, continuation, 19);
            case 20:
                return new LoadingCoroutine(this.viewModel, continuation, 20);
            case 21:
                return new LoadingCoroutine(this.viewModel, continuation, 21);
            case 22:
                return new LoadingCoroutine(this.viewModel, continuation, 22);
            case 23:
                return new LoadingCoroutine(this.viewModel, continuation, 23);
            case 24:
                return new LoadingCoroutine(this.viewModel, continuation, 24);
            case 25:
                return new LoadingCoroutine(this.viewModel, continuation, 25);
            case 26:
                return new LoadingCoroutine(this.viewModel, continuation, 26);
            case 27:
                return new LoadingCoroutine(this.viewModel, continuation, 27);
            case 28:
                return new LoadingCoroutine(this.viewModel, continuation, 28);
            // Any classId outside 0 to 28, such as -1 or 40, becomes 29 here; invokeSuspend treats
            // 29 like the loadState cases, so an out-of-range id still sets loadState on every
            // run.
            default:
                return new LoadingCoroutine(this.viewModel, continuation, 29);
        }
    }

    /**
     * Entry point when the block is called as a two-argument function. A new instance is built on
     * each call so that separate runs never share continuation state, and it is then started with
     * Unit as its initial result.
     */
    @Override
    public final Object invoke(Object flowCollector, Object continuation) {
        // All branches do the same thing; the switch only follows the layout of create and
        // invokeSuspend.
        switch (this.classId) {
            case 0:
                // The cast is needed because create is declared to return a Continuation; passing
                // Unit as the input means throwOnFailure lets the first run through.
                return ((LoadingCoroutine) create(flowCollector, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 1:
                return ((LoadingCoroutine) create(flowCollector, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 2:
                return ((LoadingCoroutine) create(flowCollector, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 3:
                return ((LoadingCoroutine) create(flowCollector, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 4:
                return ((LoadingCoroutine) create(flowCollector, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 5:
                return ((LoadingCoroutine) create(flowCollector, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 6:
                return ((LoadingCoroutine) create(flowCollector, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 7:
                return ((LoadingCoroutine) create(flowCollector, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 8:
                return ((LoadingCoroutine) create(flowCollector, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 9:
                return ((LoadingCoroutine) create(flowCollector, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 10:
                return ((LoadingCoroutine) create(flowCollector, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 11:
                return ((LoadingCoroutine) create(flowCollector, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 12:
                return ((LoadingCoroutine) create(flowCollector, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 13:
                return ((LoadingCoroutine) create(flowCollector, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 14:
                return ((LoadingCoroutine) create(flowCollector, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 15:
                return ((LoadingCoroutine) create(flowCollector, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 16:
                return ((LoadingCoroutine) create(flowCollector, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 17:
                return ((LoadingCoroutine) create(flowCollector, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 18:
                return ((LoadingCoroutine) create(flowCollector, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 19:
                return ((LoadingCoroutine) create(flowCollector, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 20:
                return ((LoadingCoroutine) create(flowCollector, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 21:
                return ((LoadingCoroutine) create(flowCollector, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 22:
                return ((LoadingCoroutine) create(flowCollector, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 23:
                return ((LoadingCoroutine) create(flowCollector, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 24:
                return ((LoadingCoroutine) create(flowCollector, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 25:
                return ((LoadingCoroutine) create(flowCollector, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 26:
                return ((LoadingCoroutine) create(flowCollector, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 27:
                return ((LoadingCoroutine) create(flowCollector, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 28:
                return ((LoadingCoroutine) create(flowCollector, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            // Same path as cases 0 to 28; the instance that create returns here carries classId
            // 29.
            default:
                return ((LoadingCoroutine) create(flowCollector, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }

    /**
     * Writes the chosen state and returns Unit directly, never the suspended marker, so the caller
     * carries on at once.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        // Mapping checked case by case: 0 goes to historyState, 17 and 24 to sendState, 18 to 21
        // to actionState, and all remaining ids to loadState.
        switch (this.classId) {
            case 0:
                // Rethrows if obj holds a failed Result, so a failure passed in surfaces as an
                // exception before any state changes.
                kotlin.ResultKt.throwOnFailure(obj);
                // LiveData.setValue delivers to active observers synchronously and must run on the
                // main thread, otherwise it throws IllegalStateException; the same holds for every
                // branch below.
                this.viewModel.historyState.setValue(LoadState.Loading);
                return kotlin.Unit.INSTANCE;
            // Cases 1 to 16 all set loadState to Loading; they share the target but keep separate
            // ids.
            case 1:
                kotlin.ResultKt.throwOnFailure(obj);
                this.viewModel.loadState.setValue(LoadState.Loading);
                return kotlin.Unit.INSTANCE;
            case 2:
                kotlin.ResultKt.throwOnFailure(obj);
                this.viewModel.loadState.setValue(LoadState.Loading);
                return kotlin.Unit.INSTANCE;
            case 3:
                kotlin.ResultKt.throwOnFailure(obj);
                this.viewModel.loadState.setValue(LoadState.Loading);
                return kotlin.Unit.INSTANCE;
            case 4:
                kotlin.ResultKt.throwOnFailure(obj);
                this.viewModel.loadState.setValue(LoadState.Loading);
                return kotlin.Unit.INSTANCE;
            case 5:
                kotlin.ResultKt.throwOnFailure(obj);
                this.viewModel.loadState.setValue(LoadState.Loading);
                return kotlin.Unit.INSTANCE;
            case 6:
                kotlin.ResultKt.throwOnFailure(obj);
                this.viewModel.loadState.setValue(LoadState.Loading);
                return kotlin.Unit.INSTANCE;
            case 7:
                kotlin.ResultKt.throwOnFailure(obj);
                this.viewModel.loadState.setValue(LoadState.Loading);
                return kotlin.Unit.INSTANCE;
            case 8:
                kotlin.ResultKt.throwOnFailure(obj);
                this.viewModel.loadState.setValue(LoadState.Loading);
                return kotlin.Unit.INSTANCE;
            case 9:
                kotlin.ResultKt.throwOnFailure(obj);
                this.viewModel.loadState.setValue(LoadState.Loading);
                return kotlin.Unit.INSTANCE;
            case 10:
                kotlin.ResultKt.throwOnFailure(obj);
                this.viewModel.loadState.setValue(LoadState.Loading);
                return kotlin.Unit.INSTANCE;
            case 11:
                kotlin.ResultKt.throwOnFailure(obj);
                this.viewModel.loadState.setValue(LoadState.Loading);
                return kotlin.Unit.INSTANCE;
            case 12:
                kotlin.ResultKt.throwOnFailure(obj);
                this.viewModel.loadState.setValue(LoadState.Loading);
                return kotlin.Unit.INSTANCE;
            case 13:
                kotlin.ResultKt.throwOnFailure(obj);
                this.viewModel.loadState.setValue(LoadState.Loading);
                return kotlin.Unit.INSTANCE;
            case 14:
                kotlin.ResultKt.throwOnFailure(obj);
                this.viewModel.loadState.setValue(LoadState.Loading);
                return kotlin.Unit.INSTANCE;
            case 15:
                kotlin.ResultKt.throwOnFailure(obj);
                this.viewModel.loadState.setValue(LoadState.Loading);
                return kotlin.Unit.INSTANCE;
            case 16:
                kotlin.ResultKt.throwOnFailure(obj);
                this.viewModel.loadState.setValue(LoadState.Loading);
                return kotlin.Unit.INSTANCE;
            case 17:
                kotlin.ResultKt.throwOnFailure(obj);
                // Together with case 24, this is one of only two ids that write sendState.
                this.viewModel.sendState.setValue(LoadState.Loading);
                return kotlin.Unit.INSTANCE;
            case 18:
                kotlin.ResultKt.throwOnFailure(obj);
                // Ids 18 to 21 make up the only group that writes actionState.
                this.viewModel.actionState.setValue(LoadState.Loading);
                return kotlin.Unit.INSTANCE;
            case 19:
                kotlin.ResultKt.throwOnFailure(obj);
                this.viewModel.actionState.setValue(LoadState.Loading);
                return kotlin.Unit.INSTANCE;
            case 20:
                kotlin.ResultKt.throwOnFailure(obj);
                this.viewModel.actionState.setValue(LoadState.Loading);
                return kotlin.Unit.INSTANCE;
            case 21:
                kotlin.ResultKt.throwOnFailure(obj);
                this.viewModel.actionState.setValue(LoadState.Loading);
                return kotlin.Unit.INSTANCE;
            case 22:
                kotlin.ResultKt.throwOnFailure(obj);
                // Ids 22 and 23, then 25 through 28, go back to loadState, so the loadState range
                // is split by the sendState id 24.
                this.viewModel.loadState.setValue(LoadState.Loading);
                return kotlin.Unit.INSTANCE;
            case 23:
                kotlin.ResultKt.throwOnFailure(obj);
                this.viewModel.loadState.setValue(LoadState.Loading);
                return kotlin.Unit.INSTANCE;
            case 24:
                kotlin.ResultKt.throwOnFailure(obj);
                // The second sendState id, lying between two runs of loadState ids.
                this.viewModel.sendState.setValue(LoadState.Loading);
                return kotlin.Unit.INSTANCE;
            case 25:
                kotlin.ResultKt.throwOnFailure(obj);
                this.viewModel.loadState.setValue(LoadState.Loading);
                return kotlin.Unit.INSTANCE;
            case 26:
                kotlin.ResultKt.throwOnFailure(obj);
                this.viewModel.loadState.setValue(LoadState.Loading);
                return kotlin.Unit.INSTANCE;
            case 27:
                kotlin.ResultKt.throwOnFailure(obj);
                this.viewModel.loadState.setValue(LoadState.Loading);
                return kotlin.Unit.INSTANCE;
            case 28:
                kotlin.ResultKt.throwOnFailure(obj);
                this.viewModel.loadState.setValue(LoadState.Loading);
                return kotlin.Unit.INSTANCE;
            default:
                kotlin.ResultKt.throwOnFailure(obj);
                // Reached by classId 29 and by any other value not listed above, which create also
                // maps to 29.
                this.viewModel.loadState.setValue(LoadState.Loading);
                return kotlin.Unit.INSTANCE;
        }
    }
}
