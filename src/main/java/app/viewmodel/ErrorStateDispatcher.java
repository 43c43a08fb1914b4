/*
 * Works like the other catch handlers, but one class serves six view model types. The variant
 * decides both the cast applied to the stored ViewModel and which LiveData receives
 * LoadState.Error. invoke rebuilds a copy with the cast model and the same variant, runs its body
 * synchronously with Unit and returns Unit, ignoring the collector and the throwable. The
 * constructor accepts any ViewModel, so the caller must pair each variant with the matching type.
 */
package app.viewmodel;

import app.api.LoadState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

/**
 * Catch handler shared by several view models; {@code variant} decides which
 * view model type is held and which of its states is marked as failed.
 */
public final class ErrorStateDispatcher extends SuspendLambda implements Function3 {
    public final int variant;
    /**
     * Held as the common base type. It must be a ScheduleViewModel for variant 0, a
     * SearchViewModel for 1, an AuthViewModel for 2, a PageViewModel for 3, a ProductListViewModel
     * for 4 and a HomeViewModel for any other value.
     */
    public final androidx.lifecycle.ViewModel viewModel;

    public ErrorStateDispatcher(androidx.lifecycle.ViewModel model, Continuation continuation, int variant) {
        super(3, continuation);
        this.variant = variant;
        this.viewModel = model;
    }

    @Override
    public final Object invoke(Object collector, Object throwable, Object continuation) {
        int id = variant;
        Continuation cont = (Continuation) continuation;
        switch (id) {
            case 0:
                {
                    // The cast fails with ClassCastException here, before any state is touched, if
                    // the stored model does not match the variant; for example, variant 2 holding
                    // a HomeViewModel.
                    ErrorStateDispatcher errorStateDispatcher = new ErrorStateDispatcher((ScheduleViewModel) viewModel, cont, 0);
                    Unit unit = Unit.INSTANCE;
                    errorStateDispatcher.invokeSuspend(unit);
                    return unit;
                }
            case 1:
                {
                    ErrorStateDispatcher errorStateDispatcher = new ErrorStateDispatcher((SearchViewModel) viewModel, cont, 1);
                    Unit unit = Unit.INSTANCE;
                    errorStateDispatcher.invokeSuspend(unit);
                    return unit;
                }
            case 2:
                {
                    ErrorStateDispatcher errorStateDispatcher = new ErrorStateDispatcher((AuthViewModel) viewModel, cont, 2);
                    Unit unit = Unit.INSTANCE;
                    errorStateDispatcher.invokeSuspend(unit);
                    return unit;
                }
            case 3:
                {
                    ErrorStateDispatcher errorStateDispatcher = new ErrorStateDispatcher((PageViewModel) viewModel, cont, 3);
                    Unit unit = Unit.INSTANCE;
                    errorStateDispatcher.invokeSuspend(unit);
                    return unit;
                }
            case 4:
                {
                    ErrorStateDispatcher errorStateDispatcher = new ErrorStateDispatcher((ProductListViewModel) viewModel, cont, 4);
                    Unit unit = Unit.INSTANCE;
                    errorStateDispatcher.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    // Any variant from 5 upward, or a negative one, lands here and is stored as 5,
                    // so a HomeViewModel is required for all of them.
                    ErrorStateDispatcher errorStateDispatcher = new ErrorStateDispatcher((HomeViewModel) viewModel, cont, 5);
                    Unit unit = Unit.INSTANCE;
                    errorStateDispatcher.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (variant) {
            case 0:
                // invoke only ever passes Unit, so this check never throws on that path.
                ResultKt.throwOnFailure(result);
                ((ScheduleViewModel) viewModel).deleteState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(result);
                ((SearchViewModel) viewModel).searchState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(result);
                ((AuthViewModel) viewModel).authState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 3:
                ResultKt.throwOnFailure(result);
                ((PageViewModel) viewModel).pageState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            // Variant 4 reports a failed load on the ProductListViewModel's personDetailsState,
            // not on a state of its own.
            case 4:
                ResultKt.throwOnFailure(result);
                ((ProductListViewModel) viewModel).personDetailsState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(result);
                ((HomeViewModel) viewModel).homeState.setValue(LoadState.Error);
                return Unit.INSTANCE;
        }
    }
}
