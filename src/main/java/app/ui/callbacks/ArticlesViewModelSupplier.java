/*
 * Function0 that returns one of two ViewModel inputs from the articles activity, chosen by kind:
 * kinds 0, 2 and 4 give its ViewModelStore, every other kind its default creation extras.
 */
package app.ui.callbacks;

import com.calmenex.animeista.ui.activities.ArticlesActivity;

public final class ArticlesViewModelSupplier implements app.functions.Function0 {
    public final ArticlesActivity activity;
    public final int kind;

    public ArticlesViewModelSupplier(ArticlesActivity articlesActivity, int i) {
        this.kind = i;
        this.activity = articlesActivity;
    }

    @Override
    public final Object invoke() {
            // Kind 5, 6 or a negative kind all reach default and return the creation extras, as
            // kinds 1 and 3 do.
            switch (this.kind) {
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
