/*
 * Supplies view model plumbing for the ticket replies screen on demand. Kinds 0 and 2 return the
 * activity's ViewModelStore, and kind 1 and every other kind return its default creation extras.
 */
package app.support;

import com.calmenex.animeista.ui.activities.support.SupportTicketRepliesActivity;

import kotlin.jvm.functions.Function0;

public final class SupportTicketRepliesViewModelProvider implements Function0 {
    public final int kind;
    public final SupportTicketRepliesActivity activity;

    public SupportTicketRepliesViewModelProvider(SupportTicketRepliesActivity supportTicketRepliesActivity, int i) {
        this.kind = i;
        this.activity = supportTicketRepliesActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The activity is read on each call, so it must be past creation when this is invoked.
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
