package app.viewmodel;

import app.api.LoadState;
import app.model.CharacterDetailsResponse;
import app.model.ItemResponse;
import app.model.Library;
import app.model.LibraryResponse;

/**
 * Result handler for three AuthViewModel requests: id 0 takes a CharacterDetailsResponse, id 1 a
 * LibraryResponse, anything else an ItemResponse. The response is stored in L$0 by create.
 */
public final class ResponseHandler4 extends yk.i_2 implements gl.p_2 {
    public final int $r8$classId;
    public Object L$0;
    public final AuthViewModel viewModel;

    public ResponseHandler4(AuthViewModel authViewModel, wk.c_2 continuation, int classId) {
        super(2, continuation);
        this.$r8$classId = classId;
        this.viewModel = authViewModel;
    }

    @Override
    public final wk.c_2 create(Object value, wk.c_2 continuation) {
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

    @Override
    public final Object invoke(Object value, Object p1) {
        switch (this.$r8$classId) {
            case 0:
                ResponseHandler4 responseHandler4 = (ResponseHandler4) create((CharacterDetailsResponse) value, (wk.c_2) p1);
                sk.w_2 unit = sk.w_2.a;
                responseHandler4.invokeSuspend(unit);
                return unit;
            case 1:
                ResponseHandler4 responseHandler42 = (ResponseHandler4) create((LibraryResponse) value, (wk.c_2) p1);
                sk.w_2 unit2 = sk.w_2.a;
                responseHandler42.invokeSuspend(unit2);
                return unit2;
            default:
                ResponseHandler4 responseHandler43 = (ResponseHandler4) create((ItemResponse) value, (wk.c_2) p1);
                sk.w_2 unit3 = sk.w_2.a;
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
                sk.a_2.e(value);
                Integer status = characterDetailsResponse.getStatus();
                // Only an exact 200 counts as success; a null status falls to the error branch.
                if (status != null && status.intValue() == 200) {
                    // Data is published before the Success state so observers of loginState can
                    // already read it.
                    this.viewModel.logoutState.j(characterDetailsResponse.getData());
                    loginState.j(LoadState.Success);
                } else {
                    // On failure the raw status, which may be null, is posted instead of a
                    // message.
                    this.viewModel.registerState.j(characterDetailsResponse.getStatus());
                    loginState.j(LoadState.Error);
                }
                return sk.w_2.a;
            case 1:
                androidx.lifecycle.MutableLiveData sessionState = this.viewModel.sessionState;
                LibraryResponse libraryResponse = (LibraryResponse) this.L$0;
                sk.a_2.e(value);
                Integer statusCode = libraryResponse.getStatusCode();
                if (statusCode != null && statusCode.intValue() == 200) {
                    Library library = libraryResponse.getData();
                    // A null library still reports Success, with a null value posted to
                    // profileState.
                    this.viewModel.profileState.j(library != null ? library.getLoved() : null);
                    sessionState.j(LoadState.Success);
                } else {
                    this.viewModel.errorMessage.j(libraryResponse.getMessage());
                    sessionState.j(LoadState.Error);
                }
                return sk.w_2.a;
            default:
                androidx.lifecycle.MutableLiveData verifyState = this.viewModel.verifyState;
                ItemResponse itemResponse = (ItemResponse) this.L$0;
                sk.a_2.e(value);
                Integer statusCode2 = itemResponse.getStatusCode();
                // A null or non-200 code posts the response message and the Error state.
                if (statusCode2 != null && statusCode2.intValue() == 200) {
                    this.viewModel.resetState.j(itemResponse.getData());
                    verifyState.j(LoadState.Success);
                } else {
                    this.viewModel.errorMessage.j(itemResponse.getMessage());
                    verifyState.j(LoadState.Error);
                }
                return sk.w_2.a;
        }
    }
}
