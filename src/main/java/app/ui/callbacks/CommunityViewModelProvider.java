/*
 * Hands the community activity's ViewModelStore or default creation extras to whoever invokes it.
 * The variant given at construction fixes the choice, and each call queries the activity again.
 */
package app.ui.callbacks;

import com.calmenex.animeista.ui.activities.CommunityActivity;

import functions.Function0;

/**
 * Supplies the activity's ViewModelStore or its default creation extras.
 */
public final class CommunityViewModelProvider implements Function0 {

    public final int variant;
    public final CommunityActivity activity;

    public CommunityViewModelProvider(CommunityActivity communityActivity, int i) {
        this.variant = i;
        this.activity = communityActivity;
    }

    @Override // functions.Function0
    public final Object invoke() {
        int i = this.variant;
        CommunityActivity communityActivity = this.activity;
        // Variants 0, 2, 4 and 6 return the store; all others reach the extras through the default
        // branch. So 5 gives extras, and 8, though even, also gives extras.
        switch (i) {
            case 0:
                return communityActivity.getViewModelStore();
            case 1:
                return communityActivity.getDefaultViewModelCreationExtras();
            case 2:
                return communityActivity.getViewModelStore();
            case 3:
                return communityActivity.getDefaultViewModelCreationExtras();
            case 4:
                return communityActivity.getViewModelStore();
            case 5:
                return communityActivity.getDefaultViewModelCreationExtras();
            case 6:
                return communityActivity.getViewModelStore();
            default:
                return communityActivity.getDefaultViewModelCreationExtras();
        }
    }
}
