/*
 * A two-argument suspend lambda used once per emitted value. invoke calls create, which makes a
 * fresh copy with the same view model and variant and stores the emitted value in response, then
 * runs that copy's body synchronously with Unit and returns Unit. The body casts response to
 * UserResponse and treats only a status of exactly 200 as success. A missing or different status
 * copies the response message into errorMessage before marking the chosen state as failed.
 * Variants 0 to 4 all report on updateState, 5 on saveState, 6 on profileState, and any other
 * value on deleteState.
 */
package app.viewmodel;

import app.api.LoadState;
import app.model.UserResponse;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Collects the AccountSettingsViewModel responses: status 200 marks the state
 * selected by {@code variant} as successful, anything else publishes the
 * message and marks it as failed.
 */
public final class ResponseStatusHandler extends SuspendLambda implements Function2 {
    /**
     * Holds the emitted value for this copy only. create sets it and invokeSuspend reads it once.
     * It must be a non-null UserResponse, or the body fails with ClassCastException or
     * NullPointerException.
     */
    public Object response;
    /**
     * Fixed per instance. create and invoke keep it unchanged, except that values above 6 become
     * 7.
     */
    public final int variant;
    public final AccountSettingsViewModel viewModel;

    public ResponseStatusHandler(AccountSettingsViewModel accountSettingsViewModel, Continuation continuation, int variant) {
        // Arity 2 matches Function2: the emitted value plus the continuation.
        super(2, continuation);
        this.variant = variant;
        this.viewModel = accountSettingsViewModel;
    }

