/*
 * Shows each String emitted by the observed source as a long toast over the CompaniesActivity.
 * Every variant behaves the same way.
 */
package app.ui.callbacks;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.calmenex.animeista.ui.activities.CompaniesActivity;

public final class CompaniesObserver implements Observer {
    // Selects which of the merged observers runs.
    public final int variant;
    public final CompaniesActivity activity;

    public CompaniesObserver(CompaniesActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        CompaniesActivity companiesActivity = this.activity;
        // The emitted value is cast to String, so any other type throws ClassCastException before
        // a toast appears.
        String message = (String) obj;
        switch (this.variant) {
            case 0:
                int i = CompaniesActivity.DEFAULT_INT;
                // The duration argument 1 equals Toast.LENGTH_LONG.
                Toast.makeText(companiesActivity, message, 1).show();
                return;
            case 1:
                int i2 = CompaniesActivity.DEFAULT_INT;
                Toast.makeText(companiesActivity, message, 1).show();
                return;
            default:
                int i3 = CompaniesActivity.DEFAULT_INT;
                Toast.makeText(companiesActivity, message, 1).show();
                return;
        }
    }
}
