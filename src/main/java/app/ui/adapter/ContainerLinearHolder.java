/*
 * Row holder for MultiTypeAdapter that keeps a ContainerBinding and the adapter that created it.
 */
package app.ui.adapter;

import android.widget.LinearLayout;

import app.binding.holders.ContainerBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class ContainerLinearHolder extends RecyclerView.ViewHolder {
    public final ContainerBinding binding;

    public final /* synthetic */ MultiTypeAdapter owner;

    public ContainerLinearHolder(MultiTypeAdapter owner, ContainerBinding binding) {
        // The root must be a LinearLayout or this cast throws; SliderIndicatorHolder casts the
        // same binding type's root to FrameLayout instead.
        super((LinearLayout) binding.root);
        this.owner = owner;
        this.binding = binding;
    }
}
