/*
 * Handles two clicks on the achievements screen through the held activity: kind 0 closes it, and
 * any other kind starts loading the achievements again, e.g. after a failed load.
 */
package app.ui.callbacks;

import android.view.View;

import com.calmenex.animeista.ui.activities.UserAchievementsActivity;

public final class UserAchievementsClickListener implements View.OnClickListener {
    public final int kind;

    public final UserAchievementsActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                int state = UserAchievementsActivity.INITIAL_STATE;
                this.activity.finish();
                return;
            }

            default: {
                int state = UserAchievementsActivity.INITIAL_STATE;
                // Every kind other than 0, including negatives, reloads the achievements.
                this.activity.loadAchievements();
            }
        }
    }

    public UserAchievementsClickListener(UserAchievementsActivity userAchievementsActivity, int kind) {
        this.kind = kind;
        this.activity = userAchievementsActivity;
    }
}
