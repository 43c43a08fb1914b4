/*
 * Supplies view model plumbing for the ticket list screen on demand. Kind 0 returns the activity's
 * ViewModelStore, and any other kind returns its default creation extras.
 */
package app.support;

import com.calmenex.animeista.ui.activities.support.SupportTicketsActivity;

import kotlin.jvm.functions.Function0;

public final class SupportTicketsViewModelProvider implements Function0 {
    public final int kind;
    public final SupportTicketsActivity activity;

    public SupportTicketsViewModelProvider(SupportTicketsActivity supportTicketsActivity, int i) {
        this.kind = i;
        this.activity = supportTicketsActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only two branches exist, so every kind other than 0 returns extras.
        switch (this.kind) {
            case 0:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
