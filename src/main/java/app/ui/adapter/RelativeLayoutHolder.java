/*
 * RecyclerView holder that keeps a ListRowBinding and a ProfileListAdapter reference, passing the
 * binding root, cast to RelativeLayout, to the base class as the item view.
 */
package app.ui.adapter;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import app.util3.ListRowBinding;

public final class RelativeLayoutHolder extends RecyclerView.ViewHolder {
    public final ProfileListAdapter adapter;
    public final ListRowBinding binding;

    public RelativeLayoutHolder(ProfileListAdapter profileListAdapter, ListRowBinding binding) {
        super((RelativeLayout) binding.root);
        this.adapter = profileListAdapter;
        this.binding = binding;
    }
}
