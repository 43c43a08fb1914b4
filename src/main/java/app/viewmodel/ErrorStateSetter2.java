/*
 * Marks one of three LiveData holders on a PostViewModel2 as LoadState.Error, chosen by caseIndex:
 * 0 and 2 both set result, 1 sets progressState and any other value sets uploadState. invoke takes
 * three arguments, ignores the first two, creates a new instance with the same holders and a
 * normalized index, and runs invokeSuspend with Unit straight away. Nothing suspends, so the state
 * change has happened when invoke returns Unit.
 */
package app.viewmodel;

import app.api.LoadState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;

public final class ErrorStateSetter2 extends SuspendLambda implements Function3 {
    public final PostViewModel2 states;
    /**
     * Read only in the two switches; indices outside 0 to 2 behave as 3.
     */
    public final int caseIndex;

    public ErrorStateSetter2(PostViewModel2 states, Continuation continuation, int caseIndex) {
        super(3, continuation);
        this.caseIndex = caseIndex;
        this.states = states;
    }

    @Override
    public final Object invoke(Object value, Object value2, Object continuation) {
        switch (caseIndex) {
            case 0: {
                ErrorStateSetter2 setter = new ErrorStateSetter2(states, (Continuation) continuation, 0);
                Unit result = Unit.INSTANCE;
                setter.invokeSuspend(result);
                return result;
            }
            case 1: {
                ErrorStateSetter2 setter = new ErrorStateSetter2(states, (Continuation) continuation, 1);
                Unit result = Unit.INSTANCE;
                setter.invokeSuspend(result);
                return result;
            }
            case 2: {
                ErrorStateSetter2 setter = new ErrorStateSetter2(states, (Continuation) continuation, 2);
                Unit result = Unit.INSTANCE;
                setter.invokeSuspend(result);
                return result;
            }
            default: {
                ErrorStateSetter2 setter = new ErrorStateSetter2(states, (Continuation) continuation, 3);
                Unit result = Unit.INSTANCE;
                setter.invokeSuspend(result);
                return result;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object value) {
        switch (caseIndex) {
            case 0:
                // With Unit from invoke this does not throw; a failed Result handed in on
                // resumption would be rethrown before any state is touched.
                ResultKt.throwOnFailure(value);
                states.result.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(value);
                states.progressState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(value);
                // Same holder as case 0, so an observer of result cannot tell which of the two
                // cases reported the error.
                states.result.setValue(LoadState.Error);
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(value);
                states.uploadState.setValue(LoadState.Error);
                return Unit.INSTANCE;
        }
    }
}
