/*
 * Handles one choice from a popup on the comment details screen. Each variant passes the held
 * comment to the activity's showBlockedDialog with its own code, then dismisses the popup. The
 * comment and popup are fixed at construction, so a listener always acts on the popup it was
 * created with.
 */
package app.ui.callbacks;

import android.widget.PopupWindow;

import app.model.Comment;
import com.calmenex.animeista.ui.activities.CommentDetailsActivity;

public final class CommentReactionClickListener implements android.view.View.OnClickListener {
    public final int variant;
    public final CommentDetailsActivity host;
    /**
     * Passed unchanged to the dialog call; the listener itself never reads any of its fields.
     */
    public final Comment comment;
    /**
     * Dismissed in every branch only after the dialog has been requested.
     */
    public final PopupWindow popupWindow;

    public CommentReactionClickListener(CommentDetailsActivity commentDetailsActivity, Comment comment, PopupWindow popupWindow, int i) {
        this.variant = i;
        this.host = commentDetailsActivity;
        this.comment = comment;
        this.popupWindow = popupWindow;
    }

    @Override 
    public final void onClick(android.view.View view) {
        // Mapping from variant to code: 0 gives 1, 1 gives 2, 2 gives 8, 3 to 6 give their own
        // number, and any other value gives 7.
        switch (this.variant) {
            case 0:
                CommentDetailsActivity commentDetailsActivity = this.host;
                Comment comment = this.comment;
                PopupWindow popupWindow = this.popupWindow;
                int i = CommentDetailsActivity.zeroValue;
                // Every branch below keeps this order: request the dialog first, then dismiss the
                // popup.
                commentDetailsActivity.showBlockedDialog(comment, 1);
                popupWindow.dismiss();
                break;
            case 1:
                CommentDetailsActivity commentDetailsActivity2 = this.host;
                Comment comment2 = this.comment;
                PopupWindow popupWindow2 = this.popupWindow;
                int i2 = CommentDetailsActivity.zeroValue;
                commentDetailsActivity2.showBlockedDialog(comment2, 2);
                popupWindow2.dismiss();
                break;
            case 2:
                CommentDetailsActivity commentDetailsActivity3 = this.host;
                Comment comment3 = this.comment;
                PopupWindow popupWindow3 = this.popupWindow;
                int i3 = CommentDetailsActivity.zeroValue;
                // This is the one branch where the code breaks the sequence the others follow,
                // passing 8 instead of 3, so reordering options must keep this mapping.
                commentDetailsActivity3.showBlockedDialog(comment3, 8);
                popupWindow3.dismiss();
                break;
            case 3:
                CommentDetailsActivity commentDetailsActivity4 = this.host;
                Comment comment4 = this.comment;
                PopupWindow popupWindow4 = this.popupWindow;
                int i4 = CommentDetailsActivity.zeroValue;
                commentDetailsActivity4.showBlockedDialog(comment4, 3);
                popupWindow4.dismiss();
                break;
            case 4:
                CommentDetailsActivity commentDetailsActivity5 = this.host;
                Comment comment5 = this.comment;
                PopupWindow popupWindow5 = this.popupWindow;
                int i5 = CommentDetailsActivity.zeroValue;
                commentDetailsActivity5.showBlockedDialog(comment5, 4);
                popupWindow5.dismiss();
                break;
            case 5:
                CommentDetailsActivity commentDetailsActivity6 = this.host;
                Comment comment6 = this.comment;
                PopupWindow popupWindow6 = this.popupWindow;
                int i6 = CommentDetailsActivity.zeroValue;
                commentDetailsActivity6.showBlockedDialog(comment6, 5);
                popupWindow6.dismiss();
                break;
            case 6:
                CommentDetailsActivity commentDetailsActivity7 = this.host;
                Comment comment7 = this.comment;
                PopupWindow popupWindow7 = this.popupWindow;
                int i7 = CommentDetailsActivity.zeroValue;
                commentDetailsActivity7.showBlockedDialog(comment7, 6);
                popupWindow7.dismiss();
                break;
            // Reached by variant 7 and by any value not listed above, for example 9 or -1; all of
            // these pass code 7.
            default:
                CommentDetailsActivity commentDetailsActivity8 = this.host;
                Comment comment8 = this.comment;
                PopupWindow popupWindow8 = this.popupWindow;
                int i8 = CommentDetailsActivity.zeroValue;
                commentDetailsActivity8.showBlockedDialog(comment8, 7);
                popupWindow8.dismiss();
                break;
        }
    }
}
