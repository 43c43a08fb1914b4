/*
 * Per-view attach-state listener that holds the view's current ViewTargetRequestDisposable, plus a
 * job and target that ViewTargetRequestDisposable.onDestroy replaces and clears. On attach it
 * calls the held request's enqueue with its target; on detach it cancels that request's job and
 * passes its view target and the disposable to the lifecycle's c, the same teardown
 * ViewTargetRequestDisposable runs on a replaced request.
 */
package app.imageloader;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import app.async.QuotesLoader;
import app.target.ImageTarget;

public final class ViewAttachStateListener implements View.OnAttachStateChangeListener {
    public final View view;
    public ViewTargetBase target;
    public QuotesLoader job;

    public ViewTargetRequestDisposable requestDisposable;

    public boolean attached;
    public ViewAttachStateListener(View view) {
        this.view = view;
    }
    @Override
    public final void onViewAttachedToWindow(View attachedView) {
        ViewTargetRequestDisposable disposable = this.requestDisposable;
        if (disposable != null) {
            // attached is set only when a disposable is held; attaching with none leaves the flag
            // as it was.
            this.attached = true;
            disposable.request.enqueue(disposable.target);
        }

    }
    @Override
    public final void onViewDetachedFromWindow(View detachedView) {
        ViewTargetRequestDisposable disposable = this.requestDisposable;
        if (disposable != null) {
            Lifecycle lifecycle = disposable.lifecycle;
            disposable.job.cancel(null);
            ImageTarget imageTarget = disposable.viewTarget;
            if (imageTarget != null) {
                lifecycle.c(imageTarget);
            }

            lifecycle.c(disposable);
        }

    }
}
