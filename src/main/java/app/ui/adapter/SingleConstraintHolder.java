/*
 * Holder with no adapter reference around a ys binding; the object in binding.D is cast to
 * ConstraintLayout and becomes the item view.
 */
package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.internal.ads.ys;

public final class SingleConstraintHolder extends RecyclerView.ViewHolder {
    public final ys binding;

    public SingleConstraintHolder(ys binding) {

        super((ConstraintLayout) binding.D);
        this.binding = binding;
    }
}
