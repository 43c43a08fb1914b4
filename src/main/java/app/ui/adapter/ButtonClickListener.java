package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView;
import casting.CharacterCastingBinding;

/**
 * ViewHolder that holds a character casting binding and its adapter.
 */
public final class ButtonClickListener extends RecyclerView.ViewHolder {
    public final CharacterCastingBinding binding;
    public final AppThemeAdapter adapter;

    public ButtonClickListener(AppThemeAdapter listener, CharacterCastingBinding binding) {
        // The binding root must be a ConstraintLayout, otherwise this cast throws.
        super((ConstraintLayout) binding.root); // Initialize with root view from binding
        this.binding = binding;
        this.adapter = listener;
    }
}
