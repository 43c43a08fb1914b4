/*
 * Passes a click to the StaffActionListener's onItemUpdate, together with the stored Post and
 * PostReportBinding. The type picks a branch of the switch, but every branch makes that same call,
 * so every type gives the same result.
 */
package app.ui.adapter;

import android.view.View;

import app.binding.PostReportBinding;
import app.model.Post;

public final class DetailClickListener2 implements View.OnClickListener {
    // Selects which of the click actions this instance performs.
    public final int type;
    public final PostReportBinding detail;
    public final Post item;
    public final StaffActionListener listener;

    public DetailClickListener2(StaffActionListener staffActionListener, int index, Post post, PostReportBinding postReportBinding, int type) {
        this.type = type;
        this.listener = staffActionListener;
        this.item = post;
        this.detail = postReportBinding;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 and the default branch call onItemUpdate with identical arguments.
        switch (this.type) {
            case 0:
                this.listener.onItemUpdate(this.item, this.detail);
                return;
            default:
                this.listener.onItemUpdate(this.item, this.detail);
                return;
        }
    }
}
