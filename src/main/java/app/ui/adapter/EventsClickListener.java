/*
 * Opens one of two activities when a navigation row is clicked. Type 0 starts EventsActivity and
 * any other type starts CommunityEventsActivity. Both launches go through the BaseFragment held by
 * the adapter's ArticleActionListener, which supplies the Context for the Intent. The NavItem
 * passed to the constructor is not kept in any field.
 */
package app.ui.adapter;

import android.content.Intent;
import android.view.View;

import app.callbacks.BaseFragment;
import app.ui.callbacks3.ArticleActionListener;
import com.calmenex.animeista.ui.activities.CommunityEventsActivity;
import com.calmenex.animeista.ui.activities.EventsActivity;

public final class EventsClickListener implements View.OnClickListener {
    // Selects which of the click actions this instance performs.
    public final int type;
    public final NavAdapter owner;
    public final CommentViewHolder2 helper;

    public EventsClickListener(NavAdapter navAdapter, CommentViewHolder2 commentViewHolder2, NavItem navItem, int type) {
        this.type = type;
        this.owner = navAdapter;
        this.helper = commentViewHolder2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                ArticleActionListener articleActionListener = this.owner.clickListener;
                this.helper.getPosition();
                BaseFragment fragment = articleActionListener.fragment;
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so this click has to arrive while the fragment is attached. A null options
                // Bundle is passed to startActivity.
                fragment.startActivity(new Intent(fragment.requireContext(), EventsActivity.class), null);
                return;
            }
            default: {
                ArticleActionListener articleActionListener = this.owner.clickListener;
                this.helper.getPosition();
                BaseFragment fragment = articleActionListener.fragment;
                fragment.startActivity(new Intent(fragment.requireContext(), CommunityEventsActivity.class), null);
                return;
            }
        }
    }
}
