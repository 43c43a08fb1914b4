/*
 * Click handler for the app-update screen; its variant picks the action. Variant 0 finishes the
 * activity together with the activities below it in its task that share its affinity. Any other
 * variant opens the store URL from the activity's helper config.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.model.RemoteConfig;
import com.calmenex.animeista.ui.activities.AppUpdateActivity;

public final class AppUpdateClickListener implements View.OnClickListener {

    public final int variant;
    public final AppUpdateActivity activity;

    public AppUpdateClickListener(AppUpdateActivity appUpdateActivity, int variant) {
        this.variant = variant;
        this.activity = appUpdateActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int variant = this.variant;
        AppUpdateActivity appUpdateActivity = this.activity;
        // Only variant 0 reaches finishAffinity; negative values and values above 1 take the link
        // branch.
        switch (variant) {
            case 0:
                appUpdateActivity.finishAffinity();
                return;
            default:
                RemoteConfig remoteConfig = appUpdateActivity.helper;
                String urlPlayStore;
                Uri uri;
                // With no config or URL there is no link to open, so no intent is started.
                if (remoteConfig != null && (urlPlayStore = remoteConfig.getUrlPlayStore()) != null) {
                    uri = Uri.parse(urlPlayStore);
                } else {
                    return;
                }
                // The URL goes out as an implicit VIEW intent, so the system picks the handling
                // app; if none exists, startActivity throws ActivityNotFoundException.
                appUpdateActivity.startActivity(new Intent("android.intent.action.VIEW", uri));
                return;
        }
    }
}
