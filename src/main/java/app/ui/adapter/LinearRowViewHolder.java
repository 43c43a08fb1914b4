/*
 * Keeps the owning RatingStarAdapter and a LoadingErrorBinding whose view, cast to LinearLayout,
 * becomes the item view; any other view type throws ClassCastException on construction.
 */
package app.ui.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import app.util3.LoadingErrorBinding;

public final class LinearRowViewHolder extends RecyclerView.ViewHolder {
    public final RatingStarAdapter adapter;

    public final LoadingErrorBinding binding;

    public LinearRowViewHolder(RatingStarAdapter adapter, LoadingErrorBinding binding) {
        super((LinearLayout) binding.view);
        this.adapter = adapter;
        this.binding = binding;
    }
}
