/*
 * Holds the suspended state of ImagesViewerActivity's saveImage and resumes it through the
 * activity's accessor.
 */
package app.ui.callbacks;

import com.calmenex.animeista.ui.activities.ImagesViewerActivity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state of the image saving in ImagesViewerActivity.
public final class ImagesViewerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ImagesViewerActivity activity;

    public ImagesViewerContinuation(ImagesViewerActivity activity, ContinuationImpl completion) {
        super(completion);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Resuming runs saveImage again with this same object, which now carries the result and a
        // label with its top bit set.
        this.label |= Integer.MIN_VALUE;
        return ImagesViewerActivity.access$saveImage(this.activity, this);
    }
}
