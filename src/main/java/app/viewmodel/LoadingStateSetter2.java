/*
 * A single suspend-lambda class provides three onStart-shaped actions for AuthViewModel. Each one
 * publishes LoadState.Loading to a different state holder, chosen by $r8$classId: 0 writes
 * loginState, 1 writes sessionState, and any other id writes verifyState. create makes a fresh
 * instance for the continuation, invoke runs it at once with Unit, and invokeSuspend performs the
 * write without suspending.
 */
package app.viewmodel;

import app.api.LoadState;

public final class LoadingStateSetter2 extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Ids other than 0 and 1 all fall to the verifyState variant, and create rewrites them to 2.
     * For example, id 7 behaves exactly like id 2.
     */
    public final int $r8$classId;
    public final AuthViewModel viewModel;

    public LoadingStateSetter2(AuthViewModel authViewModel, kotlin.coroutines.Continuation continuation, int classId) {
        super(2, continuation);
        this.$r8$classId = classId;
        this.viewModel = authViewModel;
    }

    /**
     * The collector passed as value is ignored. Only the view model, the id and the continuation
     * are carried into the new instance.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        switch (this.$r8$classId) {
            case 0:
                return new LoadingStateSetter2(this.viewModel, continuation, 0);
            case 1:
                return new LoadingStateSetter2(this.viewModel, continuation, 1);
            default:
                return new LoadingStateSetter2(this.viewModel, continuation, 2);
        }
    }

    /**
     * Creates and runs a new instance per call, then returns Unit. No variant suspends, so
     * invokeSuspend's result can be dropped.
     */
    @Override
    public final Object invoke(Object value, Object p1) {
        int i = this.$r8$classId;
        kotlinx.coroutines.flow.FlowCollector flowCollector = (kotlinx.coroutines.flow.FlowCollector) value;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) p1;
        switch (i) {
            case 0:
                LoadingStateSetter2 loadingStateSetter2 = (LoadingStateSetter2) create(flowCollector, continuation);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                loadingStateSetter2.invokeSuspend(unit);
                return unit;
            case 1:
                LoadingStateSetter2 loadingStateSetter22 = (LoadingStateSetter2) create(flowCollector, continuation);
                kotlin.Unit unit2 = kotlin.Unit.INSTANCE;
                loadingStateSetter22.invokeSuspend(unit2);
                return unit2;
            default:
                LoadingStateSetter2 loadingStateSetter23 = (LoadingStateSetter2) create(flowCollector, continuation);
                kotlin.Unit unit3 = kotlin.Unit.INSTANCE;
                loadingStateSetter23.invokeSuspend(unit3);
                return unit3;
        }
    }

    /**
     * Unlike LoadingOnStart, the id here changes which LiveData is written. Passing the wrong id
     * at a call site marks a different request as Loading.
     */
    @Override
    public final Object invokeSuspend(Object value) {
        switch (this.$r8$classId) {
            case 0:
                kotlin.ResultKt.throwOnFailure(value);
                this.viewModel.loginState.setValue(LoadState.Loading);
                return kotlin.Unit.INSTANCE;
            case 1:
                kotlin.ResultKt.throwOnFailure(value);
                this.viewModel.sessionState.setValue(LoadState.Loading);
                return kotlin.Unit.INSTANCE;
            default:
                kotlin.ResultKt.throwOnFailure(value);
                this.viewModel.verifyState.setValue(LoadState.Loading);
                return kotlin.Unit.INSTANCE;
        }
    }
}
