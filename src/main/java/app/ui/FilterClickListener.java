/*
 * Handles three click actions on a RatingSheetFragment, picked by the action code given at
 * construction. Code 0 submits the fragment's four category ratings through
 * ScheduleViewModel.updateSchedule, or shows the sign-in dialog when no story user is loaded. Code
 * 1 calls the fragment's V(). Any other code sends the same update with all four ratings set to 0.
 * Both submit paths set pendingRating to 1 first and read the user, story id and token from the
 * fragment at click time.
 */
package app.ui;

import android.view.View;

import app.dialog.AlertDialogs;
import app.model.User;
import app.viewmodel.ScheduleViewModel;

public final class FilterClickListener implements View.OnClickListener {
    public final int action;
    public final RatingSheetFragment fragment;

    public FilterClickListener(RatingSheetFragment ratingSheetFragment, int action) {
        this.action = action;
        this.fragment = ratingSheetFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                RatingSheetFragment ratingSheetFragment = this.fragment;
                // With no story user, the sign-in dialog is shown instead and pendingRating is
                // left as it was.
                if (ratingSheetFragment.story == null) {
                    AlertDialogs.showSignInDialog(ratingSheetFragment.Q(), ratingSheetFragment.P());
                } else {
                    ratingSheetFragment.pendingRating = 1;
                    ScheduleViewModel scheduleViewModel = (ScheduleViewModel) ratingSheetFragment.statsViewModel.getValue();
                    User user = ratingSheetFragment.story;
                    // A missing user or story id becomes 0, so the call still goes out with 0 in
                    // place of the id rather than failing.
                    int mstaId = user != null ? user.getMstaId() : 0;
                    Integer storyId = ratingSheetFragment.storyId;
                    int storyValue = storyId != null ? storyId.intValue() : 0;
                    int storyRate = ratingSheetFragment.storyRate;
                    int charactersRate = ratingSheetFragment.charactersRate;
                    int graphicsRate = ratingSheetFragment.graphicsRate;
                    int musicRate = ratingSheetFragment.musicRate;
                    User tokenUser = ratingSheetFragment.story;
                    String token;
                    // Token order is the user's password if set, else the Google user id, else an
                    // empty string; for example, a user with only a Google id sends that id.
                    if (tokenUser == null || (token = tokenUser.getPassword()) == null) {
                        User fallbackUser = ratingSheetFragment.story;
                        token = fallbackUser != null ? fallbackUser.getGoogleUserId() : null;
                        if (token == null) {
                            token = "";
                        }
                    }
                    scheduleViewModel.updateSchedule(mstaId, storyValue, storyRate, charactersRate, graphicsRate, musicRate, token);
                }
                return;
            }
            case 1:
                this.fragment.V();
                return;
            default: {
                RatingSheetFragment ratingSheetFragment = this.fragment;
                ratingSheetFragment.pendingRating = 1;
                ScheduleViewModel scheduleViewModel = (ScheduleViewModel) ratingSheetFragment.statsViewModel.getValue();
                User user = ratingSheetFragment.story;
                int mstaId = user != null ? user.getMstaId() : 0;
                Integer storyId = ratingSheetFragment.storyId;
                int storyValue = storyId != null ? storyId.intValue() : 0;
                User tokenUser = ratingSheetFragment.story;
                String token;
                if (tokenUser == null || (token = tokenUser.getPassword()) == null) {
                    User fallbackUser = ratingSheetFragment.story;
                    token = fallbackUser != null ? fallbackUser.getGoogleUserId() : null;
                    if (token == null) {
                        token = "";
                    }
                }
                // Same as code 0 but with all four rating values 0 and without the null-story
                // check, so it runs even with no user.
                scheduleViewModel.updateSchedule(mstaId, storyValue, 0, 0, 0, 0, token);
                return;
            }
        }
    }
}
