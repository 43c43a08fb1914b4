/*
 * Lifecycle owner whose getLifecycle returns the shared GlobalLifecycle.INSTANCE, so every
 * instance reports the same lifecycle.
 */
package app.imageloader;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class GlobalLifecycleOwner implements LifecycleOwner {

    @Override
    public final Lifecycle getLifecycle() {
        return GlobalLifecycle.INSTANCE;
    }
}
