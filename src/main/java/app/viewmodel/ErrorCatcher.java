/*
 * Reports a failed auth flow to AuthViewModel by putting the error's message in errorMessage and
 * setting one state field to LoadState.Error. AuthViewModel passes id 0 from requestLogin, which
 * updates sessionState, and id 1 from requestRegister, which updates verifyState. invoke makes a
 * new instance for each error that carries the throwable, then runs its body at once.
 */
package app.viewmodel;

import app.api.LoadState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

public final class ErrorCatcher extends SuspendLambda implements Function3 {
    public final AuthViewModel viewModel;
    // selects which state field the error is reported to
    public final int $$flowId;
    /**
     * Set only on the per-error copy made in invoke; the instance handed to catchWith keeps null
     * here.
     */
    public Throwable error;

    public ErrorCatcher(AuthViewModel viewModel, Continuation continuation, int i) {
        super(3, continuation);
        this.$$flowId = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.$$flowId;
        FlowCollector flowCollector = (FlowCollector) obj;
        Throwable th = (Throwable) obj2;
        Continuation continuation = (Continuation) obj3;
        // Any id other than 0 falls to default and builds a copy with id 1, so it acts like the
        // register handler.
        switch (i) {
            case 0:
                ErrorCatcher errorCatcher = new ErrorCatcher(this.viewModel, continuation, 0);
                errorCatcher.error = th;
                Unit unit = Unit.INSTANCE;
                // The body never suspends, so invokeSuspend is called directly with Unit and its
                // return value is dropped.
                errorCatcher.invokeSuspend(unit);
                return unit;
            default:
                ErrorCatcher errorCatcher2 = new ErrorCatcher(this.viewModel, continuation, 1);
                errorCatcher2.error = th;
                Unit unit2 = Unit.INSTANCE;
                errorCatcher2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = this.$$flowId;
        AuthViewModel authViewModel = this.viewModel;
        switch (i) {
            case 0:
                Throwable th = this.error;
                // Rethrows only if result is a failed Result, and the Unit passed from invoke
                // never is.
                ResultKt.throwOnFailure(result);
                // The message is set before the state, so an observer that reacts to Error can
                // already read it.
                authViewModel.errorMessage.setValue(th.getMessage());
                authViewModel.sessionState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            default:
                Throwable th2 = this.error;
                ResultKt.throwOnFailure(result);
                authViewModel.errorMessage.setValue(th2.getMessage());
                authViewModel.verifyState.setValue(LoadState.Error);
                return Unit.INSTANCE;
        }
    }
}
