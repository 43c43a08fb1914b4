/*
 * Routes a click to the shared StarGiftingSheet by the action code fixed at construction: code 0
 * calls its V() method, and every other code calls observeGiftingFlow().
 */
package app.ui;

import android.view.View;

public final class FilterButtonListener implements View.OnClickListener {
    public final int action;
    public final StarGiftingSheet sheet;

    public FilterButtonListener(StarGiftingSheet starGiftingSheet, int action) {
        this.action = action;
        this.sheet = starGiftingSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.sheet.V();
                return;
            default:
                this.sheet.observeGiftingFlow();
                return;
        }
    }
}
