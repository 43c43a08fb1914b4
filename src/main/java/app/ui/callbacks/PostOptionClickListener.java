/*
 * Forwards a tap on one reaction choice in a post popup to PostDetailsActivity.handleReaction,
 * passing the post, a reaction code and the report binding, then closes the popup. The variant
 * fixed at construction sets the code that is sent: 0→1, 1→2, 2→8, 3→3, 4→4, 5→5, 6→6, and any
 * other variant sends 7.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.PopupWindow;

import com.calmenex.animeista.ui.activities.PostDetailsActivity;
import app.binding.PostReportBinding;
import app.model.Post;

public final class PostOptionClickListener implements View.OnClickListener {
    public final int variant;
    public final PostDetailsActivity activity;
    public final PostReportBinding binding;
    public final PopupWindow popupWindow;
    public final Post post;

    public PostOptionClickListener(PostDetailsActivity postDetailsActivity, Post post, PostReportBinding postReportBinding, PopupWindow popupWindow, int i) {
        this.variant = i;
        this.activity = postDetailsActivity;
        this.post = post;
        this.binding = postReportBinding;
        this.popupWindow = popupWindow;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The mapping is not the identity: variant 2 sends 8, while 7 and every unlisted value,
        // negatives included, send 7. Adding a reaction means choosing a new variant and a new
        // code that handleReaction accepts.
        switch (this.variant) {
            case 0:
                int i = PostDetailsActivity.EMPTY_STATE;
                // The same post and binding objects are passed in every branch; only the integer
                // code changes.
                this.activity.handleReaction(this.post, 1, this.binding);
                // Each branch dismisses after handleReaction, so if that call throws, the popup
                // stays open.
                this.popupWindow.dismiss();
                return;
            case 1:
                int i2 = PostDetailsActivity.EMPTY_STATE;
                this.activity.handleReaction(this.post, 2, this.binding);
                this.popupWindow.dismiss();
                return;
            case 2:
                int i3 = PostDetailsActivity.EMPTY_STATE;
                this.activity.handleReaction(this.post, 8, this.binding);
                this.popupWindow.dismiss();
                return;
            case 3:
                int i4 = PostDetailsActivity.EMPTY_STATE;
                this.activity.handleReaction(this.post, 3, this.binding);
                this.popupWindow.dismiss();
                return;
            case 4:
                int i5 = PostDetailsActivity.EMPTY_STATE;
                this.activity.handleReaction(this.post, 4, this.binding);
                this.popupWindow.dismiss();
                return;
            case 5:
                int i6 = PostDetailsActivity.EMPTY_STATE;
                this.activity.handleReaction(this.post, 5, this.binding);
                this.popupWindow.dismiss();
                return;
            case 6:
                int i7 = PostDetailsActivity.EMPTY_STATE;
                this.activity.handleReaction(this.post, 6, this.binding);
                this.popupWindow.dismiss();
                return;
            // This branch catches 7 and every value not listed above.
            default:
                int i8 = PostDetailsActivity.EMPTY_STATE;
                this.activity.handleReaction(this.post, 7, this.binding);
                this.popupWindow.dismiss();
                return;
        }
    }
}
