/*
 * Click handler for the event winners screen. Variant 0 closes the activity, and every other
 * variant reloads the winners list on the same activity.
 */
package app.ui.callbacks;

import android.view.View;

import com.calmenex.animeista.ui.activities.EventWinnersActivity;

public final class EventWinnersClickListener implements View.OnClickListener {

    public final int variant;
    public final EventWinnersActivity activity;

    public EventWinnersClickListener(EventWinnersActivity eventWinnersActivity, int i) {
        this.variant = i;
        this.activity = eventWinnersActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.variant;
        EventWinnersActivity eventWinnersActivity = this.activity;
        // Any value other than 0, negative or large, takes the reload branch, and each click calls
        // loadWinners again.
        switch (i) {
            case 0:
                int i2 = EventWinnersActivity.DEFAULT_INT;
                eventWinnersActivity.finish();
                break;
            default:
                int i3 = EventWinnersActivity.DEFAULT_INT;
                eventWinnersActivity.loadWinners();
                break;
        }
    }
}
