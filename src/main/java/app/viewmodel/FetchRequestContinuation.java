/*
 * Turns API responses into LiveData updates on a ReportViewModel, as a coroutine lambda that takes
 * a response and a continuation. One class serves 24 handlers, chosen by caseIndex: cases 0 to 22,
 * plus a default that create pins to index 23. invoke casts the response to the type for that
 * index and calls create, which makes a fresh copy with the same view model and index and with the
 * response in receiver. invoke then runs invokeSuspend on that copy. invokeSuspend rethrows a
 * failed result, checks the response status and, for 200, posts data and LoadState.Success;
 * otherwise it posts LoadState.Error, usually with the response message. Several handlers share
 * the same view model fields, so the last response to finish decides what observers see.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import app.api.LoadState;
import kotlin.jvm.functions.Function2;
import app.model.DevicesResponse;
import app.model.FlaggedWordResponse;
import app.model.FlaggedWordsResponse;
import app.model.MembershipApplicationResponse;
import app.model.StaffStarsWithdrawalRequestResponse;
import app.model.SupportDashboardStatsResponse;
import app.model.SupportTicketReplyResponse;
import app.model.SupportTicketResponse;
import app.model.SupportTicketsResponse;
import app.model.UserResponse;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * A single SuspendLambda stands in for every handler, and caseIndex drives three parallel
 * switches: the cast in invoke, the copy in create and the branch in invokeSuspend. A new handler
 * needs a matching case in all three, or invoke would cast to one type while invokeSuspend casts
 * to another and throw ClassCastException.
 */
public final class FetchRequestContinuation extends SuspendLambda implements Function2 {
    /**
     * The view model whose MutableLiveData fields every branch writes; create hands this same
     * reference to each copy, so all copies made from one lambda report into the same view model.
     */
    public final ReportViewModel viewModel;
    // Selects which response handler this lambda runs
    public final int caseIndex;
    /**
     * The response being handled; only create writes it, on the new copy. invokeSuspend casts it
     * to the type for caseIndex, so an instance made by the constructor alone holds no response
     * until create has filled this in.
     */
    public Object receiver;

    /**
     * Stores only the handler index and the view model; the response comes later through create,
     * and the continuation goes to the SuspendLambda base.
     */
    public FetchRequestContinuation(final ReportViewModel viewModel, final Continuation completion, final int i) {
        // The arity of 2 matches Function2: the response and the continuation that invoke receives
        // as p1 and p2.
        super(2, completion);

        this.caseIndex = i;
        this.viewModel = viewModel;
    }

