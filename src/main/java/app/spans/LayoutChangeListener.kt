/*
 * A one-shot layout hook that starts the read-more measuring once a view has been laid out.
 */
package app.spans

import android.view.View
import app.callbacks.LayoutRunnable

/**
 * Waits for the next layout of [view], then removes itself and runs the layout work of
 * [LayoutRunnable] for it; kind 0 is the read-more text view.
 */
class LayoutChangeListener(val view: View, val kind: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // Removing itself first makes it fire only once, even though a later text change lays the
        // view out again; it always runs kind 8 on the stored view.
        v.removeOnLayoutChangeListener(this)
        LayoutRunnable(view, 8).run()
    }
}
