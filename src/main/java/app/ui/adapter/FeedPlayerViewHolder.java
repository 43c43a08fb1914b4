package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.PlayerScreenBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * holder class for player screen view components in the feed.
 */
public final class FeedPlayerViewHolder extends RecyclerView.ViewHolder {

    public final FeedAdapter adapter;
    public final PlayerScreenBinding binding;

    public FeedPlayerViewHolder(FeedAdapter feedPlayerAdapter, PlayerScreenBinding playerScreenBinding) {
        // The root must be a ConstraintLayout.
        super((ConstraintLayout) playerScreenBinding.root); // Pass root view to superclass constructor
        this.binding = playerScreenBinding;
        this.adapter = feedPlayerAdapter;
    }
}