    /**
     * Entry point when the lambda is called with a response and a continuation. A p1 of the wrong
     * type throws ClassCastException before any state changes. The value of invokeSuspend is
     * ignored and Unit returned, which holds because every branch there returns Unit on its first
     * run without suspending.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        // The cast type must match the cast for the same index in invokeSuspend: cases 0 to 6, 17
        // and 19 take UserResponse; 7, 8, 15 and 22 take SupportTicketResponse; 9 and 10 take
        // FlaggedWordResponse; 13, 20 and 21 take StaffStarsWithdrawalRequestResponse.
        switch (this.caseIndex) {
            case 0: {
                // Example: with caseIndex 0, invoke(resp, cont) calls create(resp, cont), which
                // returns a new instance with caseIndex 0 and receiver resp. invokeSuspend then
                // reads resp's status on that copy, not on this one.
                FetchRequestContinuation continuation = (FetchRequestContinuation) this.create((UserResponse) p1, (Continuation) p2);
                // Unit is not a Result failure, so throwOnFailure in invokeSuspend lets it through
                // and the branch goes on to read the response.
                continuation.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                FetchRequestContinuation continuation = (FetchRequestContinuation) this.create((UserResponse) p1, (Continuation) p2);
                continuation.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 2: {
                FetchRequestContinuation continuation = (FetchRequestContinuation) this.create((UserResponse) p1, (Continuation) p2);
                continuation.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 3: {
                FetchRequestContinuation continuation = (FetchRequestContinuation) this.create((UserResponse) p1, (Continuation) p2);
                continuation.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 4: {
                FetchRequestContinuation continuation = (FetchRequestContinuation) this.create((UserResponse) p1, (Continuation) p2);
                continuation.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 5: {
                FetchRequestContinuation continuation = (FetchRequestContinuation) this.create((UserResponse) p1, (Continuation) p2);
                continuation.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 6: {
                FetchRequestContinuation continuation = (FetchRequestContinuation) this.create((UserResponse) p1, (Continuation) p2);
                continuation.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 7: {
                FetchRequestContinuation continuation = (FetchRequestContinuation) this.create((SupportTicketResponse) p1, (Continuation) p2);
                continuation.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 8: {
                FetchRequestContinuation continuation = (FetchRequestContinuation) this.create((SupportTicketResponse) p1, (Continuation) p2);
                continuation.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 9: {
                FetchRequestContinuation continuation = (FetchRequestContinuation) this.create((FlaggedWordResponse) p1, (Continuation) p2);
                continuation.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 10: {
                FetchRequestContinuation continuation = (FetchRequestContinuation) this.create((FlaggedWordResponse) p1, (Continuation) p2);
                continuation.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 11: {
                FetchRequestContinuation continuation = (FetchRequestContinuation) this.create((SupportDashboardStatsResponse) p1, (Continuation) p2);
                continuation.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 12: {
                FetchRequestContinuation continuation = (FetchRequestContinuation) this.create((FlaggedWordsResponse) p1, (Continuation) p2);
                continuation.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 13: {
                FetchRequestContinuation continuation = (FetchRequestContinuation) this.create((StaffStarsWithdrawalRequestResponse) p1, (Continuation) p2);
                continuation.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 14: {
                FetchRequestContinuation continuation = (FetchRequestContinuation) this.create((SupportTicketsResponse) p1, (Continuation) p2);
                continuation.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 15: {
                FetchRequestContinuation continuation = (FetchRequestContinuation) this.create((SupportTicketResponse) p1, (Continuation) p2);
                continuation.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 16: {
                FetchRequestContinuation continuation = (FetchRequestContinuation) this.create((DevicesResponse) p1, (Continuation) p2);
                continuation.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 17: {
                FetchRequestContinuation continuation = (FetchRequestContinuation) this.create((UserResponse) p1, (Continuation) p2);
                continuation.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 18: {
                FetchRequestContinuation continuation = (FetchRequestContinuation) this.create((MembershipApplicationResponse) p1, (Continuation) p2);
                continuation.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 19: {
                FetchRequestContinuation continuation = (FetchRequestContinuation) this.create((UserResponse) p1, (Continuation) p2);
                continuation.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 20: {
                FetchRequestContinuation continuation = (FetchRequestContinuation) this.create((StaffStarsWithdrawalRequestResponse) p1, (Continuation) p2);
                continuation.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 21: {
                FetchRequestContinuation continuation = (FetchRequestContinuation) this.create((StaffStarsWithdrawalRequestResponse) p1, (Continuation) p2);
                continuation.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 22: {
                FetchRequestContinuation continuation = (FetchRequestContinuation) this.create((SupportTicketResponse) p1, (Continuation) p2);
                continuation.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            // Any index not matched above lands here, in practice 23, and handles a
            // SupportTicketReplyResponse; a negative or larger index falls through to this branch
            // too.
            default: {
                FetchRequestContinuation continuation = (FetchRequestContinuation) this.create((SupportTicketReplyResponse) p1, (Continuation) p2);
                continuation.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Returns a new instance on every call, so two responses handled through the same lambda
     * object each get their own receiver and never overwrite one shared field.
     */
    @Override
    public final Continuation create(Object param, Continuation completion) {
        // Each copy keeps the handler index and receives the response as its receiver
        switch (this.caseIndex) {
            case 0: {
                // The completion given here becomes the continuation of the new copy; from invoke
                // it is the p2 argument.
                FetchRequestContinuation continuation = new FetchRequestContinuation(this.viewModel, completion, 0);
                continuation.receiver = param;
                return continuation;
            }
            case 1: {
                FetchRequestContinuation continuation = new FetchRequestContinuation(this.viewModel, completion, 1);
                continuation.receiver = param;
                return continuation;
            }
            case 2: {
                FetchRequestContinuation continuation = new FetchRequestContinuation(this.viewModel, completion, 2);
                continuation.receiver = param;
                return continuation;
            }
            case 3: {
                FetchRequestContinuation continuation = new FetchRequestContinuation(this.viewModel, completion, 3);
                continuation.receiver = param;
                return continuation;
            }
            case 4: {
                FetchRequestContinuation continuation = new FetchRequestContinuation(this.viewModel, completion, 4);
                continuation.receiver = param;
                return continuation;
            }
            case 5: {
                FetchRequestContinuation continuation = new FetchRequestContinuation(this.viewModel, completion, 5);
                continuation.receiver = param;
                return continuation;
            }
            case 6: {
                FetchRequestContinuation continuation = new FetchRequestContinuation(this.viewModel, completion, 6);
                continuation.receiver = param;
                return continuation;
            }
            case 7: {
                FetchRequestContinuation continuation = new FetchRequestContinuation(this.viewModel, completion, 7);
                continuation.receiver = param;
                return continuation;
            }
            case 8: {
                FetchRequestContinuation continuation = new FetchRequestContinuation(this.viewModel, completion, 8);
                continuation.receiver = param;
                return continuation;
            }
            case 9: {
                FetchRequestContinuation continuation = new FetchRequestContinuation(this.viewModel, completion, 9);
                continuation.receiver = param;
                return continuation;
            }
            case 10: {
                FetchRequestContinuation continuation = new FetchRequestContinuation(this.viewModel, completion, 10);
                continuation.receiver = param;
                return continuation;
            }
            case 11: {
                FetchRequestContinuation continuation = new FetchRequestContinuation(this.viewModel, completion, 11);
                continuation.receiver = param;
                return continuation;
            }
            case 12: {
                FetchRequestContinuation continuation = new FetchRequestContinuation(this.viewModel, completion, 12);
                continuation.receiver = param;
                return continuation;
            }
            case 13: {
                FetchRequestContinuation continuation = new FetchRequestContinuation(this.viewModel, completion, 13);
                continuation.receiver = param;
                return continuation;
            }
            case 14: {
                FetchRequestContinuation continuation = new FetchRequestContinuation(this.viewModel, completion, 14);
                continuation.receiver = param;
                return continuation;
            }
            case 15: {
                FetchRequestContinuation continuation = new FetchRequestContinuation(this.viewModel, completion, 15);
                continuation.receiver = param;
                return continuation;
            }
            case 16: {
                FetchRequestContinuation continuation = new FetchRequestContinuation(this.viewModel, completion, 16);
                continuation.receiver = param;
                return continuation;
            }
            case 17: {
                FetchRequestContinuation continuation = new FetchRequestContinuation(this.viewModel, completion, 17);
                continuation.receiver = param;
                return continuation;
            }
            case 18: {
                FetchRequestContinuation continuation = new FetchRequestContinuation(this.viewModel, completion, 18);
                continuation.receiver = param;
                return continuation;
            }
            case 19: {
                FetchRequestContinuation continuation = new FetchRequestContinuation(this.viewModel, completion, 19);
                continuation.receiver = param;
                return continuation;
            }
            case 20: {
                FetchRequestContinuation continuation = new FetchRequestContinuation(this.viewModel, completion, 20);
                continuation.receiver = param;
                return continuation;
            }
            case 21: {
                FetchRequestContinuation continuation = new FetchRequestContinuation(this.viewModel, completion, 21);
                continuation.receiver = param;
                return continuation;
            }
            case 22: {
                FetchRequestContinuation continuation = new FetchRequestContinuation(this.viewModel, completion, 22);
                continuation.receiver = param;
                return continuation;
            }
            default: {
                // The default pins the copy's index to 23 instead of copying caseIndex, so an
                // out-of-range index becomes 23 on the copy; both reach the default branches in
                // invoke and invokeSuspend, so behaviour is the same.
                FetchRequestContinuation continuation = new FetchRequestContinuation(this.viewModel, completion, 23);
                continuation.receiver = param;
                return continuation;
            }
        }
    }

