/*
 * Supplies view model plumbing for the support center screen on demand. Kinds 0 and 2 return the
 * activity's ViewModelStore, and kind 1 and every other kind return its default creation extras.
 */
package app.support;

import com.calmenex.animeista.ui.activities.support.SupportCenterActivity;

import kotlin.jvm.functions.Function0;

public final class SupportCenterViewModelProvider implements Function0 {
    public final int kind;
    public final SupportCenterActivity activity;

    public SupportCenterViewModelProvider(SupportCenterActivity supportCenterActivity, int i) {
        this.kind = i;
        this.activity = supportCenterActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The activity is read at call time, so the supplier must not be invoked before the
        // activity can give its store.
        switch (this.kind) {
            case 0:
                return this.activity.getViewModelStore();
            case 1:
                return this.activity.getDefaultViewModelCreationExtras();
            case 2:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
