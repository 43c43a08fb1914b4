/*
 * Turns the result of one profile-related server call into LiveData updates on a ProfileViewModel,
 * with each of its thirty handlers chosen by an integer index. An instance built with an index
 * acts as a two-argument suspend function. invoke hands the response to create, which makes a
 * fresh copy with the same index and stores the response on it, then runs invokeSuspend on that
 * copy. invokeSuspend reads the response status and publishes a message or payload, then a
 * LoadState, to the LiveData fields that the index selects. Several indices write the same state
 * field, so an observer of a shared field cannot tell which call ended.
 */
package app.viewmodel;

import com.calmenex.animeista.R;

import androidx.lifecycle.MutableLiveData;
import app.api.LoadState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.model.DailyChallengesResponse;
import app.model.DailyGiftsResponse;
import app.model.DevicesResponse;
import app.model.MembershipApplicationResponse;
import app.model.UserAchievementsResponse;
import app.model.UserNotificationResponse;
import app.model.UserOptionsMenuResponse;
import app.model.UserResponse;

/**
 * A SuspendLambda that also implements Function2, so coroutine code can call it with a response
 * and a continuation. One class covers every handler: the index field picks the branch in create,
 * invoke and invokeSuspend. The three switches must stay in step. Each index's cast in invoke must
 * match the response type that invokeSuspend casts to for that index. If they differ, the call
 * fails with a ClassCastException before any LiveData changes.
 */
public final class StatusUpdateLambda extends SuspendLambda implements Function2 {
    /**
     * The view model whose LiveData fields every handler writes. create passes it on unchanged, so
     * every copy made from one instance updates the same view model.
     */
    public final ProfileViewModel viewModel;
    // The response handed to this lambda, set in create().
    public Object response;
    // Selects which response handler this lambda runs.
    public final int index;

    /**
     * Builds a handler for index i. The response is not set here. It is filled only on the copies
     * that create returns, so an instance built directly has a null response until create runs.
     */
    public StatusUpdateLambda(ProfileViewModel profileViewModel, Continuation continuation, int i) {
        // Arity 2 matches the two parameters of Function2: the response and the continuation.
        super(2, continuation);
        this.index = i;
        this.viewModel = profileViewModel;
    }

