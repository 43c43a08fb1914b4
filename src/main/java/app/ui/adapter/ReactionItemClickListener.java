/*
 * Turns a click on a user row's bar into a ButtonActionListener.onButtonChanged call on the
 * listener of the owning UserListAdapter. It passes the row's current adapter position, the
 * captured User, and the bar's button and icon views, so the listener receives both views.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.button.MaterialButton;

import app.model.User;
import app.util3.BottomBarBinding;

public final class ReactionItemClickListener implements View.OnClickListener {
    // Selects which action this listener performs
    public final int clickType;
    /**
     * The holder is kept instead of a fixed position, so the position is looked up when the click
     * happens, after any inserts or moves.
     */
    public final ConstraintViewHolder helper;
    public final User item;
    public final UserListAdapter owner;
    public final BottomBarBinding view;

    public ReactionItemClickListener(UserListAdapter userListAdapter, ConstraintViewHolder constraintViewHolder, User user, BottomBarBinding bottomBarBinding, int clickType) {
        this.clickType = clickType;
        this.owner = userListAdapter;
        this.helper = constraintViewHolder;
        this.item = user;
        this.view = bottomBarBinding;
    }

    @Override
    public final void onClick(View view) {
        // All clickType values run the same code. A RecyclerView.NO_POSITION (-1) result from
        // getAdapterPosition is passed on unchanged.
        switch (this.clickType) {
            case 0:
                UserListAdapter userListAdapter = this.owner;
                ButtonActionListener buttonActionListener = userListAdapter.listener;
                int adapterPosition = this.helper.getAdapterPosition();
                User user = this.item;
                // These casts throw ClassCastException if the bar binding's button or icon field
                // holds a different view type.
                MaterialButton materialButton = (MaterialButton) this.view.button;
                ImageView imageView = (ImageView) this.view.icon;
                buttonActionListener.onButtonChanged(adapterPosition, user, materialButton, imageView);
                return;
            default:
                UserListAdapter userListAdapter2 = this.owner;
                ButtonActionListener buttonActionListener2 = userListAdapter2.listener;
                int adapterPosition2 = this.helper.getAdapterPosition();
                User user2 = this.item;
                MaterialButton materialButton2 = (MaterialButton) this.view.button;
                ImageView imageView2 = (ImageView) this.view.icon;
                buttonActionListener2.onButtonChanged(adapterPosition2, user2, materialButton2, imageView2);
                return;
        }
    }
}
