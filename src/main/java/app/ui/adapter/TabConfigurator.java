package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.runnables.BaseViewHolder;
import com.google.android.gms.internal.ads.a50;

public final class TabConfigurator extends BaseViewHolder {
    public final MultiViewAdapter2 adapter;

    public final a50 binding;

    public TabConfigurator(MultiViewAdapter2 adapter, a50 binding) {
        super((ConstraintLayout) binding.a);
        this.adapter = adapter;
        this.binding = binding;
    }
}
