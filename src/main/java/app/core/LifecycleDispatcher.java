/*
 * Fans the start, stop and destroy callbacks out to every target in a set keyed through a
 * WeakHashMap. Each element is cast to LifecycleTarget only when a callback reaches it.
 */
package app.core;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import collections.CollectionUtils;
import targets.LifecycleTarget;

public final class LifecycleDispatcher implements Lookups {
    /**
     * Being in this set does not keep a target alive, so a target with no other references can
     * drop out without being removed. An element that is not a LifecycleTarget fails with
     * ClassCastException at the next callback.
     */
    public final Set listeners = Collections.newSetFromMap(new WeakHashMap());

    // Each callback walks a snapshot of the tracked targets.
    @Override
    public final void onStart() {
        for (Object next : CollectionUtils.snapshot(listeners)) {
            ((LifecycleTarget) next).onStart();
        }
    }

    @Override
    public final void onStop() {
        for (Object next : CollectionUtils.snapshot(listeners)) {
            ((LifecycleTarget) next).onStop();
        }
    }

    @Override
    public final void onDestroy() {
        for (Object next : CollectionUtils.snapshot(listeners)) {
            ((LifecycleTarget) next).onDestroy();
        }
    }
}
