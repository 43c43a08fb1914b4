/*
 * Applies the outcome of a post-related server response to a post view model's LiveData, as a
 * two-argument coroutine block whose first argument is the response. create stores that response
 * in a fresh instance with the same kind. invoke casts the arguments and runs invokeSuspend at
 * once with Unit, and invokeSuspend reads the status code and branches on kind. Every branch
 * treats a code of 200 as success, and a null or any other code as failure, unless 201 or 403 is
 * singled out. Failure mostly posts the server message into responseMessage, and success may copy
 * the payload into a view-model field before a status is set.
 */
package app.viewmodel;

import com.calmenex.animeista.R;

import androidx.lifecycle.MutableLiveData;
import app.api.LoadState;
import app.model.GivenStarsResponse;
import app.model.HashtagsResponse;
import app.model.PostOptionsMenuResponse;
import app.model.PostResponse;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ResponseHandler3 extends SuspendLambda implements Function2 {
    /**
     * Set only by create on the new instance. invokeSuspend reads its status code in every branch,
     * so it must run on an instance made by create, not one built with the constructor alone.
     */
    public Object response;
    /**
     * Fixes which branch runs. create maps values outside 0 to 13 to 14, so they behave like the
     * last branch.
     */
    public final int kind;
    public final PostViewModel2 viewModel;

    public ResponseHandler3(PostViewModel2 postviewmodel2, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.viewModel = postviewmodel2;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        // Each case copies its own kind and attaches obj as the response to the new instance. The
        // parent is never changed, so one instance can start many runs, each with its own
        // response.
        switch (this.kind) {
            case 0:
                ResponseHandler3 handler0 = new ResponseHandler3(this.viewModel, continuation, 0);
                handler0.response = obj;
                return handler0;
            case 1:
                ResponseHandler3 handler1 = new ResponseHandler3(this.viewModel, continuation, 1);
                handler1.response = obj;
                return handler1;
            case 2:
                ResponseHandler3 handler2 = new ResponseHandler3(this.viewModel, continuation, 2);
                handler2.response = obj;
                return handler2;
            case 3:
                ResponseHandler3 handler3 = new ResponseHandler3(this.viewModel, continuation, 3);
                handler3.response = obj;
                return handler3;
            case 4:
                ResponseHandler3 handler4 = new ResponseHandler3(this.viewModel, continuation, 4);
                handler4.response = obj;
                return handler4;
            case 5:
                ResponseHandler3 handler5 = new ResponseHandler3(this.viewModel, continuation, 5);
                handler5.response = obj;
                return handler5;
            case 6:
                ResponseHandler3 handler6 = new ResponseHandler3(this.viewModel, continuation, 6);
                handler6.response = obj;
                return handler6;
            case 7:
                ResponseHandler3 handler7 = new ResponseHandler3(this.viewModel, continuation, 7);
                handler7.response = obj;
                return handler7;
            case 8:
                ResponseHandler3 handler8 = new ResponseHandler3(this.viewModel, continuation, 8);
                handler8.response = obj;
                return handler8;
            case 9:
                ResponseHandler3 handler9 = new ResponseHandler3(this.viewModel, continuation, 9);
                handler9.response = obj;
                return handler9;
            case 10:
                ResponseHandler3 handler10 = new ResponseHandler3(this.viewModel, continuation, 10);
                handler10.response = obj;
                return handler10;
            case 11:
                ResponseHandler3 handler11 = new ResponseHandler3(this.viewModel, continuation, 11);
                handler11.response = obj;
                return handler11;
            case 12:
                ResponseHandler3 handler12 = new ResponseHandler3(this.viewModel, continuation, 12);
                handler12.response = obj;
                return handler12;
            case 13:
                ResponseHandler3 handler13 = new ResponseHandler3(this.viewModel, continuation, 13);
                handler13.response = obj;
                return handler13;
            default:
                ResponseHandler3 handler14 = new ResponseHandler3(this.viewModel, continuation, 14);
                handler14.response = obj;
                return handler14;
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Kinds 0 to 3 and 7 to 14 expect a PostResponse, kind 4 a GivenStarsResponse, 5 a
                // PostOptionsMenuResponse and 6 a HashtagsResponse. Any other type throws
                // ClassCastException here, before any LiveData changes.
                ResponseHandler3 handler0 = (ResponseHandler3) create((PostResponse) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                // The result is discarded. No branch suspends, so all LiveData writes are finished
                // by the time Unit is returned.
                handler0.invokeSuspend(unit);
                return unit;
            case 1:
                ResponseHandler3 handler1 = (ResponseHandler3) create((PostResponse) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                handler1.invokeSuspend(unit2);
                return unit2;
            case 2:
                ResponseHandler3 handler2 = (ResponseHandler3) create((PostResponse) obj, (Continuation) obj2);
                Unit unit3 = Unit.INSTANCE;
                handler2.invokeSuspend(unit3);
                return unit3;
            case 3:
                ResponseHandler3 handler3 = (ResponseHandler3) create((PostResponse) obj, (Continuation) obj2);
                Unit unit4 = Unit.INSTANCE;
                handler3.invokeSuspend(unit4);
                return unit4;
            case 4:
                ResponseHandler3 handler4 = (ResponseHandler3) create((GivenStarsResponse) obj, (Continuation) obj2);
                Unit unit5 = Unit.INSTANCE;
                handler4.invokeSuspend(unit5);
                return unit5;
            case 5:
                ResponseHandler3 handler5 = (ResponseHandler3) create((PostOptionsMenuResponse) obj, (Continuation) obj2);
                Unit unit6 = Unit.INSTANCE;
                handler5.invokeSuspend(unit6);
                return unit6;
            case 6:
                ResponseHandler3 handler6 = (ResponseHandler3) create((HashtagsResponse) obj, (Continuation) obj2);
                Unit unit7 = Unit.INSTANCE;
                handler6.invokeSuspend(unit7);
                return unit7;
            case 7:
                ResponseHandler3 handler7 = (ResponseHandler3) create((PostResponse) obj, (Continuation) obj2);
                Unit unit8 = Unit.INSTANCE;
                handler7.invokeSuspend(unit8);
                return unit8;
            case 8:
                ResponseHandler3 handler8 = (ResponseHandler3) create((PostResponse) obj, (Continuation) obj2);
                Unit unit9 = Unit.INSTANCE;
                handler8.invokeSuspend(unit9);
                return unit9;
            case 9:
                ResponseHandler3 handler9 = (ResponseHandler3) create((PostResponse) obj, (Continuation) obj2);
                Unit unit10 = Unit.INSTANCE;
                handler9.invokeSuspend(unit10);
                return unit10;
            case 10:
                ResponseHandler3 handler10 = (ResponseHandler3) create((PostResponse) obj, (Continuation) obj2);
                Unit unit11 = Unit.INSTANCE;
                handler10.invokeSuspend(unit11);
                return unit11;
            case 11:
                ResponseHandler3 handler11 = (ResponseHandler3) create((PostResponse) obj, (Continuation) obj2);
                Unit unit12 = Unit.INSTANCE;
                handler11.invokeSuspend(unit12);
                return unit12;
            case 12:
                ResponseHandler3 handler12 = (ResponseHandler3) create((PostResponse) obj, (Continuation) obj2);
                Unit unit13 = Unit.INSTANCE;
                handler12.invokeSuspend(unit13);
                return unit13;
            case 13:
                ResponseHandler3 handler13 = (ResponseHandler3) create((PostResponse) obj, (Continuation) obj2);
                Unit unit14 = Unit.INSTANCE;
                handler13.invokeSuspend(unit14);
                return unit14;
            default:
                ResponseHandler3 handler14 = (ResponseHandler3) create((PostResponse) obj, (Continuation) obj2);
                Unit unit15 = Unit.INSTANCE;
                handler14.invokeSuspend(unit15);
                return unit15;
        }
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0: {
                PostViewModel2 model = this.viewModel;
                MutableLiveData responseMessage = model.responseMessage;
                MutableLiveData loadStatus = model.loadStatus;
                PostResponse postResponse = (PostResponse) this.response;
                // Unit from invoke passes through. A failed Result would throw here and skip every
                // write below, which is why this precedes the status check in each branch.
                ResultKt.throwOnFailure(obj);
                Integer code = postResponse.getStatusCode();
                LoadState success = LoadState.Success;
                // Example: code 200 sets only loadStatus to Success and leaves responseMessage as
                // it was, 404 posts the message and Error, and a null code takes the same path as
                // 404.
                if (code == null || code.intValue() != 200) {
                    Integer code2 = postResponse.getStatusCode();
                    // 201 also counts as success, but its message is shown too
                    if (code2 == null || code2.intValue() != 201) {
                        // The message is written before the status, so an observer reacting to the
                        // status change can already read the new text, since setValue dispatches
                        // synchronously.
                        responseMessage.setValue(postResponse.getMessage());
                        loadStatus.setValue(LoadState.Error);
                    } else {
                        responseMessage.setValue(postResponse.getMessage());
                        loadStatus.setValue(success);
                    }
                } else {
                    loadStatus.setValue(success);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                PostViewModel2 model = this.viewModel;
                MutableLiveData postSubmitStatus = model.postSubmitStatus;
                PostResponse postResponse = (PostResponse) this.response;
                ResultKt.throwOnFailure(obj);
                Integer code = postResponse.getStatusCode();
                // The result goes to postSubmitStatus. 200 gives Success, 403 gives Error with a
                // string resource id in messageResId, and any other or null code gives Error with
                // the server message in responseMessage.
                if (code == null || code.intValue() != 200) {
                    Integer code2 = postResponse.getStatusCode();
                    LoadState error = LoadState.Error;
                    // 403 means the text was rejected for inappropriate words
                    if (code2 == null || code2.intValue() != 403) {
                        model.responseMessage.setValue(postResponse.getMessage());
                        postSubmitStatus.setValue(error);
                    } else {
                        // Only the resource id is set here, so responseMessage keeps its earlier
                        // value and this case is visible only through messageResId.
                        model.messageResId.setValue(Integer.valueOf(R.string.system_detected_inappropriate_words));
                        postSubmitStatus.setValue(error);
                    }
                } else {
                    postSubmitStatus.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                PostResponse postResponse = (PostResponse) this.response;
                ResultKt.throwOnFailure(obj);
                Integer code = postResponse.getStatusCode();
                PostViewModel2 model = this.viewModel;
                // Failure posts only the message and sets no status, so actionStatus does not
                // change on failure. Success sets actionStatus but leaves responseMessage
                // untouched.
                if (code == null || code.intValue() != 200) {
                    model.responseMessage.setValue(postResponse.getMessage());
                } else {
                    model.actionStatus.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                MutableLiveData requestStatus = this.viewModel.requestStatus;
                PostResponse postResponse = (PostResponse) this.response;
                ResultKt.throwOnFailure(obj);
                Integer code = postResponse.getStatusCode();
                // Only requestStatus changes. The server message is never read in this branch, so
                // a failure carries no text.
                if (code == null || code.intValue() != 200) {
                    requestStatus.setValue(LoadState.Error);
                } else {
                    requestStatus.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                PostViewModel2 model = this.viewModel;
                MutableLiveData loadStatus = model.loadStatus;
                GivenStarsResponse starsResponse = (GivenStarsResponse) this.response;
                ResultKt.throwOnFailure(obj);
                Integer code = starsResponse.getStatusCode();
                // On 200 the stars payload goes into givenStars before loadStatus becomes Success,
                // so a Success observer can read it. On failure givenStars keeps its previous
                // value.
                if (code == null || code.intValue() != 200) {
                    model.responseMessage.setValue(starsResponse.getMessage());
                    loadStatus.setValue(LoadState.Error);
                } else {
                    model.givenStars.setValue(starsResponse.getData());
                    loadStatus.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                PostOptionsMenuResponse optionsResponse = (PostOptionsMenuResponse) this.response;
                ResultKt.throwOnFailure(obj);
                Integer code = optionsResponse.getStatusCode();
                PostViewModel2 model = this.viewModel;
                // Failure is reported on loadStatus while success is reported on actionStatus, so
                // seeing both outcomes needs observers on both. postOptions is updated only on
                // 200.
                if (code == null || code.intValue() != 200) {
                    model.responseMessage.setValue(optionsResponse.getMessage());
                    model.loadStatus.setValue(LoadState.Error);
                } else {
                    model.postOptions.setValue(optionsResponse.getData());
                    model.actionStatus.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                PostViewModel2 model = this.viewModel;
                MutableLiveData hashtagsStatus = model.hashtagsStatus;
                HashtagsResponse hashtagsResponse = (HashtagsResponse) this.response;
                ResultKt.throwOnFailure(obj);
                Integer code = hashtagsResponse.getStatusCode();
                // Same order as the stars branch: on 200 the payload goes into hashtags and then
                // hashtagsStatus becomes Success; otherwise the message is posted and then Error
                // is set.
                if (code == null || code.intValue() != 200) {
                    model.responseMessage.setValue(hashtagsResponse.getMessage());
                    hashtagsStatus.setValue(LoadState.Error);
                } else {
                    model.hashtags.setValue(hashtagsResponse.getData());
                    hashtagsStatus.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                PostResponse postResponse = (PostResponse) this.response;
                ResultKt.throwOnFailure(obj);
                Integer code = postResponse.getStatusCode();
                // No status field is written in this branch. Only a non-200 or null code has a
                // visible effect, by posting the server message.
                if (code == null || code.intValue() != 200) {
                    this.viewModel.responseMessage.setValue(postResponse.getMessage());
                }
                return Unit.INSTANCE;
            }
            case 8: {
                PostViewModel2 model = this.viewModel;
                MutableLiveData textSubmitStatus = model.textSubmitStatus;
                PostResponse postResponse = (PostResponse) this.response;
                ResultKt.throwOnFailure(obj);
                Integer code = postResponse.getStatusCode();
                // Same 200 / 403 / other split as the post-submit branch, but reported on
                // textSubmitStatus. Kinds 9 and 10 repeat this logic exactly.
                if (code == null || code.intValue() != 200) {
                    Integer code2 = postResponse.getStatusCode();
                    LoadState error = LoadState.Error;
                    if (code2 == null || code2.intValue() != 403) {
                        model.responseMessage.setValue(postResponse.getMessage());
                        textSubmitStatus.setValue(error);
                    } else {
                        model.messageResId.setValue(Integer.valueOf(R.string.system_detected_inappropriate_words));
                        textSubmitStatus.setValue(error);
                    }
                } else {
                    textSubmitStatus.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                PostViewModel2 model = this.viewModel;
                MutableLiveData textSubmitStatus = model.textSubmitStatus;
                PostResponse postResponse = (PostResponse) this.response;
                ResultKt.throwOnFailure(obj);
                Integer code = postResponse.getStatusCode();
                if (code == null || code.intValue() != 200) {
                    Integer code2 = postResponse.getStatusCode();
                    LoadState error = LoadState.Error;
                    if (code2 == null || code2.intValue() != 403) {
                        model.responseMessage.setValue(postResponse.getMessage());
                        textSubmitStatus.setValue(error);
                    } else {
                        model.messageResId.setValue(Integer.valueOf(R.string.system_detected_inappropriate_words));
                        textSubmitStatus.setValue(error);
                    }
                } else {
                    textSubmitStatus.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            }
            case 10: {
                PostViewModel2 model = this.viewModel;
                MutableLiveData textSubmitStatus = model.textSubmitStatus;
                PostResponse postResponse = (PostResponse) this.response;
                ResultKt.throwOnFailure(obj);
                Integer code = postResponse.getStatusCode();
                if (code == null || code.intValue() != 200) {
                    Integer code2 = postResponse.getStatusCode();
                    LoadState error = LoadState.Error;
                    if (code2 == null || code2.intValue() != 403) {
                        model.responseMessage.setValue(postResponse.getMessage());
                        textSubmitStatus.setValue(error);
                    } else {
                        model.messageResId.setValue(Integer.valueOf(R.string.system_detected_inappropriate_words));
                        textSubmitStatus.setValue(error);
                    }
                } else {
                    textSubmitStatus.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                PostViewModel2 model = this.viewModel;
                MutableLiveData actionStatus = model.actionStatus;
                PostResponse postResponse = (PostResponse) this.response;
                ResultKt.throwOnFailure(obj);
                Integer code = postResponse.getStatusCode();
                // A non-200 or null code posts the message and then marks actionStatus Error.
                // Kinds 12 and 14, and any out-of-range kind, run this same logic.
                if (code == null || code.intValue() != 200) {
                    model.responseMessage.setValue(postResponse.getMessage());
                    actionStatus.setValue(LoadState.Error);
                } else {
                    actionStatus.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                PostViewModel2 model = this.viewModel;
                MutableLiveData actionStatus = model.actionStatus;
                PostResponse postResponse = (PostResponse) this.response;
                ResultKt.throwOnFailure(obj);
                Integer code = postResponse.getStatusCode();
                if (code == null || code.intValue() != 200) {
                    model.responseMessage.setValue(postResponse.getMessage());
                    actionStatus.setValue(LoadState.Error);
                } else {
                    actionStatus.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                PostResponse postResponse = (PostResponse) this.response;
                ResultKt.throwOnFailure(obj);
                Integer code = postResponse.getStatusCode();
                PostViewModel2 model = this.viewModel;
                // Same as kind 2: success updates actionStatus, and failure only posts the
                // message.
                if (code == null || code.intValue() != 200) {
                    model.responseMessage.setValue(postResponse.getMessage());
                } else {
                    model.actionStatus.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            }
            default: {
                PostViewModel2 model = this.viewModel;
                MutableLiveData actionStatus = model.actionStatus;
                PostResponse postResponse = (PostResponse) this.response;
                ResultKt.throwOnFailure(obj);
                Integer code = postResponse.getStatusCode();
                if (code == null || code.intValue() != 200) {
                    model.responseMessage.setValue(postResponse.getMessage());
                    actionStatus.setValue(LoadState.Error);
                } else {
                    actionStatus.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
