/*
 * Holds a header binding whose headerLayout becomes itemView. It keeps no adapter reference.
 */
package app.ui.adapter;

import app.binding.HeaderBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class FrameSectionHolder extends RecyclerView.ViewHolder {
    public final HeaderBinding binding;


    public FrameSectionHolder(HeaderBinding headerBinding) {
        super(headerBinding.headerLayout);
        this.binding = headerBinding;
    }
}
