/*
 * Keeps a ys binding and the MultiTypeAdapter that owns the row in final fields, so code given
 * this holder can reach both. The cast view becomes itemView.
 */
package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.ads.ys;

import androidx.recyclerview.widget.RecyclerView;

public final class ConstraintMenuHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final ys binding;


    public ConstraintMenuHolder(MultiTypeAdapter multiTypeAdapter, ys menuBinding) {
        super((ConstraintLayout) menuBinding.D);
        this.adapter = multiTypeAdapter;
        this.binding = menuBinding;
    }
}
