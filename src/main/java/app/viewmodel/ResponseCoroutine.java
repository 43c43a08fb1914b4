/*
 * Turns a sticker-list or single-sticker response into MediaViewModel state when run as a flow
 * step. create stores the incoming response in L$0 on a fresh instance, invoke runs that instance,
 * and invokeSuspend reads L$0 and branches on the response status. A status of 200 publishes the
 * data and then Success; any other status, including null, publishes the response message and then
 * Error.
 */
package app.viewmodel;

import app.api.LoadState;
import app.model.StickerResponse;
import app.model.StickersResponse;

// Merged suspend lambda: classId 0 handles a StickersResponse, any other value a StickerResponse.
public final class ResponseCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final int classId;
    /**
     * Holds the response passed to create; invokeSuspend casts it according to classId, so a
     * response of the wrong type throws ClassCastException.
     */
    public Object L$0;

    public final MediaViewModel viewModel;

    public ResponseCoroutine(MediaViewModel mediaViewModel, kotlin.coroutines.Continuation continuation, int classId) {
        super(2, continuation);
        this.classId = classId;
        this.viewModel = mediaViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.classId) {
            case 0:
                ResponseCoroutine responseCoroutine = new ResponseCoroutine(this.viewModel, continuation, 0);
                // The response must be stored before invokeSuspend runs, because that method reads
                // it back from L$0.
                responseCoroutine.L$0 = obj;
                return responseCoroutine;
            default:
                // Any classId other than 0 becomes 1 here, which selects the single-sticker
                // branch.
                ResponseCoroutine responseCoroutine2 = new ResponseCoroutine(this.viewModel, continuation, 1);
                responseCoroutine2.L$0 = obj;
                return responseCoroutine2;
        }
    }

    @Override
    public final Object invoke(Object response, Object continuation) {
        switch (this.classId) {
            case 0:
                return ((ResponseCoroutine) create(response, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            default:
                return ((ResponseCoroutine) create(response, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.classId) {
            case 0:
                androidx.lifecycle.MutableLiveData stickersState = this.viewModel.stickersState;
                MediaViewModel mediaViewModel = this.viewModel;
                StickersResponse stickersResponse = (StickersResponse) this.L$0;
                kotlin.ResultKt.throwOnFailure(obj);
                Integer status = stickersResponse.getStatus();
                // The null check comes first so that a null Integer is never unboxed. For example,
                // status 200 leads to Success, while 404 or null leads to Error.
                if (status != null && status.intValue() == 200) {
                    // Data is set before the state, so an observer reacting to Success already
                    // sees the new list.
                    mediaViewModel.stickers.setValue(stickersResponse.getData());
                    stickersState.setValue(LoadState.Success);
                } else {
                    // On failure, stickers keeps its previous value and only message and the state
                    // change.
                    mediaViewModel.message.setValue(stickersResponse.getMessage());
                    stickersState.setValue(LoadState.Error);
                }
                return kotlin.Unit.INSTANCE;
            default:
                androidx.lifecycle.MutableLiveData stickerState = this.viewModel.stickerState;
                MediaViewModel mediaViewModel2 = this.viewModel;
                StickerResponse stickerResponse = (StickerResponse) this.L$0;
                kotlin.ResultKt.throwOnFailure(obj);
                Integer status2 = stickerResponse.getStatus();
                if (status2 != null && status2.intValue() == 200) {
                    // Same order as the list branch: sticker is set first, then stickerState.
                    mediaViewModel2.sticker.setValue(stickerResponse.getData());
                    stickerState.setValue(LoadState.Success);
                } else {
                    mediaViewModel2.message.setValue(stickerResponse.getMessage());
                    stickerState.setValue(LoadState.Error);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
