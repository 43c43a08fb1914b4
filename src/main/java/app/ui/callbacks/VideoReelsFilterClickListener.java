/*
 * Handles a choice made in a popup of post options. Each kind passes the held post and one option
 * code to the activity's handlePostOption, then closes the popup. The post, popup and activity are
 * fixed at construction, so each instance serves one post in one popup.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.PopupWindow;

import app.model.Post;
import com.calmenex.animeista.ui.activities.VideoReelsActivity;

public final class VideoReelsFilterClickListener implements View.OnClickListener {
    public final int kind;

    /**
     * The post the chosen option applies to. It is passed unchanged to handlePostOption.
     */
    public final Post option;

    public final VideoReelsActivity activity;

    /**
     * The popup that holds the options. Every branch dismisses it after handling the click.
     */
    public final PopupWindow popup;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                int position = VideoReelsActivity.INITIAL_POSITION;
                // Codes by kind: 0 passes 1, 1 passes 2, 2 passes 8, kinds 3 to 6 pass their own
                // number, and any other kind passes 7.
                this.activity.handlePostOption(this.option, 1);
                // The popup closes only after handlePostOption returns, so the option is applied
                // before the popup goes away.
                this.popup.dismiss();
                return;
            }
            case 1: {
                int position = VideoReelsActivity.INITIAL_POSITION;
                this.activity.handlePostOption(this.option, 2);
                this.popup.dismiss();
                return;
            }
            case 2: {
                int position = VideoReelsActivity.INITIAL_POSITION;
                this.activity.handlePostOption(this.option, 8);
                this.popup.dismiss();
                return;
            }
            case 3: {
                int position = VideoReelsActivity.INITIAL_POSITION;
                this.activity.handlePostOption(this.option, 3);
                this.popup.dismiss();
                return;
            }
            case 4: {
                int position = VideoReelsActivity.INITIAL_POSITION;
                this.activity.handlePostOption(this.option, 4);
                this.popup.dismiss();
                return;
            }
            case 5: {
                int position = VideoReelsActivity.INITIAL_POSITION;
                this.activity.handlePostOption(this.option, 5);
                this.popup.dismiss();
                return;
            }
            case 6: {
                int position = VideoReelsActivity.INITIAL_POSITION;
                this.activity.handlePostOption(this.option, 6);
                this.popup.dismiss();
                return;
            }
            default: {
                int position = VideoReelsActivity.INITIAL_POSITION;
                // Kind 7 and any kind not named above, negatives included, pass code 7.
                this.activity.handlePostOption(this.option, 7);
                this.popup.dismiss();
            }
        }
    }

    /**
     * The post and popup are stored as given and reused on every click of this instance.
     */
    public VideoReelsFilterClickListener(VideoReelsActivity videoReelsActivity, Post post, PopupWindow popupWindow, int kind) {
        this.kind = kind;
        this.activity = videoReelsActivity;
        this.option = post;
        this.popup = popupWindow;
    }
}
