/*
 * Row holder for ProfileListAdapter whose item view is the SimpleItemBinding's root; it keeps the
 * binding and the creating adapter.
 */
package app.ui.adapter;

import app.binding.SimpleItemBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class ProfileItemHolder extends RecyclerView.ViewHolder {
    public final SimpleItemBinding binding;

    public final /* synthetic */ ProfileListAdapter owner;

    public ProfileItemHolder(ProfileListAdapter owner, SimpleItemBinding binding) {

        super(binding.root);
        this.binding = binding;
        this.owner = owner;
    }
}
