/*
 * Failure handler for MediaViewModel: branch 0 sets errorState to LoadState.Error, and any other
 * branch sets successState to Error. invoke ignores the collector and throwable, builds a fresh
 * instance with the same branch and the caller's continuation, and runs it without suspending.
 */
package app.viewmodel;

import app.api.LoadState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

public final class ErrorStateLambda2 extends SuspendLambda implements Function3<FlowCollector, Throwable, Continuation, Object> {
    public final MediaViewModel viewModel;
    public final int branch;

    public ErrorStateLambda2(MediaViewModel mediaViewModel, Continuation continuation, int branch) {
        super(3, continuation);
        this.branch = branch;
        viewModel = mediaViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        switch (branch) {
            case 0:
                // invoke passes Unit, so throwOnFailure never throws on this path.
                ResultKt.throwOnFailure(obj);
                viewModel.errorState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            // Any branch but 0 lands here, including the 1 that invoke's default creates, so
            // successState receives Error.
            default:
                ResultKt.throwOnFailure(obj);
                viewModel.successState.setValue(LoadState.Error);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invoke(FlowCollector flowCollector, Throwable throwable, Continuation continuation) {
        switch (branch) {
            case 0:
                ErrorStateLambda2 errorStateLambda2 = new ErrorStateLambda2(viewModel, continuation, 0);
                return errorStateLambda2.invokeSuspend(Unit.INSTANCE);
            default:
                ErrorStateLambda2 errorStateLambda22 = new ErrorStateLambda2(viewModel, continuation, 1);
                return errorStateLambda22.invokeSuspend(Unit.INSTANCE);
        }
    }
}
