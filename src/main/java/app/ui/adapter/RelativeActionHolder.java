/*
 * Pairs a bottom bar binding with its SupportThreadAdapter. TicketClickListener reads this
 * holder's adapter position when a ticket row is clicked.
 */
package app.ui.adapter;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import app.util3.BottomBarBinding;

public final class RelativeActionHolder extends RecyclerView.ViewHolder {
    public final SupportThreadAdapter adapter;
    public final BottomBarBinding binding;


    public RelativeActionHolder(SupportThreadAdapter supportThreadAdapter, BottomBarBinding bottomBarBinding) {
        // The root must be a RelativeLayout here, while ConstraintFooterHolder casts the same
        // binding type's root to ConstraintLayout.
        super((RelativeLayout) bottomBarBinding.root);
        this.adapter = supportThreadAdapter;
        this.binding = bottomBarBinding;
    }
}
