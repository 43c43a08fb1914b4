/*
 * Routes a tap on one popup menu entry to CommentsBottomSheet.handleCommentAction for a Comment
 * and then dismisses the popup. Each listener is built for a single entry, and its kind picks the
 * integer code handed to the sheet; the comment, sheet and popup are shared by the entries of one
 * popup.
 */
package app.ui;

import android.view.View;
import android.widget.PopupWindow;

import app.model.Comment;

public final class PopupOptionClickListener implements View.OnClickListener
{
    // Selects the reaction type passed on click.
    public final int kind;

    /**
     * The Comment the action applies to; it is passed on untouched, so a null here reaches
     * handleCommentAction as null.
     */
    public final Comment option;

    public final CommentsBottomSheet fragment;

    public final PopupWindow popup;

    public PopupOptionClickListener(CommentsBottomSheet commentsBottomSheet, Comment comment, PopupWindow popupWindow, int i) {
        this.kind = i;
        this.fragment = commentsBottomSheet;
        this.option = comment;
        this.popup = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.fragment.handleCommentAction(this.option, 1);
                // Dismissal follows the handler call, so an exception thrown by
                // handleCommentAction leaves the popup open.
                this.popup.dismiss();
                return;
            case 1:
                this.fragment.handleCommentAction(this.option, 2);
                this.popup.dismiss();
                return;
            case 2:
                // Kind 2 is the one entry whose code breaks the order: it sends 8, while kinds 0
                // and 1 send 1 and 2, and kinds 3 to 6 send 3 to 6.
                this.fragment.handleCommentAction(this.option, 8);
                this.popup.dismiss();
                return;
            case 3:
                this.fragment.handleCommentAction(this.option, 3);
                this.popup.dismiss();
                return;
            case 4:
                this.fragment.handleCommentAction(this.option, 4);
                this.popup.dismiss();
                return;
            case 5:
                this.fragment.handleCommentAction(this.option, 5);
                this.popup.dismiss();
                return;
            case 6:
                this.fragment.handleCommentAction(this.option, 6);
                this.popup.dismiss();
                return;
            // The fallback covers kind 7 and any unexpected value, and sends code 7.
            default:
                this.fragment.handleCommentAction(this.option, 7);
                this.popup.dismiss();
                return;
        }
    }
}
