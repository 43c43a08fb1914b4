/*
 * Row holder for MediaListAdapter around a z40 binding; it has the same fields as
 * MediaConstraintHolder but is a separate type.
 */
package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.internal.ads.z40;

public final class MediaConstraintHolderB extends RecyclerView.ViewHolder {
    public final z40 binding;

    public final /* synthetic */ MediaListAdapter owner;

    public MediaConstraintHolderB(MediaListAdapter owner, z40 binding) {
        // Throws ClassCastException unless binding.a is a ConstraintLayout, since that object
        // becomes the item view.
        super((ConstraintLayout) binding.a);

        this.owner = owner;
        this.binding = binding;
    }
}
