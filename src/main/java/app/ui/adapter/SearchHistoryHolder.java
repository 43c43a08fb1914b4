/*
 * Row holder for SearchHistoryAdapter whose item view is the SimpleItemBinding's root, with no
 * cast; it keeps the binding and the creating adapter.
 */
package app.ui.adapter;

import app.binding.SimpleItemBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class SearchHistoryHolder extends RecyclerView.ViewHolder {
    public final SimpleItemBinding binding;

    public final /* synthetic */ SearchHistoryAdapter owner;

    public SearchHistoryHolder(SearchHistoryAdapter owner, SimpleItemBinding binding) {

        super(binding.root);
        this.binding = binding;
        this.owner = owner;
    }
}