    /**
     * Makes a new lambda with this instance's view model and index, bound to the given
     * continuation, and stores obj as its response. This instance is never changed, so it can be
     * invoked again for later responses. For example, with index 7 the copy gets index 7 and the
     * response. Any index outside 0 to 28 gets a copy with index 29, which behaves the same as the
     * original: both reach the default branches elsewhere.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ProfileViewModel profileViewModel = this.viewModel;
        // Every case does the same thing apart from the index literal. A new handler needs a case
        // here, in invoke and in invokeSuspend, or it falls through to the default handler.
        switch (this.index) {
            case 0:
                // The copy is what invoke runs. Storing the response on the copy, not on this
                // instance, keeps separate calls from overwriting each other's response.
                StatusUpdateLambda statusUpdateLambda = new StatusUpdateLambda(profileViewModel, continuation, 0);
                statusUpdateLambda.response = obj;
                return statusUpdateLambda;
            case 1:
                StatusUpdateLambda statusUpdateLambda2 = new StatusUpdateLambda(profileViewModel, continuation, 1);
                statusUpdateLambda2.response = obj;
                return statusUpdateLambda2;
            case 2:
                StatusUpdateLambda statusUpdateLambda3 = new StatusUpdateLambda(profileViewModel, continuation, 2);
                statusUpdateLambda3.response = obj;
                return statusUpdateLambda3;
            case 3:
                StatusUpdateLambda statusUpdateLambda4 = new StatusUpdateLambda(profileViewModel, continuation, 3);
                statusUpdateLambda4.response = obj;
                return statusUpdateLambda4;
            case 4:
                StatusUpdateLambda statusUpdateLambda5 = new StatusUpdateLambda(profileViewModel, continuation, 4);
                statusUpdateLambda5.response = obj;
                return statusUpdateLambda5;
            case 5:
                StatusUpdateLambda statusUpdateLambda6 = new StatusUpdateLambda(profileViewModel, continuation, 5);
                statusUpdateLambda6.response = obj;
                return statusUpdateLambda6;
            case 6:
                StatusUpdateLambda statusUpdateLambda7 = new StatusUpdateLambda(profileViewModel, continuation, 6);
                statusUpdateLambda7.response = obj;
                return statusUpdateLambda7;
            case 7:
                StatusUpdateLambda statusUpdateLambda8 = new StatusUpdateLambda(profileViewModel, continuation, 7);
                statusUpdateLambda8.response = obj;
                return statusUpdateLambda8;
            case 8:
                StatusUpdateLambda statusUpdateLambda9 = new StatusUpdateLambda(profileViewModel, continuation, 8);
                statusUpdateLambda9.response = obj;
                return statusUpdateLambda9;
            case 9:
                StatusUpdateLambda statusUpdateLambda10 = new StatusUpdateLambda(profileViewModel, continuation, 9);
                statusUpdateLambda10.response = obj;
                return statusUpdateLambda10;
            case 10:
                StatusUpdateLambda statusUpdateLambda11 = new StatusUpdateLambda(profileViewModel, continuation, 10);
                statusUpdateLambda11.response = obj;
                return statusUpdateLambda11;
            case 11:
                StatusUpdateLambda statusUpdateLambda12 = new StatusUpdateLambda(profileViewModel, continuation, 11);
                statusUpdateLambda12.response = obj;
                return statusUpdateLambda12;
            case 12:
                StatusUpdateLambda statusUpdateLambda13 = new StatusUpdateLambda(profileViewModel, continuation, 12);
                statusUpdateLambda13.response = obj;
                return statusUpdateLambda13;
            case 13:
                StatusUpdateLambda statusUpdateLambda14 = new StatusUpdateLambda(profileViewModel, continuation, 13);
                statusUpdateLambda14.response = obj;
                return statusUpdateLambda14;
            case 14:
                StatusUpdateLambda statusUpdateLambda15 = new StatusUpdateLambda(profileViewModel, continuation, 14);
                statusUpdateLambda15.response = obj;
                return statusUpdateLambda15;
            case 15:
                StatusUpdateLambda statusUpdateLambda16 = new StatusUpdateLambda(profileViewModel, continuation, 15);
                statusUpdateLambda16.response = obj;
                return statusUpdateLambda16;
            case 16:
                StatusUpdateLambda statusUpdateLambda17 = new StatusUpdateLambda(profileViewModel, continuation, 16);
                statusUpdateLambda17.response = obj;
                return statusUpdateLambda17;
            case 17:
                StatusUpdateLambda statusUpdateLambda18 = new StatusUpdateLambda(profileViewModel, continuation, 17);
                statusUpdateLambda18.response = obj;
                return statusUpdateLambda18;
            case 18:
                StatusUpdateLambda statusUpdateLambda19 = new StatusUpdateLambda(profileViewModel, continuation, 18);
                statusUpdateLambda19.response = obj;
                return statusUpdateLambda19;
            case 19:
                StatusUpdateLambda statusUpdateLambda20 = new StatusUpdateLambda(profileViewModel, continuation, 19);
                statusUpdateLambda20.response = obj;
                return statusUpdateLambda20;
            case 20:
                StatusUpdateLambda statusUpdateLambda21 = new StatusUpdateLambda(profileViewModel, continuation, 20);
                statusUpdateLambda21.response = obj;
                return statusUpdateLambda21;
            case 21:
                StatusUpdateLambda statusUpdateLambda22 = new StatusUpdateLambda(profileViewModel, continuation, 21);
                statusUpdateLambda22.response = obj;
                return statusUpdateLambda22;
            case 22:
                StatusUpdateLambda statusUpdateLambda23 = new StatusUpdateLambda(profileViewModel, continuation, 22);
                statusUpdateLambda23.response = obj;
                return statusUpdateLambda23;
            case 23:
                StatusUpdateLambda statusUpdateLambda24 = new StatusUpdateLambda(profileViewModel, continuation, 23);
                statusUpdateLambda24.response = obj;
                return statusUpdateLambda24;
            case 24:
                StatusUpdateLambda statusUpdateLambda25 = new StatusUpdateLambda(profileViewModel, continuation, 24);
                statusUpdateLambda25.response = obj;
                return statusUpdateLambda25;
            case 25:
                StatusUpdateLambda statusUpdateLambda26 = new StatusUpdateLambda(profileViewModel, continuation, 25);
                statusUpdateLambda26.response = obj;
                return statusUpdateLambda26;
            case 26:
                StatusUpdateLambda statusUpdateLambda27 = new StatusUpdateLambda(profileViewModel, continuation, 26);
                statusUpdateLambda27.response = obj;
                return statusUpdateLambda27;
            case 27:
                StatusUpdateLambda statusUpdateLambda28 = new StatusUpdateLambda(profileViewModel, continuation, 27);
                statusUpdateLambda28.response = obj;
                return statusUpdateLambda28;
            case 28:
                StatusUpdateLambda statusUpdateLambda29 = new StatusUpdateLambda(profileViewModel, continuation, 28);
                statusUpdateLambda29.response = obj;
                return statusUpdateLambda29;
            // This catches index 29 and any other value outside 0 to 28, and always gives index
            // 29. For example, an instance built with index 35 or -1 produces a copy that runs the
            // default handlers in invoke and invokeSuspend.
            default:
                StatusUpdateLambda statusUpdateLambda30 = new StatusUpdateLambda(profileViewModel, continuation, 29);
                statusUpdateLambda30.response = obj;
                return statusUpdateLambda30;
        }
    }

    /**
     * Entry point that callers use: obj is the response and obj2 is the continuation. Each case
     * casts the response to the type its handler expects, builds a bound copy through create, and
     * runs that copy's body at once on the calling thread. Every handler in invokeSuspend ends
     * without suspending, so all updates are done by the time this returns Unit. The handlers call
     * MutableLiveData.setValue, which must run on the main thread. This method therefore has to be
     * called from there.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                // Casting here makes a wrong response type fail before create stores it. Indices 0
                // to 3 and 6 to 9 all expect a UserResponse.
                StatusUpdateLambda statusUpdateLambda = (StatusUpdateLambda) create((UserResponse) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                // Unit stands for a successful resume result. throwOnFailure inside the handler
                // therefore has nothing to rethrow, and the handler goes straight to the status
                // check. The handler's own return value is not used.
                statusUpdateLambda.invokeSuspend(unit);
                // Unit is returned whatever the handler published. Callers learn the outcome only
                // through the view model's LiveData.
                return unit;
            case 1:
                StatusUpdateLambda statusUpdateLambda2 = (StatusUpdateLambda) create((UserResponse) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                statusUpdateLambda2.invokeSuspend(unit2);
                return unit2;
            case 2:
                StatusUpdateLambda statusUpdateLambda3 = (StatusUpdateLambda) create((UserResponse) obj, (Continuation) obj2);
                Unit unit3 = Unit.INSTANCE;
                statusUpdateLambda3.invokeSuspend(unit3);
                return unit3;
            case 3:
                StatusUpdateLambda statusUpdateLambda4 = (StatusUpdateLambda) create((UserResponse) obj, (Continuation) obj2);
                Unit unit4 = Unit.INSTANCE;
                statusUpdateLambda4.invokeSuspend(unit4);
                return unit4;
            case 4:
                // Indices 4 and 5 take a UserNotificationResponse, and so does index 17. All three
                // report through the view model's uploadState.
                StatusUpdateLambda statusUpdateLambda5 = (StatusUpdateLambda) create((UserNotificationResponse) obj, (Continuation) obj2);
                Unit unit5 = Unit.INSTANCE;
                statusUpdateLambda5.invokeSuspend(unit5);
                return unit5;
            case 5:
                StatusUpdateLambda statusUpdateLambda6 = (StatusUpdateLambda) create((UserNotificationResponse) obj, (Continuation) obj2);
                Unit unit6 = Unit.INSTANCE;
                statusUpdateLambda6.invokeSuspend(unit6);
                return unit6;
            case 6:
                StatusUpdateLambda statusUpdateLambda7 = (StatusUpdateLambda) create((UserResponse) obj, (Continuation) obj2);
                Unit unit7 = Unit.INSTANCE;
                statusUpdateLambda7.invokeSuspend(unit7);
                return unit7;
            case 7:
                StatusUpdateLambda statusUpdateLambda8 = (StatusUpdateLambda) create((UserResponse) obj, (Continuation) obj2);
                Unit unit8 = Unit.INSTANCE;
                statusUpdateLambda8.invokeSuspend(unit8);
                return unit8;
            case 8:
                StatusUpdateLambda statusUpdateLambda9 = (StatusUpdateLambda) create((UserResponse) obj, (Continuation) obj2);
                Unit unit9 = Unit.INSTANCE;
                statusUpdateLambda9.invokeSuspend(unit9);
                return unit9;
            case 9:
                StatusUpdateLambda statusUpdateLambda10 = (StatusUpdateLambda) create((UserResponse) obj, (Continuation) obj2);
                Unit unit10 = Unit.INSTANCE;
                statusUpdateLambda10.invokeSuspend(unit10);
                return unit10;
            case 10:
                // Indices 10 to 14 each take a different response type that carries a payload. On
                // success, invokeSuspend copies that payload into a view model field.
                StatusUpdateLambda statusUpdateLambda24 = (StatusUpdateLambda) create((UserAchievementsResponse) obj, (Continuation) obj2);
                Unit unit24 = Unit.INSTANCE;
                statusUpdateLambda24.invokeSuspend(unit24);
                return unit24;
            case 11:
                StatusUpdateLambda statusUpdateLambda25 = (StatusUpdateLambda) create((DailyChallengesResponse) obj, (Continuation) obj2);
                Unit unit25 = Unit.INSTANCE;
                statusUpdateLambda25.invokeSuspend(unit25);
                return unit25;
            case 12:
                StatusUpdateLambda statusUpdateLambda26 = (StatusUpdateLambda) create((DailyGiftsResponse) obj, (Continuation) obj2);
                Unit unit26 = Unit.INSTANCE;
                statusUpdateLambda26.invokeSuspend(unit26);
                return unit26;
            case 13:
                StatusUpdateLambda statusUpdateLambda27 = (StatusUpdateLambda) create((DevicesResponse) obj, (Continuation) obj2);
                Unit unit27 = Unit.INSTANCE;
                statusUpdateLambda27.invokeSuspend(unit27);
                return unit27;
            case 14:
                // Index 14 and index 22 both take a MembershipApplicationResponse and handle it
                // the same way.
                StatusUpdateLambda statusUpdateLambda28 = (StatusUpdateLambda) create((MembershipApplicationResponse) obj, (Continuation) obj2);
                Unit unit28 = Unit.INSTANCE;
                statusUpdateLambda28.invokeSuspend(unit28);
                return unit28;
            case 15:
                StatusUpdateLambda statusUpdateLambda11 = (StatusUpdateLambda) create((UserResponse) obj, (Continuation) obj2);
                Unit unit11 = Unit.INSTANCE;
                statusUpdateLambda11.invokeSuspend(unit11);
                return unit11;
            case 16:
                // Index 16 is the only handler for UserOptionsMenuResponse.
                StatusUpdateLambda statusUpdateLambda12 = (StatusUpdateLambda) create((UserOptionsMenuResponse) obj, (Continuation) obj2);
                Unit unit12 = Unit.INSTANCE;
                statusUpdateLambda12.invokeSuspend(unit12);
                return unit12;
            case 17:
                StatusUpdateLambda statusUpdateLambda13 = (StatusUpdateLambda) create((UserNotificationResponse) obj, (Continuation) obj2);
                Unit unit13 = Unit.INSTANCE;
                statusUpdateLambda13.invokeSuspend(unit13);
                return unit13;
            case 18:
                // A DevicesResponse is read here only for its status and message; the payload is
                // published only under index 13.
                StatusUpdateLambda statusUpdateLambda14 = (StatusUpdateLambda) create((DevicesResponse) obj, (Continuation) obj2);
                Unit unit14 = Unit.INSTANCE;
                statusUpdateLambda14.invokeSuspend(unit14);
                return unit14;
            case 19:
                StatusUpdateLambda statusUpdateLambda15 = (StatusUpdateLambda) create((UserResponse) obj, (Continuation) obj2);
                Unit unit15 = Unit.INSTANCE;
                statusUpdateLambda15.invokeSuspend(unit15);
                return unit15;
            case 20:
                StatusUpdateLambda statusUpdateLambda16 = (StatusUpdateLambda) create((UserResponse) obj, (Continuation) obj2);
                Unit unit16 = Unit.INSTANCE;
                statusUpdateLambda16.invokeSuspend(unit16);
                return unit16;
            case 21:
                StatusUpdateLambda statusUpdateLambda29 = (StatusUpdateLambda) create((UserResponse) obj, (Continuation) obj2);
                Unit unit29 = Unit.INSTANCE;
                statusUpdateLambda29.invokeSuspend(unit29);
                return unit29;
            case 22:
                // Same type and handling as index 14, kept under its own index.
                StatusUpdateLambda statusUpdateLambda30 = (StatusUpdateLambda) create((MembershipApplicationResponse) obj, (Continuation) obj2);
                Unit unit30 = Unit.INSTANCE;
                statusUpdateLambda30.invokeSuspend(unit30);
                return unit30;
            case 23:
                StatusUpdateLambda statusUpdateLambda17 = (StatusUpdateLambda) create((UserResponse) obj, (Continuation) obj2);
                Unit unit17 = Unit.INSTANCE;
                statusUpdateLambda17.invokeSuspend(unit17);
                return unit17;
            case 24:
                StatusUpdateLambda statusUpdateLambda18 = (StatusUpdateLambda) create((UserResponse) obj, (Continuation) obj2);
                Unit unit18 = Unit.INSTANCE;
                statusUpdateLambda18.invokeSuspend(unit18);
                return unit18;
            case 25:
                StatusUpdateLambda statusUpdateLambda19 = (StatusUpdateLambda) create((UserResponse) obj, (Continuation) obj2);
                Unit unit19 = Unit.INSTANCE;
                statusUpdateLambda19.invokeSuspend(unit19);
                return unit19;
            case 26:
                StatusUpdateLambda statusUpdateLambda20 = (StatusUpdateLambda) create((UserResponse) obj, (Continuation) obj2);
                Unit unit20 = Unit.INSTANCE;
                statusUpdateLambda20.invokeSuspend(unit20);
                return unit20;
            case 27:
                // A third DevicesResponse handler, which reports through preferencesState.
                StatusUpdateLambda statusUpdateLambda21 = (StatusUpdateLambda) create((DevicesResponse) obj, (Continuation) obj2);
                Unit unit21 = Unit.INSTANCE;
                statusUpdateLambda21.invokeSuspend(unit21);
                return unit21;
            case 28:
                StatusUpdateLambda statusUpdateLambda22 = (StatusUpdateLambda) create((UserResponse) obj, (Continuation) obj2);
                Unit unit22 = Unit.INSTANCE;
                statusUpdateLambda22.invokeSuspend(unit22);
                return unit22;
            // Runs for index 29 and any other index outside 0 to 28. It always casts to
            // UserResponse, so an index that create mapped to 29 must still be invoked with a
            // UserResponse.
            default:
                StatusUpdateLambda statusUpdateLambda23 = (StatusUpdateLambda) create((UserResponse) obj, (Continuation) obj2);
                Unit unit23 = Unit.INSTANCE;
                statusUpdateLambda23.invokeSuspend(unit23);
                return unit23;
        }
    }

    /**
     * obj is the resume result. throwOnFailure rethrows it if it holds a failure, and does nothing
     * for Unit. Each branch follows one pattern. A status of exactly 200 counts as success, and
     * null or any other code counts as failure. The message or payload is set first, then the
     * LoadState. setValue notifies observers synchronously on the main thread, so an observer
     * reacting to the state already sees the new message or data. Swapping that order would let
     * the UI read a stale value.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        // Read once so that every branch writes the same view model that create bound to this
        // copy.
        ProfileViewModel profileViewModel = this.viewModel;
        switch (this.index) {
            case 0:
                // saveState is shared by indices 0, 14, 15, 22 and the default handler. Observers
                // of saveState react the same way to all of them.
                MutableLiveData state = profileViewModel.saveState;
                UserResponse userResponse = (UserResponse) this.response;
                // This comes after the locals are read but before any setValue. A failure result
                // therefore throws without touching any LiveData, and the state stays at whatever
                // it held before.
                ResultKt.throwOnFailure(obj);
                Integer status = userResponse.getStatus();
                // getStatus returns a boxed Integer, so null is checked first. A response with no
                // status is treated like any non-200 code, for example status null leads to Error.
                if (status == null || status.intValue() != 200) {
                    // The server message is published before Error so that an observer of
                    // saveState can show it at once.
                    profileViewModel.errorMessage.setValue(userResponse.getMessage());
                    state.setValue(LoadState.Error);
                } else {
                    state.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            case 1:
                // updateState is also written by index 19, which has simpler handling.
                MutableLiveData state2 = profileViewModel.updateState;
                UserResponse userResponse2 = (UserResponse) this.response;
                ResultKt.throwOnFailure(obj);
                Integer status2 = userResponse2.getStatus();
                LoadState loadState = LoadState.Success;
                // Two codes count as success here. For example, status 200 sets Success only.
                // Status 201 first publishes the response message, then sets Success. Status 500,
                // or a null status, sets Error and leaves errorMessage unchanged.
                if (status2 == null || status2.intValue() != 200) {
                    Integer status3 = userResponse2.getStatus();
                    if (status3 == null || status3.intValue() != 201) {
                        state2.setValue(LoadState.Error);
                    } else {
                        profileViewModel.errorMessage.setValue(userResponse2.getMessage());
                        state2.setValue(loadState);
                    }
                } else {
                    state2.setValue(loadState);
                }
                return Unit.INSTANCE;
            case 2:
                // settingsState is written only by this index.
                MutableLiveData state3 = profileViewModel.settingsState;
                UserResponse userResponse3 = (UserResponse) this.response;
                ResultKt.throwOnFailure(obj);
                Integer status4 = userResponse3.getStatus();
                if (status4 == null || status4.intValue() != 200) {
                    Integer status5 = userResponse3.getStatus();
                    LoadState loadState2 = LoadState.Error;
                    // A non-200 status always ends in Error. Only 403 also publishes a string
                    // resource id through inappropriateWords. For example, 403 sets the id and
                    // then Error, while 400 sets Error alone.
                    if (status5 == null || status5.intValue() != 403) {
                        state3.setValue(loadState2);
                    } else {
                        // The resource id is published before the state, so an observer reacting
                        // to Error can already look up the text.
                        profileViewModel.inappropriateWords.setValue(new Integer(R.string.system_detected_inappropriate_words));
                        state3.setValue(loadState2);
                    }
                } else {
                    profileViewModel.errorMessage.setValue(userResponse3.getMessage());
                    state3.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            case 3:
                // Same rule as index 1, applied to passwordState: 200 and 201 both lead to
                // Success, and only 201 also publishes the message.
                MutableLiveData state4 = profileViewModel.passwordState;
                UserResponse userResponse4 = (UserResponse) this.response;
                ResultKt.throwOnFailure(obj);
                Integer status6 = userResponse4.getStatus();
                LoadState loadState3 = LoadState.Success;
                if (status6 == null || status6.intValue() != 200) {
                    Integer status7 = userResponse4.getStatus();
                    if (status7 == null || status7.intValue() != 201) {
                        state4.setValue(LoadState.Error);
                    } else {
                        profileViewModel.errorMessage.setValue(userResponse4.getMessage());
                        state4.setValue(loadState3);
                    }
                } else {
                    state4.setValue(loadState3);
                }
                return Unit.INSTANCE;
            case 4:
                // Indices 4, 5 and 17 all write uploadState and errorMessage with the same logic.
                // Only the index that created the lambda differs.
                MutableLiveData state5 = profileViewModel.uploadState;
                UserNotificationResponse userNotificationResponse = (UserNotificationResponse) this.response;
                ResultKt.throwOnFailure(obj);
                Integer status8 = userNotificationResponse.getStatus();
                if (status8 == null || status8.intValue() != 200) {
                    profileViewModel.errorMessage.setValue(userNotificationResponse.getMessage());
                    state5.setValue(LoadState.Error);
                } else {
                    state5.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            case 5:
                // Has the same effect as index 4, so a change here usually belongs in index 4 and
                // index 17 as well.
                MutableLiveData state6 = profileViewModel.uploadState;
                UserNotificationResponse userNotificationResponse2 = (UserNotificationResponse) this.response;
                ResultKt.throwOnFailure(obj);
                Integer status9 = userNotificationResponse2.getStatus();
                if (status9 == null || status9.intValue() != 200) {
                    profileViewModel.errorMessage.setValue(userNotificationResponse2.getMessage());
                    state6.setValue(LoadState.Error);
                } else {
                    state6.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            case 6:
                // visibilityState is written only by index 6. A non-200 status publishes the
                // server message before Error.
                MutableLiveData state7 = profileViewModel.visibilityState;
                UserResponse userResponse5 = (UserResponse) this.response;
                ResultKt.throwOnFailure(obj);
                Integer status10 = userResponse5.getStatus();
                if (status10 == null || status10.intValue() != 200) {
                    profileViewModel.errorMessage.setValue(userResponse5.getMessage());
                    state7.setValue(LoadState.Error);
                } else {
                    state7.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            case 7:
                // languageState follows the plain pattern: 200 gives Success, and anything else,
                // null included, gives the message and then Error.
                MutableLiveData state8 = profileViewModel.languageState;
                UserResponse userResponse6 = (UserResponse) this.response;
                ResultKt.throwOnFailure(obj);
                Integer status11 = userResponse6.getStatus();
                if (status11 == null || status11.intValue() != 200) {
                    profileViewModel.errorMessage.setValue(userResponse6.getMessage());
                    state8.setValue(LoadState.Error);
                } else {
                    state8.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            case 8:
                // Indices 8 and 9 share emailState and behave the same way.
                MutableLiveData state9 = profileViewModel.emailState;
                UserResponse userResponse7 = (UserResponse) this.response;
                ResultKt.throwOnFailure(obj);
                Integer status12 = userResponse7.getStatus();
                if (status12 == null || status12.intValue() != 200) {
                    profileViewModel.errorMessage.setValue(userResponse7.getMessage());
                    state9.setValue(LoadState.Error);
                } else {
                    state9.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            case 9:
                // Same as index 8. Both results show up on one state, so only the latest call's
                // outcome remains visible.
                MutableLiveData state10 = profileViewModel.emailState;
                UserResponse userResponse8 = (UserResponse) this.response;
                ResultKt.throwOnFailure(obj);
                Integer status13 = userResponse8.getStatus();
                if (status13 == null || status13.intValue() != 200) {
                    profileViewModel.errorMessage.setValue(userResponse8.getMessage());
                    state10.setValue(LoadState.Error);
                } else {
                    state10.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            case 10:
                // achievementsState is written only by index 10.
                MutableLiveData state11 = profileViewModel.achievementsState;
                UserAchievementsResponse userAchievementsResponse = (UserAchievementsResponse) this.response;
                ResultKt.throwOnFailure(obj);
                Integer status14 = userAchievementsResponse.getStatus();
                if (status14 == null || status14.intValue() != 200) {
                    profileViewModel.errorMessage.setValue(userAchievementsResponse.getMessage());
                    state11.setValue(LoadState.Error);
                } else {
                    // The achievements payload is stored before Success, so an observer of the
                    // state finds the data already present. On failure, achievements keeps its
                    // previous value.
                    profileViewModel.achievements.setValue(userAchievementsResponse.getData());
                    state11.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            case 11:
                // Same pattern as index 10: on 200 the challenges payload is published, then
                // Success. Otherwise the message is published, then Error.
                MutableLiveData state12 = profileViewModel.challengesState;
                DailyChallengesResponse dailyChallengesResponse = (DailyChallengesResponse) this.response;
                ResultKt.throwOnFailure(obj);
                Integer status15 = dailyChallengesResponse.getStatus();
                if (status15 == null || status15.intValue() != 200) {
                    profileViewModel.errorMessage.setValue(dailyChallengesResponse.getMessage());
                    state12.setValue(LoadState.Error);
                } else {
                    profileViewModel.challenges.setValue(dailyChallengesResponse.getData());
                    state12.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            case 12:
                // On 200 the gifts payload goes to gifts before giftsState becomes Success. Any
                // other status leaves gifts unchanged.
                MutableLiveData state13 = profileViewModel.giftsState;
                DailyGiftsResponse dailyGiftsResponse = (DailyGiftsResponse) this.response;
                ResultKt.throwOnFailure(obj);
                Integer status16 = dailyGiftsResponse.getStatus();
                if (status16 == null || status16.intValue() != 200) {
                    profileViewModel.errorMessage.setValue(dailyGiftsResponse.getMessage());
                    state13.setValue(LoadState.Error);
                } else {
                    profileViewModel.gifts.setValue(dailyGiftsResponse.getData());
                    state13.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            case 13:
                // Only this DevicesResponse handler stores the payload, in devices, before setting
                // Success.
                MutableLiveData state14 = profileViewModel.devicesState;
                DevicesResponse devicesResponse = (DevicesResponse) this.response;
                ResultKt.throwOnFailure(obj);
                Integer status17 = devicesResponse.getStatus();
                if (status17 == null || status17.intValue() != 200) {
                    profileViewModel.errorMessage.setValue(devicesResponse.getMessage());
                    state14.setValue(LoadState.Error);
                } else {
                    profileViewModel.devices.setValue(devicesResponse.getData());
                    state14.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            case 14:
                // Only this index and index 22 update membership; on failure, membership keeps its
                // previous value.
                MutableLiveData state15 = profileViewModel.saveState;
                MembershipApplicationResponse membershipApplicationResponse = (MembershipApplicationResponse) this.response;
                ResultKt.throwOnFailure(obj);
                Integer status18 = membershipApplicationResponse.getStatus();
                if (status18 == null || status18.intValue() != 200) {
                    profileViewModel.errorMessage.setValue(membershipApplicationResponse.getMessage());
                    state15.setValue(LoadState.Error);
                } else {
                    profileViewModel.membership.setValue(membershipApplicationResponse.getData());
                    state15.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            case 15:
                // Unlike the other handlers, this one reports failure as a code and not a message.
                MutableLiveData state16 = profileViewModel.saveState;
                UserResponse userResponse9 = (UserResponse) this.response;
                ResultKt.throwOnFailure(obj);
                Integer status19 = userResponse9.getStatus();
                if (status19 == null || status19.intValue() != 200) {
                    // The status itself goes to errorCode, so a null status publishes null. For
                    // example, status 401 publishes 401 and then Error on saveState.
                    profileViewModel.errorCode.setValue(userResponse9.getStatus());
                    state16.setValue(LoadState.Error);
                } else {
                    // On success the user payload goes to userData before saveState becomes
                    // Success.
                    profileViewModel.userData.setValue(userResponse9.getData());
                    state16.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            case 16:
                // optionsState and optionsMenu are written only here. The menu payload is
                // published on 200, before Success.
                MutableLiveData state17 = profileViewModel.optionsState;
                UserOptionsMenuResponse userOptionsMenuResponse = (UserOptionsMenuResponse) this.response;
                ResultKt.throwOnFailure(obj);
                Integer status20 = userOptionsMenuResponse.getStatus();
                if (status20 == null || status20.intValue() != 200) {
                    profileViewModel.errorMessage.setValue(userOptionsMenuResponse.getMessage());
                    state17.setValue(LoadState.Error);
                } else {
                    profileViewModel.optionsMenu.setValue(userOptionsMenuResponse.getData());
                    state17.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            case 17:
                // Writes uploadState, like indices 4 and 5, but is reached from a different index.
                MutableLiveData state18 = profileViewModel.uploadState;
                UserNotificationResponse userNotificationResponse3 = (UserNotificationResponse) this.response;
                ResultKt.throwOnFailure(obj);
                Integer status21 = userNotificationResponse3.getStatus();
                if (status21 == null || status21.intValue() != 200) {
                    profileViewModel.errorMessage.setValue(userNotificationResponse3.getMessage());
                    state18.setValue(LoadState.Error);
                } else {
                    state18.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            case 18:
                // Reads only the status and message of the DevicesResponse. The payload is never
                // published by this handler.
                MutableLiveData state19 = profileViewModel.notificationState;
                DevicesResponse devicesResponse2 = (DevicesResponse) this.response;
                ResultKt.throwOnFailure(obj);
                Integer status22 = devicesResponse2.getStatus();
                if (status22 == null || status22.intValue() != 200) {
                    profileViewModel.errorMessage.setValue(devicesResponse2.getMessage());
                    state19.setValue(LoadState.Error);
                } else {
                    state19.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            case 19:
                // Also writes updateState, but here only 200 counts as success; unlike index 1, a
                // 201 ends in Error.
                MutableLiveData state20 = profileViewModel.updateState;
                UserResponse userResponse10 = (UserResponse) this.response;
                ResultKt.throwOnFailure(obj);
                Integer status23 = userResponse10.getStatus();
                if (status23 == null || status23.intValue() != 200) {
                    profileViewModel.errorMessage.setValue(userResponse10.getMessage());
                    state20.setValue(LoadState.Error);
                } else {
                    state20.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            case 20:
                // avatarState follows the plain pattern, with the message published before Error.
                MutableLiveData state21 = profileViewModel.avatarState;
                UserResponse userResponse11 = (UserResponse) this.response;
                ResultKt.throwOnFailure(obj);
                Integer status24 = userResponse11.getStatus();
                if (status24 == null || status24.intValue() != 200) {
                    profileViewModel.errorMessage.setValue(userResponse11.getMessage());
                    state21.setValue(LoadState.Error);
                } else {
                    state21.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            case 21:
                // bannerState follows the plain pattern and publishes no payload on success.
                MutableLiveData state22 = profileViewModel.bannerState;
                UserResponse userResponse12 = (UserResponse) this.response;
                ResultKt.throwOnFailure(obj);
                Integer status25 = userResponse12.getStatus();
                if (status25 == null || status25.intValue() != 200) {
                    profileViewModel.errorMessage.setValue(userResponse12.getMessage());
                    state22.setValue(LoadState.Error);
                } else {
                    state22.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            case 22:
                // Same as index 14: membership is updated on 200, and saveState is shared with the
                // other save handlers.
                MutableLiveData state23 = profileViewModel.saveState;
                MembershipApplicationResponse membershipApplicationResponse2 = (MembershipApplicationResponse) this.response;
                ResultKt.throwOnFailure(obj);
                Integer status26 = membershipApplicationResponse2.getStatus();
                if (status26 == null || status26.intValue() != 200) {
                    profileViewModel.errorMessage.setValue(membershipApplicationResponse2.getMessage());
                    state23.setValue(LoadState.Error);
                } else {
                    profileViewModel.membership.setValue(membershipApplicationResponse2.getData());
                    state23.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            case 23:
                // coverState is written only here.
                MutableLiveData state24 = profileViewModel.coverState;
                UserResponse userResponse13 = (UserResponse) this.response;
                ResultKt.throwOnFailure(obj);
                Integer status27 = userResponse13.getStatus();
                if (status27 == null || status27.intValue() != 200) {
                    profileViewModel.errorMessage.setValue(userResponse13.getMessage());
                    state24.setValue(LoadState.Error);
                } else {
                    // The user payload goes to accountData, not userData as under index 15.
                    // Observers of userData see no change from this handler.
                    profileViewModel.accountData.setValue(userResponse13.getData());
                    state24.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            case 24:
                // locationState follows the plain pattern: 200 gives Success, and anything else
                // gives the message and then Error.
                MutableLiveData state25 = profileViewModel.locationState;
                UserResponse userResponse14 = (UserResponse) this.response;
                ResultKt.throwOnFailure(obj);
                Integer status28 = userResponse14.getStatus();
                if (status28 == null || status28.intValue() != 200) {
                    profileViewModel.errorMessage.setValue(userResponse14.getMessage());
                    state25.setValue(LoadState.Error);
                } else {
                    state25.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            case 25:
                // bioState follows the plain pattern with no payload.
                MutableLiveData state26 = profileViewModel.bioState;
                UserResponse userResponse15 = (UserResponse) this.response;
                ResultKt.throwOnFailure(obj);
                Integer status29 = userResponse15.getStatus();
                if (status29 == null || status29.intValue() != 200) {
                    profileViewModel.errorMessage.setValue(userResponse15.getMessage());
                    state26.setValue(LoadState.Error);
                } else {
                    state26.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            case 26:
                // birthdayState follows the plain pattern with no payload.
                MutableLiveData state27 = profileViewModel.birthdayState;
                UserResponse userResponse16 = (UserResponse) this.response;
                ResultKt.throwOnFailure(obj);
                Integer status30 = userResponse16.getStatus();
                if (status30 == null || status30.intValue() != 200) {
                    profileViewModel.errorMessage.setValue(userResponse16.getMessage());
                    state27.setValue(LoadState.Error);
                } else {
                    state27.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            case 27:
                // A DevicesResponse is used here only for its status and message.
                MutableLiveData state28 = profileViewModel.preferencesState;
                DevicesResponse devicesResponse3 = (DevicesResponse) this.response;
                ResultKt.throwOnFailure(obj);
                Integer status31 = devicesResponse3.getStatus();
                if (status31 == null || status31.intValue() != 200) {
                    profileViewModel.errorMessage.setValue(devicesResponse3.getMessage());
                    state28.setValue(LoadState.Error);
                } else {
                    state28.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            case 28:
                // notificationsState is a separate field from notificationState, which is written
                // by index 18.
                MutableLiveData state29 = profileViewModel.notificationsState;
                UserResponse userResponse17 = (UserResponse) this.response;
                ResultKt.throwOnFailure(obj);
                Integer status32 = userResponse17.getStatus();
                if (status32 == null || status32.intValue() != 200) {
                    profileViewModel.errorMessage.setValue(userResponse17.getMessage());
                    state29.setValue(LoadState.Error);
                } else {
                    state29.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            default:
                // Runs for index 29 and for any index that create mapped to 29. It writes
                // saveState with the plain pattern, in the same way as index 0.
                MutableLiveData state30 = profileViewModel.saveState;
                UserResponse userResponse18 = (UserResponse) this.response;
                ResultKt.throwOnFailure(obj);
                Integer status33 = userResponse18.getStatus();
                if (status33 == null || status33.intValue() != 200) {
                    profileViewModel.errorMessage.setValue(userResponse18.getMessage());
                    state30.setValue(LoadState.Error);
                } else {
                    state30.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
        }
    }
}
