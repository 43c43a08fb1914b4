/*
 * Puts one of several ChatViewModel state holders into LoadState.Error when called as a
 * three-argument suspend lambda over a FlowCollector, a Throwable and a Continuation, which is the
 * parameter shape of a kotlinx.coroutines Flow catch handler. invoke copies viewModel and variant
 * into a fresh instance bound to the caller's continuation and runs that copy's invokeSuspend at
 * once. invokeSuspend picks the field from variant alone: 0 writes loadState, 16 and 21 write
 * sendState, 17 and 18 write deleteState, 28 writes refreshState, and every other value writes
 * actionState. Nothing suspends, so the write is done before invoke returns Unit.
 */
package app.viewmodel;

import app.api.LoadState;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Both fields are final, so an instance never changes after construction. invoke never runs this
 * instance's own body; it always builds a copy, which lets one instance serve many calls, each
 * with its own continuation.
 */
public final class ErrorStateLambda extends SuspendLambda implements Function3 {
    /**
     * Chooses the target field in invokeSuspend. Values 0 to 28 each have a case, and any other
     * number falls to the default, which writes actionState. invoke turns numbers outside 0 to 28
     * into 29, so 40 or -1 both become 29 and still reach actionState.
     */
    public final int variant;
    /**
     * The same view model reference is passed to every copy invoke creates, so all of them write
     * the same state holders.
     */
    public final ChatViewModel viewModel;

    /**
     * The continuation becomes this instance's completion in SuspendLambda. Copies made by invoke
     * receive the caller's continuation here, not the one this instance holds.
     */
    public ErrorStateLambda(ChatViewModel chatViewModel, Continuation continuation, int variant) {
        // Arity 3 matches invoke's three parameters, counting the trailing Continuation.
        super(3, continuation);
        this.variant = variant;
        this.viewModel = chatViewModel;
    }

