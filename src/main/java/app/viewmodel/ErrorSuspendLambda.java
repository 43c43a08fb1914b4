/*
 * Three-argument suspend lambda that, when invoked, marks the ChatViewModel's wallpaperState as
 * LoadState.Error. invoke copies this instance with the given continuation and the same viewModel,
 * runs invokeSuspend with Unit, and returns Unit. The collector and throwable arguments are not
 * read, so the error itself is not recorded, only the state change.
 */
package app.viewmodel;

import app.api.LoadState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class ErrorSuspendLambda extends SuspendLambda implements Function3 {
    /**
     * Indices 0 and 1 have their own branches and everything else becomes 2. All three set the
     * same Error value.
     */
    public final int caseIndex;
    public final ChatViewModel viewModel;

    public ErrorSuspendLambda(ChatViewModel viewModel, Continuation continuation, int caseIndex) {
        super(3, continuation);
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object collector, Object throwable, Object continuationArg) {
        // The fresh copy shares viewModel with this instance, so the state change lands on the
        // same LiveData.
        int index = this.caseIndex;
        Continuation continuation = (Continuation) continuationArg;
        switch (index) {
            case 0: {
                ErrorSuspendLambda lambda = new ErrorSuspendLambda(this.viewModel, continuation, 0);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                ErrorSuspendLambda lambda = new ErrorSuspendLambda(this.viewModel, continuation, 1);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                ErrorSuspendLambda lambda = new ErrorSuspendLambda(this.viewModel, continuation, 2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.caseIndex) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Runs only after throwOnFailure passes, so a failed resume throws without
                // touching wallpaperState.
                this.viewModel.wallpaperState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(result);
                this.viewModel.wallpaperState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(result);
                this.viewModel.wallpaperState.setValue(LoadState.Error);
                return Unit.INSTANCE;
        }
    }
}
