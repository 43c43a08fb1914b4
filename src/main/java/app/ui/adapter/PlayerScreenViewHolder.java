/*
 * Keeps a PlayerScreenBinding and the LinearViewHolderAdapter that ClickActionListener reads
 * callbacks from.
 */
package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.PlayerScreenBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder class for player screen view components.
 */
public final class PlayerScreenViewHolder extends RecyclerView.ViewHolder {

    public final PlayerScreenBinding binding;
    public final LinearViewHolderAdapter adapter;


    public PlayerScreenViewHolder(LinearViewHolderAdapter listener, PlayerScreenBinding playerScreenBinding) {
        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        super((ConstraintLayout) playerScreenBinding.root);
        this.binding = playerScreenBinding;
        this.adapter = listener;
    }
}
