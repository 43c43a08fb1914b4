/*
 * Switches one of six LiveData holders on a PostViewModel2 to LoadState.Loading, as a two-argument
 * suspend function whose first argument must be a FlowCollector. The fifteen caseIndex values map
 * onto the holders many-to-one: 0 and 4 set result, 1 itemData, 2, 5 and 10 through 14 isLoading,
 * 3 progressState, 6 uploadState, and 7 to 9 state. invoke asks create for a fresh instance
 * carrying the same holders and index, then runs its body at once with Unit. The body never
 * suspends, so the new state is visible as soon as invoke returns.
 */
package app.viewmodel;

import app.api.LoadState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.flow.FlowCollector;

public final class LoadingStateSetter extends SuspendLambda implements Function2 {
    /**
     * Passed on to every instance create builds, so all of them write into the same holders.
     */
    public final PostViewModel2 states;
    /**
     * Only 0 to 13 have their own branches; everything else, including negative values, lands in
     * the default branches.
     */
    public final int caseIndex;

    public LoadingStateSetter(PostViewModel2 states, Continuation continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.states = states;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (caseIndex) {
            case 0:
                return new LoadingStateSetter(states, continuation, 0);
            case 1:
                return new LoadingStateSetter(states, continuation, 1);
            case 2:
                return new LoadingStateSetter(states, continuation, 2);
            case 3:
                return new LoadingStateSetter(states, continuation, 3);
            case 4:
                return new LoadingStateSetter(states, continuation, 4);
            case 5:
                return new LoadingStateSetter(states, continuation, 5);
            case 6:
                return new LoadingStateSetter(states, continuation, 6);
            case 7:
                return new LoadingStateSetter(states, continuation, 7);
            case 8:
                return new LoadingStateSetter(states, continuation, 8);
            case 9:
                return new LoadingStateSetter(states, continuation, 9);
            case 10:
                return new LoadingStateSetter(states, continuation, 10);
            case 11:
                return new LoadingStateSetter(states, continuation, 11);
            case 12:
                return new LoadingStateSetter(states, continuation, 12);
            case 13:
                return new LoadingStateSetter(states, continuation, 13);
            default:
                return new LoadingStateSetter(states, continuation, 14);
        }
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        switch (caseIndex) {
            case 0: {
                LoadingStateSetter setter = (LoadingStateSetter) create((FlowCollector) value, (Continuation) continuation);
                Unit result = Unit.INSTANCE;
                // The Object returned by invokeSuspend is dropped and Unit is returned instead;
                // every branch does the same.
                setter.invokeSuspend(result);
                return result;
            }
            case 1: {
                LoadingStateSetter setter = (LoadingStateSetter) create((FlowCollector) value, (Continuation) continuation);
                Unit result = Unit.INSTANCE;
                setter.invokeSuspend(result);
                return result;
            }
            case 2: {
                LoadingStateSetter setter = (LoadingStateSetter) create((FlowCollector) value, (Continuation) continuation);
                Unit result = Unit.INSTANCE;
                setter.invokeSuspend(result);
                return result;
            }
            case 3: {
                LoadingStateSetter setter = (LoadingStateSetter) create((FlowCollector) value, (Continuation) continuation);
                Unit result = Unit.INSTANCE;
                setter.invokeSuspend(result);
                return result;
            }
            case 4: {
                LoadingStateSetter setter = (LoadingStateSetter) create((FlowCollector) value, (Continuation) continuation);
                Unit result = Unit.INSTANCE;
                setter.invokeSuspend(result);
                return result;
            }
            case 5: {
                LoadingStateSetter setter = (LoadingStateSetter) create((FlowCollector) value, (Continuation) continuation);
                Unit result = Unit.INSTANCE;
                setter.invokeSuspend(result);
                return result;
            }
            case 6: {
                LoadingStateSetter setter = (LoadingStateSetter) create((FlowCollector) value, (Continuation) continuation);
                Unit result = Unit.INSTANCE;
                setter.invokeSuspend(result);
                return result;
            }
            case 7: {
                LoadingStateSetter setter = (LoadingStateSetter) create((FlowCollector) value, (Continuation) continuation);
                Unit result = Unit.INSTANCE;
                setter.invokeSuspend(result);
                return result;
            }
            case 8: {
                LoadingStateSetter setter = (LoadingStateSetter) create((FlowCollector) value, (Continuation) continuation);
                Unit result = Unit.INSTANCE;
                setter.invokeSuspend(result);
                return result;
            }
            case 9: {
                LoadingStateSetter setter = (LoadingStateSetter) create((FlowCollector) value, (Continuation) continuation);
                Unit result = Unit.INSTANCE;
                setter.invokeSuspend(result);
                return result;
            }
            case 10: {
                LoadingStateSetter setter = (LoadingStateSetter) create((FlowCollector) value, (Continuation) continuation);
                Unit result = Unit.INSTANCE;
                setter.invokeSuspend(result);
                return result;
            }
            case 11: {
                LoadingStateSetter setter = (LoadingStateSetter) create((FlowCollector) value, (Continuation) continuation);
                Unit result = Unit.INSTANCE;
                setter.invokeSuspend(result);
                return result;
            }
            case 12: {
                LoadingStateSetter setter = (LoadingStateSetter) create((FlowCollector) value, (Continuation) continuation);
                Unit result = Unit.INSTANCE;
                setter.invokeSuspend(result);
                return result;
            }
            case 13: {
                LoadingStateSetter setter = (LoadingStateSetter) create((FlowCollector) value, (Continuation) continuation);
                Unit result = Unit.INSTANCE;
                setter.invokeSuspend(result);
                return result;
            }
            default: {
                LoadingStateSetter setter = (LoadingStateSetter) create((FlowCollector) value, (Continuation) continuation);
                Unit result = Unit.INSTANCE;
                setter.invokeSuspend(result);
                return result;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object value) {
        switch (caseIndex) {
            case 0:
                // Rethrows only if value is a failed Result; the Unit passed by invoke lets each
                // branch reach its setValue.
                ResultKt.throwOnFailure(value);
                // Cases 0 and 4 both target result, so a Loading seen there does not say which of
                // the two set it.
                states.result.setValue(LoadState.Loading);
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(value);
                states.itemData.setValue(LoadState.Loading);
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(value);
                // isLoading receives the LoadState enum, not a boolean, and seven indices feed it:
                // 2, 5, 10, 11, 12, 13 and the default.
                states.isLoading.setValue(LoadState.Loading);
                return Unit.INSTANCE;
            case 3:
                ResultKt.throwOnFailure(value);
                // progressState here and uploadState in case 6 are the same holders that
                // ErrorStateSetter2 sets to Error for its indices 1 and 3.
                states.progressState.setValue(LoadState.Loading);
                return Unit.INSTANCE;
            case 4:
                ResultKt.throwOnFailure(value);
                states.result.setValue(LoadState.Loading);
                return Unit.INSTANCE;
            case 5:
                ResultKt.throwOnFailure(value);
                states.isLoading.setValue(LoadState.Loading);
                return Unit.INSTANCE;
            case 6:
                ResultKt.throwOnFailure(value);
                states.uploadState.setValue(LoadState.Loading);
                return Unit.INSTANCE;
            case 7:
                ResultKt.throwOnFailure(value);
                // Cases 7, 8 and 9 all set state to Loading.
                states.state.setValue(LoadState.Loading);
                return Unit.INSTANCE;
            case 8:
                ResultKt.throwOnFailure(value);
                states.state.setValue(LoadState.Loading);
                return Unit.INSTANCE;
            case 9:
                ResultKt.throwOnFailure(value);
                states.state.setValue(LoadState.Loading);
                return Unit.INSTANCE;
            case 10:
                ResultKt.throwOnFailure(value);
                states.isLoading.setValue(LoadState.Loading);
                return Unit.INSTANCE;
            case 11:
                ResultKt.throwOnFailure(value);
                states.isLoading.setValue(LoadState.Loading);
                return Unit.INSTANCE;
            case 12:
                ResultKt.throwOnFailure(value);
                states.isLoading.setValue(LoadState.Loading);
                return Unit.INSTANCE;
            case 13:
                ResultKt.throwOnFailure(value);
                states.isLoading.setValue(LoadState.Loading);
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(value);
                // Reached by 14 and by any index that create has normalized to 14.
                states.isLoading.setValue(LoadState.Loading);
                return Unit.INSTANCE;
        }
    }
}
