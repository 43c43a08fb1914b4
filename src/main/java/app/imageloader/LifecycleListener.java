/*
 * DefaultLifecycleObserver that requires start and gives no-op onAttach and onStop defaults.
 */
package app.imageloader;

import androidx.lifecycle.DefaultLifecycleObserver;

public interface LifecycleListener extends DefaultLifecycleObserver {
    void start();

    default void onAttach() {
    }

    default void onStop() {
    }
}
