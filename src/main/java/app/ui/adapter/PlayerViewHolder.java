package app.ui.adapter;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import allocation.BufferAllocator;
import app.binding.PostItemBinding;
import androidx.recyclerview.widget.RecyclerView;
import checks.Checks;
import mediaplayer.BufferingLoadControl;
import mediaplayer.PlaybackPlayer;
import mediaplayer.PlayerBuilder;
import suppliers.FixedSupplier;

/**
 * View holder for media player functionality in the feed.
 * Manages media playback, player state, and associated UI components.
 */
public final class PlayerViewHolder extends RecyclerView.ViewHolder {

    public final FeedAdapter listener;
    public final PostItemBinding binding;
    public final FrameLayout view;
    public final PlaybackPlayer player;
    public final PlayerStateListener playerListener;

    /**
     * Initializes the media player view holder.
     * Sets up the player with a buffering configuration and load control.
     *
     * @param feedAdapter     The adapter handling the feed.
     * @param postItemBinding The binding for the post item view.
     */
    public PlayerViewHolder(FeedAdapter feedAdapter, PostItemBinding postItemBinding) {
        super((ConstraintLayout) postItemBinding.root);
        this.listener = feedAdapter;
        this.binding = postItemBinding;
        // These checks require playback buffers of at least 0, minBufferMs no smaller than either
        // playback buffer (5000 against 500 and 1000), and maxBufferMs no smaller than minBufferMs
        // (60000 against 5000).
        BufferingLoadControl.checkAtLeast(500, 0, "bufferForPlaybackMs", "0");
        BufferingLoadControl.checkAtLeast(1000, 0, "bufferForPlaybackAfterRebufferMs", "0");
        BufferingLoadControl.checkAtLeast(5000, 500, "minBufferMs", "bufferForPlaybackMs");
        BufferingLoadControl.checkAtLeast(5000, 1000, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
        BufferingLoadControl.checkAtLeast(60000, 5000, "maxBufferMs", "minBufferMs");
        // The arguments are minBuffer 5000, maxBuffer 60000, playback 500 and after rebuffer 1000,
        // all in ms. They must match the values checked above.
        BufferingLoadControl loadControl = new BufferingLoadControl(
                new BufferAllocator(),
                5000,
                60000,
                500,
                1000
        );
        PlayerView playerView = (PlayerView) postItemBinding.playerView;
        view = postItemBinding.mediaFrame;
        PlayerBuilder builder = new PlayerBuilder(feedAdapter.context);
        // A builder can only build once; this confirms it is still fresh before the supplier is
        // set.
        Checks.checkState(!builder.built);
        builder.loadControlSupplier = new FixedSupplier(loadControl, 1);
        final PlaybackPlayer builtPlayer = builder.build();
        player = builtPlayer;
        // The listener is created here but is not attached to the player in this constructor.
        playerListener = new PlayerStateListener(this);
        playerView.setPlayer(builtPlayer);
    }
}
