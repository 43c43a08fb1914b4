/*
 * Row holder for MultiViewAdapter3 whose item view is the binding's rootView; it keeps the binding
 * and the creating adapter.
 */
package app.ui.adapter;

import app.binding.PersonItemBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class PersonItemHolder extends RecyclerView.ViewHolder {
    public final PersonItemBinding binding;

    public final /* synthetic */ MultiViewAdapter3 owner;

    public PersonItemHolder(MultiViewAdapter3 owner, PersonItemBinding binding) {

        super(binding.rootView);
        this.binding = binding;
        this.owner = owner;
    }
}
