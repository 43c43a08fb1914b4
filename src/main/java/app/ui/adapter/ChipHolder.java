package app.ui.adapter;

import com.google.android.material.chip.Chip;

import app.runnables.BaseViewHolder;
import app.util3.ChipBinding;

/**
 * A holder for MultiTypeAdapter whose item view is the binding root, which must be a Chip.
 */
public final class ChipHolder extends BaseViewHolder {
    public final MultiTypeAdapter adapter;
    public final ChipBinding binding;


    public ChipHolder(MultiTypeAdapter multiTypeAdapter, ChipBinding chipBinding) {
        super((Chip) chipBinding.root);
        this.adapter = multiTypeAdapter;
        this.binding = chipBinding;
    }
}
