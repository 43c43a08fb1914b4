package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.GridItemBinding;
import app.runnables.BaseViewHolder;

public final class UserMiniViewHolder extends BaseViewHolder {
    public final UserListAdapter2 adapter;

    public final GridItemBinding binding;

    public UserMiniViewHolder(UserListAdapter2 adapter, GridItemBinding binding) {
        super((ConstraintLayout) binding.rootView);
        this.adapter = adapter;
        this.binding = binding;
    }
}
