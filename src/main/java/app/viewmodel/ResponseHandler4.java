/*
 * Handles successful responses for three AuthViewModel requests, one per $r8$classId. Id 0 takes a
 * CharacterDetailsResponse, id 1 a LibraryResponse, and other ids an ItemResponse. create stores
 * the emitted response in L$0, and invoke casts it to the type for the id and runs invokeSuspend
 * at once. invokeSuspend checks the status for 200. On 200 it publishes the payload and
 * LoadState.Success; otherwise it publishes an error detail and LoadState.Error, each to the
 * holders paired with the id. A null status counts as failure.
 */
package app.viewmodel;

import app.api.LoadState;
import app.model.CharacterDetailsResponse;
import app.model.ItemResponse;
import app.model.Library;
import app.model.LibraryResponse;

public final class ResponseHandler4 extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Fixes both the expected response type and the target LiveData. Ids above 1 are all treated
     * as 2.
     */
    public final int $r8$classId;
    /**
     * Holds the response for this instance. It is typed only as Object, so its actual class must
     * match the id.
     */
    public Object L$0;
    public final AuthViewModel viewModel;

    public ResponseHandler4(AuthViewModel authViewModel, kotlin.coroutines.Continuation continuation, int classId) {
        super(2, continuation);
        this.$r8$classId = classId;
        this.viewModel = authViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        switch (this.$r8$classId) {
            case 0:
                ResponseHandler4 responseHandler4 = new ResponseHandler4(this.viewModel, continuation, 0);
                responseHandler4.L$0 = value;
                return responseHandler4;
            case 1:
                ResponseHandler4 responseHandler42 = new ResponseHandler4(this.viewModel, continuation, 1);
                responseHandler42.L$0 = value;
                return responseHandler42;
            default:
                ResponseHandler4 responseHandler43 = new ResponseHandler4(this.viewModel, continuation, 2);
                responseHandler43.L$0 = value;
                return responseHandler43;
        }
    }

    /**
     * The cast happens before any state is touched. An id paired with the wrong response type
     * throws ClassCastException, and no LiveData changes.
     */
    @Override
    public final Object invoke(Object value, Object p1) {
        switch (this.$r8$classId) {
            case 0:
                ResponseHandler4 responseHandler4 = (ResponseHandler4) create((CharacterDetailsResponse) value, (kotlin.coroutines.Continuation) p1);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                responseHandler4.invokeSuspend(unit);
                return unit;
            case 1:
                ResponseHandler4 responseHandler42 = (ResponseHandler4) create((LibraryResponse) value, (kotlin.coroutines.Continuation) p1);
                kotlin.Unit unit2 = kotlin.Unit.INSTANCE;
                responseHandler42.invokeSuspend(unit2);
                return unit2;
            default:
                ResponseHandler4 responseHandler43 = (ResponseHandler4) create((ItemResponse) value, (kotlin.coroutines.Continuation) p1);
                kotlin.Unit unit3 = kotlin.Unit.INSTANCE;
                responseHandler43.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invokeSuspend(Object value) {
        switch (this.$r8$classId) {
            case 0:
                androidx.lifecycle.MutableLiveData loginState = this.viewModel.loginState;
                CharacterDetailsResponse characterDetailsResponse = (CharacterDetailsResponse) this.L$0;
                kotlin.ResultKt.throwOnFailure(value);
                // A boxed Integer is checked for null before intValue, so a missing status takes
                // the failure branch instead of throwing.
                Integer status = characterDetailsResponse.getStatus();
                if (status != null && status.intValue() == 200) {
                    this.viewModel.logoutState.setValue(characterDetailsResponse.getData());
                    loginState.setValue(LoadState.Success);
                } else {
                    // The failure branch stores the status code itself, not a message. A status of
                    // 404 puts 404 into registerState and Error into loginState; a null status
                    // puts null there.
                    this.viewModel.registerState.setValue(characterDetailsResponse.getStatus());
                    loginState.setValue(LoadState.Error);
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                androidx.lifecycle.MutableLiveData sessionState = this.viewModel.sessionState;
                LibraryResponse libraryResponse = (LibraryResponse) this.L$0;
                kotlin.ResultKt.throwOnFailure(value);
                Integer statusCode = libraryResponse.getStatusCode();
                if (statusCode != null && statusCode.intValue() == 200) {
                    // A 200 response with no data still counts as success. profileState becomes
                    // null and sessionState becomes Success.
                    Library library = libraryResponse.getData();
                    this.viewModel.profileState.setValue(library != null ? library.getLoved() : null);
                    sessionState.setValue(LoadState.Success);
                } else {
                    // The response message goes into errorMessage, which ids 1 and 2 share. The
                    // later of two failures overwrites the earlier one's text.
                    this.viewModel.errorMessage.setValue(libraryResponse.getMessage());
                    sessionState.setValue(LoadState.Error);
                }
                return kotlin.Unit.INSTANCE;
            default:
                androidx.lifecycle.MutableLiveData verifyState = this.viewModel.verifyState;
                ItemResponse itemResponse = (ItemResponse) this.L$0;
                kotlin.ResultKt.throwOnFailure(value);
                Integer statusCode2 = itemResponse.getStatusCode();
                // Same check as above on statusCode. For example, 500 sends the message to
                // errorMessage and Error to verifyState.
                if (statusCode2 != null && statusCode2.intValue() == 200) {
                    this.viewModel.resetState.setValue(itemResponse.getData());
                    verifyState.setValue(LoadState.Success);
                } else {
                    this.viewModel.errorMessage.setValue(itemResponse.getMessage());
                    verifyState.setValue(LoadState.Error);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
