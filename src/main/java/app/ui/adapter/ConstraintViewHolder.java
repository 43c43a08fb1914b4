package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.runnables.BaseViewHolder;
import app.util3.BottomBarBinding;

public final class ConstraintViewHolder extends BaseViewHolder {
    public final UserListAdapter adapter;

    public final BottomBarBinding binding;

    public ConstraintViewHolder(UserListAdapter adapter, BottomBarBinding binding) {
        super((ConstraintLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