    /**
     * Only variant decides the outcome; the Throwable's type and message do not change which field
     * is set. Each argument is still cast, so a caller passing an object of another type gets
     * ClassCastException before any state is written. Null arguments pass the casts.
     */
    @Override
    public Object invoke(Object collectorArg, Object throwableArg, Object continuationArg) {
        int variant = this.variant;
        FlowCollector collector = (FlowCollector) collectorArg;
        Throwable throwable = (Throwable) throwableArg;
        Continuation continuation = (Continuation) continuationArg;
        // Every case rebuilds a copy with the number it matched, so the copy's variant equals this
        // one's. For example, variant 5 builds variant 5, whose invokeSuspend writes actionState.
        switch (variant) {
            case 0: {
                // A new instance is bound to the caller's continuation because this one may be
                // invoked many times. The copy is dropped once its invokeSuspend returns.
                ErrorStateLambda lambda = new ErrorStateLambda(this.viewModel, continuation, 0);
                Unit unit = Unit.INSTANCE;
                // Unit is passed as the result, so throwOnFailure inside invokeSuspend finds no
                // failure and goes on to the write. The value invokeSuspend returns is not used.
                lambda.invokeSuspend(unit);
                // Returning Unit here gives the same result invokeSuspend would, since every
                // branch of it returns Unit.
                return unit;
            }
            case 1: {
                ErrorStateLambda lambda = new ErrorStateLambda(this.viewModel, continuation, 1);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                ErrorStateLambda lambda = new ErrorStateLambda(this.viewModel, continuation, 2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                ErrorStateLambda lambda = new ErrorStateLambda(this.viewModel, continuation, 3);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 4: {
                ErrorStateLambda lambda = new ErrorStateLambda(this.viewModel, continuation, 4);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 5: {
                ErrorStateLambda lambda = new ErrorStateLambda(this.viewModel, continuation, 5);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 6: {
                ErrorStateLambda lambda = new ErrorStateLambda(this.viewModel, continuation, 6);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 7: {
                ErrorStateLambda lambda = new ErrorStateLambda(this.viewModel, continuation, 7);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            // Variant 8, like every number from 1 to 15, ends in actionState.
            case 8: {
                ErrorStateLambda lambda = new ErrorStateLambda(this.viewModel, continuation, 8);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 9: {
                ErrorStateLambda lambda = new ErrorStateLambda(this.viewModel, continuation, 9);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 10: {
                ErrorStateLambda lambda = new ErrorStateLambda(this.viewModel, continuation, 10);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 11: {
                ErrorStateLambda lambda = new ErrorStateLambda(this.viewModel, continuation, 11);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 12: {
                ErrorStateLambda lambda = new ErrorStateLambda(this.viewModel, continuation, 12);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 13: {
                ErrorStateLambda lambda = new ErrorStateLambda(this.viewModel, continuation, 13);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 14: {
                ErrorStateLambda lambda = new ErrorStateLambda(this.viewModel, continuation, 14);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 15: {
                ErrorStateLambda lambda = new ErrorStateLambda(this.viewModel, continuation, 15);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            // Variant 16 is one of the two numbers, with 21, whose copy writes sendState.
            case 16: {
                ErrorStateLambda lambda = new ErrorStateLambda(this.viewModel, continuation, 16);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            // Variants 17 and 18 are the pair whose copies write deleteState.
            case 17: {
                ErrorStateLambda lambda = new ErrorStateLambda(this.viewModel, continuation, 17);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 18: {
                ErrorStateLambda lambda = new ErrorStateLambda(this.viewModel, continuation, 18);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 19: {
                ErrorStateLambda lambda = new ErrorStateLambda(this.viewModel, continuation, 19);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 20: {
                ErrorStateLambda lambda = new ErrorStateLambda(this.viewModel, continuation, 20);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 21: {
                ErrorStateLambda lambda = new ErrorStateLambda(this.viewModel, continuation, 21);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 22: {
                ErrorStateLambda lambda = new ErrorStateLambda(this.viewModel, continuation, 22);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 23: {
                ErrorStateLambda lambda = new ErrorStateLambda(this.viewModel, continuation, 23);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 24: {
                ErrorStateLambda lambda = new ErrorStateLambda(this.viewModel, continuation, 24);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 25: {
                ErrorStateLambda lambda = new ErrorStateLambda(this.viewModel, continuation, 25);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 26: {
                ErrorStateLambda lambda = new ErrorStateLambda(this.viewModel, continuation, 26);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 27: {
                ErrorStateLambda lambda = new ErrorStateLambda(this.viewModel, continuation, 27);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            // Variant 28 is the last explicit case and the only one leading to refreshState.
            case 28: {
                ErrorStateLambda lambda = new ErrorStateLambda(this.viewModel, continuation, 28);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            // Any number not matched above, negatives included, is rebuilt as 29. invokeSuspend
            // has no case 29, so its default writes actionState.
            default: {
                ErrorStateLambda lambda = new ErrorStateLambda(this.viewModel, continuation, 29);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    /**
     * Writes LoadState.Error into the field that variant selects and returns Unit. throwOnFailure
     * first rethrows the exception held by a failed Result. invoke always passes Unit, so on that
     * path the write is always reached.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.variant) {
            case 0:
                // The check sits before the write so that a failed result propagates its exception
                // and leaves the state unchanged.
                ResultKt.throwOnFailure(result);
                // Variant 0 is the only one that marks loadState; the remaining cases split among
                // actionState, sendState, deleteState and refreshState.
                this.viewModel.loadState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            // Cases 1 through 15 all do the same thing: actionState becomes Error.
            case 1:
                ResultKt.throwOnFailure(result);
                this.viewModel.actionState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(result);
                this.viewModel.actionState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 3:
                ResultKt.throwOnFailure(result);
                this.viewModel.actionState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 4:
                ResultKt.throwOnFailure(result);
                this.viewModel.actionState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 5:
                ResultKt.throwOnFailure(result);
                this.viewModel.actionState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 6:
                ResultKt.throwOnFailure(result);
                this.viewModel.actionState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 7:
                ResultKt.throwOnFailure(result);
                this.viewModel.actionState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 8:
                ResultKt.throwOnFailure(result);
                this.viewModel.actionState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 9:
                ResultKt.throwOnFailure(result);
                this.viewModel.actionState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 10:
                ResultKt.throwOnFailure(result);
                this.viewModel.actionState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 11:
                ResultKt.throwOnFailure(result);
                this.viewModel.actionState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 12:
                ResultKt.throwOnFailure(result);
                this.viewModel.actionState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 13:
                ResultKt.throwOnFailure(result);
                this.viewModel.actionState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 14:
                ResultKt.throwOnFailure(result);
                this.viewModel.actionState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 15:
                ResultKt.throwOnFailure(result);
                this.viewModel.actionState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 16:
                ResultKt.throwOnFailure(result);
                // sendState is written from exactly two variants, 16 and 21.
                this.viewModel.sendState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 17:
                ResultKt.throwOnFailure(result);
                // deleteState is written here and by case 18, nowhere else in this switch.
                this.viewModel.deleteState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 18:
                ResultKt.throwOnFailure(result);
                this.viewModel.deleteState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 19:
                ResultKt.throwOnFailure(result);
                // Variants 19 and 20 go back to actionState, as do 22 through 27.
                this.viewModel.actionState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 20:
                ResultKt.throwOnFailure(result);
                this.viewModel.actionState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 21:
                ResultKt.throwOnFailure(result);
                // This is the second and last sendState case, matching 16.
                this.viewModel.sendState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 22:
                ResultKt.throwOnFailure(result);
                this.viewModel.actionState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 23:
                ResultKt.throwOnFailure(result);
                this.viewModel.actionState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 24:
                ResultKt.throwOnFailure(result);
                this.viewModel.actionState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 25:
                ResultKt.throwOnFailure(result);
                this.viewModel.actionState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 26:
                ResultKt.throwOnFailure(result);
                this.viewModel.actionState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 27:
                ResultKt.throwOnFailure(result);
                this.viewModel.actionState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 28:
                ResultKt.throwOnFailure(result);
                // refreshState is touched only from variant 28.
                this.viewModel.refreshState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            // Handles 29, the number invoke builds for unmatched variants, and any other number
            // given straight to the constructor. The result is actionState.
            default:
                ResultKt.throwOnFailure(result);
                this.viewModel.actionState.setValue(LoadState.Error);
                return Unit.INSTANCE;
        }
    }
}
