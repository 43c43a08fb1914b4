package app.ui.adapter;

import app.binding.HeaderBinding;
import app.runnables.BaseViewHolder;

/**
 * A holder whose item view is the binding's headerLayout. No adapter reference is kept.
 */
public final class FrameSectionHolder extends BaseViewHolder {
    public final HeaderBinding binding;


    public FrameSectionHolder(HeaderBinding headerBinding) {
        super(headerBinding.headerLayout);
        this.binding = headerBinding;
    }
}
