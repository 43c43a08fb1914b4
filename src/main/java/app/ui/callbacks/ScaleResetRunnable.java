/*
 * Runnable that animates the reactionIcon of a PostReportBinding back to normal size. It scales X
 * and then Y to 1.0 through the view's property animator.
 */
package app.ui.callbacks;

import android.widget.ImageView;

import app.binding.PostReportBinding;

public final class ScaleResetRunnable implements java.lang.Runnable {
    public final int caseIndex;
    public final PostReportBinding binding;

    public ScaleResetRunnable(PostReportBinding postReportBinding, int caseIndex) {
        this.caseIndex = caseIndex;
        this.binding = postReportBinding;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The switch has only a default arm, so every caseIndex runs the same reset.
        switch (this.caseIndex) {
            default:
                ((ImageView) this.binding.reactionIcon).animate().scaleX(1.0f).start();
                ((ImageView) this.binding.reactionIcon).animate().scaleY(1.0f).start();
                return;
        }
    }
}
