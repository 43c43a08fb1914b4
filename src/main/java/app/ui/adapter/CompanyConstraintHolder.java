/*
 * Row holder for CompanyAdapter around a wh_2 binding, keeping both the binding and the adapter
 * that created it.
 */
package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.internal.ads.wh_2;

public final class CompanyConstraintHolder extends RecyclerView.ViewHolder {
    public final wh_2 binding;

    public final /* synthetic */ CompanyAdapter owner;

    public CompanyConstraintHolder(CompanyAdapter owner, wh_2 binding) {
        // Throws ClassCastException unless binding.b is a ConstraintLayout, since that object
        // becomes the item view.
        super((ConstraintLayout) binding.b);
        this.owner = owner;
        this.binding = binding;
    }
}
