package app.ui.adapter;

import app.binding.BannerBinding;
import app.runnables.BaseViewHolder;

public final class BannerViewHolder2 extends BaseViewHolder {
    public final MessageAdapter adapter;

    public final BannerBinding binding;

    public BannerViewHolder2(MessageAdapter adapter, BannerBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
