/*
 * RecyclerView holder for a company info row that keeps its binding and its MultiViewAdapter3.
 */
package app.ui.adapter;

import app.binding.CompanyRowBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class CompanyInfoRowHolder extends RecyclerView.ViewHolder {
    public final CompanyRowBinding binding;
    public final MultiViewAdapter3 adapter;

    public CompanyInfoRowHolder(MultiViewAdapter3 multiViewAdapter3, CompanyRowBinding companyRowBinding) {
        // The root view is passed without a cast.
        super(companyRowBinding.root);
        this.binding = companyRowBinding;
        this.adapter = multiViewAdapter3;
    }
}
