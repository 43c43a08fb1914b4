package app.viewmodel;

import app.api.LoadState;

/**
 * Start hook for AuthViewModel: id 0 marks loginState, id 1 sessionState, and any other id
 * verifyState as Loading. The ids match those used by ResponseHandler4 for the same state.
 */
public final class LoadingStateSetter2 extends yk.i_2 implements gl.p_2 {
    public final int $r8$classId;
    public final AuthViewModel viewModel;

    public LoadingStateSetter2(AuthViewModel authViewModel, wk.c_2 continuation, int classId) {
        super(2, continuation);
        this.$r8$classId = classId;
        this.viewModel = authViewModel;
    }

    @Override
    public final wk.c_2 create(Object value, wk.c_2 continuation) {
        switch (this.$r8$classId) {
            case 0:
                return new LoadingStateSetter2(this.viewModel, continuation, 0);
            case 1:
                return new LoadingStateSetter2(this.viewModel, continuation, 1);
            default:
                return new LoadingStateSetter2(this.viewModel, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object value, Object p1) {
        int i = this.$r8$classId;
        ul.j_2 flowCollector = (ul.j_2) value;
        wk.c_2 continuation = (wk.c_2) p1;
        switch (i) {
            case 0:
                LoadingStateSetter2 loadingStateSetter2 = (LoadingStateSetter2) create(flowCollector, continuation);
                sk.w_2 unit = sk.w_2.a;
                loadingStateSetter2.invokeSuspend(unit);
                return unit;
            case 1:
                LoadingStateSetter2 loadingStateSetter22 = (LoadingStateSetter2) create(flowCollector, continuation);
                sk.w_2 unit2 = sk.w_2.a;
                loadingStateSetter22.invokeSuspend(unit2);
                return unit2;
            default:
                LoadingStateSetter2 loadingStateSetter23 = (LoadingStateSetter2) create(flowCollector, continuation);
                sk.w_2 unit3 = sk.w_2.a;
                loadingStateSetter23.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invokeSuspend(Object value) {
        switch (this.$r8$classId) {
            case 0:
                sk.a_2.e(value);
                this.viewModel.loginState.j(LoadState.Loading);
                return sk.w_2.a;
            case 1:
                sk.a_2.e(value);
                this.viewModel.sessionState.j(LoadState.Loading);
                return sk.w_2.a;
            default:
                sk.a_2.e(value);
                this.viewModel.verifyState.j(LoadState.Loading);
                return sk.w_2.a;
        }
    }
}
