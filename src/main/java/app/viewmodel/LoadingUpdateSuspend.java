/*
 * Sets one LoadState field of a ChatViewModel to Loading, chosen by the int label: label 1 picks
 * settingsState and every other label picks wallpaperState. invoke passes its two arguments to
 * create, which ignores the first and builds a new instance with the same label, using the second
 * as Continuation. invoke then runs that instance's invokeSuspend with Unit, which writes the
 * state and returns Unit without suspending.
 */
package app.viewmodel;

import app.api.LoadState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LoadingUpdateSuspend extends SuspendLambda implements Function2 {
    // Selects which state of the view model is set to Loading.
    public final int label;
    public final ChatViewModel viewModel;

    /**
     * Arity 2 matches the two arguments invoke takes.
     */
    public LoadingUpdateSuspend(ChatViewModel chatViewModel, Continuation continuation, int i) {
        super(2, continuation);
        label = i;
        viewModel = chatViewModel;
    }

    /**
     * Labels 0 to 3 are kept and any other label becomes 4, which invokeSuspend handles in its
     * default branch, e.g. label 9 gives a copy with label 4 that sets wallpaperState.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (label) {
            case 0:
                return (LoadingUpdateSuspend) new LoadingUpdateSuspend(viewModel, (Continuation) continuation, 0);
            case 1:
                return (LoadingUpdateSuspend) new LoadingUpdateSuspend(viewModel, (Continuation) continuation, 1);
            case 2:
                return (LoadingUpdateSuspend) new LoadingUpdateSuspend(viewModel, (Continuation) continuation, 2);
            case 3:
                return (LoadingUpdateSuspend) new LoadingUpdateSuspend(viewModel, (Continuation) continuation, 3);
            default:
                return (LoadingUpdateSuspend) new LoadingUpdateSuspend(viewModel, (Continuation) continuation, 4);
        }
    }

    /**
     * Every branch does the same thing, so the result depends only on the label that create
     * copies.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (label) {
            case 0:
                return ((LoadingUpdateSuspend) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((LoadingUpdateSuspend) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((LoadingUpdateSuspend) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((LoadingUpdateSuspend) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((LoadingUpdateSuspend) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * throwOnFailure rethrows only for a failed Result; invoke passes Unit, so the write always
     * runs. setValue must be called on the main thread.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                viewModel.wallpaperState.setValue(LoadState.Loading);
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(obj);
                viewModel.settingsState.setValue(LoadState.Loading);
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(obj);
                viewModel.wallpaperState.setValue(LoadState.Loading);
                return Unit.INSTANCE;
            case 3:
                ResultKt.throwOnFailure(obj);
                viewModel.wallpaperState.setValue(LoadState.Loading);
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                viewModel.wallpaperState.setValue(LoadState.Loading);
                return Unit.INSTANCE;
        }
    }
}
