package app.ui.callbacks;

import android.os.Bundle;
import android.view.View;

import app.ui.CreateEventFragment;
import async.CoroutineLauncher;
import paging.PagingAdapter;
import util.BundleUtils;
import com.calmenex.animeista.ui.activities.EventsActivity;

/**
 * Handles event screen clicks. Kind 0 creates an event, 1 spins the view and then acts, 2
 * refreshes the list, 3 closes, and any other kind launches a coroutine.
 */
public final class EventsClickListener implements View.OnClickListener {
    public final int kind;

    public final EventsActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                int page = EventsActivity.INITIAL_PAGE;
                CreateEventFragment createEventFragment = new CreateEventFragment();
                // This gives event_id 0 and section 1. is_admin_edit is false, so the sheet opens
                // in create mode.
                Bundle args = BundleUtils.createBundle(0, 1, "event_id", "section");
                args.putBoolean("is_admin_edit", false);
                createEventFragment.setArguments(args);
                createEventFragment.show(this.activity.getSupportFragmentManager(), "CreateEventBottomSheet");
                return;
            }
            case 1: {
                int page = EventsActivity.INITIAL_PAGE;
                view.animate().rotation(360.0f).setDuration(300L).start();
                // The delay matches the 300 ms rotation, so the action runs only after the spin
                // ends.
                view.postDelayed(new androidx.lifecycle.r0_2(this.activity, 20), 300L);
                return;
            }
            case 2: {
                PagingAdapter pagingAdapter = this.activity.listAdapter;
                // The adapter may not exist yet. If so, the click does nothing.
                if (pagingAdapter != null) {
                    pagingAdapter.refresh();
                    return;
                }
                return;
            }
            case 3: {
                int page = EventsActivity.INITIAL_PAGE;
                this.activity.finish();
                return;
            }
            default: {
                int page = EventsActivity.INITIAL_PAGE;
                CoroutineLauncher.launch(androidx.lifecycle.e1_2.h(this.activity), null, null, new EventsCoroutine(this.activity, null, 2), 3);
            }
        }
    }

    public EventsClickListener(EventsActivity eventsActivity, int kind) {
        this.kind = kind;
        this.activity = eventsActivity;
    }
}
