/*
 * Handles clicks on the notifications screen. Variant 0 closes the activity. Any other variant
 * opens the notification options sheet with id 0 and single-notification mode off.
 */
package app.ui.callbacks;

import com.calmenex.animeista.ui.activities.UserNotificationsActivity;

public final class UserNotificationsClickListener implements android.view.View.OnClickListener {
    public final int variant;
    public final UserNotificationsActivity host;

    public UserNotificationsClickListener(UserNotificationsActivity userNotificationsActivity, int i) {
        this.variant = i;
        this.host = userNotificationsActivity;
    }

    @Override 
    public final void onClick(android.view.View view) {
        switch (this.variant) {
            case 0:
                UserNotificationsActivity userNotificationsActivity = this.host;
                int i = UserNotificationsActivity.NO_SELECTION;
                userNotificationsActivity.finish();
                return;
            default:
                UserNotificationsActivity userNotificationsActivity2 = this.host;
                int i2 = UserNotificationsActivity.NO_SELECTION;
                app.ui.NotificationOptionsSheet notificationOptionsSheet = new app.ui.NotificationOptionsSheet();
                android.os.Bundle bundle = new android.os.Bundle();
                // A new sheet and a new argument bundle are built on every click. These two keys
                // are the only arguments given.
                bundle.putInt("notification_id", 0);
                bundle.putBoolean("single_notification_mode", false);
                notificationOptionsSheet.T(bundle);
                // The sheet is shown with the tag NotificationOptionsBottomSheet, using the value
                // the activity returns from f.
                notificationOptionsSheet.c0(userNotificationsActivity2.f(), "NotificationOptionsBottomSheet");
                return;
        }
    }
}
