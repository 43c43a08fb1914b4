/*
 * RecyclerView holder for a person grid item that keeps its binding and the PersonAdapter that
 * made it.
 */
package app.ui.adapter;

import app.binding.PersonGridItemBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class PersonGridViewHolder extends RecyclerView.ViewHolder {

    public final PersonGridItemBinding binding;
    public final PersonAdapter adapter;

    public PersonGridViewHolder(PersonAdapter personAdapter, PersonGridItemBinding personGridItemBinding) {
        // Uses the person grid item root as the item view.
        super(personGridItemBinding.rootView);
        this.binding = personGridItemBinding;
        // The adapter is kept so code that binds data can reach it from the holder.
        this.adapter = personAdapter;
    }
}
