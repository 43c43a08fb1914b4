/*
 * Reacts to live updates from the support center view model. Kinds 0 and 1 show the emitted text
 * as a long toast. Kind 2 opens a chat with the emitted contact, and any other kind only accepts a
 * user profile value. The activity serves as the context for both toasts and navigation.
 */
package app.support;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.calmenex.animeista.ui.activities.ChatActivity;
import com.calmenex.animeista.ui.activities.support.SupportCenterActivity;

import models.ChatContact;
import models.UserProfile;

public final class SupportEventObserver implements Observer {
    public final int kind;
    public final SupportCenterActivity activity;

    public SupportEventObserver(SupportCenterActivity supportCenterActivity, int i) {
        this.kind = i;
        this.activity = supportCenterActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        Context context = this.activity;
        switch (i) {
            case 0:
                String msg = (String) obj;
                int i2 = SupportCenterActivity.DEFAULT_INT;
                // Duration 1 is Toast.LENGTH_LONG.
                Toast.makeText(context, msg, 1).show();
                break;
            case 1:
                String err = (String) obj;
                int i3 = SupportCenterActivity.DEFAULT_INT;
                Toast.makeText(context, err, 1).show();
                break;
            case 2:
                ChatContact chatParticipant = (ChatContact) obj;
                int i4 = SupportCenterActivity.DEFAULT_INT;
                // A null contact means there is no chat to open, so the update is ignored.
                if (chatParticipant != null) {
                    Intent intent = new Intent(context, (Class<?>) ChatActivity.class);
                    Bundle bundle = new Bundle();
                    // The chat screen reads the recipient from these extras: the contact's id and
                    // a fixed recipient type of 1.
                    bundle.putInt("recipient_id", chatParticipant.getMstaId());
                    bundle.putInt("recipient_type", 1);
                    intent.putExtras(bundle);
                    // The same bundle is passed as intent extras and as start options.
                    context.startActivity(intent, bundle);
                }
                break;
            default:
                UserProfile profile = (UserProfile) obj;
                // The value must still be a UserProfile, or the cast above throws.
                int i5 = SupportCenterActivity.DEFAULT_INT;
                break;
        }
    }
}
