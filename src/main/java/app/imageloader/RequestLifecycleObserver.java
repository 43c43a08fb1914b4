/*
 * Ties a cancellable job to a Lifecycle: start passes this observer to the lifecycle's a, onStop
 * passes it to c, and onDestroy cancels the job with a null cause.
 */
package app.imageloader;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.async.CancellableTask;

public final class RequestLifecycleObserver implements LifecycleListener {
    public final Lifecycle lifecycle;
    public final CancellableTask job;

    public RequestLifecycleObserver(Lifecycle lifecycle, CancellableTask job) {
        this.lifecycle = lifecycle;
        this.job = job;
    }

    @Override
    public final void start() {
        this.lifecycle.a(this);
    }
    @Override
    public final void onStop() {
        this.lifecycle.c(this);
    }
    @Override
    public final void onDestroy(LifecycleOwner owner) {
        this.job.cancel(null);
    }
}
