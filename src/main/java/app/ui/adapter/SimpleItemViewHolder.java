/*
 * Holds a MultiViewAdapter3 row and its CardBinding, whose rootLayout becomes the item view
 * without any cast.
 */
package app.ui.adapter;

import app.binding.CardBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class SimpleItemViewHolder extends RecyclerView.ViewHolder {

	public final MultiViewAdapter3 adapter;
	public final CardBinding binding;

	public SimpleItemViewHolder(MultiViewAdapter3 adapter, CardBinding itemBinding) {
		super(itemBinding.rootLayout);
		this.adapter = adapter;
		this.binding = itemBinding;
	}
}
