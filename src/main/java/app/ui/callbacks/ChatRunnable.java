package app.ui.callbacks;

import com.calmenex.animeista.ui.viewmodels.MessageTypingObserver;


public final class ChatRunnable implements Runnable {
    // Selects which of the merged runnables runs.
    public final int variant;

    public ChatRunnable(int variant) {
        this.variant = variant;
    }

    private final void noOp() {}

    @Override // java.lang.Runnable
    public final void run() {
        // Variant 0 resets the typing chat id to 0 (no one typing), and every other variant returns
        // without side effects.
        switch (this.variant) {
            case 0:
                MessageTypingObserver.INSTANCE.observeTyping(0);
                return;
            case 1:
                return;
            default:
                return;
        }
    }
}
