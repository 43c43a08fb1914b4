/*
 * Watches playback state for a PlayerViewHolder and hides the holder's media frame when the state
 * changes.
 */
package app.ui.adapter;

import android.view.View;

import playerevents.PlayerListener;

public final class PlayerStateListener implements PlayerListener{

    public final PlayerViewHolder holder;

    public PlayerStateListener(PlayerViewHolder fragment) {
        this.holder = fragment;
    }

    @Override
    public final void onPlaybackStateChanged(int i) {
        View view = this.holder.view;
        // State 2 leaves the frame unchanged. State 4 first calls seekTo(5, 0L) and then hides the
        // frame. Every other state hides the frame, where 8 is View.GONE.
        switch (i) {
            case 2:
                return;
            case 4:
                holder.player.seekTo(5, 0L);
                view.setVisibility(8);
                return;
            default:
                view.setVisibility(8);
                return;
        }
    }
}
