/*
 * Holds a MessageAdapter row and its DetailScreenBinding2; the binding's contentContainer, cast to
 * RelativeLayout, becomes the item view given to RecyclerView.ViewHolder.
 */
package app.ui.adapter;

import android.widget.RelativeLayout;

import app.binding.DetailScreenBinding2;
import androidx.recyclerview.widget.RecyclerView;

public final class RelativeItemViewHolder2 extends RecyclerView.ViewHolder {

    public final MessageAdapter adapter;
    public final DetailScreenBinding2 binding;

    public RelativeItemViewHolder2(MessageAdapter adapter, DetailScreenBinding2 itemBinding) {
            super((RelativeLayout) itemBinding.contentContainer);
        this.adapter = adapter;
        this.binding = itemBinding;
        }
}
