/*
 * Records a Throwable's message in ChatViewModel.errorMessage, then marks a state holder as
 * LoadState.Error, taking a FlowCollector, a Throwable and a Continuation like a
 * kotlinx.coroutines Flow catch handler. invoke copies viewModel and variant into a new instance,
 * stores the throwable on it and runs its invokeSuspend at once. Variant 0 targets actionState and
 * every other value targets deleteState.
 */
package app.viewmodel;

import app.api.LoadState;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ExceptionHandlerLambda extends SuspendLambda implements Function3 {
    /**
     * Not final because invoke assigns it after construction. invokeSuspend reads it, and a null
     * here makes getMessage throw NullPointerException.
     */
    public Throwable throwable;
    public final int variant;
    public final ChatViewModel viewModel;

    public ExceptionHandlerLambda(ChatViewModel chatViewModel, Continuation continuation, int variant) {
        super(3, continuation);
        this.variant = variant;
        this.viewModel = chatViewModel;
    }

    @Override
    public Object invoke(Object collectorArg, Object throwableArg, Object continuationArg) {
        int variant = this.variant;
        FlowCollector collector = (FlowCollector) collectorArg;
        Throwable throwable = (Throwable) throwableArg;
        Continuation continuation = (Continuation) continuationArg;
        switch (variant) {
            case 0: {
                ExceptionHandlerLambda lambda = new ExceptionHandlerLambda(this.viewModel, continuation, 0);
                // This assignment has to come before invokeSuspend, which dereferences the field.
                lambda.throwable = throwable;
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                ExceptionHandlerLambda lambda = new ExceptionHandlerLambda(this.viewModel, continuation, 1);
                lambda.throwable = throwable;
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                // Numbers other than 0 and 1 are rebuilt as 2, which invokeSuspend handles in its
                // default exactly as it handles 1.
                ExceptionHandlerLambda lambda = new ExceptionHandlerLambda(this.viewModel, continuation, 2);
                lambda.throwable = throwable;
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.variant) {
            case 0: {
                Throwable throwable = this.throwable;
                ResultKt.throwOnFailure(result);
                ChatViewModel chatViewModel = this.viewModel;
                // getMessage may return null, and then null is stored. The message is written
                // first so it is already set when the state turns Error.
                chatViewModel.errorMessage.setValue(throwable.getMessage());
                chatViewModel.actionState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            }
            case 1: {
                Throwable throwable = this.throwable;
                ResultKt.throwOnFailure(result);
                ChatViewModel chatViewModel = this.viewModel;
                chatViewModel.errorMessage.setValue(throwable.getMessage());
                // Variant 1 and the default both end in deleteState, so only variant 0 reaches
                // actionState.
                chatViewModel.deleteState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            }
            default: {
                Throwable throwable = this.throwable;
                ResultKt.throwOnFailure(result);
                ChatViewModel chatViewModel = this.viewModel;
                chatViewModel.errorMessage.setValue(throwable.getMessage());
                chatViewModel.deleteState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            }
        }
    }
}
