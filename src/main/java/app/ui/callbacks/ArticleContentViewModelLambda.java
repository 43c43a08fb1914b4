/*
 * Producer tied to an ArticleContentActivity. On each invoke it returns either the activity's
 * ViewModelStore or its default view-model CreationExtras, depending on the index fixed at
 * construction. Each call reads the value from the activity at that moment rather than keeping a
 * copy made when the object was built, so it reflects the activity's current state.
 */
package app.ui.callbacks;

import com.calmenex.animeista.ui.activities.ArticleContentActivity;

public final class ArticleContentViewModelLambda implements app.function.Producer {
    public final int caseIndex;
    public final ArticleContentActivity activity;

    public ArticleContentViewModelLambda(ArticleContentActivity articleContentActivity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = articleContentActivity;
    }

    @Override // app.function.Producer
    public final Object invoke() {
        // Even indexes 0 to 8 give the store. Odd indexes, and any value above 8 or below 0, give
        // the extras: 4 gives the store, while 7 or 12 give the extras.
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
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
