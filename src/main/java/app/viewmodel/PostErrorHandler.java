package app.viewmodel;

import app.api.LoadState;

/**
 * Error hook for PostViewModel flows: posts the throwable message to failureMessage, then marks
 * loadingState Error, so the message is in place when the state changes.
 */
public final class PostErrorHandler extends yk.i_2 implements gl.q_2 {
    public final int $r8$classId;
    public Throwable L$0;
    public final PostViewModel viewModel;

    public PostErrorHandler(PostViewModel postViewModel, wk.c_2 continuation, int classId) {
        super(3, continuation);
        this.$r8$classId = classId;
        this.viewModel = postViewModel;
    }

    @Override
    public final Object invoke(Object value, Object p1, Object p2) {
        Throwable th;
        int i = this.$r8$classId;
        ul.j_2 flowCollector = (ul.j_2) value;
        Throwable th2 = (Throwable) p1;
        wk.c_2 continuation = (wk.c_2) p2;
        switch (i) {
            case 0:
                PostErrorHandler postErrorHandler = new PostErrorHandler(this.viewModel, continuation, 0);
                th = th2;
                postErrorHandler.L$0 = th;
                sk.w_2 unit = sk.w_2.a;
                postErrorHandler.invokeSuspend(unit);
                return unit;
            case 1:
                PostErrorHandler postErrorHandler2 = new PostErrorHandler(this.viewModel, continuation, 1);
                th = th2;
                postErrorHandler2.L$0 = th;
                sk.w_2 unit2 = sk.w_2.a;
                postErrorHandler2.invokeSuspend(unit2);
                return unit2;
            default:
                PostErrorHandler postErrorHandler3 = new PostErrorHandler(this.viewModel, continuation, 2);
                th = th2;
                postErrorHandler3.L$0 = th;
                sk.w_2 unit3 = sk.w_2.a;
                postErrorHandler3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invokeSuspend(Object value) {
        switch (this.$r8$classId) {
            case 0:
                sk.a_2.e(value);
                this.viewModel.failureMessage.j(this.L$0.getMessage());
                this.viewModel.loadingState.j(LoadState.Error);
                return sk.w_2.a;
            case 1:
                sk.a_2.e(value);
                this.viewModel.failureMessage.j(this.L$0.getMessage());
                this.viewModel.loadingState.j(LoadState.Error);
                return sk.w_2.a;
            default:
                sk.a_2.e(value);
                this.viewModel.failureMessage.j(this.L$0.getMessage());
                this.viewModel.loadingState.j(LoadState.Error);
                return sk.w_2.a;
        }
    }
}
