package app.viewmodel;

import androidx.lifecycle.o0;
import app.api.LoadState;
import com.calmenex.animeista.R;
import gl.p_2;
import app.model.EventDetailsResponse;
import app.model.EventResponse;
import app.model.EventWinnersResponse;
import sk.a_2;
import sk.w_2;
import wk.c_2;
import yk.i_2;

/**
 * Response handlers for the app view model, chosen by variant. Each checks the status code in a
 * response and publishes the outcome to one state holder. Only 200 counts as success, and a null
 * status counts as failure.
 */
public final class ResponseHandlerLambda extends i_2 implements p_2 {
    /**
     * This holds the value passed to create. invokeSuspend casts it to the response type its
     * variant expects, so a mismatched type fails there with ClassCastException.
     */
    public Object response;
    public final int variant;
    public final AppViewModel viewModel;

    public ResponseHandlerLambda(AppViewModel appViewModel, c_2 continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.viewModel = appViewModel;
    }

    @Override
    public final c_2 create(Object value, c_2 continuation) {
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

    @Override
    public final Object invoke(Object value, Object continuation) {
        switch (this.variant) {
            case 0: {
                ResponseHandlerLambda lambda = (ResponseHandlerLambda) create((EventResponse) value, (c_2) continuation);
                w_2 unit = w_2.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                ResponseHandlerLambda lambda = (ResponseHandlerLambda) create((EventResponse) value, (c_2) continuation);
                w_2 unit = w_2.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                ResponseHandlerLambda lambda = (ResponseHandlerLambda) create((EventResponse) value, (c_2) continuation);
                w_2 unit = w_2.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                ResponseHandlerLambda lambda = (ResponseHandlerLambda) create((EventResponse) value, (c_2) continuation);
                w_2 unit = w_2.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 4: {
                ResponseHandlerLambda lambda = (ResponseHandlerLambda) create((EventResponse) value, (c_2) continuation);
                w_2 unit = w_2.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 5: {
                ResponseHandlerLambda lambda = (ResponseHandlerLambda) create((EventResponse) value, (c_2) continuation);
                w_2 unit = w_2.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 6: {
                ResponseHandlerLambda lambda = (ResponseHandlerLambda) create((EventDetailsResponse) value, (c_2) continuation);
                w_2 unit = w_2.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 7: {
                ResponseHandlerLambda lambda = (ResponseHandlerLambda) create((EventWinnersResponse) value, (c_2) continuation);
                w_2 unit = w_2.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 8: {
                ResponseHandlerLambda lambda = (ResponseHandlerLambda) create((EventResponse) value, (c_2) continuation);
                w_2 unit = w_2.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                ResponseHandlerLambda lambda = (ResponseHandlerLambda) create((EventResponse) value, (c_2) continuation);
                w_2 unit = w_2.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.variant) {
            case 0: {
                o0 requestState = this.viewModel.requestState;
                EventResponse eventResponse = (EventResponse) this.response;
                a_2.e(result);
                Integer status = eventResponse.getStatus();
                // The null check must come first so auto-unboxing cannot throw. For example, a
                // status of 201 is still reported as an error.
                if (status == null || status.intValue() != 200) {
                    requestState.j(LoadState.Error);
                } else {
                    requestState.j(LoadState.Success);
                }
                return w_2.a;
            }
            case 1: {
                AppViewModel appViewModel = this.viewModel;
                o0 submitState = appViewModel.submitState;
                EventResponse eventResponse = (EventResponse) this.response;
                a_2.e(result);
                Integer status = eventResponse.getStatus();
                if (status == null || status.intValue() != 200) {
                    Integer errorStatus = eventResponse.getStatus();
                    // Status 403 means the system flagged inappropriate words. It shows a fixed
                    // message, and note that it marks sendState, not submitState, so submitState
                    // keeps its previous value.
                    if (errorStatus == null || errorStatus.intValue() != 403) {
                        submitState.j(LoadState.Error);
                    } else {
                        appViewModel.messageResId.j(new Integer(R.string.system_detected_inappropriate_words));
                        appViewModel.sendState.j(LoadState.Error);
                    }
                } else {
                    submitState.j(LoadState.Success);
                }
                return w_2.a;
            }
            case 2: {
                o0 requestState = this.viewModel.requestState;
                EventResponse eventResponse = (EventResponse) this.response;
                a_2.e(result);
                Integer status = eventResponse.getStatus();
                if (status == null || status.intValue() != 200) {
                    requestState.j(LoadState.Error);
                } else {
                    requestState.j(LoadState.Success);
                }
                return w_2.a;
            }
            case 3: {
                AppViewModel appViewModel = this.viewModel;
                o0 sendState = appViewModel.sendState;
                EventResponse eventResponse = (EventResponse) this.response;
                a_2.e(result);
                Integer status = eventResponse.getStatus();
                if (status == null || status.intValue() != 200) {
                    Integer errorStatus = eventResponse.getStatus();
                    if (errorStatus == null || errorStatus.intValue() != 403) {
                        // Any failure other than 403 forwards the server message, which may be
                        // null.
                        appViewModel.errorMessage.j(eventResponse.getMessage());
                        sendState.j(LoadState.Error);
                    } else {
                        appViewModel.messageResId.j(new Integer(R.string.system_detected_inappropriate_words));
                        sendState.j(LoadState.Error);
                    }
                } else {
                    sendState.j(LoadState.Success);
                }
                return w_2.a;
            }
            case 4: {
                EventResponse eventResponse = (EventResponse) this.response;
                a_2.e(result);
                Integer status = eventResponse.getStatus();
                // Variants 4 and 5 only report a message on failure and never publish a state, so
                // no loading indicator is cleared here.
                if (status == null || status.intValue() != 200) {
                    this.viewModel.errorMessage.j(eventResponse.getMessage());
                }
                return w_2.a;
            }
            case 5: {
                EventResponse eventResponse = (EventResponse) this.response;
                a_2.e(result);
                Integer status = eventResponse.getStatus();
                if (status == null || status.intValue() != 200) {
                    this.viewModel.errorMessage.j(eventResponse.getMessage());
                }
                return w_2.a;
            }
            case 6: {
                AppViewModel appViewModel = this.viewModel;
                o0 detailsState = appViewModel.detailsState;
                EventDetailsResponse eventDetailsResponse = (EventDetailsResponse) this.response;
                a_2.e(result);
                Integer status = eventDetailsResponse.getStatus();
                if (status == null || status.intValue() != 200) {
                    detailsState.j(LoadState.Error);
                } else {
                    // The data is published before the Success state, so anything watching
                    // detailsState already finds the details set.
                    appViewModel.eventDetails.j(eventDetailsResponse.getData());
                    detailsState.j(LoadState.Success);
                }
                return w_2.a;
            }
            case 7: {
                AppViewModel appViewModel = this.viewModel;
                o0 winnersState = appViewModel.winnersState;
                EventWinnersResponse eventWinnersResponse = (EventWinnersResponse) this.response;
                a_2.e(result);
                Integer status = eventWinnersResponse.getStatus();
                if (status == null || status.intValue() != 200) {
                    appViewModel.errorMessage.j(eventWinnersResponse.getMessage());
                    winnersState.j(LoadState.Error);
                } else {
                    // The same order applies here: winners are set before winnersState reports
                    // Success.
                    appViewModel.winners.j(eventWinnersResponse.getData());
                    winnersState.j(LoadState.Success);
                }
                return w_2.a;
            }
            case 8: {
                o0 updateState = this.viewModel.updateState;
                EventResponse eventResponse = (EventResponse) this.response;
                a_2.e(result);
                Integer status = eventResponse.getStatus();
                if (status == null || status.intValue() != 200) {
                    updateState.j(LoadState.Error);
                } else {
                    updateState.j(LoadState.Success);
                }
                return w_2.a;
            }
            default: {
                o0 requestState = this.viewModel.requestState;
                EventResponse eventResponse = (EventResponse) this.response;
                a_2.e(result);
                Integer status = eventResponse.getStatus();
                if (status == null || status.intValue() != 200) {
                    requestState.j(LoadState.Error);
                } else {
                    requestState.j(LoadState.Success);
                }
                return w_2.a;
            }
        }
    }
}
