/*
 * Handles the two buttons on the support center screen. Kind 0 closes the screen, and any other
 * kind opens the contact form on top of it.
 */
package app.support;

import android.content.Intent;
import android.view.View;

import com.calmenex.animeista.ui.activities.support.SupportCenterActivity;
import com.calmenex.animeista.ui.activities.support.SupportContactActivity;

public final class SupportClickListener implements View.OnClickListener {
    public final int kind;
    public final SupportCenterActivity activity;

    public SupportClickListener(SupportCenterActivity supportCenterActivity, int i) {
        this.kind = i;
        this.activity = supportCenterActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        SupportCenterActivity supportCenterActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = SupportCenterActivity.DEFAULT_INT;
                // Finishing returns the user to whatever screen launched support.
                supportCenterActivity.finish();
                break;
            default:
                int i3 = SupportCenterActivity.DEFAULT_INT;
                // The support center stays in the back stack, so pressing back from the contact
                // form returns here.
                supportCenterActivity.startActivity(new Intent(supportCenterActivity, (Class<?>) SupportContactActivity.class));
                break;
        }
    }
}
