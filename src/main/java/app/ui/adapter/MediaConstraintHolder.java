package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.runnables.BaseViewHolder;
import com.google.android.gms.internal.ads.z40;

/**
 * Row holder for MediaListAdapter; binding.a must be a ConstraintLayout or the cast throws.
 */
public final class MediaConstraintHolder extends BaseViewHolder {
    public final z40 binding;

    public final /* synthetic */ MediaListAdapter owner;

    public MediaConstraintHolder(MediaListAdapter owner, z40 binding) {

        this.owner = owner;

        super((ConstraintLayout) binding.a);
        this.binding = binding;
    }
}
