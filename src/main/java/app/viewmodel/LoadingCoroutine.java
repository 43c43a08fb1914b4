package app.viewmodel;

import app.api.LoadState;

// Merged suspend lambda: classId selects which load state of the ChatViewModel is set to Loading.
public final class LoadingCoroutine extends yk.i_2 implements gl.p_2 {
    /**
     * Chooses which load state of the view model this lambda marks as Loading. Ids 17 and 24 go to
     * sendState, 18 to 21 go to actionState, 0 goes to historyState, and every other id goes to
     * loadState.
     */
    public final int classId;

    public final ChatViewModel viewModel;

    /**
     * The continuation goes to the superclass. The leading 2 matches the two arguments that invoke
     * receives.
     */
    public LoadingCoroutine(ChatViewModel chatViewModel, wk.c_2 continuation, int classId) {
        super(2, continuation);
        this.classId = classId;
        this.viewModel = chatViewModel;
    }

    @Override
    public final wk.c_2 create(Object obj, wk.c_2 continuation) {
        switch (this.classId) {
            case 0:
                return new LoadingCoroutine(this.viewModel, continuation, 0);
            case 1:
                return new LoadingCoroutine(this.viewModel, continuation, 1);
            case 2:
                return new LoadingCoroutine(this.viewModel, continuation, 2);
            case 3:
                return new LoadingCoroutine(this.viewModel, continuation, 3);
            case 4:
                return new LoadingCoroutine(this.viewModel, continuation, 4);
            case 5:
                return new LoadingCoroutine(this.viewModel, continuation, 5);
            case 6:
                return new LoadingCoroutine(this.viewModel, continuation, 6);
            case 7:
                return new LoadingCoroutine(this.viewModel, continuation, 7);
            case 8:
                return new LoadingCoroutine(this.viewModel, continuation, 8);
            case 9:
                return new LoadingCoroutine(this.viewModel, continuation, 9);
            case 10:
                return new LoadingCoroutine(this.viewModel, continuation, 10);
            case 11:
                return new LoadingCoroutine(this.viewModel, continuation, 11);
            case 12:
                return new LoadingCoroutine(this.viewModel, continuation, 12);
            case 13:
                return new LoadingCoroutine(this.viewModel, continuation, 13);
            case 14:
                return new LoadingCoroutine(this.viewModel, continuation, 14);
            case 15:
                return new LoadingCoroutine(this.viewModel, continuation, 15);
            case 16:
                return new LoadingCoroutine(this.viewModel, continuation, 16);
            case 17:
                return new LoadingCoroutine(this.viewModel, continuation, 17);
            case 18:
                return new LoadingCoroutine(this.viewModel, continuation, 18);
            case 19:
                return new LoadingCoroutine(this.viewModel, continuation, 19);
            case 20:
                return new LoadingCoroutine(this.viewModel, continuation, 20);
            case 21:
                return new LoadingCoroutine(this.viewModel, continuation, 21);
            case 22:
                return new LoadingCoroutine(this.viewModel, continuation, 22);
            case 23:
                return new LoadingCoroutine(this.viewModel, continuation, 23);
            case 24:
                return new LoadingCoroutine(this.viewModel, continuation, 24);
            case 25:
                return new LoadingCoroutine(this.viewModel, continuation, 25);
            case 26:
                return new LoadingCoroutine(this.viewModel, continuation, 26);
            case 27:
                return new LoadingCoroutine(this.viewModel, continuation, 27);
            case 28:
                return new LoadingCoroutine(this.viewModel, continuation, 28);
            // Any id outside 0 to 28, including negative ones, is copied as 29. invokeSuspend also
            // treats 29 as loadState, so behaviour stays the same, but the id does not survive the
            // copy.
            default:
                return new LoadingCoroutine(this.viewModel, continuation, 29);
        }
    }

