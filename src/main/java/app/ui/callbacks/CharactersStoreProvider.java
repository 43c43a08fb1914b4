/*
 * Returns CharactersActivity's ViewModelStore or its default CreationExtras whenever invoke is
 * called, chosen by the fixed kind; the activity is queried on each call.
 */
package app.ui.callbacks;

import com.calmenex.animeista.ui.activities.CharactersActivity;

import kotlin.jvm.functions.Function0;

// Each index supplies either the view model store or the creation extras.
public final class CharactersStoreProvider implements Function0 {
    public final int kind;
    public final CharactersActivity activity;

    public CharactersStoreProvider(CharactersActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Kinds 0, 2 and 4 return the store. Kinds 1, 3, 5 and any other value return the extras,
        // so kind 6 also gives the extras.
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
