package app.ui.adapter;

import android.widget.LinearLayout;

import app.runnables.BaseViewHolder;
import app.util3.LoadingErrorBinding;

public final class LinearRowViewHolder extends BaseViewHolder {
    public final RatingStarAdapter adapter;

    public final LoadingErrorBinding binding;

    public LinearRowViewHolder(RatingStarAdapter adapter, LoadingErrorBinding binding) {
        super((LinearLayout) binding.view);
        this.adapter = adapter;
        this.binding = binding;
    }
}
