/*
 * Kotlin Function0 tied to a UserProfileActivity. On each invoke it returns either the activity's
 * ViewModelStore or its default view-model CreationExtras, selected by the index given at
 * construction. The value is taken from the activity at call time, so it reflects the activity's
 * current state rather than its state when this object was made.
 */
package app.ui.callbacks;

import kotlin.jvm.functions.Function0;
import com.calmenex.animeista.ui.activities.UserProfileActivity;

/**
 * Implements Kotlin's Function0 directly, so it can be passed wherever a Kotlin zero-argument
 * function is expected.
 */
public final class UserProfileViewModelLambda implements Function0<Object> {
    public final int caseIndex;
    public final UserProfileActivity activity;

    public UserProfileViewModelLambda(UserProfileActivity userProfileActivity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = userProfileActivity;
    }

    @Override
    public final Object invoke() {
        // The choice does not simply alternate. The store is returned for 0, 2, 4, 6, 8, 10, 12,
        // 13, 15, 17, 20 and 22, and the extras for 1, 3, 5, 7, 9, 11, 14, 16, 18, 19, 21 and any
        // index outside 0 to 22. So 12 and 13 both give the store, 18 and 19 both give the extras,
        // and past 12 the result cannot be read off by parity.
        switch (this.caseIndex) {
            case 0:
                return this.activity.getViewModelStore();
            case 1:
                return this.activity.getDefaultViewModelCreationExtras();
            case 2:
                return this.activity.getViewModelStore();
            case 3:
                return this.activity.getDefaultViewModelCreationExtras();
            case 4:
                return this.activity.getViewModelStore();
            case 5:
                return this.activity.getDefaultViewModelCreationExtras();
            case 6:
                return this.activity.getViewModelStore();
            case 7:
                return this.activity.getDefaultViewModelCreationExtras();
            case 8:
                return this.activity.getViewModelStore();
            case 9:
                return this.activity.getDefaultViewModelCreationExtras();
            case 10:
                return this.activity.getViewModelStore();
            case 11:
                return this.activity.getDefaultViewModelCreationExtras();
            case 12:
                return this.activity.getViewModelStore();
            case 13:
                return this.activity.getViewModelStore();
            case 14:
                return this.activity.getDefaultViewModelCreationExtras();
            case 15:
                return this.activity.getViewModelStore();
            case 16:
                return this.activity.getDefaultViewModelCreationExtras();
            case 17:
                return this.activity.getViewModelStore();
            case 18:
                return this.activity.getDefaultViewModelCreationExtras();
            case 19:
                return this.activity.getDefaultViewModelCreationExtras();
            case 20:
                return this.activity.getViewModelStore();
            case 21:
                return this.activity.getDefaultViewModelCreationExtras();
            case 22:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
