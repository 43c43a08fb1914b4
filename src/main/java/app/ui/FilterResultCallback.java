/*
 * Handles results for a StarGiftingSheet by action code: code 0 shows an error string as a long
 * Toast, and any other code stores the given User as sessionInfo and then calls
 * observeGiftingFlow().
 */
package app.ui;

import android.widget.Toast;

import com.calmenex.animeista.R;

import app.model.User;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FilterResultCallback implements Function1 {
    public final int action;
    public final StarGiftingSheet sheet;

    public FilterResultCallback(StarGiftingSheet starGiftingSheet, int action) {
        this.action = action;
        this.sheet = starGiftingSheet;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0:
                String str = (String) obj;
                if (str != null) {
                    // The INSUFFICIENT_STARS key is swapped for a localized message; any other
                    // non-null text is shown as is, and null shows nothing.
                    if (str.equals("INSUFFICIENT_STARS")) {
                        Toast.makeText(this.sheet.Q(), R.string.no_enough_stars, 1).show();
                    } else {
                        Toast.makeText(this.sheet.Q(), str, 1).show();
                    }
                }
                return Unit.INSTANCE;
            default:
                this.sheet.sessionInfo = (User) obj;
                this.sheet.observeGiftingFlow();
                return Unit.INSTANCE;
        }
    }
}
