/*
 * Maps a type number to one StaffActionListener action and calls it with the stored Post when
 * clicked. Types 0 to 8 choose report, edit, hide, follow, follow, save, copy, pin and like, and
 * any other type removes the post. Types 3 and 4 both call onItemFollow.
 */
package app.ui.adapter;

import android.view.View;

import app.model.Post;

public final class ItemClickListener3 implements View.OnClickListener {
    // Selects which of the click actions this instance performs.
    public final int type;
    public final StaffActionListener listener;
    public final Post item;

    public ItemClickListener3(StaffActionListener staffActionListener, int index, Post post, int type) {
        this.type = type;
        this.listener = staffActionListener;
        this.item = post;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.listener.onItemReport(this.item);
                return;
            case 1:
                this.listener.onItemEdit(this.item);
                return;
            case 2:
                this.listener.onItemHide(this.item);
                return;
            case 3:
                this.listener.onItemFollow(this.item);
                return;
            case 4:
                this.listener.onItemFollow(this.item);
                return;
            case 5:
                this.listener.onItemSave(this.item);
                return;
            case 6:
                this.listener.onItemCopy(this.item);
                return;
            case 7:
                this.listener.onItemPin(this.item);
                return;
            case 8:
                this.listener.onItemLike(this.item);
                return;
            default:
                // The default branch covers every value not listed, so a type such as 9 or -1
                // calls onItemRemove instead of doing nothing.
                this.listener.onItemRemove(this.item);
                return;
        }
    }
}
