/*
 * Supplies the error-path handler for many ProfileViewModel load flows, with one integer index per
 * flow. invoke receives the collector, the caught Throwable and a continuation, builds a new
 * instance with the same index, stores the Throwable in error and runs invokeSuspend on that copy.
 * invokeSuspend writes the throwable's message to the single shared errorMessage and sets the load
 * state for that index to LoadState.Error, so the latest failing flow always owns the message. The
 * 29 branches (0–27 plus default) map onto 19 load states, so several indices share a state.
 */
package app.viewmodel;

import app.api.LoadState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

/**
 * Catch handler for a flow: publishes the error message and marks the load state chosen by {@code index} as failed.
 */
public final class ErrorStateAction extends SuspendLambda implements Function3 {
    /**
     * Set only by invoke, on the copy it creates, before invokeSuspend runs. An instance made
     * straight from the constructor leaves this null, and invokeSuspend would then throw
     * NullPointerException at getMessage.
     */
    public Throwable error;
    /**
     * Chooses which ProfileViewModel load state is marked. invoke copies it into the new instance,
     * except that any value outside 0–27 becomes 28.
     */
    public final int index;
    /**
     * Holds errorMessage and all the load states. Every copy made by invoke shares this same
     * reference, so every copy writes into one view model.
     */
    public final ProfileViewModel viewModel;

