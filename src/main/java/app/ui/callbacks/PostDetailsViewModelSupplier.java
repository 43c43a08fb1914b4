/*
 * Function0 over the post details activity that alternates by kind: even kinds 0 through 8 return
 * its ViewModelStore, while odd kinds 1 through 7 and every other value return its default
 * creation extras.
 */
package app.ui.callbacks;

import com.calmenex.animeista.ui.activities.PostDetailsActivity;

public final class PostDetailsViewModelSupplier implements app.functions.Function0 {
    public final int kind;
    public final PostDetailsActivity activity;

    public PostDetailsViewModelSupplier(PostDetailsActivity postDetailsActivity, int i) {
        this.kind = i;
        this.activity = postDetailsActivity;
    }


    @Override
    public final Object invoke() {
            // Worked cases: kind 4 returns the store and kind 7 the extras, while kind 9 and kind
            // -1 both reach default and return the extras as well.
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
