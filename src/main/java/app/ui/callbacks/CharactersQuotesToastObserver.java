/*
 * Shows every string posted to the observed stream as a long toast on CharactersQuotesActivity,
 * whatever kind it was built with, since all three branches do the same thing.
 */
package app.ui.callbacks;

import android.widget.Toast;

import com.calmenex.animeista.ui.activities.CharactersQuotesActivity;

import androidx.lifecycle.Observer;

// Shows each posted message as a long toast.
public final class CharactersQuotesToastObserver implements Observer {
    public final int kind;
    public final CharactersQuotesActivity activity;

    public CharactersQuotesToastObserver(CharactersQuotesActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        int kind = this.kind;
        CharactersQuotesActivity activity = this.activity;
        // The value must be a String; any other type throws ClassCastException here, before any
        // branch runs.
        String message = (String) o;
        switch (kind) {
            case 0:
                {
                    // makeText and show are chained, so no reference to the toast is kept.
                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                    return;
                }
            case 1:
                {
                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                    return;
                }
            default:
                {
                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                    return;
                }
        }
    }
}
