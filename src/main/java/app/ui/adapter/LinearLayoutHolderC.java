/*
 * RecyclerView holder that keeps a ListRowBinding and a TabListAdapter reference, passing the
 * binding root, cast to LinearLayout, to the base class as the item view.
 */
package app.ui.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import app.util3.ListRowBinding;

public final class LinearLayoutHolderC extends RecyclerView.ViewHolder {
    public final TabListAdapter adapter;
    public final ListRowBinding binding;

    public LinearLayoutHolderC(TabListAdapter tabListAdapter, ListRowBinding binding) {
        super((LinearLayout) binding.root);
        this.adapter = tabListAdapter;
        this.binding = binding;
    }
}
