/*
 * Turns the server responses of chat contact, group and message requests into LoadState values and
 * text on the LiveData fields of the owning ChatViewModel, running as a coroutine block. An
 * instance carries a case number; create copies that number into a fresh instance together with
 * the response, invoke casts the response to the class that case expects and starts invokeSuspend,
 * and invokeSuspend uses the same number to pick the handler. Every handler rethrows a failed
 * coroutine result before reading the response, then branches on the boxed status code, where 200
 * is the main success path and some cases also treat 201 or 204 specially or map 403 to an
 * inappropriate-words string resource. Because MutableLiveData.setValue is used rather than
 * postValue, the handlers must run on the main thread.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import app.api.LoadState;
import app.model.ChatContactResponse;
import app.model.ChatGroupResponse;
import app.model.ChatMessageResponse;
import com.calmenex.animeista.R;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * One coroutine block class shared by several response handlers of {@link ChatViewModel};
 * {@code caseIndex} selects which handler runs.
 */
public final class SubmitCommentBlock extends SuspendLambda implements Function2 {
    /**
     * Holds the response handed to create; invokeSuspend casts it to ChatContactResponse,
     * ChatGroupResponse or ChatMessageResponse according to caseIndex. An instance made only by
     * the constructor leaves it null, so invokeSuspend is meant to run on the copy that create
     * returns, as invoke does.
     */
    public Object invoke$2$;
    /**
     * Selects the branch in create, invoke and invokeSuspend alike; 0 to 28 have their own
     * branches and every other value takes the default branch.
     */
    public final int caseIndex;
    /**
     * The view model whose LiveData fields the handlers write; create passes it on unchanged, so
     * every copy writes to the same view model.
     */
    public final ChatViewModel this$0;

    /**
     * Arity 2 tells SuspendLambda the block takes one argument plus the continuation; the caller's
     * continuation is kept so completion resumes the caller.
     */
    public SubmitCommentBlock(ChatViewModel chatViewModel, Continuation continuation, int d) {
        super(2, continuation);
        caseIndex = d;
        this$0 = chatViewModel;
    }

