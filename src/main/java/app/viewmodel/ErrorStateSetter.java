/*
 * Each call to invoke creates a fresh copy for the same variant, runs its body at once with Unit
 * and returns Unit. It ignores both the collector and the throwable, so no message is recorded,
 * only the failed state. Nine branches map onto seven LiveData fields of the
 * AccountSettingsViewModel, so several variants share a target.
 */
package app.viewmodel;

import app.api.LoadState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

/**
 * Catch handler for the AccountSettingsViewModel flows: marks the state
 * selected by {@code variant} as failed.
 */
public final class ErrorStateSetter extends SuspendLambda implements Function3 {
    /**
     * Variants 0, 1 and 7 select uploadState, 2 verifyState, 3 resetState, 4 sendState, 5
     * profileState, 6 confirmState, and 8 or any larger value syncState.
     */
    public final int variant;
    public final AccountSettingsViewModel viewModel;

    public ErrorStateSetter(AccountSettingsViewModel accountSettingsViewModel, Continuation continuation, int variant) {
        super(3, continuation);
        this.variant = variant;
        this.viewModel = accountSettingsViewModel;
    }

    @Override
    public final Object invoke(Object collector, Object throwable, Object continuation) {
        // Only the variant is read here. The collector and throwable arguments are dropped, so the
        // kind of failure never affects which state is written.
        int id = variant;
        Continuation cont = (Continuation) continuation;
        switch (id) {
            case 0:
                {
                    ErrorStateSetter errorStateSetter = new ErrorStateSetter(viewModel, cont, 0);
                    Unit unit = Unit.INSTANCE;
                    errorStateSetter.invokeSuspend(unit);
                    return unit;
                }
            case 1:
                {
                    ErrorStateSetter errorStateSetter = new ErrorStateSetter(viewModel, cont, 1);
                    Unit unit = Unit.INSTANCE;
                    errorStateSetter.invokeSuspend(unit);
                    return unit;
                }
            case 2:
                {
                    ErrorStateSetter errorStateSetter = new ErrorStateSetter(viewModel, cont, 2);
                    Unit unit = Unit.INSTANCE;
                    errorStateSetter.invokeSuspend(unit);
                    return unit;
                }
            case 3:
                {
                    ErrorStateSetter errorStateSetter = new ErrorStateSetter(viewModel, cont, 3);
                    Unit unit = Unit.INSTANCE;
                    errorStateSetter.invokeSuspend(unit);
                    return unit;
                }
            case 4:
                {
                    ErrorStateSetter errorStateSetter = new ErrorStateSetter(viewModel, cont, 4);
                    Unit unit = Unit.INSTANCE;
                    errorStateSetter.invokeSuspend(unit);
                    return unit;
                }
            case 5:
                {
                    ErrorStateSetter errorStateSetter = new ErrorStateSetter(viewModel, cont, 5);
                    Unit unit = Unit.INSTANCE;
                    errorStateSetter.invokeSuspend(unit);
                    return unit;
                }
            case 6:
                {
                    ErrorStateSetter errorStateSetter = new ErrorStateSetter(viewModel, cont, 6);
                    Unit unit = Unit.INSTANCE;
                    errorStateSetter.invokeSuspend(unit);
                    return unit;
                }
            case 7:
                {
                    ErrorStateSetter errorStateSetter = new ErrorStateSetter(viewModel, cont, 7);
                    Unit unit = Unit.INSTANCE;
                    errorStateSetter.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    // Any variant above 7 is rebuilt as 8, which invokeSuspend sends to its
                    // default syncState branch.
                    ErrorStateSetter errorStateSetter = new ErrorStateSetter(viewModel, cont, 8);
                    Unit unit = Unit.INSTANCE;
                    errorStateSetter.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (variant) {
            case 0:
                // With the Unit passed by invoke, this check never throws; it rethrows only when a
                // failed Result is resumed into the body.
                ResultKt.throwOnFailure(result);
                // uploadState is the target of three variants, so an observer of it cannot tell
                // which of those flows failed.
                viewModel.uploadState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(result);
                viewModel.uploadState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(result);
                viewModel.verifyState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 3:
                ResultKt.throwOnFailure(result);
                viewModel.resetState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 4:
                ResultKt.throwOnFailure(result);
                viewModel.sendState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 5:
                ResultKt.throwOnFailure(result);
                viewModel.profileState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 6:
                ResultKt.throwOnFailure(result);
                // These writes use setValue, which Android's LiveData allows only on the main
                // thread, so the catch that runs this handler must execute there.
                viewModel.confirmState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 7:
                ResultKt.throwOnFailure(result);
                viewModel.uploadState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(result);
                // The fallback covers 8 and anything above. A negative variant also lands here,
                // since no case matches it.
                viewModel.syncState.setValue(LoadState.Error);
                return Unit.INSTANCE;
        }
    }
}
