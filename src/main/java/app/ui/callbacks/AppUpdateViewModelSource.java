/*
 * Supplies one of two view-model inputs from the update activity each time invoke is called: kind
 * 0 returns its ViewModelStore and any other kind returns its default creation extras, so one
 * class can back both lazy providers.
 */
package app.ui.callbacks;

import com.calmenex.animeista.ui.activities.AppUpdateActivity;
import kotlin.jvm.functions.Function0;

public final class AppUpdateViewModelSource implements Function0<Object> {

    public final int kind;

    public final AppUpdateActivity activity;


    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }

    public AppUpdateViewModelSource(AppUpdateActivity appUpdateActivity, int kind) {
        this.kind = kind;
        this.activity = appUpdateActivity;
    }
}
