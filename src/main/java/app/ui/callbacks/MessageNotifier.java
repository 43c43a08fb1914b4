/*
 * Passes a result string back to either a ChatActivity (kind 0) or a CreatePostDialog (any other
 * kind). It clears the target's isProcessing flag, then posts a TaskRunnable carrying the result
 * onto the UI thread.
 */
package app.ui.callbacks;

import android.app.Activity;

import com.calmenex.animeista.ui.activities.ChatActivity;

import app.compose.CreatePostDialog;
import app.tasks2.TaskRunnable;

public final class MessageNotifier {
    public final int kind;
    public final Object target;

    public MessageNotifier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void notifyResult(String result) {
        switch (kind) {
            case 0:
                {
                    ChatActivity activity = (ChatActivity) this.target;
                    // The flag is cleared before the runnable is posted, so it is already false
                    // when the UI work runs.
                    activity.isProcessing = false;
                    Runnable ar = new TaskRunnable(1, activity, result);
                    activity.runOnUiThread(ar);
                    return;
                }
            default:
                {
                    CreatePostDialog dialog = (CreatePostDialog) this.target;
                    dialog.isProcessing = false;
                    // For a dialog no longer attached to an activity, the flag is cleared but the
                    // result is dropped.
                    Activity activity = dialog.getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(new TaskRunnable(18, dialog, result));
                    }
                    return;
                }
        }
    }
}
