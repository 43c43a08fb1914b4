package app.ui.callbacks;

import app.viewmodel.StateHolder;

import com.calmenex.animeista.ui.activities.ChatActivity;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class ChatRunnable implements Runnable {
    // Selects which of the merged runnables runs.
    public final int variant;

    public ChatRunnable(int variant) {
        this.variant = variant;
    }

    private final void noOp() {}

    @Override // java.lang.Runnable
    public final void run() {
        // Variant 0 resets the shared empty state to 0, and every other variant returns without
        // side effects.
        switch (this.variant) {
            case 0:
                int i = ChatActivity.DEFAULT_VALUE;
                StateHolder.emptyState.set(0);
                return;
            case 1:
                // This read has no effect and leaves variant 1 doing nothing.
                int i3 = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
            default:
                return;
        }
    }
}
