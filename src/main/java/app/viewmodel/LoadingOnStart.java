package app.viewmodel;

import app.api.LoadState;

/**
 * Start hook for a flow: sets the view model's loadingState to Loading before the first value is
 * collected. The class id selects one of six call sites, and every id does the same thing.
 */
public final class LoadingOnStart extends yk.i_2 implements gl.p_2 {
    public final int $r8$classId;
    public final PostViewModel viewModel;

    /**
     * Arity 2 matches the (collector, continuation) pair a start hook receives.
     */
    public LoadingOnStart(PostViewModel postViewModel, wk.c_2 continuation, int classId) {
        super(2, continuation);
        this.$r8$classId = classId;
        this.viewModel = postViewModel;
    }

    @Override
    public final wk.c_2 create(Object value, wk.c_2 continuation) {
        switch (this.$r8$classId) {
            case 0:
                return new LoadingOnStart(this.viewModel, continuation, 0);
            case 1:
                return new LoadingOnStart(this.viewModel, continuation, 1);
            case 2:
                return new LoadingOnStart(this.viewModel, continuation, 2);
            case 3:
                return new LoadingOnStart(this.viewModel, continuation, 3);
            case 4:
                return new LoadingOnStart(this.viewModel, continuation, 4);
            default:
                return new LoadingOnStart(this.viewModel, continuation, 5);
        }
    }

    @Override
    public final Object invoke(Object value, Object p1) {
        int i = this.$r8$classId;
        ul.j_2 flowCollector = (ul.j_2) value;
        wk.c_2 continuation = (wk.c_2) p1;
        switch (i) {
            case 0:
                LoadingOnStart loadingOnStart = (LoadingOnStart) create(flowCollector, continuation);
                sk.w_2 unit = sk.w_2.a;
                loadingOnStart.invokeSuspend(unit);
                return unit;
            case 1:
                LoadingOnStart loadingOnStart2 = (LoadingOnStart) create(flowCollector, continuation);
                sk.w_2 unit2 = sk.w_2.a;
                loadingOnStart2.invokeSuspend(unit2);
                return unit2;
            case 2:
                LoadingOnStart loadingOnStart3 = (LoadingOnStart) create(flowCollector, continuation);
                sk.w_2 unit3 = sk.w_2.a;
                loadingOnStart3.invokeSuspend(unit3);
                return unit3;
            case 3:
                LoadingOnStart loadingOnStart4 = (LoadingOnStart) create(flowCollector, continuation);
                sk.w_2 unit4 = sk.w_2.a;
                loadingOnStart4.invokeSuspend(unit4);
                return unit4;
            case 4:
                LoadingOnStart loadingOnStart5 = (LoadingOnStart) create(flowCollector, continuation);
                sk.w_2 unit5 = sk.w_2.a;
                loadingOnStart5.invokeSuspend(unit5);
                return unit5;
            default:
                LoadingOnStart loadingOnStart6 = (LoadingOnStart) create(flowCollector, continuation);
                sk.w_2 unit6 = sk.w_2.a;
                loadingOnStart6.invokeSuspend(unit6);
                return unit6;
        }
    }

    @Override
    public final Object invokeSuspend(Object value) {
        switch (this.$r8$classId) {
            case 0:
                sk.a_2.e(value);
                this.viewModel.loadingState.j(LoadState.Loading);
                return sk.w_2.a;
            case 1:
                sk.a_2.e(value);
                this.viewModel.loadingState.j(LoadState.Loading);
                return sk.w_2.a;
            case 2:
                sk.a_2.e(value);
                this.viewModel.loadingState.j(LoadState.Loading);
                return sk.w_2.a;
            case 3:
                sk.a_2.e(value);
                this.viewModel.loadingState.j(LoadState.Loading);
                return sk.w_2.a;
            case 4:
                sk.a_2.e(value);
                this.viewModel.loadingState.j(LoadState.Loading);
                return sk.w_2.a;
            default:
                sk.a_2.e(value);
                this.viewModel.loadingState.j(LoadState.Loading);
                return sk.w_2.a;
        }
    }
}
