/*
 * Turns an event response into AppViewModel state. Most variants check the response's status and
 * set one state holder to LoadState.Success or LoadState.Error, and some also publish the
 * response's data, its message or a string resource id. invoke casts the value to the response
 * type its variant expects and passes it to create, which stores it in response on a new instance
 * whose invokeSuspend then runs at once. A status is success only when it is exactly 200; null or
 * any other number is failure. Nothing suspends, so every write finishes before invoke returns
 * Unit.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import app.api.LoadState;
import com.calmenex.animeista.R;
import kotlin.jvm.functions.Function2;
import app.model.EventDetailsResponse;
import app.model.EventResponse;
import app.model.EventWinnersResponse;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Each call works on a fresh instance from create, so the response from one call never carries
 * into another.
 */
public final class ResponseHandlerLambda extends SuspendLambda implements Function2 {
    /**
     * Set by create before invokeSuspend reads it. invokeSuspend casts it back to the type invoke
     * chose, and a null here makes getStatus throw NullPointerException.
     */
    public Object response;
    /**
     * Values 0 to 8 have their own handling. create turns any other number into 9, which
     * invokeSuspend's default treats like 0 and 2, writing requestState.
     */
    public final int variant;
    public final AppViewModel viewModel;

    public ResponseHandlerLambda(AppViewModel appViewModel, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.viewModel = appViewModel;
    }

