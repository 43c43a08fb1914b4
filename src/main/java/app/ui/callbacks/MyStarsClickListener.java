/*
 * Handles clicks on the stars screen: variant 0 reloads the list for the current tab, and any
 * other variant closes the activity.
 */
package app.ui.callbacks;

import com.calmenex.animeista.ui.activities.MyStarsActivity;

public final class MyStarsClickListener implements android.view.View.OnClickListener {
    public final int variant;
    public final MyStarsActivity host;

    public MyStarsClickListener(MyStarsActivity myStarsActivity, int variant) {
        this.variant = variant;
        this.host = myStarsActivity;
    }

    @Override 
    public final void onClick(android.view.View view) {
        switch (this.variant) {
            case 0:
                MyStarsActivity myStarsActivity = this.host;
                // Tab 1 reloads daily gifts; any other tab index, including 0 or an unexpected
                // value, reloads daily challenges.
                if (myStarsActivity.getSelectedTab() == 1) {
                    myStarsActivity.loadDailyGifts();
                    return;
                } else {
                    myStarsActivity.loadDailyChallenges();
                    return;
                }
            default:
                MyStarsActivity myStarsActivity2 = this.host;
                myStarsActivity2.finish();
                return;
        }
    }
}
