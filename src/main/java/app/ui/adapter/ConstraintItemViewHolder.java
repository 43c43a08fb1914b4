/*
 * Keeps the owning MemberAdapter and its binding, whose view is cast to ConstraintLayout for the
 * item view; a different view type throws ClassCastException on construction.
 */
package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.internal.ads.z40;

public final class ConstraintItemViewHolder extends RecyclerView.ViewHolder {
    public final MemberAdapter adapter;

    public final z40 binding;

    public ConstraintItemViewHolder(MemberAdapter adapter, z40 binding) {
        super((ConstraintLayout) binding.a);
        this.adapter = adapter;
        this.binding = binding;
    }
}
