/*
 * Producer tied to a StarGiftersActivity. Depending on its fixed index, it returns either the
 * activity's ViewModelStore or its default CreationExtras, reading the value at each call.
 */
package app.ui.callbacks;

import com.calmenex.animeista.ui.activities.StarGiftersActivity;

public final class StarGiftersViewModelLambda implements app.function.Producer {
    public final int caseIndex;
    public final StarGiftersActivity activity;

    public StarGiftersViewModelLambda(StarGiftersActivity starGiftersActivity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = starGiftersActivity;
    }

    @Override // app.function.Producer
    public final Object invoke() {
        // Indexes 0, 2 and 4 give the store. Indexes 1 and 3, and every index outside 0 to 4, such
        // as 5 or -1, give the extras.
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
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
