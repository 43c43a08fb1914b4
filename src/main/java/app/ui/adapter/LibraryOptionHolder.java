/*
 * Option-row holder for LibraryOptionAdapter that keeps its OptionRowBinding and the adapter that
 * created it.
 */
package app.ui.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import app.util3.OptionRowBinding;

public final class LibraryOptionHolder extends RecyclerView.ViewHolder {

    public final /* synthetic */ LibraryOptionAdapter owner;
    public final OptionRowBinding binding;
    public LibraryOptionHolder(LibraryOptionAdapter owner, OptionRowBinding binding) {
        // The root must be a LinearLayout or this cast throws ClassCastException.
        super((LinearLayout) binding.root);
        this.owner = owner;
        this.binding = binding;
    }
}
