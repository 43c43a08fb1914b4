/*
 * Sends a reaction on a post to an ActivityHostedDialog, together with a PostReportBinding, and
 * then dismisses the popup. The kind set at construction chooses the reaction code.
 */
package app.ui.callbacks3;

import android.view.View;
import android.widget.PopupWindow;

import app.binding.PostReportBinding;
import app.model.Post;

public final class ReactionPopupWithTargetListener implements View.OnClickListener {
    /**
     * Kind maps to code as follows: 0 gives 1, 1 gives 2, 2 gives 8, 3 to 6 keep their own number,
     * and any other kind gives 7. For example, kind 6 sends 6 and kind 9 sends 7.
     */
    public final int kind;
    public final ActivityHostedDialog host;
    public final Post post;
    /**
     * Passed unchanged as the third argument of reactToPost on every click, whatever the kind.
     */
    public final PostReportBinding binding;
    public final PopupWindow popupWindow;

    public ReactionPopupWithTargetListener(ActivityHostedDialog host, Post post, PostReportBinding binding, PopupWindow popupWindow, int kind) {
        this.kind = kind;
        this.host = host;
        this.post = post;
        this.binding = binding;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                host.reactToPost(post, 1, binding);
                // Dismissal follows reactToPost in every branch, so if that call throws, the popup
                // stays open.
                popupWindow.dismiss();
                return;
            case 1:
                host.reactToPost(post, 2, binding);
                popupWindow.dismiss();
                return;
            case 2:
                host.reactToPost(post, 8, binding);
                popupWindow.dismiss();
                return;
            case 3:
                host.reactToPost(post, 3, binding);
                popupWindow.dismiss();
                return;
            case 4:
                host.reactToPost(post, 4, binding);
                popupWindow.dismiss();
                return;
            case 5:
                host.reactToPost(post, 5, binding);
                popupWindow.dismiss();
                return;
            case 6:
                host.reactToPost(post, 6, binding);
                popupWindow.dismiss();
                return;
            default:
                host.reactToPost(post, 7, binding);
                popupWindow.dismiss();
                return;
        }
    }
}
