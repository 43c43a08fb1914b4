/*
 * RecyclerView holder for a bottom bar that keeps its binding and its MultiViewAdapter3.
 */
package app.ui.adapter;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import app.util3.BottomBarBinding;

public final class BottomBarViewHolder extends RecyclerView.ViewHolder {
    public final BottomBarBinding binding;
    public final MultiViewAdapter3 adapter;

    public BottomBarViewHolder(MultiViewAdapter3 multiViewAdapter3, BottomBarBinding bottomBarBinding) {
        // The binding's root must be a RelativeLayout, or this cast throws ClassCastException.
        super((RelativeLayout) bottomBarBinding.root);
        this.binding = bottomBarBinding;
        this.adapter = multiViewAdapter3;
    }
}
