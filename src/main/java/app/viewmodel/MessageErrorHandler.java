package app.viewmodel;

import app.api.LoadState;

/**
 * Error hook for PostViewModel2 flows, taking (collector, throwable, continuation). Each of the
 * twelve ids posts the throwable's message to posts; most also set one of the load states to
 * Error.
 */
public final class MessageErrorHandler extends yk.i_2 implements gl.q_2 {
    public final int $r8$classId;
    public Throwable L$0;
    public final PostViewModel2 viewModel;

    public MessageErrorHandler(PostViewModel2 postViewModel2, wk.c_2 continuation, int classId) {
        super(3, continuation);
        this.$r8$classId = classId;
        this.viewModel = postViewModel2;
    }

    @Override
    public final Object invoke(Object value, Object p1, Object p2) {
        int i = this.$r8$classId;
        ul.j_2 flowCollector = (ul.j_2) value;
        Throwable th = (Throwable) p1;
        wk.c_2 continuation = (wk.c_2) p2;
        switch (i) {
            case 0:
                MessageErrorHandler messageErrorHandler = new MessageErrorHandler(this.viewModel, continuation, 0);
                messageErrorHandler.L$0 = th;
                sk.w_2 unit = sk.w_2.a;
                messageErrorHandler.invokeSuspend(unit);
                return unit;
            case 1:
                MessageErrorHandler messageErrorHandler2 = new MessageErrorHandler(this.viewModel, continuation, 1);
                messageErrorHandler2.L$0 = th;
                sk.w_2 unit2 = sk.w_2.a;
                messageErrorHandler2.invokeSuspend(unit2);
                return unit2;
            case 2:
                MessageErrorHandler messageErrorHandler3 = new MessageErrorHandler(this.viewModel, continuation, 2);
                messageErrorHandler3.L$0 = th;
                sk.w_2 unit3 = sk.w_2.a;
                messageErrorHandler3.invokeSuspend(unit3);
                return unit3;
            case 3:
                MessageErrorHandler messageErrorHandler4 = new MessageErrorHandler(this.viewModel, continuation, 3);
                messageErrorHandler4.L$0 = th;
                sk.w_2 unit4 = sk.w_2.a;
                messageErrorHandler4.invokeSuspend(unit4);
                return unit4;
            case 4:
                MessageErrorHandler messageErrorHandler5 = new MessageErrorHandler(this.viewModel, continuation, 4);
                messageErrorHandler5.L$0 = th;
                sk.w_2 unit5 = sk.w_2.a;
                messageErrorHandler5.invokeSuspend(unit5);
                return unit5;
            case 5:
                MessageErrorHandler messageErrorHandler6 = new MessageErrorHandler(this.viewModel, continuation, 5);
                messageErrorHandler6.L$0 = th;
                sk.w_2 unit6 = sk.w_2.a;
                messageErrorHandler6.invokeSuspend(unit6);
                return unit6;
            case 6:
                MessageErrorHandler messageErrorHandler7 = new MessageErrorHandler(this.viewModel, continuation, 6);
                messageErrorHandler7.L$0 = th;
                sk.w_2 unit7 = sk.w_2.a;
                messageErrorHandler7.invokeSuspend(unit7);
                return unit7;
            case 7:
                MessageErrorHandler messageErrorHandler8 = new MessageErrorHandler(this.viewModel, continuation, 7);
                messageErrorHandler8.L$0 = th;
                sk.w_2 unit8 = sk.w_2.a;
                messageErrorHandler8.invokeSuspend(unit8);
                return unit8;
            case 8:
                MessageErrorHandler messageErrorHandler9 = new MessageErrorHandler(this.viewModel, continuation, 8);
                messageErrorHandler9.L$0 = th;
                sk.w_2 unit9 = sk.w_2.a;
                messageErrorHandler9.invokeSuspend(unit9);
                return unit9;
            case 9:
                MessageErrorHandler messageErrorHandler10 = new MessageErrorHandler(this.viewModel, continuation, 9);
                messageErrorHandler10.L$0 = th;
                sk.w_2 unit10 = sk.w_2.a;
                messageErrorHandler10.invokeSuspend(unit10);
                return unit10;
            case 10:
                MessageErrorHandler messageErrorHandler11 = new MessageErrorHandler(this.viewModel, continuation, 10);
                messageErrorHandler11.L$0 = th;
                sk.w_2 unit11 = sk.w_2.a;
                messageErrorHandler11.invokeSuspend(unit11);
                return unit11;
            default:
                MessageErrorHandler messageErrorHandler12 = new MessageErrorHandler(this.viewModel, continuation, 11);
                messageErrorHandler12.L$0 = th;
                sk.w_2 unit12 = sk.w_2.a;
                messageErrorHandler12.invokeSuspend(unit12);
                return unit12;
        }
    }

    @Override
    public final Object invokeSuspend(Object value) {
        switch (this.$r8$classId) {
            case 0:
                sk.a_2.e(value);
                // getMessage may be null, in which case null is posted.
                this.viewModel.posts.j(this.L$0.getMessage());
                this.viewModel.itemData.j(LoadState.Error);
                return sk.w_2.a;
            case 1:
                sk.a_2.e(value);
                this.viewModel.posts.j(this.L$0.getMessage());
                this.viewModel.isLoading.j(LoadState.Error);
                return sk.w_2.a;
            case 2:
                sk.a_2.e(value);
                this.viewModel.isLoading.j(LoadState.Error);
                this.viewModel.posts.j(this.L$0.getMessage());
                // This id sets Error before posting the message, so observers of isLoading see the
                // state change first.
                return sk.w_2.a;
            // Ids 3 and 9 post the message only and leave every load state unchanged.
            case 3:
                sk.a_2.e(value);
                this.viewModel.posts.j(this.L$0.getMessage());
                return sk.w_2.a;
            case 4:
                sk.a_2.e(value);
                this.viewModel.posts.j(this.L$0.getMessage());
                this.viewModel.state.j(LoadState.Error);
                return sk.w_2.a;
            case 5:
                sk.a_2.e(value);
                this.viewModel.posts.j(this.L$0.getMessage());
                this.viewModel.state.j(LoadState.Error);
                return sk.w_2.a;
            case 6:
                sk.a_2.e(value);
                this.viewModel.posts.j(this.L$0.getMessage());
                this.viewModel.state.j(LoadState.Error);
                return sk.w_2.a;
            case 7:
                sk.a_2.e(value);
                this.viewModel.posts.j(this.L$0.getMessage());
                this.viewModel.isLoading.j(LoadState.Error);
                return sk.w_2.a;
            case 8:
                sk.a_2.e(value);
                this.viewModel.posts.j(this.L$0.getMessage());
                this.viewModel.isLoading.j(LoadState.Error);
                return sk.w_2.a;
            case 9:
                sk.a_2.e(value);
                this.viewModel.posts.j(this.L$0.getMessage());
                return sk.w_2.a;
            case 10:
                sk.a_2.e(value);
                this.viewModel.posts.j(this.L$0.getMessage());
                this.viewModel.isLoading.j(LoadState.Error);
                return sk.w_2.a;
            default:
                sk.a_2.e(value);
                this.viewModel.posts.j(this.L$0.getMessage());
                this.viewModel.isLoading.j(LoadState.Error);
                return sk.w_2.a;
        }
    }
}
