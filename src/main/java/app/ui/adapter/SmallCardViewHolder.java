/*
 * Keeps the owning CharacterListAdapter and a PersonItemBinding whose rootView becomes this
 * holder's item view, so bind code can reach both from the holder.
 */
package app.ui.adapter;

import app.binding.PersonItemBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class SmallCardViewHolder extends RecyclerView.ViewHolder {
    public final CharacterListAdapter adapter;

    public final PersonItemBinding binding;

    public SmallCardViewHolder(CharacterListAdapter adapter, PersonItemBinding binding) {
        super(binding.rootView);
        this.adapter = adapter;
        this.binding = binding;
    }
}