    /**
     * Builds a new block with the same view model and case number, bound to the given
     * continuation, and stores the response in it, so two runs of the same case never share a
     * stored response. Each branch differs only in the number it passes on. Example: an instance
     * with caseIndex 5 returns a new caseIndex 5 block holding the given response.
     */
    @Override
    public final Continuation create(Object assignment, Continuation continuation) {
        switch (caseIndex) {
            case 0: {
                SubmitCommentBlock block = new SubmitCommentBlock(this$0, continuation, 0);
                block.invoke$2$ = assignment;
                return block;
            }
            case 1: {
                SubmitCommentBlock block = new SubmitCommentBlock(this$0, continuation, 1);
                block.invoke$2$ = assignment;
                return block;
            }
            case 2: {
                SubmitCommentBlock block = new SubmitCommentBlock(this$0, continuation, 2);
                block.invoke$2$ = assignment;
                return block;
            }
            case 3: {
                SubmitCommentBlock block = new SubmitCommentBlock(this$0, continuation, 3);
                block.invoke$2$ = assignment;
                return block;
            }
            case 4: {
                SubmitCommentBlock block = new SubmitCommentBlock(this$0, continuation, 4);
                block.invoke$2$ = assignment;
                return block;
            }
            case 5: {
                SubmitCommentBlock block = new SubmitCommentBlock(this$0, continuation, 5);
                block.invoke$2$ = assignment;
                return block;
            }
            case 6: {
                SubmitCommentBlock block = new SubmitCommentBlock(this$0, continuation, 6);
                block.invoke$2$ = assignment;
                return block;
            }
            case 7: {
                SubmitCommentBlock block = new SubmitCommentBlock(this$0, continuation, 7);
                block.invoke$2$ = assignment;
                return block;
            }
            case 8: {
                SubmitCommentBlock block = new SubmitCommentBlock(this$0, continuation, 8);
                block.invoke$2$ = assignment;
                return block;
            }
            case 9: {
                SubmitCommentBlock block = new SubmitCommentBlock(this$0, continuation, 9);
                block.invoke$2$ = assignment;
                return block;
            }
            case 10: {
                SubmitCommentBlock block = new SubmitCommentBlock(this$0, continuation, 10);
                block.invoke$2$ = assignment;
                return block;
            }
            case 11: {
                SubmitCommentBlock block = new SubmitCommentBlock(this$0, continuation, 11);
                block.invoke$2$ = assignment;
                return block;
            }
            case 12: {
                SubmitCommentBlock block = new SubmitCommentBlock(this$0, continuation, 12);
                block.invoke$2$ = assignment;
                return block;
            }
            case 13: {
                SubmitCommentBlock block = new SubmitCommentBlock(this$0, continuation, 13);
                block.invoke$2$ = assignment;
                return block;
            }
            case 14: {
                SubmitCommentBlock block = new SubmitCommentBlock(this$0, continuation, 14);
                block.invoke$2$ = assignment;
                return block;
            }
            case 15: {
                SubmitCommentBlock block = new SubmitCommentBlock(this$0, continuation, 15);
                block.invoke$2$ = assignment;
                return block;
            }
            case 16: {
                SubmitCommentBlock block = new SubmitCommentBlock(this$0, continuation, 16);
                block.invoke$2$ = assignment;
                return block;
            }
            case 17: {
                SubmitCommentBlock block = new SubmitCommentBlock(this$0, continuation, 17);
                block.invoke$2$ = assignment;
                return block;
            }
            case 18: {
                SubmitCommentBlock block = new SubmitCommentBlock(this$0, continuation, 18);
                block.invoke$2$ = assignment;
                return block;
            }
            case 19: {
                SubmitCommentBlock block = new SubmitCommentBlock(this$0, continuation, 19);
                block.invoke$2$ = assignment;
                return block;
            }
            case 20: {
                SubmitCommentBlock block = new SubmitCommentBlock(this$0, continuation, 20);
                block.invoke$2$ = assignment;
                return block;
            }
            case 21: {
                SubmitCommentBlock block = new SubmitCommentBlock(this$0, continuation, 21);
                block.invoke$2$ = assignment;
                return block;
            }
            case 22: {
                SubmitCommentBlock block = new SubmitCommentBlock(this$0, continuation, 22);
                block.invoke$2$ = assignment;
                return block;
            }
            case 23: {
                SubmitCommentBlock block = new SubmitCommentBlock(this$0, continuation, 23);
                block.invoke$2$ = assignment;
                return block;
            }
            case 24: {
                SubmitCommentBlock block = new SubmitCommentBlock(this$0, continuation, 24);
                block.invoke$2$ = assignment;
                return block;
            }
            case 25: {
                SubmitCommentBlock block = new SubmitCommentBlock(this$0, continuation, 25);
                block.invoke$2$ = assignment;
                return block;
            }
            case 26: {
                SubmitCommentBlock block = new SubmitCommentBlock(this$0, continuation, 26);
                block.invoke$2$ = assignment;
                return block;
            }
            case 27: {
                SubmitCommentBlock block = new SubmitCommentBlock(this$0, continuation, 27);
                block.invoke$2$ = assignment;
                return block;
            }
            case 28: {
                SubmitCommentBlock block = new SubmitCommentBlock(this$0, continuation, 28);
                block.invoke$2$ = assignment;
                return block;
            }
            // Any caseIndex outside 0 to 28 lands here and the copy is created with 29 instead of
            // the original value; for example 40 becomes 29, which still reaches the default
            // branch of invokeSuspend.
            default: {
                SubmitCommentBlock block = new SubmitCommentBlock(this$0, continuation, 29);
                block.invoke$2$ = assignment;
                return block;
            }
        }
    }

