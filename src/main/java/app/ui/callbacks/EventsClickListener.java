/*
 * Routes clicks on the events screen through one listener whose kind picks the action: open the
 * create-event sheet, spin the view and then move to community events, refresh the paged list,
 * close the screen, or load events again. Every action works on the held EventsActivity, so the
 * listener must not outlive that activity.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.View;

import androidx.paging.PagingDataAdapter;

import com.calmenex.animeista.ui.activities.CommunityEventsActivity;
import com.calmenex.animeista.ui.activities.EventsActivity;
import com.calmenex.animeista.ui.sheets.EventCreateBottomSheet;

public final class EventsClickListener implements View.OnClickListener {
    public final int kind;

    public final EventsActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                int page = EventsActivity.INITIAL_PAGE;
                // The sheet is built with the arguments 0, 1 and false and is shown in the
                // activity's fragment manager under the tag CreateEventBottomSheet.
                EventCreateBottomSheet.newInstance(0, 1, false)
                        .show(this.activity.getSupportFragmentManager(), "CreateEventBottomSheet");
                return;
            }
            case 1: {
                int page = EventsActivity.INITIAL_PAGE;
                // rotation sets an absolute target angle of 360 degrees over 300 ms. The delayed
                // action below is timed to match this.
                view.animate().rotation(360.0f).setDuration(300L).start();
                // The delay matches the 300 ms rotation, so the action runs only after the spin
                // ends: the community events open in place of this screen.
                view.postDelayed(() -> {
                    this.activity.startActivity(new Intent(this.activity, CommunityEventsActivity.class));
                    this.activity.finish();
                }, 300L);
                return;
            }
            case 2: {
                PagingDataAdapter pagingAdapter = this.activity.getListAdapter();
                // If getListAdapter returns null, the adapter is not attached yet and the click
                // does nothing.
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
                // Kind 4 and any other kind not named above reload the events.
                this.activity.loadEvents();
            }
        }
    }

    public EventsClickListener(EventsActivity eventsActivity, int kind) {
        this.kind = kind;
        this.activity = eventsActivity;
    }
}
