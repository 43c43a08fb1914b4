package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.runnables.BaseViewHolder;
import xc.CharacterCastingBinding;

/**
 * Holder for MultiTypeAdapter using CharacterCastingBinding; the root must be a ConstraintLayout.
 */
public final class ConstraintLayoutHolderE extends BaseViewHolder {
    public final MultiTypeAdapter adapter;
    public final CharacterCastingBinding binding;

    public ConstraintLayoutHolderE(MultiTypeAdapter multiTypeAdapter, CharacterCastingBinding binding) {
        super((ConstraintLayout) binding.root);
        this.adapter = multiTypeAdapter;
        this.binding = binding;
    }
}
