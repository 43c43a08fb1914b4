/*
 * Supplies view model plumbing for the support contact screen on demand. Kinds 0 and 2 return the
 * activity's ViewModelStore, and kind 1 and every other kind return its default creation extras.
 */
package app.support;

import com.calmenex.animeista.ui.activities.support.SupportContactActivity;

import kotlin.jvm.functions.Function0;

public final class SupportContactViewModelProvider implements Function0 {
    public final int kind;
    public final SupportContactActivity activity;

    public SupportContactViewModelProvider(SupportContactActivity supportContactActivity, int i) {
        this.kind = i;
        this.activity = supportContactActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Everything is read from the activity at call time, so nothing is cached between calls.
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