    /**
     * Entry point when the block is called as a Function2: the first argument is the response and
     * the second the continuation. The response is cast to the class the case expects, so a
     * ChatGroupResponse passed to case 0 raises ClassCastException before any LiveData changes.
     * Cases 0, 1, 3, 4 and 5 take ChatContactResponse; 14, 18, 19, 20, 21 and 25 take
     * ChatMessageResponse; all others take ChatGroupResponse.
     */
    @Override
    public final Object invoke(Object assignment, Object object) {
        switch (caseIndex) {
            case 0:
                // Unit.INSTANCE stands in as the first resume result because nothing has run yet;
                // throwOnFailure lets it through, so the handler proceeds straight to the status
                // check.
                return ((SubmitCommentBlock) create((ChatContactResponse) assignment, (Continuation) object)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((SubmitCommentBlock) create((ChatContactResponse) assignment, (Continuation) object)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((SubmitCommentBlock) create((ChatGroupResponse) assignment, (Continuation) object)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((SubmitCommentBlock) create((ChatContactResponse) assignment, (Continuation) object)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((SubmitCommentBlock) create((ChatContactResponse) assignment, (Continuation) object)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((SubmitCommentBlock) create((ChatContactResponse) assignment, (Continuation) object)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((SubmitCommentBlock) create((ChatGroupResponse) assignment, (Continuation) object)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((SubmitCommentBlock) create((ChatGroupResponse) assignment, (Continuation) object)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((SubmitCommentBlock) create((ChatGroupResponse) assignment, (Continuation) object)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((SubmitCommentBlock) create((ChatGroupResponse) assignment, (Continuation) object)).invokeSuspend(Unit.INSTANCE);
            case 10:
                return ((SubmitCommentBlock) create((ChatGroupResponse) assignment, (Continuation) object)).invokeSuspend(Unit.INSTANCE);
            case 11:
                return ((SubmitCommentBlock) create((ChatGroupResponse) assignment, (Continuation) object)).invokeSuspend(Unit.INSTANCE);
            case 12:
                return ((SubmitCommentBlock) create((ChatGroupResponse) assignment, (Continuation) object)).invokeSuspend(Unit.INSTANCE);
            case 13:
                return ((SubmitCommentBlock) create((ChatGroupResponse) assignment, (Continuation) object)).invokeSuspend(Unit.INSTANCE);
            case 14:
                return ((SubmitCommentBlock) create((ChatMessageResponse) assignment, (Continuation) object)).invokeSuspend(Unit.INSTANCE);
            case 15:
                return ((SubmitCommentBlock) create((ChatGroupResponse) assignment, (Continuation) object)).invokeSuspend(Unit.INSTANCE);
            case 16:
                return ((SubmitCommentBlock) create((ChatGroupResponse) assignment, (Continuation) object)).invokeSuspend(Unit.INSTANCE);
            case 17:
                return ((SubmitCommentBlock) create((ChatGroupResponse) assignment, (Continuation) object)).invokeSuspend(Unit.INSTANCE);
            case 18:
                return ((SubmitCommentBlock) create((ChatMessageResponse) assignment, (Continuation) object)).invokeSuspend(Unit.INSTANCE);
            case 19:
                return ((SubmitCommentBlock) create((ChatMessageResponse) assignment, (Continuation) object)).invokeSuspend(Unit.INSTANCE);
            case 20:
                return ((SubmitCommentBlock) create((ChatMessageResponse) assignment, (Continuation) object)).invokeSuspend(Unit.INSTANCE);
            case 21:
                return ((SubmitCommentBlock) create((ChatMessageResponse) assignment, (Continuation) object)).invokeSuspend(Unit.INSTANCE);
            case 22:
                return ((SubmitCommentBlock) create((ChatGroupResponse) assignment, (Continuation) object)).invokeSuspend(Unit.INSTANCE);
            case 23:
                return ((SubmitCommentBlock) create((ChatGroupResponse) assignment, (Continuation) object)).invokeSuspend(Unit.INSTANCE);
            case 24:
                return ((SubmitCommentBlock) create((ChatGroupResponse) assignment, (Continuation) object)).invokeSuspend(Unit.INSTANCE);
            case 25:
                return ((SubmitCommentBlock) create((ChatMessageResponse) assignment, (Continuation) object)).invokeSuspend(Unit.INSTANCE);
            case 26:
                return ((SubmitCommentBlock) create((ChatGroupResponse) assignment, (Continuation) object)).invokeSuspend(Unit.INSTANCE);
            case 27:
                return ((SubmitCommentBlock) create((ChatGroupResponse) assignment, (Continuation) object)).invokeSuspend(Unit.INSTANCE);
            case 28:
                return ((SubmitCommentBlock) create((ChatGroupResponse) assignment, (Continuation) object)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SubmitCommentBlock) create((ChatGroupResponse) assignment, (Continuation) object)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Runs the handler chosen by caseIndex and returns Unit.INSTANCE from every branch; no branch
     * suspends, so the whole block finishes in this single call. A null status fails every
     * equality check, so it always ends on a failure path of its case.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        switch (caseIndex) {
            // Writes only actionState and never sets a message: status 200 gives Success, any
            // other value, null included, gives Error.
            case 0: {
                MutableLiveData actionState = this$0.actionState;
                ChatContactResponse response = (ChatContactResponse) invoke$2$;
                // Comes before getStatus so a failed resume surfaces as an exception and leaves
                // every LiveData unchanged.
                ResultKt.throwOnFailure(result);
                Integer status = response.getStatus();
                // Example: a status of 201 is not 200, so actionState becomes Error even though
                // the request may have been accepted.
                if (status == null || status.intValue() != 200) {
                    actionState.setValue(LoadState.Error);
                } else {
                    actionState.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            }
            // On 200 the response data goes to responseData before loadState turns Success, so a
            // loadState observer that reads responseData sees the new value. On any other status
            // the server message is stored, loadState becomes Error, and responseData keeps its
            // previous value.
            case 1: {
                ChatViewModel chatViewModel = this$0;
                MutableLiveData loadState = chatViewModel.loadState;
                ChatContactResponse response = (ChatContactResponse) invoke$2$;
                ResultKt.throwOnFailure(result);
                Integer status = response.getStatus();
                if (status == null || status.intValue() != 200) {
                    chatViewModel.message.setValue(response.getMessage());
                    loadState.setValue(LoadState.Error);
                } else {
                    chatViewModel.responseData.setValue(response.getData());
                    loadState.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            }
            // Three outcomes on loadState: 200 sets Success without touching message, 204 stores
            // the message and sets Success, and anything else stores the message and sets Error.
            // Example: status 404 fails both checks and ends in Error with the server text.
            case 2: {
                ChatViewModel chatViewModel = this$0;
                MutableLiveData message = chatViewModel.message;
                MutableLiveData loadState = chatViewModel.loadState;
                ChatGroupResponse response = (ChatGroupResponse) invoke$2$;
                ResultKt.throwOnFailure(result);
                Integer status = response.getStatus();
                LoadState success = LoadState.Success;
                if (status == null || status.intValue() != 200) {
                    // The getter is read a second time here instead of reusing the first value, so
                    // getStatus may be called twice per response.
                    Integer status1 = response.getStatus();
                    // 204 also counts as success, but still carries a message
                    if (status1 == null || status1.intValue() != 204) {
                        message.setValue(response.getMessage());
                        loadState.setValue(LoadState.Error);
                    } else {
                        message.setValue(response.getMessage());
                        loadState.setValue(success);
                    }
                } else {
                    loadState.setValue(success);
                }
                return Unit.INSTANCE;
            }
            // Plain mapping onto loadState: 200 gives Success, anything else Error, and the server
            // message is not copied.
            case 3: {
                MutableLiveData loadState = this$0.loadState;
                ChatContactResponse response = (ChatContactResponse) invoke$2$;
                ResultKt.throwOnFailure(result);
                Integer status = response.getStatus();
                if (status == null || status.intValue() != 200) {
                    loadState.setValue(LoadState.Error);
                } else {
                    loadState.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            }
            // Same mapping as case 3 for a ChatContactResponse; each case keeps its own branch, so
            // changing one leaves the other as it is.
            case 4: {
                MutableLiveData loadState = this$0.loadState;
                ChatContactResponse response = (ChatContactResponse) invoke$2$;
                ResultKt.throwOnFailure(result);
                Integer status = response.getStatus();
                if (status == null || status.intValue() != 200) {
                    loadState.setValue(LoadState.Error);
                } else {
                    loadState.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            }
            // On 200 updateState is set before loadState, both to Success, so an updateState
            // observer fires first. A failure writes Error only to loadState and leaves
            // updateState with its previous value.
            case 5: {
                ChatViewModel chatViewModel = this$0;
                MutableLiveData loadState = chatViewModel.loadState;
                ChatContactResponse response = (ChatContactResponse) invoke$2$;
                ResultKt.throwOnFailure(result);
                Integer status = response.getStatus();
                if (status == null || status.intValue() != 200) {
                    loadState.setValue(LoadState.Error);
                } else {
                    MutableLiveData updateState = chatViewModel.updateState;
                    LoadState success = LoadState.Success;
                    updateState.setValue(success);
                    loadState.setValue(success);
                }
                return Unit.INSTANCE;
            }
            // Same 200-or-Error mapping onto loadState as case 3, here for a ChatGroupResponse; no
            // message is stored on failure.
            case 6: {
                MutableLiveData loadState = this$0.loadState;
                ChatGroupResponse response = (ChatGroupResponse) invoke$2$;
                ResultKt.throwOnFailure(result);
                Integer status = response.getStatus();
                if (status == null || status.intValue() != 200) {
                    loadState.setValue(LoadState.Error);
                } else {
                    loadState.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            }
            // Cases 7 to 13 repeat the case 6 mapping line for line; each is separate, so a change
            // meant for all of them has to be made in each branch.
            case 7: {
                MutableLiveData loadState = this$0.loadState;
                ChatGroupResponse response = (ChatGroupResponse) invoke$2$;
                ResultKt.throwOnFailure(result);
                Integer status = response.getStatus();
                if (status == null || status.intValue() != 200) {
                    loadState.setValue(LoadState.Error);
                } else {
                    loadState.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                MutableLiveData loadState = this$0.loadState;
                ChatGroupResponse response = (ChatGroupResponse) invoke$2$;
                ResultKt.throwOnFailure(result);
                Integer status = response.getStatus();
                if (status == null || status.intValue() != 200) {
                    loadState.setValue(LoadState.Error);
                } else {
                    loadState.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                MutableLiveData loadState = this$0.loadState;
                ChatGroupResponse response = (ChatGroupResponse) invoke$2$;
                ResultKt.throwOnFailure(result);
                Integer status = response.getStatus();
                if (status == null || status.intValue() != 200) {
                    loadState.setValue(LoadState.Error);
                } else {
                    loadState.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            }
            case 10: {
                MutableLiveData loadState = this$0.loadState;
                ChatGroupResponse response = (ChatGroupResponse) invoke$2$;
                ResultKt.throwOnFailure(result);
                Integer status = response.getStatus();
                if (status == null || status.intValue() != 200) {
                    loadState.setValue(LoadState.Error);
                } else {
                    loadState.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                MutableLiveData loadState = this$0.loadState;
                ChatGroupResponse response = (ChatGroupResponse) invoke$2$;
                ResultKt.throwOnFailure(result);
                Integer status = response.getStatus();
                if (status == null || status.intValue() != 200) {
                    loadState.setValue(LoadState.Error);
                } else {
                    loadState.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                MutableLiveData loadState = this$0.loadState;
                ChatGroupResponse response = (ChatGroupResponse) invoke$2$;
                ResultKt.throwOnFailure(result);
                Integer status = response.getStatus();
                if (status == null || status.intValue() != 200) {
                    loadState.setValue(LoadState.Error);
                } else {
                    loadState.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                MutableLiveData loadState = this$0.loadState;
                ChatGroupResponse response = (ChatGroupResponse) invoke$2$;
                ResultKt.throwOnFailure(result);
                Integer status = response.getStatus();
                if (status == null || status.intValue() != 200) {
                    loadState.setValue(LoadState.Error);
                } else {
                    loadState.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            }
            // The same loadState mapping applied to a ChatMessageResponse: only status 200 yields
            // Success.
            case 14: {
                MutableLiveData loadState = this$0.loadState;
                ChatMessageResponse response = (ChatMessageResponse) invoke$2$;
                ResultKt.throwOnFailure(result);
                Integer status = response.getStatus();
                if (status == null || status.intValue() != 200) {
                    loadState.setValue(LoadState.Error);
                } else {
                    loadState.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            }
            // Behaves like cases 6 to 13, writing only loadState.
            case 15: {
                MutableLiveData loadState = this$0.loadState;
                ChatGroupResponse response = (ChatGroupResponse) invoke$2$;
                ResultKt.throwOnFailure(result);
                Integer status = response.getStatus();
                if (status == null || status.intValue() != 200) {
                    loadState.setValue(LoadState.Error);
                } else {
                    loadState.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            }
            // Same as case 15.
            case 16: {
                MutableLiveData loadState = this$0.loadState;
                ChatGroupResponse response = (ChatGroupResponse) invoke$2$;
                ResultKt.throwOnFailure(result);
                Integer status = response.getStatus();
                if (status == null || status.intValue() != 200) {
                    loadState.setValue(LoadState.Error);
                } else {
                    loadState.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            }
            // Settles a submission with status checks in order: 200 sets submitState to Success;
            // 201 stores the server message and also sets Success; 403 sets messageResId to the
            // inappropriate-words string and writes Error to postState, leaving submitState
            // unchanged; any other status, null included, sets submitState to Error with no
            // message. Example: status 500 misses all three checks and ends with submitState
            // Error.
            case 17: {
                ChatViewModel chatViewModel = this$0;
                MutableLiveData submitState = chatViewModel.submitState;
                ChatGroupResponse response = (ChatGroupResponse) invoke$2$;
                ResultKt.throwOnFailure(result);
                Integer status = response.getStatus();
                LoadState success = LoadState.Success;
                if (status == null || status.intValue() != 200) {
                    Integer status1 = response.getStatus();
                    if (status1 == null || status1.intValue() != 201) {
                        Integer status2 = response.getStatus();
                        LoadState error = LoadState.Error;
                        // 403: the text was rejected by the server's word filter
                        if (status2 == null || status2.intValue() != 403) {
                            submitState.setValue(error);
                        } else {
                            // The boxed resource id is stored before postState changes, so an
                            // observer reacting to the Error can already read the string id.
                            chatViewModel.messageResId.setValue(new Integer(R.string.system_detected_inappropriate_words));
                            chatViewModel.postState.setValue(error);
                        }
                    } else {
                        // Unlike the 200 path, a 201 also copies the server message before
                        // reporting Success.
                        chatViewModel.message.setValue(response.getMessage());
                        submitState.setValue(success);
                    }
                } else {
                    submitState.setValue(success);
                }
                return Unit.INSTANCE;
            }
            // For a ChatMessageResponse only 200 sets postState to Success. 201 stores the server
            // message and sets Error, 403 stores the inappropriate-words string id and sets Error,
            // and any other status sets Error with no text, so every non-200 path ends in Error on
            // postState.
            case 18: {
                ChatViewModel chatViewModel = this$0;
                MutableLiveData postState = chatViewModel.postState;
                ChatMessageResponse response = (ChatMessageResponse) invoke$2$;
                ResultKt.throwOnFailure(result);
                Integer status = response.getStatus();
                if (status == null || status.intValue() != 200) {
                    Integer status1 = response.getStatus();
                    LoadState error = LoadState.Error;
                    if (status1 == null || status1.intValue() != 201) {
                        Integer status2 = response.getStatus();
                        if (status2 == null || status2.intValue() != 403) {
                            postState.setValue(error);
                        } else {
                            chatViewModel.messageResId.setValue(new Integer(R.string.system_detected_inappropriate_words));
                            postState.setValue(error);
                        }
                    } else {
                        chatViewModel.message.setValue(response.getMessage());
                        postState.setValue(error);
                    }
                } else {
                    postState.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            }
            // Same outcomes as case 18: postState reaches Success only on 200, with the message or
            // string id written first on 201 or 403.
            case 19: {
                ChatViewModel chatViewModel = this$0;
                MutableLiveData postState = chatViewModel.postState;
                ChatMessageResponse response = (ChatMessageResponse) invoke$2$;
                ResultKt.throwOnFailure(result);
                Integer status = response.getStatus();
                if (status == null || status.intValue() != 200) {
                    Integer status1 = response.getStatus();
                    LoadState error = LoadState.Error;
                    if (status1 == null || status1.intValue() != 201) {
                        Integer status2 = response.getStatus();
                        if (status2 == null || status2.intValue() != 403) {
                            postState.setValue(error);
                        } else {
                            chatViewModel.messageResId.setValue(new Integer(R.string.system_detected_inappropriate_words));
                            postState.setValue(error);
                        }
                    } else {
                        chatViewModel.message.setValue(response.getMessage());
                        postState.setValue(error);
                    }
                } else {
                    postState.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            }
            // Differs from case 19 only for unmatched statuses, where the server message is also
            // stored before Error, so every non-200 path sets either message or messageResId.
            // Example: status 400 stores the server text, then sets postState to Error.
            case 20: {
                ChatViewModel chatViewModel = this$0;
                MutableLiveData message = chatViewModel.message;
                MutableLiveData postState = chatViewModel.postState;
                ChatMessageResponse response = (ChatMessageResponse) invoke$2$;
                ResultKt.throwOnFailure(result);
                Integer status = response.getStatus();
                if (status == null || status.intValue() != 200) {
                    Integer status1 = response.getStatus();
                    LoadState error = LoadState.Error;
                    if (status1 == null || status1.intValue() != 201) {
                        Integer status2 = response.getStatus();
                        if (status2 == null || status2.intValue() != 403) {
                            message.setValue(response.getMessage());
                            postState.setValue(error);
                        } else {
                            chatViewModel.messageResId.setValue(new Integer(R.string.system_detected_inappropriate_words));
                            postState.setValue(error);
                        }
                    } else {
                        message.setValue(response.getMessage());
                        postState.setValue(error);
                    }
                } else {
                    postState.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            }
            // Has no 403 check: any non-200 status, 201 included, stores the server message and
            // sets postState to Error, whichever inner branch runs.
            case 21: {
                ChatViewModel chatViewModel = this$0;
                MutableLiveData message = chatViewModel.message;
                MutableLiveData postState = chatViewModel.postState;
                ChatMessageResponse response = (ChatMessageResponse) invoke$2$;
                ResultKt.throwOnFailure(result);
                Integer status = response.getStatus();
                if (status == null || status.intValue() != 200) {
                    Integer status1 = response.getStatus();
                    LoadState error = LoadState.Error;
                    if (status1 == null || status1.intValue() != 201) {
                        message.setValue(response.getMessage());
                        postState.setValue(error);
                    } else {
                        message.setValue(response.getMessage());
                        postState.setValue(error);
                    }
                } else {
                    postState.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            }
            // Plain loadState mapping as in case 6; cases 22, 23 and 26 behave alike.
            case 22: {
                MutableLiveData loadState = this$0.loadState;
                ChatGroupResponse response = (ChatGroupResponse) invoke$2$;
                ResultKt.throwOnFailure(result);
                Integer status = response.getStatus();
                if (status == null || status.intValue() != 200) {
                    loadState.setValue(LoadState.Error);
                } else {
                    loadState.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            }
            // Same as case 22.
            case 23: {
                MutableLiveData loadState = this$0.loadState;
                ChatGroupResponse response = (ChatGroupResponse) invoke$2$;
                ResultKt.throwOnFailure(result);
                Integer status = response.getStatus();
                if (status == null || status.intValue() != 200) {
                    loadState.setValue(LoadState.Error);
                } else {
                    loadState.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            }
            // Like case 17 without the 201 check: 200 sets submitState to Success, 403 stores the
            // inappropriate-words id and sets Error on postState, and any other status, 201
            // included, sets submitState to Error.
            case 24: {
                ChatViewModel chatViewModel = this$0;
                MutableLiveData submitState = chatViewModel.submitState;
                ChatGroupResponse response = (ChatGroupResponse) invoke$2$;
                ResultKt.throwOnFailure(result);
                Integer status = response.getStatus();
                if (status == null || status.intValue() != 200) {
                    Integer status1 = response.getStatus();
                    LoadState error = LoadState.Error;
                    if (status1 == null || status1.intValue() != 403) {
                        submitState.setValue(error);
                    } else {
                        chatViewModel.messageResId.setValue(new Integer(R.string.system_detected_inappropriate_words));
                        chatViewModel.postState.setValue(error);
                    }
                } else {
                    submitState.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            }
            // Writes loadState for a ChatMessageResponse: 200 gives Success, 403 stores the
            // inappropriate-words id before setting Error, and any other status gives Error with
            // no message.
            case 25: {
                ChatViewModel chatViewModel = this$0;
                MutableLiveData loadState = chatViewModel.loadState;
                ChatMessageResponse response = (ChatMessageResponse) invoke$2$;
                ResultKt.throwOnFailure(result);
                Integer status = response.getStatus();
                if (status == null || status.intValue() != 200) {
                    Integer status1 = response.getStatus();
                    LoadState error = LoadState.Error;
                    if (status1 == null || status1.intValue() != 403) {
                        loadState.setValue(error);
                    } else {
                        chatViewModel.messageResId.setValue(new Integer(R.string.system_detected_inappropriate_words));
                        loadState.setValue(error);
                    }
                } else {
                    loadState.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            }
            // Same plain loadState mapping as case 22.
            case 26: {
                MutableLiveData loadState = this$0.loadState;
                ChatGroupResponse response = (ChatGroupResponse) invoke$2$;
                ResultKt.throwOnFailure(result);
                Integer status = response.getStatus();
                if (status == null || status.intValue() != 200) {
                    loadState.setValue(LoadState.Error);
                } else {
                    loadState.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            }
            // Same three outcomes as case 2: 200 is Success without a message, 204 is Success with
            // the server message, anything else is Error with the server message.
            case 27: {
                ChatViewModel chatViewModel = this$0;
                MutableLiveData message = chatViewModel.message;
                MutableLiveData loadState = chatViewModel.loadState;
                ChatGroupResponse response = (ChatGroupResponse) invoke$2$;
                ResultKt.throwOnFailure(result);
                Integer status = response.getStatus();
                LoadState success = LoadState.Success;
                if (status == null || status.intValue() != 200) {
                    Integer status1 = response.getStatus();
                    if (status1 == null || status1.intValue() != 204) {
                        message.setValue(response.getMessage());
                        loadState.setValue(LoadState.Error);
                    } else {
                        message.setValue(response.getMessage());
                        loadState.setValue(success);
                    }
                } else {
                    loadState.setValue(success);
                }
                return Unit.INSTANCE;
            }
            // Repeats case 27; the branches are kept apart, so editing one leaves the other
            // unchanged.
            case 28: {
                ChatViewModel chatViewModel = this$0;
                MutableLiveData message = chatViewModel.message;
                MutableLiveData loadState = chatViewModel.loadState;
                ChatGroupResponse response = (ChatGroupResponse) invoke$2$;
                ResultKt.throwOnFailure(result);
                Integer status = response.getStatus();
                LoadState success = LoadState.Success;
                if (status == null || status.intValue() != 200) {
                    Integer status1 = response.getStatus();
                    if (status1 == null || status1.intValue() != 204) {
                        message.setValue(response.getMessage());
                        loadState.setValue(LoadState.Error);
                    } else {
                        message.setValue(response.getMessage());
                        loadState.setValue(success);
                    }
                } else {
                    loadState.setValue(success);
                }
                return Unit.INSTANCE;
            }
            // Reached by caseIndex 29 and by any value not listed above, because create turns
            // unknown numbers into 29. On 200 loadState becomes Success; otherwise the server
            // message is stored and loadState becomes Error, as in case 1 but without publishing
            // any data.
            default: {
                ChatViewModel chatViewModel = this$0;
                MutableLiveData loadState = chatViewModel.loadState;
                ChatGroupResponse response = (ChatGroupResponse) invoke$2$;
                ResultKt.throwOnFailure(result);
                Integer status = response.getStatus();
                if (status == null || status.intValue() != 200) {
                    chatViewModel.message.setValue(response.getMessage());
                    loadState.setValue(LoadState.Error);
                } else {
                    loadState.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
