/*
 * Pairs a BottomBarBinding row with its UserWinnerAdapter. ReactionButtonClickListener reads this
 * holder's adapter position when the row is clicked.
 */
package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView;
import app.util3.BottomBarBinding;

public final class ConstraintFooterHolder extends RecyclerView.ViewHolder {
    public final UserWinnerAdapter adapter;
    public final BottomBarBinding binding;


    public ConstraintFooterHolder(UserWinnerAdapter userWinnerAdapter, BottomBarBinding bottomBarBinding) {
        // The root is cast to ConstraintLayout here, so this bar's root view has to be one.
        super((ConstraintLayout) bottomBarBinding.root);
        this.adapter = userWinnerAdapter;
        this.binding = bottomBarBinding;
    }
}
