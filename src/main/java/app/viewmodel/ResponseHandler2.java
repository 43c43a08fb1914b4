/*
 * Applies the result of one of seven comment requests to CommentViewModel. create makes a new
 * handler for the same view model and case that holds the response. invoke casts the response and
 * runs that new handler's invokeSuspend with Unit. invokeSuspend reads the status code and sets a
 * Success or Error LoadState, and in some cases an error message, a string resource id or the
 * returned data. Cases 0 to 5 expect a CommentResponse and the last case a
 * CommentOptionsMenuResponse; the view model's LiveData fields are the only state written.
 */
package app.viewmodel;

import app.api.LoadState;
import app.model.CommentOptionsMenuResponse;
import app.model.CommentResponse;
import com.calmenex.animeista.R;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Handles the responses of the comment requests; caseId selects which request and state it updates.
public final class ResponseHandler2 extends SuspendLambda implements Function2 {
    /**
     * Filled by create on the new handler. Its runtime type must match caseId,
     * CommentOptionsMenuResponse for case 6 and CommentResponse otherwise, or the casts in
     * invokeSuspend throw ClassCastException.
     */
    public Object response;
    /**
     * 0 and 1 report to postState, 2 to editState, 3 to deleteState, 4 to reportState and 5 to
     * commentsState. Any value of 6 or more is treated as 6, the options-menu case.
     */
    public final int caseId;
    public final CommentViewModel viewModel;

    public ResponseHandler2(CommentViewModel commentViewModel, Continuation continuation, int i) {
        super(2, continuation);
        this.caseId = i;
        this.viewModel = commentViewModel;
    }

