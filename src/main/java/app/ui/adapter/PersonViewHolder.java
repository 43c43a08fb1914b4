/*
 * RecyclerView holder for a person list item that keeps its binding and its PersonAdapter.
 */
package app.ui.adapter;

import app.binding.PersonItemBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class PersonViewHolder extends RecyclerView.ViewHolder {
    public final PersonItemBinding binding;
    public final PersonAdapter adapter;

    public PersonViewHolder(PersonAdapter personAdapter, PersonItemBinding personItemBinding) {
        super(personItemBinding.root);
        this.binding = personItemBinding;
        this.adapter = personAdapter;
    }
}
