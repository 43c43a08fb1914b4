package app.viewmodel;

import app.api.LoadState;

/**
 * Error hook that ignores the throwable and only sets loadingState to Error; observers get no
 * message text from it.
 */
public final class PostErrorStateSetter extends yk.i_2 implements gl.q_2 {
    public final int $r8$classId;
    public final PostViewModel viewModel;

    public PostErrorStateSetter(PostViewModel postViewModel, wk.c_2 continuation, int classId) {
        super(3, continuation);
        this.$r8$classId = classId;
        this.viewModel = postViewModel;
    }

    @Override
    public final Object invoke(Object value, Object p1, Object p2) {
        int i = this.$r8$classId;
        ul.j_2 flowCollector = (ul.j_2) value;
        Throwable th = (Throwable) p1;
        wk.c_2 continuation = (wk.c_2) p2;
        switch (i) {
            case 0:
                PostErrorStateSetter postErrorStateSetter = new PostErrorStateSetter(this.viewModel, continuation, 0);
                sk.w_2 unit = sk.w_2.a;
                postErrorStateSetter.invokeSuspend(unit);
                return unit;
            case 1:
                PostErrorStateSetter postErrorStateSetter2 = new PostErrorStateSetter(this.viewModel, continuation, 1);
                sk.w_2 unit2 = sk.w_2.a;
                postErrorStateSetter2.invokeSuspend(unit2);
                return unit2;
            default:
                PostErrorStateSetter postErrorStateSetter3 = new PostErrorStateSetter(this.viewModel, continuation, 2);
                sk.w_2 unit3 = sk.w_2.a;
                postErrorStateSetter3.invokeSuspend(unit3);
                return unit3;
        }
    }

    /**
     * All three ids behave alike; the id only records which call site created the instance.
     */
    @Override
    public final Object invokeSuspend(Object value) {
        switch (this.$r8$classId) {
            case 0:
                sk.a_2.e(value);
                this.viewModel.loadingState.j(LoadState.Error);
                return sk.w_2.a;
            case 1:
                sk.a_2.e(value);
                this.viewModel.loadingState.j(LoadState.Error);
                return sk.w_2.a;
            default:
                sk.a_2.e(value);
                this.viewModel.loadingState.j(LoadState.Error);
                return sk.w_2.a;
        }
    }
}
