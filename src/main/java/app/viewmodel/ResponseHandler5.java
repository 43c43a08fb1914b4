/*
 * Applies PageViewModel responses: id 0 handles a LibraryResponse and id 1 a
 * CompanyDetailsResponse. create stores the response in a new instance with the same id, and
 * invoke casts it and runs the body at once. On status 200, invokeSuspend publishes the payload
 * and sets the matching state to Success; on any other status it sets Error. The states written
 * here, dataState for id 0 and requestState for id 1, are the ones LoadingStateSetter3 sets to
 * Loading for the same ids.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import app.api.LoadState;
import app.model.CompanyDetailsResponse;
import app.model.Library;
import app.model.LibraryResponse;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ResponseHandler5 extends SuspendLambda implements Function2 {
    public final PageViewModel owner;
    // selects which response type this instance handles
    public final int $$flowId;
    /**
     * Set only on the copies made by create, never on the instance that calls it.
     */
    public Object responseData;

    public ResponseHandler5(PageViewModel pageViewModel, Continuation continuation, int i) {
        super(2, continuation);
        this.$$flowId = i;
        this.owner = pageViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.$$flowId;
        // Any id other than 0 falls to default and is rebuilt with id 1, so it expects a
        // CompanyDetailsResponse.
        switch (i) {
            case 0:
                ResponseHandler5 responseHandler5 = new ResponseHandler5(this.owner, continuation, 0);
                responseHandler5.responseData = obj;
                return responseHandler5;
            default:
                ResponseHandler5 responseHandler52 = new ResponseHandler5(this.owner, continuation, 1);
                responseHandler52.responseData = obj;
                return responseHandler52;
        }
    }

    @Override
    public final Object invoke(Object responseData, Object continuation) {
        int i = this.$$flowId;
        switch (i) {
            case 0:
                ResponseHandler5 responseHandler5 = (ResponseHandler5) create((LibraryResponse) responseData, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                responseHandler5.invokeSuspend(unit);
                return unit;
            default:
                ResponseHandler5 responseHandler52 = (ResponseHandler5) create((CompanyDetailsResponse) responseData, (Continuation) continuation);
                Unit unit2 = Unit.INSTANCE;
                responseHandler52.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = this.$$flowId;
        PageViewModel pageViewModel = this.owner;
        switch (i) {
            case 0:
                MutableLiveData dataState = pageViewModel.dataState;
                LibraryResponse libraryResponse = (LibraryResponse) this.responseData;
                ResultKt.throwOnFailure(result);
                // This response reports its code through getStatusCode, not getStatus; null or any
                // value other than 200 takes the error branch.
                Integer statusCode = libraryResponse.getStatusCode();
                if (statusCode == null || statusCode.intValue() != 200) {
                    // The response message, which may be null, goes into loadingState before
                    // dataState turns to Error, so an observer of Error can already read it.
                    pageViewModel.loadingState.setValue(libraryResponse.getMessage());
                    dataState.setValue(LoadState.Error);
                } else {
                    MutableLiveData itemsState = pageViewModel.itemsState;
                    Library data = libraryResponse.getData();
                    // A 200 response with no data publishes null to itemsState rather than
                    // failing; otherwise only the favorite part of the library is published.
                    itemsState.setValue(data != null ? data.getFavorite() : null);
                    // Items are set before Success, so observers of dataState see the new list
                    // when it switches.
                    dataState.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            default:
                MutableLiveData requestState = pageViewModel.requestState;
                CompanyDetailsResponse companyDetailsResponse = (CompanyDetailsResponse) this.responseData;
                ResultKt.throwOnFailure(result);
                Integer status = companyDetailsResponse.getStatus();
                if (status == null || status.intValue() != 200) {
                    // A null or non-200 status leaves itemsResult unchanged and only reports
                    // Error.
                    requestState.setValue(LoadState.Error);
                } else {
                    // The payload is published before requestState becomes Success, so observers
                    // reading it on Success get the new data.
                    pageViewModel.itemsResult.setValue(companyDetailsResponse.getData());
                    requestState.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
        }
    }
}
