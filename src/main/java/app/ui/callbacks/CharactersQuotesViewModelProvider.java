/*
 * Hands the caller one of two ComponentActivity lookups on demand, chosen by the variant fixed at
 * construction. The provider keeps no copy, so each invoke asks the activity again for its store
 * or extras.
 */
package app.ui.callbacks;

import com.calmenex.animeista.ui.activities.CharactersQuotesActivity;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the activity's ViewModelStore or its default creation extras.
 */
public final class CharactersQuotesViewModelProvider implements Function0 {

    public final int variant;
    public final CharactersQuotesActivity activity;

    public CharactersQuotesViewModelProvider(CharactersQuotesActivity charactersQuotesActivity, int variant) {
        this.variant = variant;
        this.activity = charactersQuotesActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.variant;
        CharactersQuotesActivity charactersQuotesActivity = this.activity;
        // Only 0, 2 and 4 return the ViewModelStore; every other value falls to the default and
        // returns the creation extras. For example, variant 3 gives extras, and variant 6, though
        // even, also gives extras because it has no case of its own.
        switch (variant) {
            case 0:
                return charactersQuotesActivity.getViewModelStore();
            case 1:
                return charactersQuotesActivity.getDefaultViewModelCreationExtras();
            case 2:
                return charactersQuotesActivity.getViewModelStore();
            case 3:
                return charactersQuotesActivity.getDefaultViewModelCreationExtras();
            case 4:
                return charactersQuotesActivity.getViewModelStore();
            default:
                return charactersQuotesActivity.getDefaultViewModelCreationExtras();
        }
    }
}
