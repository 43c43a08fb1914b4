/*
 * RecyclerView holder that keeps an AppSetIdHelper binding and a CheckableColorAdapter reference,
 * passing the binding root, cast to ConstraintLayout, to the base class as the item view.
 */
package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView;
import sc.AppSetIdHelper;

public final class ConstraintLayoutHolderD extends RecyclerView.ViewHolder {
    public final CheckableColorAdapter adapter;
    public final AppSetIdHelper binding;

    public ConstraintLayoutHolderD(CheckableColorAdapter checkableColorAdapter, AppSetIdHelper binding) {
        super((ConstraintLayout) binding.root);
        this.adapter = checkableColorAdapter;
        this.binding = binding;
    }
}
