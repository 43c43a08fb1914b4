/*
 * Error action for PostViewModel flows. It keeps the thrown Throwable, then writes its message
 * into failureMessage and LoadState.Error into loadingState. All three ids behave the same way. In
 * the code shown, PostViewModel uses id 0 for submitForm and id 2 for reportPost. invoke creates a
 * fresh instance per failure and runs it at once; nothing here suspends.
 */
package app.viewmodel;

import app.api.LoadState;

public final class PostErrorHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3 {
    public final int $r8$classId;
    public Throwable L$0;
    public final PostViewModel viewModel;

    public PostErrorHandler(PostViewModel postViewModel, kotlin.coroutines.Continuation continuation, int classId) {
        super(3, continuation);
        this.$r8$classId = classId;
        this.viewModel = postViewModel;
    }

    @Override
    public final Object invoke(Object value, Object p1, Object p2) {
        Throwable th;
        // The id only decides which id the new instance carries. Any value other than 0 or 1
        // becomes 2.
        int i = this.$r8$classId;
        kotlinx.coroutines.flow.FlowCollector flowCollector = (kotlinx.coroutines.flow.FlowCollector) value;
        Throwable th2 = (Throwable) p1;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) p2;
        switch (i) {
            case 0:
                PostErrorHandler postErrorHandler = new PostErrorHandler(this.viewModel, continuation, 0);
                th = th2;
                // The Throwable is stored on the new instance, not on this one, so the shared
                // instance held by the flow never keeps a failure.
                postErrorHandler.L$0 = th;
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                postErrorHandler.invokeSuspend(unit);
                return unit;
            case 1:
                PostErrorHandler postErrorHandler2 = new PostErrorHandler(this.viewModel, continuation, 1);
                th = th2;
                postErrorHandler2.L$0 = th;
                kotlin.Unit unit2 = kotlin.Unit.INSTANCE;
                postErrorHandler2.invokeSuspend(unit2);
                return unit2;
            default:
                PostErrorHandler postErrorHandler3 = new PostErrorHandler(this.viewModel, continuation, 2);
                th = th2;
                postErrorHandler3.L$0 = th;
                kotlin.Unit unit3 = kotlin.Unit.INSTANCE;
                postErrorHandler3.invokeSuspend(unit3);
                return unit3;
        }
    }

    /**
     * failureMessage is written before loadingState. An observer that reacts to Error can
     * therefore already read the matching message. For example, an IOException with message
     * "timeout" yields failureMessage "timeout", then Error.
     */
    @Override
    public final Object invokeSuspend(Object value) {
        switch (this.$r8$classId) {
            case 0:
                kotlin.ResultKt.throwOnFailure(value);
                // getMessage can be null, in which case failureMessage is set to null.
                this.viewModel.failureMessage.setValue(this.L$0.getMessage());
                this.viewModel.loadingState.setValue(LoadState.Error);
                return kotlin.Unit.INSTANCE;
            case 1:
                kotlin.ResultKt.throwOnFailure(value);
                this.viewModel.failureMessage.setValue(this.L$0.getMessage());
                this.viewModel.loadingState.setValue(LoadState.Error);
                return kotlin.Unit.INSTANCE;
            default:
                kotlin.ResultKt.throwOnFailure(value);
                this.viewModel.failureMessage.setValue(this.L$0.getMessage());
                this.viewModel.loadingState.setValue(LoadState.Error);
                return kotlin.Unit.INSTANCE;
        }
    }
}