    public ErrorStateAction(ProfileViewModel profileViewModel, Continuation continuation, int i) {
        // Arity 3 is the argument count Function3 expects: collector, throwable, continuation.
        super(3, continuation);
        this.index = i;
        this.viewModel = profileViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The receiver acts only as a template carrying the index and view model. Each call gets
        // its own copy, so repeated or overlapping failures never share one error field.
        switch (this.index) {
            case 0:
                // obj is the flow collector and is never read. obj2 must be a Throwable, or the
                // cast throws ClassCastException.
                Throwable th = (Throwable) obj2;
                // The caller's continuation becomes the copy's completion, so the value
                // invokeSuspend returns goes back to whoever invoked the handler.
                Continuation<? super Unit> continuation = (Continuation) obj3;
                // The literal index passed here must match the case label. If they differ, the
                // error is routed to another flow's load state.
                ErrorStateAction errorStateAction = new ErrorStateAction(this.viewModel, continuation, 0);
                // The throwable lives on the copy, not on this, so it cannot leak into a later
                // call on the same handler.
                errorStateAction.error = th;
                // Unit.INSTANCE is a successful resume value, so throwOnFailure at the start of
                // invokeSuspend lets it through.
                return errorStateAction.invokeSuspend(Unit.INSTANCE);
            case 1:
                Throwable th2 = (Throwable) obj2;
                Continuation<? super Unit> continuation2 = (Continuation) obj3;
                // Index 1's copy later marks secondLoadState, the same state index 11 marks.
                ErrorStateAction errorStateAction2 = new ErrorStateAction(this.viewModel, continuation2, 1);
                errorStateAction2.error = th2;
                return errorStateAction2.invokeSuspend(Unit.INSTANCE);
            case 2:
                Throwable th3 = (Throwable) obj2;
                Continuation<? super Unit> continuation3 = (Continuation) obj3;
                // Index 2's copy is the only one that marks thirdLoadState.
                ErrorStateAction errorStateAction3 = new ErrorStateAction(this.viewModel, continuation3, 2);
                errorStateAction3.error = th3;
                return errorStateAction3.invokeSuspend(Unit.INSTANCE);
            case 3:
                Throwable th4 = (Throwable) obj2;
                Continuation<? super Unit> continuation4 = (Continuation) obj3;
                ErrorStateAction errorStateAction4 = new ErrorStateAction(this.viewModel, continuation4, 3);
                errorStateAction4.error = th4;
                return errorStateAction4.invokeSuspend(Unit.INSTANCE);
            case 4:
                Throwable th5 = (Throwable) obj2;
                Continuation<? super Unit> continuation5 = (Continuation) obj3;
                ErrorStateAction errorStateAction5 = new ErrorStateAction(this.viewModel, continuation5, 4);
                errorStateAction5.error = th5;
                return errorStateAction5.invokeSuspend(Unit.INSTANCE);
            case 5:
                Throwable th6 = (Throwable) obj2;
                Continuation<? super Unit> continuation6 = (Continuation) obj3;
                // Index 5's copy marks sixthLoadState; up to here the field ordinal is index plus
                // one.
                ErrorStateAction errorStateAction6 = new ErrorStateAction(this.viewModel, continuation6, 5);
                errorStateAction6.error = th6;
                return errorStateAction6.invokeSuspend(Unit.INSTANCE);
            case 6:
                Throwable th7 = (Throwable) obj2;
                Continuation<? super Unit> continuation7 = (Continuation) obj3;
                // Indices 6 and 7 build copies that both end on seventhLoadState.
                ErrorStateAction errorStateAction7 = new ErrorStateAction(this.viewModel, continuation7, 6);
                errorStateAction7.error = th7;
                return errorStateAction7.invokeSuspend(Unit.INSTANCE);
            case 7:
                Throwable th8 = (Throwable) obj2;
                Continuation<? super Unit> continuation8 = (Continuation) obj3;
                ErrorStateAction errorStateAction8 = new ErrorStateAction(this.viewModel, continuation8, 7);
                errorStateAction8.error = th8;
                return errorStateAction8.invokeSuspend(Unit.INSTANCE);
            case 8:
                Throwable th9 = (Throwable) obj2;
                Continuation<? super Unit> continuation9 = (Continuation) obj3;
                ErrorStateAction errorStateAction9 = new ErrorStateAction(this.viewModel, continuation9, 8);
                errorStateAction9.error = th9;
                return errorStateAction9.invokeSuspend(Unit.INSTANCE);
            case 9:
                Throwable th10 = (Throwable) obj2;
                Continuation<? super Unit> continuation10 = (Continuation) obj3;
                // Index 9's copy marks firstLoadState, not a tenth state.
                ErrorStateAction errorStateAction10 = new ErrorStateAction(this.viewModel, continuation10, 9);
                errorStateAction10.error = th10;
                return errorStateAction10.invokeSuspend(Unit.INSTANCE);
            case 10:
                Throwable th11 = (Throwable) obj2;
                Continuation<? super Unit> continuation11 = (Continuation) obj3;
                // From index 10 onward the field ordinal lags the index: index 10's copy marks
                // ninthLoadState.
                ErrorStateAction errorStateAction11 = new ErrorStateAction(this.viewModel, continuation11, 10);
                errorStateAction11.error = th11;
                return errorStateAction11.invokeSuspend(Unit.INSTANCE);
            case 11:
                Throwable th12 = (Throwable) obj2;
                Continuation<? super Unit> continuation12 = (Continuation) obj3;
                ErrorStateAction errorStateAction12 = new ErrorStateAction(this.viewModel, continuation12, 11);
                errorStateAction12.error = th12;
                return errorStateAction12.invokeSuspend(Unit.INSTANCE);
            case 12:
                Throwable th13 = (Throwable) obj2;
                Continuation<? super Unit> continuation13 = (Continuation) obj3;
                ErrorStateAction errorStateAction13 = new ErrorStateAction(this.viewModel, continuation13, 12);
                errorStateAction13.error = th13;
                return errorStateAction13.invokeSuspend(Unit.INSTANCE);
            case 13:
                Throwable th14 = (Throwable) obj2;
                Continuation<? super Unit> continuation14 = (Continuation) obj3;
                ErrorStateAction errorStateAction14 = new ErrorStateAction(this.viewModel, continuation14, 13);
                errorStateAction14.error = th14;
                return errorStateAction14.invokeSuspend(Unit.INSTANCE);
            case 14:
                Throwable th15 = (Throwable) obj2;
                Continuation<? super Unit> continuation15 = (Continuation) obj3;
                // Index 14's copy marks firstLoadState again.
                ErrorStateAction errorStateAction15 = new ErrorStateAction(this.viewModel, continuation15, 14);
                errorStateAction15.error = th15;
                return errorStateAction15.invokeSuspend(Unit.INSTANCE);
            case 15:
                Throwable th16 = (Throwable) obj2;
                Continuation<? super Unit> continuation16 = (Continuation) obj3;
                ErrorStateAction errorStateAction16 = new ErrorStateAction(this.viewModel, continuation16, 15);
                errorStateAction16.error = th16;
                return errorStateAction16.invokeSuspend(Unit.INSTANCE);
            case 16:
                Throwable th17 = (Throwable) obj2;
                Continuation<? super Unit> continuation17 = (Continuation) obj3;
                ErrorStateAction errorStateAction17 = new ErrorStateAction(this.viewModel, continuation17, 16);
                errorStateAction17.error = th17;
                return errorStateAction17.invokeSuspend(Unit.INSTANCE);
            case 17:
                Throwable th18 = (Throwable) obj2;
                Continuation<? super Unit> continuation18 = (Continuation) obj3;
                ErrorStateAction errorStateAction18 = new ErrorStateAction(this.viewModel, continuation18, 17);
                errorStateAction18.error = th18;
                return errorStateAction18.invokeSuspend(Unit.INSTANCE);
            case 18:
                Throwable th19 = (Throwable) obj2;
                Continuation<? super Unit> continuation19 = (Continuation) obj3;
                ErrorStateAction errorStateAction19 = new ErrorStateAction(this.viewModel, continuation19, 18);
                errorStateAction19.error = th19;
                return errorStateAction19.invokeSuspend(Unit.INSTANCE);
            case 19:
                Throwable th20 = (Throwable) obj2;
                Continuation<? super Unit> continuation20 = (Continuation) obj3;
                ErrorStateAction errorStateAction20 = new ErrorStateAction(this.viewModel, continuation20, 19);
                errorStateAction20.error = th20;
                return errorStateAction20.invokeSuspend(Unit.INSTANCE);
            case 20:
                Throwable th21 = (Throwable) obj2;
                Continuation<? super Unit> continuation21 = (Continuation) obj3;
                // Index 20's copy also marks firstLoadState.
                ErrorStateAction errorStateAction21 = new ErrorStateAction(this.viewModel, continuation21, 20);
                errorStateAction21.error = th21;
                return errorStateAction21.invokeSuspend(Unit.INSTANCE);
            case 21:
                Throwable th22 = (Throwable) obj2;
                Continuation<? super Unit> continuation22 = (Continuation) obj3;
                // Indices 21 through 25 all produce copies that mark seventeenthLoadState.
                ErrorStateAction errorStateAction22 = new ErrorStateAction(this.viewModel, continuation22, 21);
                errorStateAction22.error = th22;
                return errorStateAction22.invokeSuspend(Unit.INSTANCE);
            case 22:
                Throwable th23 = (Throwable) obj2;
                Continuation<? super Unit> continuation23 = (Continuation) obj3;
                ErrorStateAction errorStateAction23 = new ErrorStateAction(this.viewModel, continuation23, 22);
                errorStateAction23.error = th23;
                return errorStateAction23.invokeSuspend(Unit.INSTANCE);
            case 23:
                Throwable th24 = (Throwable) obj2;
                Continuation<? super Unit> continuation24 = (Continuation) obj3;
                ErrorStateAction errorStateAction24 = new ErrorStateAction(this.viewModel, continuation24, 23);
                errorStateAction24.error = th24;
                return errorStateAction24.invokeSuspend(Unit.INSTANCE);
            case 24:
                Throwable th25 = (Throwable) obj2;
                Continuation<? super Unit> continuation25 = (Continuation) obj3;
                ErrorStateAction errorStateAction25 = new ErrorStateAction(this.viewModel, continuation25, 24);
                errorStateAction25.error = th25;
                return errorStateAction25.invokeSuspend(Unit.INSTANCE);
            case 25:
                Throwable th26 = (Throwable) obj2;
                Continuation<? super Unit> continuation26 = (Continuation) obj3;
                ErrorStateAction errorStateAction26 = new ErrorStateAction(this.viewModel, continuation26, 25);
                errorStateAction26.error = th26;
                return errorStateAction26.invokeSuspend(Unit.INSTANCE);
            case 26:
                Throwable th27 = (Throwable) obj2;
                Continuation<? super Unit> continuation27 = (Continuation) obj3;
                // Index 26's copy marks eighteenthLoadState.
                ErrorStateAction errorStateAction27 = new ErrorStateAction(this.viewModel, continuation27, 26);
                errorStateAction27.error = th27;
                return errorStateAction27.invokeSuspend(Unit.INSTANCE);
            case 27:
                Throwable th28 = (Throwable) obj2;
                Continuation<? super Unit> continuation28 = (Continuation) obj3;
                // Index 27's copy is the last one that marks firstLoadState.
                ErrorStateAction errorStateAction28 = new ErrorStateAction(this.viewModel, continuation28, 27);
                errorStateAction28.error = th28;
                return errorStateAction28.invokeSuspend(Unit.INSTANCE);
            // Reached by index 28 and by any index outside 0–27, including negatives. For example,
            // index 40 or -1 produces a copy with index 28, which marks nineteenthLoadState.
            default:
                Throwable th29 = (Throwable) obj2;
                Continuation<? super Unit> continuation29 = (Continuation) obj3;
                ErrorStateAction errorStateAction29 = new ErrorStateAction(this.viewModel, continuation29, 28);
                errorStateAction29.error = th29;
                return errorStateAction29.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Each branch rethrows a failed resume value, then publishes the message, then marks one
        // load state. Because the message is written first, errorMessage already holds the new
        // text once the state reads Error.
        switch (this.index) {
            case 0:
                // When reached through invoke, obj is Unit.INSTANCE, so this only throws if the
                // lambda is resumed with a failed Result.
                ResultKt.throwOnFailure(obj);
                Throwable th = this.error;
                ProfileViewModel profileViewModel = this.viewModel;
                // getMessage can return null, and then errorMessage becomes null. Either way, the
                // message left by an earlier failure of any other flow is replaced.
                profileViewModel.errorMessage.setValue(th.getMessage());
                // firstLoadState is the target of indices 0, 9, 14, 20 and 27, so a failure in any
                // of those five flows shows on this one state.
                profileViewModel.firstLoadState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(obj);
                Throwable th2 = this.error;
                ProfileViewModel profileViewModel2 = this.viewModel;
                profileViewModel2.errorMessage.setValue(th2.getMessage());
                // secondLoadState is shared with index 11, so an Error here cannot tell which of
                // the two flows failed.
                profileViewModel2.secondLoadState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(obj);
                Throwable th3 = this.error;
                ProfileViewModel profileViewModel3 = this.viewModel;
                profileViewModel3.errorMessage.setValue(th3.getMessage());
                // thirdLoadState is written only by index 2.
                profileViewModel3.thirdLoadState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 3:
                ResultKt.throwOnFailure(obj);
                Throwable th4 = this.error;
                ProfileViewModel profileViewModel4 = this.viewModel;
                profileViewModel4.errorMessage.setValue(th4.getMessage());
                // fourthLoadState is written only by index 3.
                profileViewModel4.fourthLoadState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 4:
                ResultKt.throwOnFailure(obj);
                Throwable th5 = this.error;
                ProfileViewModel profileViewModel5 = this.viewModel;
                profileViewModel5.errorMessage.setValue(th5.getMessage());
                // fifthLoadState is written only by index 4.
                profileViewModel5.fifthLoadState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 5:
                ResultKt.throwOnFailure(obj);
                Throwable th6 = this.error;
                ProfileViewModel profileViewModel6 = this.viewModel;
                profileViewModel6.errorMessage.setValue(th6.getMessage());
                // sixthLoadState is written only by index 5.
                profileViewModel6.sixthLoadState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 6:
                ResultKt.throwOnFailure(obj);
                Throwable th7 = this.error;
                ProfileViewModel profileViewModel7 = this.viewModel;
                profileViewModel7.errorMessage.setValue(th7.getMessage());
                // seventhLoadState is written by both index 6 and index 7.
                profileViewModel7.seventhLoadState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 7:
                ResultKt.throwOnFailure(obj);
                Throwable th8 = this.error;
                ProfileViewModel profileViewModel8 = this.viewModel;
                profileViewModel8.errorMessage.setValue(th8.getMessage());
                // Index 7 writes the same seventhLoadState as index 6, so the state reads Error if
                // either flow fails.
                profileViewModel8.seventhLoadState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 8:
                ResultKt.throwOnFailure(obj);
                Throwable th9 = this.error;
                ProfileViewModel profileViewModel9 = this.viewModel;
                profileViewModel9.errorMessage.setValue(th9.getMessage());
                // eighthLoadState is written only by index 8, one ordinal behind index 7's state,
                // since 6 and 7 share a state.
                profileViewModel9.eighthLoadState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 9:
                ResultKt.throwOnFailure(obj);
                Throwable th10 = this.error;
                ProfileViewModel profileViewModel10 = this.viewModel;
                profileViewModel10.errorMessage.setValue(th10.getMessage());
                // Index 9 goes back to firstLoadState, so its failure looks the same as a failure
                // of flow 0.
                profileViewModel10.firstLoadState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 10:
                ResultKt.throwOnFailure(obj);
                Throwable th11 = this.error;
                ProfileViewModel profileViewModel11 = this.viewModel;
                profileViewModel11.errorMessage.setValue(th11.getMessage());
                // Index 10 writes ninthLoadState; from here on the name's ordinal does not equal
                // index plus one, so look the state up per case.
                profileViewModel11.ninthLoadState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 11:
                ResultKt.throwOnFailure(obj);
                Throwable th12 = this.error;
                ProfileViewModel profileViewModel12 = this.viewModel;
                profileViewModel12.errorMessage.setValue(th12.getMessage());
                // Index 11 reuses secondLoadState, which index 1 also marks.
                profileViewModel12.secondLoadState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 12:
                ResultKt.throwOnFailure(obj);
                Throwable th13 = this.error;
                ProfileViewModel profileViewModel13 = this.viewModel;
                profileViewModel13.errorMessage.setValue(th13.getMessage());
                // Index 12 writes tenthLoadState, the only index that does.
                profileViewModel13.tenthLoadState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 13:
                ResultKt.throwOnFailure(obj);
                Throwable th14 = this.error;
                ProfileViewModel profileViewModel14 = this.viewModel;
                profileViewModel14.errorMessage.setValue(th14.getMessage());
                // Index 13 writes eleventhLoadState, the only index that does.
                profileViewModel14.eleventhLoadState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 14:
                ResultKt.throwOnFailure(obj);
                Throwable th15 = this.error;
                ProfileViewModel profileViewModel15 = this.viewModel;
                profileViewModel15.errorMessage.setValue(th15.getMessage());
                // Index 14 is the third index that routes to firstLoadState.
                profileViewModel15.firstLoadState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 15:
                ResultKt.throwOnFailure(obj);
                Throwable th16 = this.error;
                ProfileViewModel profileViewModel16 = this.viewModel;
                profileViewModel16.errorMessage.setValue(th16.getMessage());
                // Index 15 writes twelfthLoadState; indices 15–19 each have a state of their own.
                profileViewModel16.twelfthLoadState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 16:
                ResultKt.throwOnFailure(obj);
                Throwable th17 = this.error;
                ProfileViewModel profileViewModel17 = this.viewModel;
                profileViewModel17.errorMessage.setValue(th17.getMessage());
                // Index 16 writes thirteenthLoadState.
                profileViewModel17.thirteenthLoadState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 17:
                ResultKt.throwOnFailure(obj);
                Throwable th18 = this.error;
                ProfileViewModel profileViewModel18 = this.viewModel;
                profileViewModel18.errorMessage.setValue(th18.getMessage());
                // Index 17 writes fourteenthLoadState.
                profileViewModel18.fourteenthLoadState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 18:
                ResultKt.throwOnFailure(obj);
                Throwable th19 = this.error;
                ProfileViewModel profileViewModel19 = this.viewModel;
                profileViewModel19.errorMessage.setValue(th19.getMessage());
                // Index 18 writes fifteenthLoadState.
                profileViewModel19.fifteenthLoadState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 19:
                ResultKt.throwOnFailure(obj);
                Throwable th20 = this.error;
                ProfileViewModel profileViewModel20 = this.viewModel;
                profileViewModel20.errorMessage.setValue(th20.getMessage());
                // Index 19 writes sixteenthLoadState.
                profileViewModel20.sixteenthLoadState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 20:
                ResultKt.throwOnFailure(obj);
                Throwable th21 = this.error;
                ProfileViewModel profileViewModel21 = this.viewModel;
                profileViewModel21.errorMessage.setValue(th21.getMessage());
                // Index 20 is the fourth index that routes to firstLoadState.
                profileViewModel21.firstLoadState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 21:
                ResultKt.throwOnFailure(obj);
                Throwable th22 = this.error;
                ProfileViewModel profileViewModel22 = this.viewModel;
                profileViewModel22.errorMessage.setValue(th22.getMessage());
                // seventeenthLoadState is shared by indices 21, 22, 23, 24 and 25, so a failure in
                // any of these five flows marks it.
                profileViewModel22.seventeenthLoadState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 22:
                ResultKt.throwOnFailure(obj);
                Throwable th23 = this.error;
                ProfileViewModel profileViewModel23 = this.viewModel;
                profileViewModel23.errorMessage.setValue(th23.getMessage());
                // Index 22 shares seventeenthLoadState with 21.
                profileViewModel23.seventeenthLoadState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 23:
                ResultKt.throwOnFailure(obj);
                Throwable th24 = this.error;
                ProfileViewModel profileViewModel24 = this.viewModel;
                profileViewModel24.errorMessage.setValue(th24.getMessage());
                // Index 23 shares seventeenthLoadState with 21 and 22.
                profileViewModel24.seventeenthLoadState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 24:
                ResultKt.throwOnFailure(obj);
                Throwable th25 = this.error;
                ProfileViewModel profileViewModel25 = this.viewModel;
                profileViewModel25.errorMessage.setValue(th25.getMessage());
                // Index 24 shares seventeenthLoadState as well.
                profileViewModel25.seventeenthLoadState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 25:
                ResultKt.throwOnFailure(obj);
                Throwable th26 = this.error;
                ProfileViewModel profileViewModel26 = this.viewModel;
                profileViewModel26.errorMessage.setValue(th26.getMessage());
                // Index 25 is the last of the five indices writing seventeenthLoadState.
                profileViewModel26.seventeenthLoadState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 26:
                ResultKt.throwOnFailure(obj);
                Throwable th27 = this.error;
                ProfileViewModel profileViewModel27 = this.viewModel;
                profileViewModel27.errorMessage.setValue(th27.getMessage());
                // Index 26 writes eighteenthLoadState, the only index that does.
                profileViewModel27.eighteenthLoadState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            case 27:
                ResultKt.throwOnFailure(obj);
                Throwable th28 = this.error;
                ProfileViewModel profileViewModel28 = this.viewModel;
                profileViewModel28.errorMessage.setValue(th28.getMessage());
                // Index 27 is the fifth and last index routed to firstLoadState.
                profileViewModel28.firstLoadState.setValue(LoadState.Error);
                return Unit.INSTANCE;
            // Reached by index 28, which is what invoke assigns to every index outside 0–27, so
            // all such flows share nineteenthLoadState.
            default:
                ResultKt.throwOnFailure(obj);
                Throwable th29 = this.error;
                ProfileViewModel profileViewModel29 = this.viewModel;
                profileViewModel29.errorMessage.setValue(th29.getMessage());
                // nineteenthLoadState is the highest state written, reached only through this
                // default branch.
                profileViewModel29.nineteenthLoadState.setValue(LoadState.Error);
                return Unit.INSTANCE;
        }
    }
}
