/*
 * Keeps a j6_2 binding and its AdapterHost in final fields. The ConstraintLayout cast in the
 * constructor sets itemView and throws ClassCastException on any other view type.
 */
package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.ads.j6_2;

import androidx.recyclerview.widget.RecyclerView;

public final class ConstraintPanelHolder extends RecyclerView.ViewHolder {
    public final AdapterHost adapter;
    public final j6_2 binding;

    public ConstraintPanelHolder(AdapterHost adapterHost, j6_2 constraintBinding) {
        super((ConstraintLayout) constraintBinding.a);
        this.adapter = adapterHost;
        this.binding = constraintBinding;
    }
}
