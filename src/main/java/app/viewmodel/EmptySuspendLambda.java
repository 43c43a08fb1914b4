/*
 * Three-argument Kotlin suspend lambda whose every variant does nothing but finish with Unit. A
 * call to invoke builds a fresh instance bound to the supplied continuation, keeping the same
 * caseIndex. It then runs that instance's body at once through invokeSuspend and returns Unit. The
 * collector and throwable arguments are never read. The caseIndex selects a switch branch, yet all
 * sixteen branches in both methods behave alike.
 */
package app.viewmodel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class EmptySuspendLambda extends SuspendLambda implements Function3 {
    /**
     * Selects the branch in invoke and invokeSuspend. Values 0 to 14 map to their own case, and
     * any other value, negative included, falls to the default branch.
     */
    public final int caseIndex;

    /**
     * The arity goes straight to SuspendLambda. Every instance built by invoke uses 3, matching
     * Function3.
     */
    public EmptySuspendLambda(int arity, Continuation continuation, int caseIndex) {
        super(arity, continuation);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object collector, Object throwable, Object continuationArg) {
        int index = this.caseIndex;
        Continuation continuation = (Continuation) continuationArg;
        switch (index) {
            case 0: {
                // A new instance per call keeps this one reusable: the coroutine state lives in
                // the copy tied to this call's continuation.
                EmptySuspendLambda lambda = new EmptySuspendLambda(3, continuation, 0);
                Unit unit = Unit.INSTANCE;
                // Unit stands in for the resume value. throwOnFailure lets it through, so the body
                // runs to its return.
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                EmptySuspendLambda lambda = new EmptySuspendLambda(3, continuation, 1);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                EmptySuspendLambda lambda = new EmptySuspendLambda(3, continuation, 2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                EmptySuspendLambda lambda = new EmptySuspendLambda(3, continuation, 3);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 4: {
                EmptySuspendLambda lambda = new EmptySuspendLambda(3, continuation, 4);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 5: {
                EmptySuspendLambda lambda = new EmptySuspendLambda(3, continuation, 5);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 6: {
                EmptySuspendLambda lambda = new EmptySuspendLambda(3, continuation, 6);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 7: {
                EmptySuspendLambda lambda = new EmptySuspendLambda(3, continuation, 7);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 8: {
                EmptySuspendLambda lambda = new EmptySuspendLambda(3, continuation, 8);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 9: {
                EmptySuspendLambda lambda = new EmptySuspendLambda(3, continuation, 9);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 10: {
                EmptySuspendLambda lambda = new EmptySuspendLambda(3, continuation, 10);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 11: {
                EmptySuspendLambda lambda = new EmptySuspendLambda(3, continuation, 11);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 12: {
                EmptySuspendLambda lambda = new EmptySuspendLambda(3, continuation, 12);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 13: {
                EmptySuspendLambda lambda = new EmptySuspendLambda(3, continuation, 13);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 14: {
                EmptySuspendLambda lambda = new EmptySuspendLambda(3, continuation, 14);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            // Any index outside 0 to 14 is rebuilt as 15, so the copy's caseIndex can differ from
            // this instance's. For example, 20 becomes 15 and -1 becomes 15. Both still take the
            // default branch in invokeSuspend.
            default: {
                EmptySuspendLambda lambda = new EmptySuspendLambda(3, continuation, 15);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                // Rethrows the carried exception if resumed with a Result failure. With the Unit
                // that invoke passes, it returns normally.
                ResultKt.throwOnFailure(result);
                return unit;
            case 1:
                ResultKt.throwOnFailure(result);
                return unit;
            case 2:
                ResultKt.throwOnFailure(result);
                return unit;
            case 3:
                ResultKt.throwOnFailure(result);
                return unit;
            case 4:
                ResultKt.throwOnFailure(result);
                return unit;
            case 5:
                ResultKt.throwOnFailure(result);
                return unit;
            case 6:
                ResultKt.throwOnFailure(result);
                return unit;
            case 7:
                ResultKt.throwOnFailure(result);
                return unit;
            case 8:
                ResultKt.throwOnFailure(result);
                return unit;
            case 9:
                ResultKt.throwOnFailure(result);
                return unit;
            case 10:
                ResultKt.throwOnFailure(result);
                return unit;
            case 11:
                ResultKt.throwOnFailure(result);
                return unit;
            case 12:
                ResultKt.throwOnFailure(result);
                return unit;
            case 13:
                ResultKt.throwOnFailure(result);
                return unit;
            case 14:
                ResultKt.throwOnFailure(result);
                return unit;
            // Reached by the index 15 that invoke assigns to out-of-range values.
            default:
                ResultKt.throwOnFailure(result);
                return unit;
        }
    }
}
