/*
 * Hands ReactorsActivity's ViewModelStore or its default CreationExtras to whoever calls invoke,
 * picked by the kind fixed at construction.
 */
package app.ui.callbacks;

import com.calmenex.animeista.ui.activities.ReactorsActivity;

import kotlin.jvm.functions.Function0;

// Each index supplies either the view model store or the creation extras.
public final class ReactorsStoreProvider implements Function0 {
    public final int kind;
    public final ReactorsActivity activity;

    public ReactorsStoreProvider(ReactorsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Kinds 0, 2 and 4 give the store. Kinds 1, 3, 5 and any value outside 0 to 4 give the
        // extras.
        switch (kind) {
            case 0:
                return activity.getViewModelStore();
            case 1:
                return activity.getDefaultViewModelCreationExtras();
            case 2:
                return activity.getViewModelStore();
            case 3:
                return activity.getDefaultViewModelCreationExtras();
            case 4:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
