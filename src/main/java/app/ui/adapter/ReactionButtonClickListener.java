/*
 * Forwards a click in a winner row to the listener of the owning UserWinnerAdapter. It passes the
 * row's adapter position, the EventWinner, and the bar's button and icon views cast to
 * MaterialButton and ImageView.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.button.MaterialButton;

import app.model.EventWinner;
import app.util3.BottomBarBinding;

public final class ReactionButtonClickListener implements View.OnClickListener {
    // Selects which action this listener performs
    public final int clickType;
    public final ConstraintFooterHolder helper;
    public final EventWinner reaction;
    public final UserWinnerAdapter owner;
    public final BottomBarBinding view;

    public ReactionButtonClickListener(UserWinnerAdapter userWinnerAdapter, ConstraintFooterHolder constraintFooterHolder, EventWinner reaction, BottomBarBinding bottomBarBinding, int clickType) {
        this.clickType = clickType;
        this.owner = userWinnerAdapter;
        this.helper = constraintFooterHolder;
        this.reaction = reaction;
        this.view = bottomBarBinding;
    }

    @Override
    public final void onClick(View view) {
        // Every clickType value leads to the same onReactionSelected call. The position is read at
        // click time, so it can be RecyclerView.NO_POSITION (-1) if the holder has no current
        // position.
        switch (this.clickType) {
            case 0:
                UserWinnerAdapter adapter = this.owner;
                adapter.listener.onReactionSelected(this.helper.getAdapterPosition(),
                        this.reaction, (MaterialButton) this.view.button, (ImageView) this.view.icon);
                return;
            default:
                UserWinnerAdapter adapter2 = this.owner;
                adapter2.listener.onReactionSelected(this.helper.getAdapterPosition(),
                        this.reaction, (MaterialButton) this.view.button, (ImageView) this.view.icon);
                return;
        }
    }
}
