/*
 * Keeps the owning MessageAdapter and a BannerBinding whose root view becomes this holder's item
 * view, so bind code can reach both from one object.
 */
package app.ui.adapter;

import app.binding.BannerBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class BannerViewHolder2 extends RecyclerView.ViewHolder {
    public final MessageAdapter adapter;

    public final BannerBinding binding;

    public BannerViewHolder2(MessageAdapter adapter, BannerBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