    /**
     * Each call returns a new instance instead of changing this one, so repeated emissions each
     * carry their own response. The value is stored without any type check.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (variant) {
            case 0:
                {
                    ResponseStatusHandler responseStatusHandler = new ResponseStatusHandler(viewModel, continuation, 0);
                    responseStatusHandler.response = obj;
                    return responseStatusHandler;
                }
            case 1:
                {
                    ResponseStatusHandler responseStatusHandler = new ResponseStatusHandler(viewModel, continuation, 1);
                    responseStatusHandler.response = obj;
                    return responseStatusHandler;
                }
            case 2:
                {
                    ResponseStatusHandler responseStatusHandler = new ResponseStatusHandler(viewModel, continuation, 2);
                    responseStatusHandler.response = obj;
                    return responseStatusHandler;
                }
            case 3:
                {
                    ResponseStatusHandler responseStatusHandler = new ResponseStatusHandler(viewModel, continuation, 3);
                    responseStatusHandler.response = obj;
                    return responseStatusHandler;
                }
            case 4:
                {
                    ResponseStatusHandler responseStatusHandler = new ResponseStatusHandler(viewModel, continuation, 4);
                    responseStatusHandler.response = obj;
                    return responseStatusHandler;
                }
            case 5:
                {
                    ResponseStatusHandler responseStatusHandler = new ResponseStatusHandler(viewModel, continuation, 5);
                    responseStatusHandler.response = obj;
                    return responseStatusHandler;
                }
            case 6:
                {
                    ResponseStatusHandler responseStatusHandler = new ResponseStatusHandler(viewModel, continuation, 6);
                    responseStatusHandler.response = obj;
                    return responseStatusHandler;
                }
            default:
                {
                    // Any variant above 6, or a negative one, is normalized to 7, which the body's
                    // default branch maps to deleteState.
                    ResponseStatusHandler responseStatusHandler = new ResponseStatusHandler(viewModel, continuation, 7);
                    responseStatusHandler.response = obj;
                    return responseStatusHandler;
                }
        }
    }

    /**
     * The switch arms are identical, since create already picks the variant; every branch builds
     * the copy and runs its body at once. Because the body never suspends, the call always returns
     * Unit rather than the suspension marker.
     */
    @Override
    public final Object invoke(Object userResponse, Object continuation) {
        int id = variant;
        // The continuation is cast here and handed to create, which passes it to the new
        // instance's constructor.
        Continuation cont = (Continuation) continuation;
        switch (id) {
            case 0:
                {
                    // create is declared to return Continuation, so the result is cast back to
                    // this class to reach invokeSuspend.
                    ResponseStatusHandler handler = (ResponseStatusHandler) create(userResponse, cont);
                    Unit unit = Unit.INSTANCE;
                    handler.invokeSuspend(unit);
                    return unit;
                }
            case 1:
                {
                    ResponseStatusHandler handler = (ResponseStatusHandler) create(userResponse, cont);
                    Unit unit = Unit.INSTANCE;
                    handler.invokeSuspend(unit);
                    return unit;
                }
            case 2:
                {
                    ResponseStatusHandler handler = (ResponseStatusHandler) create(userResponse, cont);
                    Unit unit = Unit.INSTANCE;
                    handler.invokeSuspend(unit);
                    return unit;
                }
            case 3:
                {
                    ResponseStatusHandler handler = (ResponseStatusHandler) create(userResponse, cont);
                    Unit unit = Unit.INSTANCE;
                    handler.invokeSuspend(unit);
                    return unit;
                }
            case 4:
                {
                    ResponseStatusHandler handler = (ResponseStatusHandler) create(userResponse, cont);
                    Unit unit = Unit.INSTANCE;
                    handler.invokeSuspend(unit);
                    return unit;
                }
            case 5:
                {
                    ResponseStatusHandler handler = (ResponseStatusHandler) create(userResponse, cont);
                    Unit unit = Unit.INSTANCE;
                    handler.invokeSuspend(unit);
                    return unit;
                }
            case 6:
                {
                    ResponseStatusHandler handler = (ResponseStatusHandler) create(userResponse, cont);
                    Unit unit = Unit.INSTANCE;
                    handler.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    ResponseStatusHandler handler = (ResponseStatusHandler) create(userResponse, cont);
                    Unit unit = Unit.INSTANCE;
                    handler.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (variant) {
            case 0:
                {
                    AccountSettingsViewModel model = viewModel;
                    // The target state is read before the response is examined. Among variants 0
                    // to 4, only the choice of this field could differ, and here it is the same
                    // for all five.
                    androidx.lifecycle.MutableLiveData state = model.updateState;
                    // The cast comes before throwOnFailure, so a value of another type fails here
                    // even when the result is Unit.
                    UserResponse userResponse = (UserResponse) response;
                    // With Unit as obj, this check passes.
                    ResultKt.throwOnFailure(obj);
                    Integer status = userResponse.getStatus();
                    // The null test must come first, because unboxing a null Integer would throw;
                    // comparing intValue avoids Integer reference equality. For example, status
                    // 200 gives Success, while 201, 404 or null give Error, so even other 2xx
                    // codes count as failures.
                    if (status == null || status.intValue() != 200) {
                        // The message is written before the state, so an observer reacting to
                        // Error reads the message for this response; a null message is stored as
                        // is.
                        model.errorMessage.setValue(userResponse.getMessage());
                        state.setValue(LoadState.Error);
                    } else {
                        // On success errorMessage is left untouched, so it may still hold the
                        // message of an earlier failure.
                        state.setValue(LoadState.Success);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    AccountSettingsViewModel model = viewModel;
                    androidx.lifecycle.MutableLiveData state = model.updateState;
                    UserResponse userResponse = (UserResponse) response;
                    ResultKt.throwOnFailure(obj);
                    Integer status = userResponse.getStatus();
                    if (status == null || status.intValue() != 200) {
                        model.errorMessage.setValue(userResponse.getMessage());
                        state.setValue(LoadState.Error);
                    } else {
                        state.setValue(LoadState.Success);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    AccountSettingsViewModel model = viewModel;
                    androidx.lifecycle.MutableLiveData state = model.updateState;
                    UserResponse userResponse = (UserResponse) response;
                    ResultKt.throwOnFailure(obj);
                    Integer status = userResponse.getStatus();
                    if (status == null || status.intValue() != 200) {
                        model.errorMessage.setValue(userResponse.getMessage());
                        state.setValue(LoadState.Error);
                    } else {
                        state.setValue(LoadState.Success);
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    AccountSettingsViewModel model = viewModel;
                    androidx.lifecycle.MutableLiveData state = model.updateState;
                    UserResponse userResponse = (UserResponse) response;
                    ResultKt.throwOnFailure(obj);
                    Integer status = userResponse.getStatus();
                    if (status == null || status.intValue() != 200) {
                        model.errorMessage.setValue(userResponse.getMessage());
                        state.setValue(LoadState.Error);
                    } else {
                        state.setValue(LoadState.Success);
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    AccountSettingsViewModel model = viewModel;
                    androidx.lifecycle.MutableLiveData state = model.updateState;
                    UserResponse userResponse = (UserResponse) response;
                    ResultKt.throwOnFailure(obj);
                    Integer status = userResponse.getStatus();
                    if (status == null || status.intValue() != 200) {
                        model.errorMessage.setValue(userResponse.getMessage());
                        state.setValue(LoadState.Error);
                    } else {
                        state.setValue(LoadState.Success);
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    AccountSettingsViewModel model = viewModel;
                    // Variant 5 is the only one reporting on saveState.
                    androidx.lifecycle.MutableLiveData state = model.saveState;
                    UserResponse userResponse = (UserResponse) response;
                    ResultKt.throwOnFailure(obj);
                    Integer status = userResponse.getStatus();
                    // Same rule as the update branches. For example, a response with status 500
                    // sets errorMessage to that response's message, then sets saveState to Error.
                    if (status == null || status.intValue() != 200) {
                        model.errorMessage.setValue(userResponse.getMessage());
                        state.setValue(LoadState.Error);
                    } else {
                        state.setValue(LoadState.Success);
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    AccountSettingsViewModel model = viewModel;
                    // Variant 6 reports on profileState and is the only branch that stores payload
                    // data.
                    androidx.lifecycle.MutableLiveData state = model.profileState;
                    UserResponse userResponse = (UserResponse) response;
                    ResultKt.throwOnFailure(obj);
                    Integer status = userResponse.getStatus();
                    if (status == null || status.intValue() != 200) {
                        model.errorMessage.setValue(userResponse.getMessage());
                        state.setValue(LoadState.Error);
                    } else {
                        // The profile is published before profileState turns Success, so an
                        // observer reacting to Success finds the new data; getData may be null and
                        // is stored unchanged.
                        model.profile.setValue(userResponse.getData());
                        state.setValue(LoadState.Success);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    AccountSettingsViewModel model = viewModel;
                    // The fallback branch, for variant 7 and any other value, reports on
                    // deleteState.
                    androidx.lifecycle.MutableLiveData state = model.deleteState;
                    UserResponse userResponse = (UserResponse) response;
                    ResultKt.throwOnFailure(obj);
                    Integer status = userResponse.getStatus();
                    // The same 200 rule applies: a failed delete copies the message and leaves
                    // deleteState at Error.
                    if (status == null || status.intValue() != 200) {
                        model.errorMessage.setValue(userResponse.getMessage());
                        state.setValue(LoadState.Error);
                    } else {
                        state.setValue(LoadState.Success);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
