/*
 * Turns a tap on one entry of a popup menu into a call to CommentsBottomSheet.handleReplyAction
 * for a Post, then closes the popup. The kind set at construction chooses the integer code that is
 * passed along, so one listener is made per menu entry, all sharing the same post, sheet and
 * popup.
 */
package app.ui;

import android.view.View;
import android.widget.PopupWindow;

import app.model.Post;

public final class PopupChoiceClickListener implements View.OnClickListener
{
    // Selects the reaction type passed on click.
    public final int kind;

    public final Post comment;

    public final CommentsBottomSheet fragment;

    /**
     * The popup that holds the menu; it is dismissed after the handler call on every path, so the
     * handler runs while the popup is still showing.
     */
    public final PopupWindow popup;

    public PopupChoiceClickListener(CommentsBottomSheet commentsBottomSheet, Post post, PopupWindow popupWindow, int i) {
        this.kind = i;
        this.fragment = commentsBottomSheet;
        this.comment = post;
        this.popup = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.fragment.handleReplyAction(this.comment, 1);
                this.popup.dismiss();
                return;
            case 1:
                this.fragment.handleReplyAction(this.comment, 2);
                this.popup.dismiss();
                return;
            case 2:
                // Codes do not follow one rule: kinds 0 and 1 send 1 and 2, kind 2 sends 8, kinds
                // 3 to 6 send their own value, and the rest send 7, so the codes 1 to 8 are each
                // used once.
                this.fragment.handleReplyAction(this.comment, 8);
                this.popup.dismiss();
                return;
            case 3:
                this.fragment.handleReplyAction(this.comment, 3);
                this.popup.dismiss();
                return;
            case 4:
                this.fragment.handleReplyAction(this.comment, 4);
                this.popup.dismiss();
                return;
            case 5:
                this.fragment.handleReplyAction(this.comment, 5);
                this.popup.dismiss();
                return;
            case 6:
                this.fragment.handleReplyAction(this.comment, 6);
                this.popup.dismiss();
                return;
            // Any kind above 6, or a negative one, sends code 7.
            default:
                this.fragment.handleReplyAction(this.comment, 7);
                this.popup.dismiss();
                return;
        }
    }
}
