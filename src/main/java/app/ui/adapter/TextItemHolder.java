/*
 * Row holder for MultiTypeAdapter whose whole item view is a TextView taken from the binding's
 * root; it keeps the binding and the creating adapter.
 */
package app.ui.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import app.util3.TextItemBinding;

public final class TextItemHolder extends RecyclerView.ViewHolder {
    public final TextItemBinding binding;

    public final /* synthetic */ MultiTypeAdapter owner;

    public TextItemHolder(MultiTypeAdapter owner, TextItemBinding binding) {
        super((TextView) binding.root);

        this.owner = owner;
        this.binding = binding;
    }
}
