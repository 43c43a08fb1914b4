package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.CommentDetailsBinding;
import app.runnables.BaseViewHolder;

public final class ConstraintRowViewHolder extends BaseViewHolder {
    public final SettingsAdapter adapter;

    public final CommentDetailsBinding binding;

    public ConstraintRowViewHolder(SettingsAdapter adapter, CommentDetailsBinding binding) {
        super((ConstraintLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
