/*
 * Keeps the owning NavAdapter and its binding, whose view is cast to ConstraintLayout for the item
 * view; any other view type there throws ClassCastException.
 */
package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.internal.ads.ys;

public final class CommentViewHolder2 extends RecyclerView.ViewHolder {
    public final NavAdapter adapter;

    public final ys binding;

    public CommentViewHolder2(NavAdapter adapter, ys binding) {
        super((ConstraintLayout) binding.D);
        this.adapter = adapter;
        this.binding = binding;
    }
}
