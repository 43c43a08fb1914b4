/*
 * Listens for clicks in a VideoViewerDialogFragment; whatever kind it is given, a click calls
 * W(false, false) on the target, so kind does not change the behaviour.
 */
package app.compose;

import android.view.View;

/** OnClickListener für VideoViewerDialogFragment; beide Varianten rufen W(false, false) auf. */
public final class PanelToggleListener implements View.OnClickListener {

    public final VideoViewerDialogFragment target;
    public final int kind;

    public PanelToggleListener(VideoViewerDialogFragment target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:  target.W(false, false); break;
            default: target.W(false, false); break;
        }
    }
}
