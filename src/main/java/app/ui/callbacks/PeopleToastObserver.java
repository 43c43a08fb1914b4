/*
 * Observer that shows each emitted value as a long toast in the people activity.
 */
package app.ui.callbacks;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.calmenex.animeista.ui.activities.PeopleActivity;

public final class PeopleToastObserver implements Observer {

    public final int variant;
    public final PeopleActivity activity;

    public PeopleToastObserver(PeopleActivity peopleActivity, int variant) {
        this.variant = variant;
        this.activity = peopleActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        int variant = this.variant;
        PeopleActivity peopleActivity = this.activity;
        // The cast runs before the switch, so a non-String value throws whatever the variant is; a
        // null passes the cast.
        String message = (String) value;
        // All three branches make the identical toast call, so the variant has no effect on what
        // is shown.
        switch (variant) {
            case 0:
                Toast.makeText(peopleActivity, message, Toast.LENGTH_LONG).show();
                break;
            case 1:
                Toast.makeText(peopleActivity, message, Toast.LENGTH_LONG).show();
                break;
            default:
                Toast.makeText(peopleActivity, message, Toast.LENGTH_LONG).show();
                break;
        }
    }
}
