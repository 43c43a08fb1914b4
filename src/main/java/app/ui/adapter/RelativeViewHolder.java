package app.ui.adapter;

import android.widget.RelativeLayout;

import app.binding.MyListItemBinding;
import app.runnables.BaseViewHolder;

public final class RelativeViewHolder extends BaseViewHolder {
    public final MediaListAdapter adapter;

    public final MyListItemBinding binding;

    public RelativeViewHolder(MediaListAdapter adapter, MyListItemBinding binding) {
        super((RelativeLayout) binding.rootLayout);
        this.adapter = adapter;
        this.binding = binding;
    }
}
