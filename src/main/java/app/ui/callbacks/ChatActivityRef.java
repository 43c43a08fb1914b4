/*
 * Holds a final reference to a ChatActivity and has no behavior.
 */
package app.ui.callbacks;

import com.calmenex.animeista.ui.activities.ChatActivity;

public final class ChatActivityRef {

    public final ChatActivity activity;

    public ChatActivityRef(ChatActivity activity) {
        this.activity = activity;
    }
}
