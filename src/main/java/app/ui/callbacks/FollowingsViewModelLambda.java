/*
 * Kotlin Function0 tied to a FollowingsActivity. Index 0 returns the activity's ViewModelStore,
 * and any other index returns its default CreationExtras; both are read when invoke runs.
 */
package app.ui.callbacks;

import com.calmenex.animeista.ui.activities.FollowingsActivity;

public final class FollowingsViewModelLambda implements kotlin.jvm.functions.Function0<Object> {
    public final int caseIndex;
    public final FollowingsActivity activity;

    public FollowingsViewModelLambda(FollowingsActivity followingsActivity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = followingsActivity;
    }

    @Override
    public final Object invoke() {
        int index = this.caseIndex;
        FollowingsActivity followingsActivity = this.activity;
        // Only 0 selects the store, so 1, -1 and 5 all give the extras.
        switch (index) {
            case 0:
                return followingsActivity.getViewModelStore();
            default:
                return followingsActivity.getDefaultViewModelCreationExtras();
        }
    }
}
