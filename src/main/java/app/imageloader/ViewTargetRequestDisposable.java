/*
 * Binds one image request to a view target and its Lifecycle, and makes it the single request held
 * by the view's ViewAttachStateListener. start hands this object and its target to the lifecycle,
 * then replaces any earlier request on the view by cancelling its job and passing it to c;
 * onAttach does the same replacement but throws while the view is detached, leaving the listener
 * to enqueue the request once the view attaches. onDestroy swaps the listener's job for a newly
 * launched one and clears its target.
 */
package app.imageloader;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.CancellationException;

import app.async.CancellableTask;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.async.Deferred;
import app.async.IoDispatcher;
import app.async.SelectableItem2;
import app.coroutines.SuspendTask;
import app.dispatch.DispatcherHolder;
import app.loader.ImageLoader;
import app.scheduling.TaskDispatcher;
import app.target.ImageTarget;
import app.util.ViewUtils;

public final class ViewTargetRequestDisposable implements LifecycleListener {
    public final Lifecycle lifecycle;
   public final ImageTarget viewTarget;
   public final ImageLoader request;
   public final CancellableTask job;
   public final RatingApi target;
   public ViewTargetRequestDisposable(ImageLoader request, RatingApi target, ImageTarget viewTarget, Lifecycle lifecycle, CancellableTask job) {
        this.request = request;
        this.target = target;
        this.viewTarget = viewTarget;
        this.lifecycle = lifecycle;
        this.job = job;
    }
    // Registers this request with the view's listener and fails while the view is detached.
    @Override
    public final void onAttach() {
        // An attached view needs no action; only the detached case defers the request.
        if (!this.viewTarget.view.isAttachedToWindow()) {
            ViewAttachStateListener listener = ViewUtils.getAttachListener(this.viewTarget.view);
            ViewTargetRequestDisposable previous = listener.requestDisposable;
            // An earlier request on the same view is torn down first: its job is cancelled and its
            // target and the old disposable go to c, so only the newest request stays on the
            // listener.
            if (previous != null) {
                Lifecycle previousLifecycle = previous.lifecycle;
                previous.job.cancel(null);
                ImageTarget previousTarget = previous.viewTarget;
                if (previousTarget != null) {
                    previousLifecycle.c(previousTarget);
                }

                previousLifecycle.c(previous);
            }

            // Stored before the throw so ViewAttachStateListener.onViewAttachedToWindow finds this
            // disposable and enqueues its request into its target when the view attaches.
            listener.requestDisposable = this;
            // The caller gets a CancellationException and the current load stops here; resuming it
            // is left to the attach listener, not to this call.
            throw new CancellationException("'ViewTarget.view' must be attached to a window.");
        }
    }
   @Override
    public final void start() {
        Lifecycle currentLifecycle = this.lifecycle;
        // This object is passed to a before its target; the target is first passed to c, the call
        // the teardown paths use, and only then to a.
        currentLifecycle.a(this);
        ImageTarget currentTarget = this.viewTarget;
        if (currentTarget != null) {
            currentLifecycle.c(currentTarget);
            currentLifecycle.a(currentTarget);
        }

        ViewAttachStateListener listener = ViewUtils.getAttachListener(this.viewTarget.view);
        // Same replacement as in onAttach, without the attachment check.
        ViewTargetRequestDisposable previous = listener.requestDisposable;
        if (previous != null) {
            Lifecycle previousLifecycle = previous.lifecycle;
            previous.job.cancel(null);
            ImageTarget previousTarget = previous.viewTarget;
            if (previousTarget != null) {
                previousLifecycle.c(previousTarget);
            }

            previousLifecycle.c(previous);
        }

        // From here the listener's attach and detach callbacks act on this request.
        listener.requestDisposable = this;
    }
    @Override
    public final void onDestroy(LifecycleOwner owner) {
            ViewAttachStateListener listener = ViewUtils.getAttachListener(this.viewTarget.view);
            // Locking the listener makes cancel-and-replace of its job one step for any other code
            // synchronizing on the same listener, so two racing destroys cannot both leave a job
            // stored.
            synchronized(listener) {
                Deferred currentJob = listener.job;
                if (currentJob != null) {
                    // Only the newest job is kept; the previous one is cancelled with a null cause
                    // before the replacement is launched.
                    currentJob.cancel(null);
                }
                SelectableItem2 scope = SelectableItem2.INSTANCE;
                TaskDispatcher defaultDispatcher = IoDispatcher.dispatcher;
                // Launched with CoroutineStart.DEFAULT, so it is scheduled at once on the holder
                // dispatcher's context; the SuspendTask receives the listener and kind 2.
                listener.job = BuildersKt.launch(scope, DispatcherHolder.dispatcher.context, CoroutineStart.DEFAULT, new SuspendTask(listener, null, 2));
                // The target is cleared inside the lock, after the new job is stored.
                listener.target = null;
            }
    }
}
