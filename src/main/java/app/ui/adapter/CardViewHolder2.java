/*
 * Keeps the owning CharacterListAdapter and a PersonGridItemBinding whose rootView becomes this
 * holder's item view, so bind code can reach both from the holder.
 */
package app.ui.adapter;

import app.binding.PersonGridItemBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class CardViewHolder2 extends RecyclerView.ViewHolder {
    public final CharacterListAdapter adapter;

    public final PersonGridItemBinding binding;

    public CardViewHolder2(CharacterListAdapter adapter, PersonGridItemBinding binding) {
        super(binding.rootView);
        this.adapter = adapter;
        this.binding = binding;
    }
}