    /**
     * Returns a new instance each time and never writes this instance's response field. A caseId
     * above 6 becomes 6 in the copy.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.caseId;
        CommentViewModel commentViewModel = this.viewModel;
        switch (i) {
            case 0:
                ResponseHandler2 responseHandler2 = new ResponseHandler2(commentViewModel, continuation, 0);
                responseHandler2.response = obj;
                return responseHandler2;
            case 1:
                ResponseHandler2 responseHandler22 = new ResponseHandler2(commentViewModel, continuation, 1);
                responseHandler22.response = obj;
                return responseHandler22;
            case 2:
                ResponseHandler2 responseHandler23 = new ResponseHandler2(commentViewModel, continuation, 2);
                responseHandler23.response = obj;
                return responseHandler23;
            case 3:
                ResponseHandler2 responseHandler24 = new ResponseHandler2(commentViewModel, continuation, 3);
                responseHandler24.response = obj;
                return responseHandler24;
            case 4:
                ResponseHandler2 responseHandler25 = new ResponseHandler2(commentViewModel, continuation, 4);
                responseHandler25.response = obj;
                return responseHandler25;
            case 5:
                ResponseHandler2 responseHandler26 = new ResponseHandler2(commentViewModel, continuation, 5);
                responseHandler26.response = obj;
                return responseHandler26;
            default:
                ResponseHandler2 responseHandler27 = new ResponseHandler2(commentViewModel, continuation, 6);
                responseHandler27.response = obj;
                return responseHandler27;
        }
    }

    /**
     * The cast in each branch checks the response type before any state changes, so a wrong type
     * fails here in invoke. Cases 0 to 5 are identical; only the default branch expects the
     * options-menu response.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseId) {
            case 0:
                return ((ResponseHandler2) create((CommentResponse) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ResponseHandler2) create((CommentResponse) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((ResponseHandler2) create((CommentResponse) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((ResponseHandler2) create((CommentResponse) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((ResponseHandler2) create((CommentResponse) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((ResponseHandler2) create((CommentResponse) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ResponseHandler2) create((CommentOptionsMenuResponse) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * obj is Unit; throwOnFailure rethrows only a failed Result. A null status takes the same path
     * as any code other than 200.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        CommentViewModel commentViewModel = this.viewModel;
        switch (this.caseId) {
            case 0:
                // Status 200 gives Success. Status 403 stores the inappropriate-words string id in
                // errorResId and leaves errorMessage as it was. Any other code, or null, copies
                // the server message into errorMessage. In both cases the message or id is set
                // before postState becomes Error, so observers of postState can read it.
                androidx.lifecycle.MutableLiveData postState = commentViewModel.postState;
                CommentResponse commentResponse = (CommentResponse) this.response;
                ResultKt.throwOnFailure(obj);
                Integer status = commentResponse.getStatus();
                if (status != null && status.intValue() == 200) {
                    postState.setValue(LoadState.Success);
                    break;
                } else {
                    Integer status2 = commentResponse.getStatus();
                    LoadState loadState = LoadState.Error;
                    if (status2 == null || status2.intValue() != 403) {
                        commentViewModel.errorMessage.setValue(commentResponse.getMessage());
                        postState.setValue(loadState);
                        break;
                    } else {
                        commentViewModel.errorResId.setValue(new Integer(R.string.system_detected_inappropriate_words));
                        postState.setValue(loadState);
                        break;
                    }
                }
            // Same handling as case 0, also writing postState, so the two requests cannot be told
            // apart by that state alone.
            case 1:
                androidx.lifecycle.MutableLiveData postState2 = commentViewModel.postState;
                CommentResponse commentResponse2 = (CommentResponse) this.response;
                ResultKt.throwOnFailure(obj);
                Integer status3 = commentResponse2.getStatus();
                if (status3 != null && status3.intValue() == 200) {
                    postState2.setValue(LoadState.Success);
                    break;
                } else {
                    Integer status4 = commentResponse2.getStatus();
                    LoadState loadState2 = LoadState.Error;
                    if (status4 == null || status4.intValue() != 403) {
                        commentViewModel.errorMessage.setValue(commentResponse2.getMessage());
                        postState2.setValue(loadState2);
                        break;
                    } else {
                        commentViewModel.errorResId.setValue(new Integer(R.string.system_detected_inappropriate_words));
                        postState2.setValue(loadState2);
                        break;
                    }
                }
            // Edits have no 403 branch: any status other than 200, including 403, copies the
            // server message and sets editState to Error.
            case 2:
                androidx.lifecycle.MutableLiveData editState = commentViewModel.editState;
                CommentResponse commentResponse3 = (CommentResponse) this.response;
                ResultKt.throwOnFailure(obj);
                Integer status5 = commentResponse3.getStatus();
                if (status5 != null && status5.intValue() == 200) {
                    editState.setValue(LoadState.Success);
                    break;
                } else {
                    commentViewModel.errorMessage.setValue(commentResponse3.getMessage());
                    editState.setValue(LoadState.Error);
                    break;
                }
            // Deletes follow the same two-way split as edits, applied to deleteState.
            case 3:
                androidx.lifecycle.MutableLiveData deleteState = commentViewModel.deleteState;
                CommentResponse commentResponse4 = (CommentResponse) this.response;
                ResultKt.throwOnFailure(obj);
                Integer status6 = commentResponse4.getStatus();
                if (status6 != null && status6.intValue() == 200) {
                    deleteState.setValue(LoadState.Success);
                    break;
                } else {
                    commentViewModel.errorMessage.setValue(commentResponse4.getMessage());
                    deleteState.setValue(LoadState.Error);
                    break;
                }
            // Reports repeat the three-way split of case 0. 200 gives Success, 403 sets the
            // resource id, and anything else sets the server message before reportState becomes
            // Error.
            case 4:
                androidx.lifecycle.MutableLiveData reportState = commentViewModel.reportState;
                CommentResponse commentResponse5 = (CommentResponse) this.response;
                ResultKt.throwOnFailure(obj);
                Integer status7 = commentResponse5.getStatus();
                if (status7 != null && status7.intValue() == 200) {
                    reportState.setValue(LoadState.Success);
                    break;
                } else {
                    Integer status8 = commentResponse5.getStatus();
                    LoadState loadState3 = LoadState.Error;
                    if (status8 == null || status8.intValue() != 403) {
                        commentViewModel.errorMessage.setValue(commentResponse5.getMessage());
                        reportState.setValue(loadState3);
                        break;
                    } else {
                        commentViewModel.errorResId.setValue(new Integer(R.string.system_detected_inappropriate_words));
                        reportState.setValue(loadState3);
                        break;
                    }
                }
            // The test is inverted here. A null status or any code other than 200 sets Error with
            // no message, and commentsData keeps its old value.
            case 5:
                androidx.lifecycle.MutableLiveData commentsState = commentViewModel.commentsState;
                CommentResponse commentResponse6 = (CommentResponse) this.response;
                ResultKt.throwOnFailure(obj);
                Integer status9 = commentResponse6.getStatus();
                if (status9 == null || status9.intValue() != 200) {
                    commentsState.setValue(LoadState.Error);
                    break;
                } else {
                    // The data is published before commentsState turns Success, so an observer
                    // reacting to Success finds the new data already in commentsData.
                    commentViewModel.commentsData.setValue(commentResponse6.getData());
                    commentsState.setValue(LoadState.Success);
                    break;
                }
            // On status 200 the whole response object goes into optionsMenuData and no load state
            // changes. Any other status, or null, sets editState to Error.
            default:
                CommentOptionsMenuResponse commentOptionsMenuResponse = (CommentOptionsMenuResponse) this.response;
                ResultKt.throwOnFailure(obj);
                Integer status10 = commentOptionsMenuResponse.getStatus();
                if (status10 == null || status10.intValue() != 200) {
                    commentViewModel.editState.setValue(LoadState.Error);
                    break;
                } else {
                    commentViewModel.optionsMenuData.setValue(commentOptionsMenuResponse);
                    break;
                }
        }
        return unit;
    }
}