    /**
     * Runs the handler for caseIndex against receiver. LiveData.setValue must be called on the
     * main thread, so this body has to run on a main-thread dispatcher. No branch suspends, so
     * each branch completes and returns Unit on the first call.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        // Locals reused by each case; where a case writes loadState, the value is always Success,
        // and Error is passed directly to setValue.
        LoadState loadState;
        ReportViewModel reportViewModel;
        MutableLiveData liveData;

        // Cases grouped by the fields they share: 0 to 6, 12 and 16 report through requestState;
        // 18 and 21 share updateState; 13 and 20 share starsWithdrawalRequest; 15 and 22 share
        // supportTicket. Most failure paths write errorMessage.
        switch (this.caseIndex) {
            case 0: {
                reportViewModel = this.viewModel;
                // Cases 0 to 6 run the same code: they store no data and only set requestState
                // and, on failure, errorMessage. An observer of requestState cannot tell which of
                // these seven requests has finished.
                liveData = reportViewModel.requestState;
                UserResponse availabilityResponse = (UserResponse) this.receiver;
                // If result is a kotlin Result failure, this rethrows its exception and no
                // LiveData is touched; on the path from invoke, result is Unit and passes.
                ResultKt.throwOnFailure(result);
                // The status is a boxed Integer, so a missing status comes back as null and is
                // handled like any non-200 code.
                Integer status = availabilityResponse.getStatus();
                // Only exactly 200 counts as success here; a 201 or a 204, for example, takes the
                // else branch and posts Error.
                if (status != null && status.intValue() == 200) {
                    loadState = LoadState.Success;
                    liveData.setValue(loadState);
                } else {
                    // The message is set before Error. Because setValue notifies active observers
                    // at once, an observer that reacts to Error on requestState reads this message
                    // and not one left by an earlier request.
                    reportViewModel.errorMessage.setValue(availabilityResponse.getMessage());
                    liveData.setValue(LoadState.Error);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                reportViewModel = this.viewModel;
                liveData = reportViewModel.requestState;
                UserResponse availabilityResponse = (UserResponse) this.receiver;
                ResultKt.throwOnFailure(result);
                Integer status = availabilityResponse.getStatus();
                if (status != null && status.intValue() == 200) {
                    loadState = LoadState.Success;
                    liveData.setValue(loadState);
                } else {
                    reportViewModel.errorMessage.setValue(availabilityResponse.getMessage());
                    liveData.setValue(LoadState.Error);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                reportViewModel = this.viewModel;
                liveData = reportViewModel.requestState;
                UserResponse availabilityResponse = (UserResponse) this.receiver;
                ResultKt.throwOnFailure(result);
                Integer status = availabilityResponse.getStatus();
                if (status != null && status.intValue() == 200) {
                    loadState = LoadState.Success;
                    liveData.setValue(loadState);
                } else {
                    reportViewModel.errorMessage.setValue(availabilityResponse.getMessage());
                    liveData.setValue(LoadState.Error);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                reportViewModel = this.viewModel;
                liveData = reportViewModel.requestState;
                UserResponse availabilityResponse = (UserResponse) this.receiver;
                ResultKt.throwOnFailure(result);
                Integer status = availabilityResponse.getStatus();
                if (status != null && status.intValue() == 200) {
                    loadState = LoadState.Success;
                    liveData.setValue(loadState);
                } else {
                    reportViewModel.errorMessage.setValue(availabilityResponse.getMessage());
                    liveData.setValue(LoadState.Error);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                reportViewModel = this.viewModel;
                liveData = reportViewModel.requestState;
                UserResponse availabilityResponse = (UserResponse) this.receiver;
                ResultKt.throwOnFailure(result);
                Integer status = availabilityResponse.getStatus();
                if (status != null && status.intValue() == 200) {
                    loadState = LoadState.Success;
                    liveData.setValue(loadState);
                } else {
                    reportViewModel.errorMessage.setValue(availabilityResponse.getMessage());
                    liveData.setValue(LoadState.Error);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                reportViewModel = this.viewModel;
                liveData = reportViewModel.requestState;
                UserResponse availabilityResponse = (UserResponse) this.receiver;
                ResultKt.throwOnFailure(result);
                Integer status = availabilityResponse.getStatus();
                if (status != null && status.intValue() == 200) {
                    loadState = LoadState.Success;
                    liveData.setValue(loadState);
                } else {
                    reportViewModel.errorMessage.setValue(availabilityResponse.getMessage());
                    liveData.setValue(LoadState.Error);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                reportViewModel = this.viewModel;
                liveData = reportViewModel.requestState;
                UserResponse availabilityResponse = (UserResponse) this.receiver;
                ResultKt.throwOnFailure(result);
                Integer status = availabilityResponse.getStatus();
                if (status != null && status.intValue() == 200) {
                    loadState = LoadState.Success;
                    liveData.setValue(loadState);
                } else {
                    reportViewModel.errorMessage.setValue(availabilityResponse.getMessage());
                    liveData.setValue(LoadState.Error);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                reportViewModel = this.viewModel;
                // Case 7 differs from case 8 only in the state it reports to, savedTicketState
                // here and ticketState there; neither stores the ticket data.
                liveData = reportViewModel.savedTicketState;
                SupportTicketResponse savedTicketResponse = (SupportTicketResponse) this.receiver;
                ResultKt.throwOnFailure(result);
                Integer status = savedTicketResponse.getStatus();
                if (status != null && status.intValue() == 200) {
                    loadState = LoadState.Success;
                    liveData.setValue(loadState);
                } else {
                    reportViewModel.errorMessage.setValue(savedTicketResponse.getMessage());
                    liveData.setValue(LoadState.Error);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                reportViewModel = this.viewModel;
                liveData = reportViewModel.ticketState;
                SupportTicketResponse ticketResponse = (SupportTicketResponse) this.receiver;
                ResultKt.throwOnFailure(result);
                Integer status = ticketResponse.getStatus();
                if (status != null && status.intValue() == 200) {
                    loadState = LoadState.Success;
                    liveData.setValue(loadState);
                } else {
                    reportViewModel.errorMessage.setValue(ticketResponse.getMessage());
                    liveData.setValue(LoadState.Error);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                reportViewModel = this.viewModel;
                liveData = reportViewModel.flaggedWordState;
                FlaggedWordResponse flaggedWordResponse = (FlaggedWordResponse) this.receiver;
                ResultKt.throwOnFailure(result);
                Integer status = flaggedWordResponse.getStatus();
                if (status != null && status.intValue() == 200) {
                    // The word is stored before the Success state, so an observer of
                    // flaggedWordState that reads flaggedWord on Success sees this response's
                    // data.
                    reportViewModel.flaggedWord.setValue(flaggedWordResponse.getData());
                    loadState = LoadState.Success;
                    liveData.setValue(loadState);
                } else {
                    // Cases 9 to 13 set no errorMessage on failure, so any message already held
                    // there stays as it was.
                    liveData.setValue(LoadState.Error);
                }
                return Unit.INSTANCE;
            }
            case 10: {
                reportViewModel = this.viewModel;
                // Case 10 only reports whether the add succeeded; it stores no word data, only
                // addFlaggedWordState.
                liveData = reportViewModel.addFlaggedWordState;
                FlaggedWordResponse addFlaggedWordResponse = (FlaggedWordResponse) this.receiver;
                ResultKt.throwOnFailure(result);
                Integer status = addFlaggedWordResponse.getStatus();
                if (status != null && status.intValue() == 200) {
                    loadState = LoadState.Success;
                    liveData.setValue(loadState);
                } else {
                    liveData.setValue(LoadState.Error);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                reportViewModel = this.viewModel;
                liveData = reportViewModel.dashboardStatsState;
                SupportDashboardStatsResponse dashboardStatsResponse =
                        (SupportDashboardStatsResponse) this.receiver;
                ResultKt.throwOnFailure(result);
                Integer status = dashboardStatsResponse.getStatus();
                if (status != null && status.intValue() == 200) {
                    // Stats are stored only on 200; on failure dashboardStats keeps its previous
                    // value and only dashboardStatsState changes.
                    reportViewModel.dashboardStats.setValue(dashboardStatsResponse.getData());
                    loadState = LoadState.Success;
                    liveData.setValue(loadState);
                } else {
                    liveData.setValue(LoadState.Error);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                reportViewModel = this.viewModel;
                // Case 12 loads the word list into flaggedWords but reports through requestState,
                // the same state that cases 0 to 6 and 16 use.
                liveData = reportViewModel.requestState;
                FlaggedWordsResponse flaggedWordsResponse = (FlaggedWordsResponse) this.receiver;
                ResultKt.throwOnFailure(result);
                Integer status = flaggedWordsResponse.getStatus();
                if (status != null && status.intValue() == 200) {
                    reportViewModel.flaggedWords.setValue(flaggedWordsResponse.getData());
                    loadState = LoadState.Success;
                    liveData.setValue(loadState);
                } else {
                    liveData.setValue(LoadState.Error);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                reportViewModel = this.viewModel;
                liveData = reportViewModel.withdrawStarsRequestState;
                StaffStarsWithdrawalRequestResponse withdrawStarsRequestResponse =
                        (StaffStarsWithdrawalRequestResponse) this.receiver;
                ResultKt.throwOnFailure(result);
                Integer status = withdrawStarsRequestResponse.getStatus();
                if (status != null && status.intValue() == 200) {
                    // Case 20 also writes starsWithdrawalRequest, so when both requests are in
                    // flight, the one that finishes last decides its value. Each reports through
                    // its own state, withdrawStarsRequestState here.
                    reportViewModel.starsWithdrawalRequest.setValue(withdrawStarsRequestResponse.getData());
                    loadState = LoadState.Success;
                    liveData.setValue(loadState);
                } else {
                    liveData.setValue(LoadState.Error);
                }
                return Unit.INSTANCE;
            }
            case 14: {
                reportViewModel = this.viewModel;
                liveData = reportViewModel.supportTicketsState;
                SupportTicketsResponse supportTicketsResponse = (SupportTicketsResponse) this.receiver;
                ResultKt.throwOnFailure(result);
                Integer status = supportTicketsResponse.getStatus();
                if (status != null && status.intValue() == 200) {
                    // The list is stored before supportTicketsState turns to Success, and on
                    // failure the server message is set before Error, in the same order as the
                    // other cases.
                    reportViewModel.supportTickets.setValue(supportTicketsResponse.getData());
                    loadState = LoadState.Success;
                    liveData.setValue(loadState);
                } else {
                    reportViewModel.errorMessage.setValue(supportTicketsResponse.getMessage());
                    liveData.setValue(LoadState.Error);
                }
                return Unit.INSTANCE;
            }
            case 15: {
                // Case 15 casts and checks the status before it reads the view model, and it
                // touches no LoadState field. Observers learn that it has finished only through
                // supportTicket or errorMessage changing.
                SupportTicketResponse ticketResponse = (SupportTicketResponse) this.receiver;
                ResultKt.throwOnFailure(result);
                Integer status = ticketResponse.getStatus();
                reportViewModel = this.viewModel;
                if (status != null && status.intValue() == 200) {
                    // supportTicket is also written by case 22, so whichever of the two finishes
                    // last decides its value.
                    reportViewModel.supportTicket.setValue(ticketResponse.getData());
                } else {
                    reportViewModel.errorMessage.setValue(ticketResponse.getMessage());
                }
                return Unit.INSTANCE;
            }
            case 16: {
                reportViewModel = this.viewModel;
                liveData = reportViewModel.requestState;
                DevicesResponse devicesResponse = (DevicesResponse) this.receiver;
                ResultKt.throwOnFailure(result);
                Integer status = devicesResponse.getStatus();
                if (status != null && status.intValue() == 200) {
                    // The device list is stored before the shared requestState turns to Success; a
                    // failure sets errorMessage, then Error.
                    reportViewModel.devices.setValue(devicesResponse.getData());
                    loadState = LoadState.Success;
                    liveData.setValue(loadState);
                } else {
                    reportViewModel.errorMessage.setValue(devicesResponse.getMessage());
                    liveData.setValue(LoadState.Error);
                }
                return Unit.INSTANCE;
            }
            case 17: {
                reportViewModel = this.viewModel;
                liveData = reportViewModel.profileState;
                UserResponse profileResponse = (UserResponse) this.receiver;
                ResultKt.throwOnFailure(result);
                Integer status = profileResponse.getStatus();
                if (status != null && status.intValue() == 200) {
                    // The profile is stored before profileState turns to Success; a failure posts
                    // Error to profileState without touching errorMessage.
                    reportViewModel.profile.setValue(profileResponse.getData());
                    loadState = LoadState.Success;
                    liveData.setValue(loadState);
                } else {
                    liveData.setValue(LoadState.Error);
                }
                return Unit.INSTANCE;
            }
            case 18: {
                reportViewModel = this.viewModel;
                MutableLiveData updateLiveData1;
                // errorMessage is held as updateLiveData1 and updateState as updateLiveData2.
                // Success is stored in loadState up front and used by both success paths below.
                updateLiveData1 = reportViewModel.errorMessage;
                MutableLiveData updateLiveData2;
                updateLiveData2 = reportViewModel.updateState;
                MembershipApplicationResponse membershipApplication =
                        (MembershipApplicationResponse) this.receiver;
                ResultKt.throwOnFailure(result);
                Integer status = membershipApplication.getStatus();
                loadState = LoadState.Success;
                // Three outcomes: 200 posts Success and leaves errorMessage alone; 204 posts the
                // message, then Success; anything else, null included, posts the message, then
                // Error. For example, a 404 makes this test true and the recheck fails to match
                // 204, so updateState gets Error.
                if (status == null || status.intValue() != 200) {
                    // A 204 reports its message but still counts as success
                    Integer recheckedStatus = membershipApplication.getStatus();
                    // The status is read a second time here; the 204 branch relies on getStatus
                    // returning the same value as the first read.
                    if (recheckedStatus == null || recheckedStatus.intValue() != 204) {
                        updateLiveData1.setValue(membershipApplication.getMessage());
                        updateLiveData2.setValue(LoadState.Error);
                    } else {
                        updateLiveData1.setValue(membershipApplication.getMessage());
                        updateLiveData2.setValue(loadState);
                    }
                } else {
                    // Only the 200 path posts to updateState without a message, so errorMessage
                    // still holds whatever it had before.
                    updateLiveData2.setValue(loadState);
                }
                return Unit.INSTANCE;
            }
            case 19: {
                reportViewModel = this.viewModel;
                // Password-reset outcome goes to its own resetPasswordState; only a failure writes
                // errorMessage, and it does so before Error.
                liveData = reportViewModel.resetPasswordState;
                UserResponse resetPasswordResponse = (UserResponse) this.receiver;
                ResultKt.throwOnFailure(result);
                Integer status = resetPasswordResponse.getStatus();
                if (status != null && status.intValue() == 200) {
                    loadState = LoadState.Success;
                    liveData.setValue(loadState);
                } else {
                    reportViewModel.errorMessage.setValue(resetPasswordResponse.getMessage());
                    liveData.setValue(LoadState.Error);
                }
                return Unit.INSTANCE;
            }
            case 20: {
                reportViewModel = this.viewModel;
                liveData = reportViewModel.reackStarsRequestState;
                StaffStarsWithdrawalRequestResponse reackStarsRequestResponse =
                        (StaffStarsWithdrawalRequestResponse) this.receiver;
                ResultKt.throwOnFailure(result);
                Integer status = reackStarsRequestResponse.getStatus();
                if (status != null && status.intValue() == 200) {
                    // Writes the same starsWithdrawalRequest field as case 13 but reports through
                    // reackStarsRequestState; a failure leaves both the data and errorMessage
                    // unchanged.
                    reportViewModel.starsWithdrawalRequest.setValue(reackStarsRequestResponse.getData());
                    loadState = LoadState.Success;
                    liveData.setValue(loadState);
                } else {
                    liveData.setValue(LoadState.Error);
                }
                return Unit.INSTANCE;
            }
            case 21: {
                reportViewModel = this.viewModel;
                MutableLiveData reackLiveData1;
                reackLiveData1 = reportViewModel.errorMessage;
                MutableLiveData reackLiveData2;
                // Case 21 reports into updateState just as case 18 does and follows the same 200,
                // 204 and other rules; a 204 here, for example, posts the message, then Success.
                reackLiveData2 = reportViewModel.updateState;
                StaffStarsWithdrawalRequestResponse reackResponse =
                        (StaffStarsWithdrawalRequestResponse) this.receiver;
                ResultKt.throwOnFailure(result);
                Integer status = reackResponse.getStatus();
                loadState = LoadState.Success;
                if (status == null || status.intValue() != 200) {
                    // A 204 reports its message but still counts as success
                    Integer recheckedStatus = reackResponse.getStatus();
                    if (recheckedStatus == null || recheckedStatus.intValue() != 204) {
                        reackLiveData1.setValue(reackResponse.getMessage());
                        reackLiveData2.setValue(LoadState.Error);
                    } else {
                        reackLiveData1.setValue(reackResponse.getMessage());
                        reackLiveData2.setValue(loadState);
                    }
                } else {
                    reackLiveData2.setValue(loadState);
                }
                return Unit.INSTANCE;
            }
            case 22: {
                reportViewModel = this.viewModel;
                // Case 22 reports through supportTicketState and stores the ticket in the
                // supportTicket field that case 15 also writes, data first and then Success.
                liveData = reportViewModel.supportTicketState;
                SupportTicketResponse supportTicketResponse = (SupportTicketResponse) this.receiver;
                ResultKt.throwOnFailure(result);
                Integer status = supportTicketResponse.getStatus();
                if (status != null && status.intValue() == 200) {
                    reportViewModel.supportTicket.setValue(supportTicketResponse.getData());
                    loadState = LoadState.Success;
                    liveData.setValue(loadState);
                } else {
                    reportViewModel.errorMessage.setValue(supportTicketResponse.getMessage());
                    liveData.setValue(LoadState.Error);
                }
                return Unit.INSTANCE;
            }
            default: {
                reportViewModel = this.viewModel;
                // The default reports through supportTicketReplyState, storing the reply on 200
                // and the server message on failure.
                liveData = reportViewModel.supportTicketReplyState;
                SupportTicketReplyResponse supportTicketReplyResponse =
                        (SupportTicketReplyResponse) this.receiver;
                ResultKt.throwOnFailure(result);
                Integer status = supportTicketReplyResponse.getStatus();
                if (status != null && status.intValue() == 200) {
                    // The reply is stored before the Success state, so an observer of
                    // supportTicketReplyState reads the new reply once it is notified.
                    reportViewModel.supportTicketReply.setValue(supportTicketReplyResponse.getData());
                    loadState = LoadState.Success;
                    liveData.setValue(loadState);
                } else {
                    reportViewModel.errorMessage.setValue(supportTicketReplyResponse.getMessage());
                    liveData.setValue(LoadState.Error);
                }
                return Unit.INSTANCE;
            }
        }
    }

}
