package app.viewmodel;

import app.api.LoadState;
import gl.q_2;
import sk.a_2;
import sk.w_2;
import ul.j_2;
import wk.c_2;
import yk.i_2;

/**
 * Exception handlers for the chat view model. Each copies the throwable's message into
 * errorMessage and then marks a state as failed. Variant 0 marks actionState; 1 and above mark
 * deleteState.
 */
public final class ExceptionHandlerLambda extends i_2 implements q_2 {
    /**
     * This is set by invoke just before invokeSuspend runs; there it is read without a null check.
     */
    public Throwable throwable;
    public final int variant;
    public final ChatViewModel viewModel;

    public ExceptionHandlerLambda(ChatViewModel chatViewModel, c_2 continuation, int variant) {
        super(3, continuation);
        this.variant = variant;
        this.viewModel = chatViewModel;
    }

    @Override
    public Object invoke(Object collectorArg, Object throwableArg, Object continuationArg) {
        int variant = this.variant;
        j_2 collector = (j_2) collectorArg;
        Throwable throwable = (Throwable) throwableArg;
        c_2 continuation = (c_2) continuationArg;
        switch (variant) {
            // The throwable is kept on a fresh instance, so concurrent failures do not overwrite
            // each other. Any variant above 1 is rebuilt as 2.
            case 0: {
                ExceptionHandlerLambda lambda = new ExceptionHandlerLambda(this.viewModel, continuation, 0);
                lambda.throwable = throwable;
                w_2 unit = w_2.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                ExceptionHandlerLambda lambda = new ExceptionHandlerLambda(this.viewModel, continuation, 1);
                lambda.throwable = throwable;
                w_2 unit = w_2.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                ExceptionHandlerLambda lambda = new ExceptionHandlerLambda(this.viewModel, continuation, 2);
                lambda.throwable = throwable;
                w_2 unit = w_2.a;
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
                a_2.e(result);
                ChatViewModel chatViewModel = this.viewModel;
                // getMessage may return null, and that null is published as-is. The message is
                // written before the Error state, so watchers of the state can already read it.
                chatViewModel.errorMessage.j(throwable.getMessage());
                chatViewModel.actionState.j(LoadState.Error);
                return w_2.a;
            }
            case 1: {
                Throwable throwable = this.throwable;
                a_2.e(result);
                ChatViewModel chatViewModel = this.viewModel;
                chatViewModel.errorMessage.j(throwable.getMessage());
                chatViewModel.deleteState.j(LoadState.Error);
                return w_2.a;
            }
            default: {
                Throwable throwable = this.throwable;
                a_2.e(result);
                ChatViewModel chatViewModel = this.viewModel;
                chatViewModel.errorMessage.j(throwable.getMessage());
                chatViewModel.deleteState.j(LoadState.Error);
                return w_2.a;
            }
        }
    }
}
