/*
 * Gives the achievements activity's view-model inputs to a lazy provider: kind 0 returns its
 * ViewModelStore and any other kind returns its default creation extras, read from the activity on
 * each invoke.
 */
package app.ui.callbacks;

import com.calmenex.animeista.ui.activities.UserAchievementsActivity;
import functions.Function0;

public final class UserAchievementsViewModelSource implements Function0 {
    public final int kind;

    public final UserAchievementsActivity activity;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }

    public UserAchievementsViewModelSource(UserAchievementsActivity userAchievementsActivity, int kind) {
        this.kind = kind;
        this.activity = userAchievementsActivity;
    }
}
