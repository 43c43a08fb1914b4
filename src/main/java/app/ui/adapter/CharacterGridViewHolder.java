/*
 * RecyclerView holder for a person grid item that keeps its binding and its MultiTypeAdapter.
 */
package app.ui.adapter;

import app.binding.PersonGridItemBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class CharacterGridViewHolder extends RecyclerView.ViewHolder {

    public final PersonGridItemBinding binding;
    public final MultiTypeAdapter adapter;

    public CharacterGridViewHolder(MultiTypeAdapter characterGridAdapter, PersonGridItemBinding gridItemBinding) {
        // rootView is passed without a cast.
        super(gridItemBinding.rootView);
        this.binding = gridItemBinding;
        this.adapter = characterGridAdapter;
    }
}
