/*
 * Marks a PageViewModel request as in progress by setting one of its state fields to
 * LoadState.Loading. Id 0 writes dataState and id 1 writes requestState. ResponseHandler5 later
 * sets these same fields to Success or Error for the matching id, so observers see Loading before
 * the outcome. invoke builds a new instance through create and runs its body straight away,
 * because the body never suspends.
 */
package app.viewmodel;

import app.api.LoadState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

public final class LoadingStateSetter3 extends SuspendLambda implements Function2 {
    // selects which state field is set to loading
    public final int $$flowId;
    public final PageViewModel owner;

    public LoadingStateSetter3(PageViewModel pageViewModel, Continuation continuation, int i) {
        super(2, continuation);
        this.$$flowId = i;
        this.owner = pageViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.$$flowId;
        // Ids other than 0 fall to default and are rebuilt with id 1, so they act on requestState.
        switch (i) {
            case 0:
                return new LoadingStateSetter3(this.owner, continuation, 0);
            default:
                return new LoadingStateSetter3(this.owner, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$$flowId;
        FlowCollector flowCollector = (FlowCollector) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                // The FlowCollector is passed to create but not kept; this lambda only touches the
                // owner's LiveData.
                LoadingStateSetter3 loadingStateSetter3 = (LoadingStateSetter3) create(flowCollector, continuation);
                Unit unit = Unit.INSTANCE;
                loadingStateSetter3.invokeSuspend(unit);
                return unit;
            default:
                LoadingStateSetter3 loadingStateSetter32 = (LoadingStateSetter3) create(flowCollector, continuation);
                Unit unit2 = Unit.INSTANCE;
                loadingStateSetter32.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = this.$$flowId;
        PageViewModel pageViewModel = this.owner;
        switch (i) {
            case 0:
                // Rethrows only when result is a failed Result, which the Unit from invoke never
                // is.
                ResultKt.throwOnFailure(result);
                pageViewModel.dataState.setValue(LoadState.Loading);
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(result);
                pageViewModel.requestState.setValue(LoadState.Loading);
                return Unit.INSTANCE;
        }
    }
}
