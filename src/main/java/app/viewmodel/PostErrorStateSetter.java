/*
 * Error action that only marks PostViewModel.loadingState as LoadState.Error. All three ids act
 * the same way, and loadComments uses id 2. Unlike PostErrorHandler, it records no message. After
 * a comments failure, failureMessage keeps whatever an earlier request left there. invoke makes a
 * new instance per call and runs invokeSuspend immediately without suspending.
 */
package app.viewmodel;

import app.api.LoadState;

public final class PostErrorStateSetter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3 {
    public final int $r8$classId;
    public final PostViewModel viewModel;

    public PostErrorStateSetter(PostViewModel postViewModel, kotlin.coroutines.Continuation continuation, int classId) {
        super(3, continuation);
        this.$r8$classId = classId;
        this.viewModel = postViewModel;
    }

    /**
     * Any id other than 0 or 1 is built as 2. Since every branch is identical, the id has no
     * visible effect.
     */
    @Override
    public final Object invoke(Object value, Object p1, Object p2) {
        int i = this.$r8$classId;
        kotlinx.coroutines.flow.FlowCollector flowCollector = (kotlinx.coroutines.flow.FlowCollector) value;
        Throwable th = (Throwable) p1;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) p2;
        switch (i) {
            case 0:
                PostErrorStateSetter postErrorStateSetter = new PostErrorStateSetter(this.viewModel, continuation, 0);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                postErrorStateSetter.invokeSuspend(unit);
                return unit;
            case 1:
                PostErrorStateSetter postErrorStateSetter2 = new PostErrorStateSetter(this.viewModel, continuation, 1);
                kotlin.Unit unit2 = kotlin.Unit.INSTANCE;
                postErrorStateSetter2.invokeSuspend(unit2);
                return unit2;
            default:
                PostErrorStateSetter postErrorStateSetter3 = new PostErrorStateSetter(this.viewModel, continuation, 2);
                kotlin.Unit unit3 = kotlin.Unit.INSTANCE;
                postErrorStateSetter3.invokeSuspend(unit3);
                return unit3;
        }
    }

    /**
     * Called on the collector's thread. LiveData.setValue therefore needs the flow to be collected
     * from the main thread, which viewModelScope provides.
     */
    @Override
    public final Object invokeSuspend(Object value) {
        switch (this.$r8$classId) {
            case 0:
                kotlin.ResultKt.throwOnFailure(value);
                this.viewModel.loadingState.setValue(LoadState.Error);
                return kotlin.Unit.INSTANCE;
            case 1:
                kotlin.ResultKt.throwOnFailure(value);
                this.viewModel.loadingState.setValue(LoadState.Error);
                return kotlin.Unit.INSTANCE;
            default:
                kotlin.ResultKt.throwOnFailure(value);
                this.viewModel.loadingState.setValue(LoadState.Error);
                return kotlin.Unit.INSTANCE;
        }
    }
}
