/*
 * RecyclerView holder that keeps a DetailViewBinding and a MessageAdapter reference, passing the
 * binding root to the base class without a cast.
 */
package app.ui.adapter;

import app.binding.DetailViewBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class RootViewHolderC extends RecyclerView.ViewHolder {
    public final MessageAdapter adapter;
    public final DetailViewBinding binding;

    public RootViewHolderC(MessageAdapter messageAdapter, DetailViewBinding binding) {
        super(binding.root);
        this.adapter = messageAdapter;
        this.binding = binding;
    }
}
