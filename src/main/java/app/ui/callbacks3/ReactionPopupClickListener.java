/*
 * Applies one reaction to a post from a reaction popup and then dismisses the popup. The kind
 * chosen at construction decides which reaction code reactToPost receives.
 */
package app.ui.callbacks3;

import android.view.View;
import android.widget.PopupWindow;

import app.model.Post;

public final class ReactionPopupClickListener implements View.OnClickListener {
    /**
     * Kind maps to code as follows: 0 gives 1, 1 gives 2, 2 gives 8, 3 to 6 keep their own number,
     * and any other kind gives 7. For example, kind 2 sends 8.
     */
    public final int kind;
    public final CommentsFragment fragment;
    public final Post post;
    public final PopupWindow popupWindow;

    public ReactionPopupClickListener(CommentsFragment fragment, Post post, PopupWindow popupWindow, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.post = post;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                fragment.reactToPost(post, 1);
                // Dismissal follows reactToPost in every branch, so if that call throws, the popup
                // stays open.
                popupWindow.dismiss();
                return;
            case 1:
                fragment.reactToPost(post, 2);
                popupWindow.dismiss();
                return;
            case 2:
                fragment.reactToPost(post, 8);
                popupWindow.dismiss();
                return;
            case 3:
                fragment.reactToPost(post, 3);
                popupWindow.dismiss();
                return;
            case 4:
                fragment.reactToPost(post, 4);
                popupWindow.dismiss();
                return;
            case 5:
                fragment.reactToPost(post, 5);
                popupWindow.dismiss();
                return;
            case 6:
                fragment.reactToPost(post, 6);
                popupWindow.dismiss();
                return;
            default:
                fragment.reactToPost(post, 7);
                popupWindow.dismiss();
                return;
        }
    }
}
