/*
 * Handles clicks in a ModeratorNoteDialog. Kind 0 passes an Intent for SupportContactActivity to
 * the owner's U method. Kind 1 calls W(false, false) on the owner. Any other kind finishes the
 * Activity returned by g().
 */
package app.compose;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calmenex.animeista.ui.activities.SupportContactActivity;

/** OnClickListener des ModeratorNoteDialog. kind: 0=Support-Kontakt, 1=Dialog schließen, sonst Activity beenden. */
public final class SupportClickListener implements View.OnClickListener {
    public final int kind;
    public final ModeratorNoteDialog owner;

    public SupportClickListener(ModeratorNoteDialog owner, int kind) {
        this.owner = owner; this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                // Support-Kontakt öffnen.
                owner.U(new Intent(owner.Q(), SupportContactActivity.class), null);

                break;
            }
            case 1: {
                 owner.W(false, false);
                break;
            }
            default: {
                Activity host = owner.g();
                // When g() returns null the click does nothing.
                if (host != null) {
                    host.finish();
                }
                break;
            }
        }
    }
}
