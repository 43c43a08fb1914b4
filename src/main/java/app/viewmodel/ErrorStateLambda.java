package app.viewmodel;

import app.api.LoadState;
import gl.q_2;
import sk.a_2;
import sk.w_2;
import ul.j_2;
import wk.c_2;
import yk.i_2;

/**
 * One class stands in for thirty error handlers of the chat view model, chosen by variant. Each
 * takes a collector, a Throwable and a continuation, and writes LoadState.Error to one state
 * holder. The throwable is ignored here, so no message reaches the view model.
 */
public final class ErrorStateLambda extends i_2 implements q_2 {
    public final int variant;
    public final ChatViewModel viewModel;

    /**
     * The 3 passed to the superclass is the arity, matching the three arguments that invoke takes.
     * Variant picks which state holder invokeSuspend writes; any value from 29 up acts like the
     * default branch.
     */
    public ErrorStateLambda(ChatViewModel chatViewModel, c_2 continuation, int variant) {
        super(3, continuation);
        this.variant = variant;
        this.viewModel = chatViewModel;
    }

    @Override
    public Object invoke(Object collectorArg, Object throwableArg, Object continuationArg) {
        // The collector and throwable are cast but never read. The casts still throw
        // ClassCastException if a caller passes the wrong types.
        int variant = this.variant;
        j_2 collector = (j_2) collectorArg;
        Throwable throwable = (Throwable) throwableArg;
        c_2 continuation = (c_2) continuationArg;
        switch (variant) {
            case 0: {
                ErrorStateLambda lambda = new ErrorStateLambda(this.viewModel, continuation, 0);
                // The unit value is both the resume argument and the return value, so the caller
                // gets unit back once the handler has finished.
                w_2 unit = w_2.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                ErrorStateLambda lambda = new ErrorStateLambda(this.viewModel, continuation, 1);
                w_2 unit = w_2.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                ErrorStateLambda lambda = new ErrorStateLambda(this.viewModel, continuation, 2);
                w_2 unit = w_2.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                ErrorStateLambda lambda = new ErrorStateLambda(this.viewModel, continuation, 3);
                w_2 unit = w_2.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 4: {
                ErrorStateLambda lambda = new ErrorStateLambda(this.viewModel, continuation, 4);
                w_2 unit = w_2.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 5: {
                ErrorStateLambda lambda = new ErrorStateLambda(this.viewModel, continuation, 5);
                w_2 unit = w_2.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 6: {
                ErrorStateLambda lambda = new ErrorStateLambda(this.viewModel, continuation, 6);
                w_2 unit = w_2.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 7: {
                ErrorStateLambda lambda = new ErrorStateLambda(this.viewModel, continuation, 7);
                w_2 unit = w_2.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 8: {
                ErrorStateLambda lambda = new ErrorStateLambda(this.viewModel, continuation, 8);
                w_2 unit = w_2.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 9: {
                ErrorStateLambda lambda = new ErrorStateLambda(this.viewModel, continuation, 9);
                w_2 unit = w_2.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 10: {
                ErrorStateLambda lambda = new ErrorStateLambda(this.viewModel, continuation, 10);
                w_2 unit = w_2.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 11: {
                ErrorStateLambda lambda = new ErrorStateLambda(this.viewModel, continuation, 11);
                w_2 unit = w_2.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 12: {
                ErrorStateLambda lambda = new ErrorStateLambda(this.viewModel, continuation, 12);
                w_2 unit = w_2.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 13: {
                ErrorStateLambda lambda = new ErrorStateLambda(this.viewModel, continuation, 13);
                w_2 unit = w_2.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 14: {
                ErrorStateLambda lambda = new ErrorStateLambda(this.viewModel, continuation, 14);
                w_2 unit = w_2.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 15: {
                ErrorStateLambda lambda = new ErrorStateLambda(this.viewModel, continuation, 15);
                w_2 unit = w_2.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 16: {
                ErrorStateLambda lambda = new ErrorStateLambda(this.viewModel, continuation, 16);
                w_2 unit = w_2.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 17: {
                ErrorStateLambda lambda = new ErrorStateLambda(this.viewModel, continuation, 17);
                w_2 unit = w_2.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 18: {
                ErrorStateLambda lambda = new ErrorStateLambda(this.viewModel, continuation, 18);
                w_2 unit = w_2.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 19: {
                ErrorStateLambda lambda = new ErrorStateLambda(this.viewModel, continuation, 19);
                w_2 unit = w_2.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 20: {
                ErrorStateLambda lambda = new ErrorStateLambda(this.viewModel, continuation, 20);
                w_2 unit = w_2.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 21: {
                ErrorStateLambda lambda = new ErrorStateLambda(this.viewModel, continuation, 21);
                w_2 unit = w_2.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 22: {
                ErrorStateLambda lambda = new ErrorStateLambda(this.viewModel, continuation, 22);
                w_2 unit = w_2.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 23: {
                ErrorStateLambda lambda = new ErrorStateLambda(this.viewModel, continuation, 23);
                w_2 unit = w_2.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 24: {
                ErrorStateLambda lambda = new ErrorStateLambda(this.viewModel, continuation, 24);
                w_2 unit = w_2.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 25: {
                ErrorStateLambda lambda = new ErrorStateLambda(this.viewModel, continuation, 25);
                w_2 unit = w_2.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 26: {
                ErrorStateLambda lambda = new ErrorStateLambda(this.viewModel, continuation, 26);
                w_2 unit = w_2.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 27: {
                ErrorStateLambda lambda = new ErrorStateLambda(this.viewModel, continuation, 27);
                w_2 unit = w_2.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 28: {
                ErrorStateLambda lambda = new ErrorStateLambda(this.viewModel, continuation, 28);
                w_2 unit = w_2.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                ErrorStateLambda lambda = new ErrorStateLambda(this.viewModel, continuation, 29);
                w_2 unit = w_2.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.variant) {
            // Only variant 0 marks the initial load as failed; all other load failures go
            // elsewhere.
            case 0:
                a_2.e(result);
                // Variants 1 to 15, 19, 20, 22 to 27 and every value above 28 write actionState.
                // 16 and 21 write sendState, 17 and 18 write deleteState, and 28 writes
                // refreshState. When adding a variant, update both switches together.
                this.viewModel.loadState.j(LoadState.Error);
                return w_2.a;
            case 1:
                a_2.e(result);
                this.viewModel.actionState.j(LoadState.Error);
                return w_2.a;
            case 2:
                a_2.e(result);
                this.viewModel.actionState.j(LoadState.Error);
                return w_2.a;
            case 3:
                a_2.e(result);
                this.viewModel.actionState.j(LoadState.Error);
                return w_2.a;
            case 4:
                a_2.e(result);
                this.viewModel.actionState.j(LoadState.Error);
                return w_2.a;
            case 5:
                a_2.e(result);
                this.viewModel.actionState.j(LoadState.Error);
                return w_2.a;
            case 6:
                a_2.e(result);
                this.viewModel.actionState.j(LoadState.Error);
                return w_2.a;
            case 7:
                a_2.e(result);
                this.viewModel.actionState.j(LoadState.Error);
                return w_2.a;
            case 8:
                a_2.e(result);
                this.viewModel.actionState.j(LoadState.Error);
                return w_2.a;
            case 9:
                a_2.e(result);
                this.viewModel.actionState.j(LoadState.Error);
                return w_2.a;
            case 10:
                a_2.e(result);
                this.viewModel.actionState.j(LoadState.Error);
                return w_2.a;
            case 11:
                a_2.e(result);
                this.viewModel.actionState.j(LoadState.Error);
                return w_2.a;
            case 12:
                a_2.e(result);
                this.viewModel.actionState.j(LoadState.Error);
                return w_2.a;
            case 13:
                a_2.e(result);
                this.viewModel.actionState.j(LoadState.Error);
                return w_2.a;
            case 14:
                a_2.e(result);
                this.viewModel.actionState.j(LoadState.Error);
                return w_2.a;
            case 15:
                a_2.e(result);
                this.viewModel.actionState.j(LoadState.Error);
                return w_2.a;
            // Send failures use sendState so the compose box can react separately from other
            // actions.
            case 16:
                a_2.e(result);
                this.viewModel.sendState.j(LoadState.Error);
                return w_2.a;
            // Delete failures are kept apart from actionState so the two outcomes do not overwrite
            // each other.
            case 17:
                a_2.e(result);
                this.viewModel.deleteState.j(LoadState.Error);
                return w_2.a;
            case 18:
                a_2.e(result);
                this.viewModel.deleteState.j(LoadState.Error);
                return w_2.a;
            case 19:
                a_2.e(result);
                this.viewModel.actionState.j(LoadState.Error);
                return w_2.a;
            case 20:
                a_2.e(result);
                this.viewModel.actionState.j(LoadState.Error);
                return w_2.a;
            case 21:
                a_2.e(result);
                this.viewModel.sendState.j(LoadState.Error);
                return w_2.a;
            case 22:
                a_2.e(result);
                this.viewModel.actionState.j(LoadState.Error);
                return w_2.a;
            case 23:
                a_2.e(result);
                this.viewModel.actionState.j(LoadState.Error);
                return w_2.a;
            case 24:
                a_2.e(result);
                this.viewModel.actionState.j(LoadState.Error);
                return w_2.a;
            case 25:
                a_2.e(result);
                this.viewModel.actionState.j(LoadState.Error);
                return w_2.a;
            case 26:
                a_2.e(result);
                this.viewModel.actionState.j(LoadState.Error);
                return w_2.a;
            case 27:
                a_2.e(result);
                this.viewModel.actionState.j(LoadState.Error);
                return w_2.a;
            // 28 is the only variant that marks a refresh as failed. Its Loading counterpart is
            // LoadingStateLambda's default branch.
            case 28:
                a_2.e(result);
                this.viewModel.refreshState.j(LoadState.Error);
                return w_2.a;
            default:
                a_2.e(result);
                this.viewModel.actionState.j(LoadState.Error);
                return w_2.a;
        }
    }
}
