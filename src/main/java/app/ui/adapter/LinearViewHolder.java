package app.ui.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import states.LoadingErrorBinding;

/**
 * holder class for error state views.
 */
public final class LinearViewHolder extends RecyclerView.ViewHolder {
    public final LoadingErrorBinding binding;
    public final MultiTypeAdapter adapter;

    public LinearViewHolder(MultiTypeAdapter multiTypeAdapter, LoadingErrorBinding loadingErrorBinding) {
        // The error state root must be a LinearLayout.
        super((LinearLayout) loadingErrorBinding.root); // Pass root view to superclass constructor
        this.binding = loadingErrorBinding;
        this.adapter = multiTypeAdapter;
    }
}
