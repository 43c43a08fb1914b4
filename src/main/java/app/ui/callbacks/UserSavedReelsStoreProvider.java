/*
 * Gives UserSavedReelsActivity's ViewModelStore or its default CreationExtras when invoked, chosen
 * by the kind set in the constructor. The activity is asked anew on each call.
 */
package app.ui.callbacks;

import com.calmenex.animeista.ui.activities.UserSavedReelsActivity;

import kotlin.jvm.functions.Function0;

// Each index supplies either the view model store or the creation extras.
public final class UserSavedReelsStoreProvider implements Function0 {
    public final int kind;
    public final UserSavedReelsActivity activity;

    public UserSavedReelsStoreProvider(UserSavedReelsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 2 return the store; 1, 3 and any other value return the extras.
        switch (kind) {
            case 0:
                return activity.getViewModelStore();
            case 1:
                return activity.getDefaultViewModelCreationExtras();
            case 2:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