    @Override
    public final Object invoke(Object flowCollector, Object continuation) {
        switch (this.classId) {
            case 0:
                return ((LoadingCoroutine) create(flowCollector, (wk.c_2) continuation)).invokeSuspend(sk.w_2.a);
            case 1:
                return ((LoadingCoroutine) create(flowCollector, (wk.c_2) continuation)).invokeSuspend(sk.w_2.a);
            case 2:
                return ((LoadingCoroutine) create(flowCollector, (wk.c_2) continuation)).invokeSuspend(sk.w_2.a);
            case 3:
                return ((LoadingCoroutine) create(flowCollector, (wk.c_2) continuation)).invokeSuspend(sk.w_2.a);
            case 4:
                return ((LoadingCoroutine) create(flowCollector, (wk.c_2) continuation)).invokeSuspend(sk.w_2.a);
            case 5:
                return ((LoadingCoroutine) create(flowCollector, (wk.c_2) continuation)).invokeSuspend(sk.w_2.a);
            case 6:
                return ((LoadingCoroutine) create(flowCollector, (wk.c_2) continuation)).invokeSuspend(sk.w_2.a);
            case 7:
                return ((LoadingCoroutine) create(flowCollector, (wk.c_2) continuation)).invokeSuspend(sk.w_2.a);
            case 8:
                return ((LoadingCoroutine) create(flowCollector, (wk.c_2) continuation)).invokeSuspend(sk.w_2.a);
            case 9:
                return ((LoadingCoroutine) create(flowCollector, (wk.c_2) continuation)).invokeSuspend(sk.w_2.a);
            case 10:
                return ((LoadingCoroutine) create(flowCollector, (wk.c_2) continuation)).invokeSuspend(sk.w_2.a);
            case 11:
                return ((LoadingCoroutine) create(flowCollector, (wk.c_2) continuation)).invokeSuspend(sk.w_2.a);
            case 12:
                return ((LoadingCoroutine) create(flowCollector, (wk.c_2) continuation)).invokeSuspend(sk.w_2.a);
            case 13:
                return ((LoadingCoroutine) create(flowCollector, (wk.c_2) continuation)).invokeSuspend(sk.w_2.a);
            case 14:
                return ((LoadingCoroutine) create(flowCollector, (wk.c_2) continuation)).invokeSuspend(sk.w_2.a);
            case 15:
                return ((LoadingCoroutine) create(flowCollector, (wk.c_2) continuation)).invokeSuspend(sk.w_2.a);
            case 16:
                return ((LoadingCoroutine) create(flowCollector, (wk.c_2) continuation)).invokeSuspend(sk.w_2.a);
            case 17:
                return ((LoadingCoroutine) create(flowCollector, (wk.c_2) continuation)).invokeSuspend(sk.w_2.a);
            case 18:
                return ((LoadingCoroutine) create(flowCollector, (wk.c_2) continuation)).invokeSuspend(sk.w_2.a);
            case 19:
                return ((LoadingCoroutine) create(flowCollector, (wk.c_2) continuation)).invokeSuspend(sk.w_2.a);
            case 20:
                return ((LoadingCoroutine) create(flowCollector, (wk.c_2) continuation)).invokeSuspend(sk.w_2.a);
            case 21:
                return ((LoadingCoroutine) create(flowCollector, (wk.c_2) continuation)).invokeSuspend(sk.w_2.a);
            case 22:
                return ((LoadingCoroutine) create(flowCollector, (wk.c_2) continuation)).invokeSuspend(sk.w_2.a);
            case 23:
                return ((LoadingCoroutine) create(flowCollector, (wk.c_2) continuation)).invokeSuspend(sk.w_2.a);
            case 24:
                return ((LoadingCoroutine) create(flowCollector, (wk.c_2) continuation)).invokeSuspend(sk.w_2.a);
            case 25:
                return ((LoadingCoroutine) create(flowCollector, (wk.c_2) continuation)).invokeSuspend(sk.w_2.a);
            case 26:
                return ((LoadingCoroutine) create(flowCollector, (wk.c_2) continuation)).invokeSuspend(sk.w_2.a);
            case 27:
                return ((LoadingCoroutine) create(flowCollector, (wk.c_2) continuation)).invokeSuspend(sk.w_2.a);
            case 28:
                return ((LoadingCoroutine) create(flowCollector, (wk.c_2) continuation)).invokeSuspend(sk.w_2.a);
            default:
                return ((LoadingCoroutine) create(flowCollector, (wk.c_2) continuation)).invokeSuspend(sk.w_2.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.classId) {
            // The only id that touches historyState.
            case 0:
                sk.a_2.e(obj);
                this.viewModel.historyState.j(LoadState.Loading);
                return sk.w_2.a;
            case 1:
                sk.a_2.e(obj);
                this.viewModel.loadState.j(LoadState.Loading);
                return sk.w_2.a;
            case 2:
                sk.a_2.e(obj);
                this.viewModel.loadState.j(LoadState.Loading);
                return sk.w_2.a;
            case 3:
                sk.a_2.e(obj);
                this.viewModel.loadState.j(LoadState.Loading);
                return sk.w_2.a;
            case 4:
                sk.a_2.e(obj);
                this.viewModel.loadState.j(LoadState.Loading);
                return sk.w_2.a;
            case 5:
                sk.a_2.e(obj);
                this.viewModel.loadState.j(LoadState.Loading);
                return sk.w_2.a;
            case 6:
                sk.a_2.e(obj);
                this.viewModel.loadState.j(LoadState.Loading);
                return sk.w_2.a;
            case 7:
                sk.a_2.e(obj);
                this.viewModel.loadState.j(LoadState.Loading);
                return sk.w_2.a;
            case 8:
                sk.a_2.e(obj);
                this.viewModel.loadState.j(LoadState.Loading);
                return sk.w_2.a;
            case 9:
                sk.a_2.e(obj);
                this.viewModel.loadState.j(LoadState.Loading);
                return sk.w_2.a;
            case 10:
                sk.a_2.e(obj);
                this.viewModel.loadState.j(LoadState.Loading);
                return sk.w_2.a;
            case 11:
                sk.a_2.e(obj);
                this.viewModel.loadState.j(LoadState.Loading);
                return sk.w_2.a;
            case 12:
                sk.a_2.e(obj);
                this.viewModel.loadState.j(LoadState.Loading);
                return sk.w_2.a;
            case 13:
                sk.a_2.e(obj);
                this.viewModel.loadState.j(LoadState.Loading);
                return sk.w_2.a;
            case 14:
                sk.a_2.e(obj);
                this.viewModel.loadState.j(LoadState.Loading);
                return sk.w_2.a;
            case 15:
                sk.a_2.e(obj);
                this.viewModel.loadState.j(LoadState.Loading);
                return sk.w_2.a;
            case 16:
                sk.a_2.e(obj);
                this.viewModel.loadState.j(LoadState.Loading);
                return sk.w_2.a;
            // Ids 17 and 24 are the only ones that mark sendState.
            case 17:
                sk.a_2.e(obj);
                this.viewModel.sendState.j(LoadState.Loading);
                return sk.w_2.a;
            // Ids 18 through 21 are the only ones that mark actionState.
            case 18:
                sk.a_2.e(obj);
                this.viewModel.actionState.j(LoadState.Loading);
                return sk.w_2.a;
            case 19:
                sk.a_2.e(obj);
                this.viewModel.actionState.j(LoadState.Loading);
                return sk.w_2.a;
            case 20:
                sk.a_2.e(obj);
                this.viewModel.actionState.j(LoadState.Loading);
                return sk.w_2.a;
            case 21:
                sk.a_2.e(obj);
                this.viewModel.actionState.j(LoadState.Loading);
                return sk.w_2.a;
            case 22:
                sk.a_2.e(obj);
                this.viewModel.loadState.j(LoadState.Loading);
                return sk.w_2.a;
            case 23:
                sk.a_2.e(obj);
                this.viewModel.loadState.j(LoadState.Loading);
                return sk.w_2.a;
            case 24:
                sk.a_2.e(obj);
                this.viewModel.sendState.j(LoadState.Loading);
                return sk.w_2.a;
            case 25:
                sk.a_2.e(obj);
                this.viewModel.loadState.j(LoadState.Loading);
                return sk.w_2.a;
            case 26:
                sk.a_2.e(obj);
                this.viewModel.loadState.j(LoadState.Loading);
                return sk.w_2.a;
            case 27:
                sk.a_2.e(obj);
                this.viewModel.loadState.j(LoadState.Loading);
                return sk.w_2.a;
            case 28:
                sk.a_2.e(obj);
                this.viewModel.loadState.j(LoadState.Loading);
                return sk.w_2.a;
            // Reached by 29 and by any id that create rewrote to 29, so it must stay on loadState.
            default:
                sk.a_2.e(obj);
                this.viewModel.loadState.j(LoadState.Loading);
                return sk.w_2.a;
        }
    }
}
