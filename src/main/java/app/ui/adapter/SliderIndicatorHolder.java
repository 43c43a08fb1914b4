/*
 * Indicator holder for SliderIndicatorAdapter that keeps a ContainerBinding and the adapter that
 * created it.
 */
package app.ui.adapter;

import android.widget.FrameLayout;

import app.binding.holders.ContainerBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class SliderIndicatorHolder extends RecyclerView.ViewHolder {
    public final ContainerBinding binding;

    public final /* synthetic */ SliderIndicatorAdapter owner;

    public SliderIndicatorHolder(SliderIndicatorAdapter owner, ContainerBinding binding) {
        // The root must be a FrameLayout here, while ContainerLinearHolder casts the same binding
        // type's root to LinearLayout, so each holder needs a binding whose root matches.
        super((FrameLayout) binding.root);

        this.owner = owner;
        this.binding = binding;
    }
}
