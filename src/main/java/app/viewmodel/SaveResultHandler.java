/*
 * Handles the PostResponse of a save or unsave request on PostViewModel2. If the status is 200,
 * errorMessage receives a string resource id chosen by the unsaved flag, and isLoading becomes
 * Success. Any other status, or a missing one, copies the response message into posts and sets
 * isLoading to Error. create copies the flag into each new instance, and invoke runs it at once
 * without suspending.
 */
package app.viewmodel;

import app.api.LoadState;
import app.model.PostResponse;

import com.calmenex.animeista.R;

public final class SaveResultHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    /**
     * The emitted response, set by create and cast to PostResponse in invokeSuspend.
     */
    public Object result;
    public final PostViewModel2 viewModel;
    /**
     * Fixed at construction and copied into every instance that create makes. One handler
     * therefore always reports the same direction.
     */
    public final boolean unsaved;

    public SaveResultHandler(PostViewModel2 postViewModel2, boolean z, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = postViewModel2;
        this.unsaved = z;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        SaveResultHandler saveResultHandler = new SaveResultHandler(this.viewModel, this.unsaved, continuation);
        saveResultHandler.result = value;
        return saveResultHandler;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        SaveResultHandler saveResultHandler = (SaveResultHandler) create((PostResponse) value, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        saveResultHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        androidx.lifecycle.MutableLiveData isLoading = this.viewModel.isLoading;
        PostResponse postResponse = (PostResponse) this.result;
        kotlin.ResultKt.throwOnFailure(value);
        Integer status = postResponse.getStatus();
        if (status != null && status.intValue() == 200) {
            // On success errorMessage carries an Integer resource id, not text, so observers of
            // this holder must resolve it as a string resource.
            this.viewModel.errorMessage.setValue(this.unsaved ? new Integer(R.string.post_unsaved) : new Integer(R.string.post_saved));
            isLoading.setValue(LoadState.Success);
        } else {
            // The message is written before isLoading changes to Error, so an observer reacting to
            // Error already sees it. A null message is stored as null.
            this.viewModel.posts.setValue(postResponse.getMessage());
            isLoading.setValue(LoadState.Error);
        }
        return kotlin.Unit.INSTANCE;
    }
}
