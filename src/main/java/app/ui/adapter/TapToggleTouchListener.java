/*
 * Touch listener for a feed player row that returns true on every path. On ACTION_DOWN (0) it
 * calls setHolding(false) on the holder's player. On ACTION_UP (1) it calls performClick when the
 * raw-coordinate movement is within the scaled touch slop read from the adapter's context, then
 * calls setHolding(true).
 */
package app.ui.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import app.player.PlaybackPlayer;

public final class TapToggleTouchListener implements View.OnTouchListener {

    public final PlayerViewHolder holder;
    public final FeedAdapter adapter;

    public TapToggleTouchListener(PlayerViewHolder playerViewHolder, FeedAdapter feedAdapter) {
        this.holder = playerViewHolder;
        this.adapter = feedAdapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        PlaybackPlayer player = this.holder.player;
        if (event.getAction() == 0) {
            player.setHolding(false);
            // Consuming ACTION_DOWN makes the view send the rest of the gesture, including the UP,
            // to this listener.
            return true;
        }
        if (event.getAction() == 1) {
            int scaledTouchSlop = ViewConfiguration.get(this.adapter.context).getScaledTouchSlop();
            float rawX = event.getRawX();
            float rawY = event.getRawY();
            if (event.getAction() == 1) {
                float rawX2 = event.getRawX();
                float rawY2 = event.getRawY();
                if (Math.abs(rawX2 - rawX) <= ((float) scaledTouchSlop) && Math.abs(rawY2 - rawY) <= ((float) scaledTouchSlop)) {
                    v.performClick();
                }
            }
            player.setHolding(true);
        }
        return true;
    }
}
