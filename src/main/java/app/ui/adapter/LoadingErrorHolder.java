/*
 * Holder for a loading or error row in MultiTypeAdapter, keeping its LoadingErrorBinding and the
 * adapter that created it.
 */
package app.ui.adapter;

import android.widget.FrameLayout;

import app.binding.layouts.LoadingErrorBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class LoadingErrorHolder extends RecyclerView.ViewHolder {
    public final LoadingErrorBinding binding;

    public final /* synthetic */ MultiTypeAdapter owner;

    public LoadingErrorHolder(MultiTypeAdapter owner, LoadingErrorBinding binding) {
        // The root must be a FrameLayout or this cast throws ClassCastException.
        super((FrameLayout) binding.root);
        this.owner = owner;
        this.binding = binding;
    }
}
