package app.viewmodel;

import app.api.LoadState;
import app.model.PostResponse;

import com.calmenex.animeista.R;

/**
 * Handles the result of a save or unsave request; the unsaved flag, fixed when the handler is
 * built, chooses which confirmation string is posted.
 */
public final class SaveResultHandler extends yk.i_2 implements gl.p_2 {
    public Object result;
    public final PostViewModel2 viewModel;
    public final boolean unsaved;

    public SaveResultHandler(PostViewModel2 postViewModel2, boolean z, wk.c_2 continuation) {
        super(2, continuation);
        this.viewModel = postViewModel2;
        this.unsaved = z;
    }

    @Override
    public final wk.c_2 create(Object value, wk.c_2 continuation) {
        SaveResultHandler saveResultHandler = new SaveResultHandler(this.viewModel, this.unsaved, continuation);
        saveResultHandler.result = value;
        return saveResultHandler;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        SaveResultHandler saveResultHandler = (SaveResultHandler) create((PostResponse) value, (wk.c_2) continuation);
        sk.w_2 unit = sk.w_2.a;
        saveResultHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        androidx.lifecycle.MutableLiveData isLoading = this.viewModel.isLoading;
        PostResponse postResponse = (PostResponse) this.result;
        sk.a_2.e(value);
        Integer status = postResponse.getStatus();
        // On 200 a string resource id, not text, is posted to errorMessage; on other codes the
        // server message goes to posts.
        if (status != null && status.intValue() == 200) {
            this.viewModel.errorMessage.j(this.unsaved ? new Integer(R.string.post_unsaved) : new Integer(R.string.post_saved));
            isLoading.j(LoadState.Success);
        } else {
            this.viewModel.posts.j(postResponse.getMessage());
            isLoading.j(LoadState.Error);
        }
        return sk.w_2.a;
    }
}
