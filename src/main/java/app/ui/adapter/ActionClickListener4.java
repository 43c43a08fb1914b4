/*
 * Forwards a click on a user row to the listener of the owning UserModifiableAdapter. clickType 0
 * reports a state change for the stored User at the row's adapter position, and any other value
 * reports that User as deleted. Each instance is bound to one holder and one User.
 */
package app.ui.adapter;

import android.view.View;

import app.model.User;

public final class ActionClickListener4 implements View.OnClickListener {
    // Selects which action this listener performs
    public final int clickType;
    public final ConstraintHeaderHolder helper;
    public final User item;
    public final UserModifiableAdapter owner;

    public ActionClickListener4(UserModifiableAdapter userModifiableAdapter, ConstraintHeaderHolder constraintHeaderHolder, User user, int clickType) {
        this.clickType = clickType;
        this.owner = userModifiableAdapter;
        this.helper = constraintHeaderHolder;
        this.item = user;
    }

    @Override
    public final void onClick(View view) {
        int position;
        switch (this.clickType) {
            case 0:
                UserModifiableAdapter userModifiableAdapter = this.owner;
                UserChangeListener userChangeListener = userModifiableAdapter.listener;
                // The position is read when the click happens, not when the row is bound, so it
                // reflects moves since binding. It is RecyclerView.NO_POSITION (-1) when the
                // holder has no current position.
                position = this.helper.getAdapterPosition();
                userChangeListener.onStateChanged(position, this.item);
                return;
            default:
                UserModifiableAdapter userModifiableAdapter2 = this.owner;
                UserChangeListener userChangeListener2 = userModifiableAdapter2.listener;
                this.helper.getAdapterPosition();
                userChangeListener2.onDeleted(this.item);
                return;
        }
    }
}
