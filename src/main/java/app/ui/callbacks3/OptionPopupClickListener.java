/*
 * Applies one reaction to a comment from a reaction popup and then dismisses the popup. The kind
 * fixed at construction picks the reaction code.
 */
package app.ui.callbacks3;

import android.view.View;
import android.widget.PopupWindow;

import app.model.Comment;

public final class OptionPopupClickListener implements View.OnClickListener {
    /**
     * Kind maps to code as follows: 0 gives 1, 1 gives 2, 2 gives 8, 3 to 6 keep their own number,
     * and any other kind gives 7. For example, kind 2 sends 8 and kind 7 sends 7.
     */
    public final int kind;
    public final CommentsFragment fragment;
    public final Comment comment;
    public final PopupWindow popupWindow;

    public OptionPopupClickListener(CommentsFragment fragment, Comment comment, PopupWindow popupWindow, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.comment = comment;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                fragment.reactToComment(comment, 1);
                // Dismissal follows reactToComment in every branch, so if that call throws, the
                // popup stays open.
                popupWindow.dismiss();
                return;
            case 1:
                fragment.reactToComment(comment, 2);
                popupWindow.dismiss();
                return;
            case 2:
                fragment.reactToComment(comment, 8);
                popupWindow.dismiss();
                return;
            case 3:
                fragment.reactToComment(comment, 3);
                popupWindow.dismiss();
                return;
            case 4:
                fragment.reactToComment(comment, 4);
                popupWindow.dismiss();
                return;
            case 5:
                fragment.reactToComment(comment, 5);
                popupWindow.dismiss();
                return;
            case 6:
                fragment.reactToComment(comment, 6);
                popupWindow.dismiss();
                return;
            default:
                fragment.reactToComment(comment, 7);
                popupWindow.dismiss();
                return;
        }
    }
}
