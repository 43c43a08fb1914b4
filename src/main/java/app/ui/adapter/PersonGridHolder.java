/*
 * Grid holder for MultiTypeAdapter whose item view is the binding's rootView, with no cast; it
 * keeps the binding and the creating adapter.
 */
package app.ui.adapter;

import app.binding.PersonGridItemBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class PersonGridHolder extends RecyclerView.ViewHolder {
    public final PersonGridItemBinding binding;

    public final /* synthetic */ MultiTypeAdapter owner;

    public PersonGridHolder(MultiTypeAdapter owner, PersonGridItemBinding binding) {
        super(binding.rootView);

        this.owner = owner;
        this.binding = binding;
    }
}
