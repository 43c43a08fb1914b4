/*
 * A single suspend-lambda class serves as six onStart actions for PostViewModel, selected by
 * $r8$classId. Every variant does the same thing: it sets the view model's loadingState to
 * LoadState.Loading. PostViewModel passes ids 2, 4 and 5 to FlowKt.onStart, so each of its request
 * flows publishes Loading as collection begins. create makes a fresh instance bound to the given
 * continuation. invoke builds that instance and runs invokeSuspend at once with Unit, and
 * invokeSuspend writes the state. No variant has a suspension point, so each call finishes before
 * invoke returns.
 */
package app.viewmodel;

import app.api.LoadState;

public final class LoadingOnStart extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Selects the variant. Any value other than 0 to 4 takes the default branch, and create
     * normalises it to 5. For example, an id of 9 yields a new instance with id 5.
     */
    public final int $r8$classId;
    /**
     * The view model whose loadingState is written. The same object is shared with the flows that
     * view model launches.
     */
    public final PostViewModel viewModel;

    public LoadingOnStart(PostViewModel postViewModel, kotlin.coroutines.Continuation continuation, int classId) {
        super(2, continuation);
        this.$r8$classId = classId;
        this.viewModel = postViewModel;
    }

    /**
     * The value argument (the FlowCollector) is not stored, because no variant emits. Only the
     * continuation is passed on, which ties the new instance to the caller's coroutine.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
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

    /**
     * Returns Unit rather than invokeSuspend's result. This matches every variant here, because
     * none of them suspends.
     */
    @Override
    public final Object invoke(Object value, Object p1) {
        int i = this.$r8$classId;
        kotlinx.coroutines.flow.FlowCollector flowCollector = (kotlinx.coroutines.flow.FlowCollector) value;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) p1;
        switch (i) {
            case 0:
                LoadingOnStart loadingOnStart = (LoadingOnStart) create(flowCollector, continuation);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                loadingOnStart.invokeSuspend(unit);
                return unit;
            case 1:
                LoadingOnStart loadingOnStart2 = (LoadingOnStart) create(flowCollector, continuation);
                kotlin.Unit unit2 = kotlin.Unit.INSTANCE;
                loadingOnStart2.invokeSuspend(unit2);
                return unit2;
            case 2:
                LoadingOnStart loadingOnStart3 = (LoadingOnStart) create(flowCollector, continuation);
                kotlin.Unit unit3 = kotlin.Unit.INSTANCE;
                loadingOnStart3.invokeSuspend(unit3);
                return unit3;
            case 3:
                LoadingOnStart loadingOnStart4 = (LoadingOnStart) create(flowCollector, continuation);
                kotlin.Unit unit4 = kotlin.Unit.INSTANCE;
                loadingOnStart4.invokeSuspend(unit4);
                return unit4;
            case 4:
                LoadingOnStart loadingOnStart5 = (LoadingOnStart) create(flowCollector, continuation);
                kotlin.Unit unit5 = kotlin.Unit.INSTANCE;
                loadingOnStart5.invokeSuspend(unit5);
                return unit5;
            default:
                LoadingOnStart loadingOnStart6 = (LoadingOnStart) create(flowCollector, continuation);
                kotlin.Unit unit6 = kotlin.Unit.INSTANCE;
                loadingOnStart6.invokeSuspend(unit6);
                return unit6;
        }
    }

    /**
     * throwOnFailure rethrows only if the resumed value is a failed Result; the Unit passed by
     * invoke goes through untouched. setValue must run on the main thread. onStart actions run in
     * the collector's context (viewModelScope), not on the flowOn dispatcher, so this holds as
     * long as the flow is launched from a main-thread scope.
     */
    @Override
    public final Object invokeSuspend(Object value) {
        switch (this.$r8$classId) {
            case 0:
                kotlin.ResultKt.throwOnFailure(value);
                this.viewModel.loadingState.setValue(LoadState.Loading);
                return kotlin.Unit.INSTANCE;
            case 1:
                kotlin.ResultKt.throwOnFailure(value);
                this.viewModel.loadingState.setValue(LoadState.Loading);
                return kotlin.Unit.INSTANCE;
            case 2:
                kotlin.ResultKt.throwOnFailure(value);
                this.viewModel.loadingState.setValue(LoadState.Loading);
                return kotlin.Unit.INSTANCE;
            case 3:
                kotlin.ResultKt.throwOnFailure(value);
                this.viewModel.loadingState.setValue(LoadState.Loading);
                return kotlin.Unit.INSTANCE;
            case 4:
                kotlin.ResultKt.throwOnFailure(value);
                this.viewModel.loadingState.setValue(LoadState.Loading);
                return kotlin.Unit.INSTANCE;
            default:
                kotlin.ResultKt.throwOnFailure(value);
                this.viewModel.loadingState.setValue(LoadState.Loading);
                return kotlin.Unit.INSTANCE;
        }
    }
}