    /**
     * Builds the per-call instance, keeping viewModel and variant and storing value as the
     * response to inspect. Unmatched variants come out as 9.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.variant) {
            case 0: {
                ResponseHandlerLambda lambda = new ResponseHandlerLambda(this.viewModel, continuation, 0);
                lambda.response = value;
                return lambda;
            }
            case 1: {
                ResponseHandlerLambda lambda = new ResponseHandlerLambda(this.viewModel, continuation, 1);
                lambda.response = value;
                return lambda;
            }
            case 2: {
                ResponseHandlerLambda lambda = new ResponseHandlerLambda(this.viewModel, continuation, 2);
                lambda.response = value;
                return lambda;
            }
            case 3: {
                ResponseHandlerLambda lambda = new ResponseHandlerLambda(this.viewModel, continuation, 3);
                lambda.response = value;
                return lambda;
            }
            case 4: {
                ResponseHandlerLambda lambda = new ResponseHandlerLambda(this.viewModel, continuation, 4);
                lambda.response = value;
                return lambda;
            }
            case 5: {
                ResponseHandlerLambda lambda = new ResponseHandlerLambda(this.viewModel, continuation, 5);
                lambda.response = value;
                return lambda;
            }
            case 6: {
                ResponseHandlerLambda lambda = new ResponseHandlerLambda(this.viewModel, continuation, 6);
                lambda.response = value;
                return lambda;
            }
            case 7: {
                ResponseHandlerLambda lambda = new ResponseHandlerLambda(this.viewModel, continuation, 7);
                lambda.response = value;
                return lambda;
            }
            case 8: {
                ResponseHandlerLambda lambda = new ResponseHandlerLambda(this.viewModel, continuation, 8);
                lambda.response = value;
                return lambda;
            }
            default: {
                ResponseHandlerLambda lambda = new ResponseHandlerLambda(this.viewModel, continuation, 9);
                lambda.response = value;
                return lambda;
            }
        }
    }

    /**
     * Variant decides the cast: 6 expects EventDetailsResponse, 7 expects EventWinnersResponse,
     * and every other number expects EventResponse. A value of another class fails here with
     * ClassCastException before any state changes. A null value passes the cast but fails later at
     * getStatus.
     */
    @Override
    public final Object invoke(Object value, Object continuation) {
        switch (this.variant) {
            case 0: {
                ResponseHandlerLambda lambda = (ResponseHandlerLambda) create((EventResponse) value, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                // Unit is passed as the result so throwOnFailure finds no failure. What
                // invokeSuspend returns is dropped, and since every branch returns Unit nothing is
                // lost.
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                // Variants 0 to 5 and 8 all take an EventResponse; only their handling in
                // invokeSuspend tells them apart.
                ResponseHandlerLambda lambda = (ResponseHandlerLambda) create((EventResponse) value, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                ResponseHandlerLambda lambda = (ResponseHandlerLambda) create((EventResponse) value, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                ResponseHandlerLambda lambda = (ResponseHandlerLambda) create((EventResponse) value, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 4: {
                ResponseHandlerLambda lambda = (ResponseHandlerLambda) create((EventResponse) value, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 5: {
                ResponseHandlerLambda lambda = (ResponseHandlerLambda) create((EventResponse) value, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 6: {
                ResponseHandlerLambda lambda = (ResponseHandlerLambda) create((EventDetailsResponse) value, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 7: {
                // Variant 7 needs an EventWinnersResponse, whose data goes to winners on success.
                ResponseHandlerLambda lambda = (ResponseHandlerLambda) create((EventWinnersResponse) value, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 8: {
                ResponseHandlerLambda lambda = (ResponseHandlerLambda) create((EventResponse) value, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                ResponseHandlerLambda lambda = (ResponseHandlerLambda) create((EventResponse) value, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    /**
     * Every case reads getStatus and treats only the Integer 200 as success: status 200 gives
     * Success, while a null status or 500 gives Error. Cases that set a state holder set it
     * exactly once per call.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.variant) {
            case 0: {
                MutableLiveData requestState = this.viewModel.requestState;
                EventResponse eventResponse = (EventResponse) this.response;
                // throwOnFailure runs after the fields are read but before any write, so a failed
                // result would throw without changing state. invoke always passes Unit, so it does
                // not throw there.
                ResultKt.throwOnFailure(result);
                Integer status = eventResponse.getStatus();
                // The null test comes first so the Integer is never unboxed when null, which would
                // throw NullPointerException.
                if (status == null || status.intValue() != 200) {
                    requestState.setValue(LoadState.Error);
                } else {
                    requestState.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                AppViewModel appViewModel = this.viewModel;
                MutableLiveData submitState = appViewModel.submitState;
                EventResponse eventResponse = (EventResponse) this.response;
                ResultKt.throwOnFailure(result);
                Integer status = eventResponse.getStatus();
                // A failure other than 403, such as 500, sets only submitState and, unlike variant
                // 3, records no message.
                if (status == null || status.intValue() != 200) {
                    Integer errorStatus = eventResponse.getStatus();
                    // Status 403 means the system flagged inappropriate words. It shows a fixed
                    // message and marks submitState as failed.
                    if (errorStatus == null || errorStatus.intValue() != 403) {
                        submitState.setValue(LoadState.Error);
                    } else {
                        appViewModel.messageResId.setValue(new Integer(R.string.system_detected_inappropriate_words));
                        submitState.setValue(LoadState.Error);
                    }
                } else {
                    submitState.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // Same rule as variant 0, again on requestState.
                MutableLiveData requestState = this.viewModel.requestState;
                EventResponse eventResponse = (EventResponse) this.response;
                ResultKt.throwOnFailure(result);
                Integer status = eventResponse.getStatus();
                if (status == null || status.intValue() != 200) {
                    requestState.setValue(LoadState.Error);
                } else {
                    requestState.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                AppViewModel appViewModel = this.viewModel;
                MutableLiveData sendState = appViewModel.sendState;
                EventResponse eventResponse = (EventResponse) this.response;
                ResultKt.throwOnFailure(result);
                Integer status = eventResponse.getStatus();
                // A non-200 status ends with sendState Error either way. What differs is whether
                // the response's message or the fixed string resource is recorded.
                if (status == null || status.intValue() != 200) {
                    Integer errorStatus = eventResponse.getStatus();
                    if (errorStatus == null || errorStatus.intValue() != 403) {
                        // The message is stored before sendState changes, so it is in place when
                        // the state turns Error.
                        appViewModel.errorMessage.setValue(eventResponse.getMessage());
                        sendState.setValue(LoadState.Error);
                    } else {
                        // messageResId holds a string resource id, not text, and is set for status
                        // 403 only.
                        appViewModel.messageResId.setValue(new Integer(R.string.system_detected_inappropriate_words));
                        sendState.setValue(LoadState.Error);
                    }
                } else {
                    // Only status 200 reaches Success; no message or resource id is written on
                    // that path.
                    sendState.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                // Variants 4 and 5 set no state holder: success does nothing and failure only
                // stores the response's message.
                EventResponse eventResponse = (EventResponse) this.response;
                ResultKt.throwOnFailure(result);
                Integer status = eventResponse.getStatus();
                if (status == null || status.intValue() != 200) {
                    this.viewModel.errorMessage.setValue(eventResponse.getMessage());
                }
                return Unit.INSTANCE;
            }
            case 5: {
                // Identical to variant 4: only errorMessage is written, and only on failure.
                EventResponse eventResponse = (EventResponse) this.response;
                ResultKt.throwOnFailure(result);
                Integer status = eventResponse.getStatus();
                if (status == null || status.intValue() != 200) {
                    this.viewModel.errorMessage.setValue(eventResponse.getMessage());
                }
                return Unit.INSTANCE;
            }
            case 6: {
                AppViewModel appViewModel = this.viewModel;
                MutableLiveData detailsState = appViewModel.detailsState;
                EventDetailsResponse eventDetailsResponse = (EventDetailsResponse) this.response;
                ResultKt.throwOnFailure(result);
                Integer status = eventDetailsResponse.getStatus();
                // On failure eventDetails is left as it was; only detailsState changes.
                if (status == null || status.intValue() != 200) {
                    detailsState.setValue(LoadState.Error);
                } else {
                    // Data is stored before detailsState becomes Success, so it is present when
                    // success is reported.
                    appViewModel.eventDetails.setValue(eventDetailsResponse.getData());
                    detailsState.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                AppViewModel appViewModel = this.viewModel;
                MutableLiveData winnersState = appViewModel.winnersState;
                EventWinnersResponse eventWinnersResponse = (EventWinnersResponse) this.response;
                ResultKt.throwOnFailure(result);
                Integer status = eventWinnersResponse.getStatus();
                if (status == null || status.intValue() != 200) {
                    // Failure stores the message before winnersState turns Error, the same order
                    // used for sendState.
                    appViewModel.errorMessage.setValue(eventWinnersResponse.getMessage());
                    winnersState.setValue(LoadState.Error);
                } else {
                    // Success publishes the winners data first, then sets winnersState to Success.
                    appViewModel.winners.setValue(eventWinnersResponse.getData());
                    winnersState.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                // Variant 8 applies the 200 rule to updateState and records no message.
                MutableLiveData updateState = this.viewModel.updateState;
                EventResponse eventResponse = (EventResponse) this.response;
                ResultKt.throwOnFailure(result);
                Integer status = eventResponse.getStatus();
                if (status == null || status.intValue() != 200) {
                    updateState.setValue(LoadState.Error);
                } else {
                    updateState.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            }
            // Handles 9, the number create builds for unmatched variants, with the same
            // requestState rule as 0 and 2.
            default: {
                MutableLiveData requestState = this.viewModel.requestState;
                EventResponse eventResponse = (EventResponse) this.response;
                ResultKt.throwOnFailure(result);
                Integer status = eventResponse.getStatus();
                // For example, status 404 here gives requestState Error, and status 200 gives
                // Success.
                if (status == null || status.intValue() != 200) {
                    requestState.setValue(LoadState.Error);
                } else {
                    requestState.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
