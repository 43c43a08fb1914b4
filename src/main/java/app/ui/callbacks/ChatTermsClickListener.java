/*
 * Handles clicks on the chat terms screen. Variants 0 and 1 both close the screen, and any other
 * variant opens the support contact screen on top of it.
 */
package app.ui.callbacks;

import com.calmenex.animeista.ui.activities.ChatTermsList;
import com.calmenex.animeista.ui.activities.SupportContactActivity;

public final class ChatTermsClickListener implements android.view.View.OnClickListener {
    public final int variant;
    public final ChatTermsList host;

    public ChatTermsClickListener(ChatTermsList chatTermsList, int variant) {
        this.variant = variant;
        this.host = chatTermsList;
    }

    @Override 
    public final void onClick(android.view.View view) {
        switch (this.variant) {
            case 0:
                ChatTermsList chatTermsList = this.host;
                chatTermsList.finish();
                return;
            case 1:
                ChatTermsList chatTermsList2 = this.host;
                chatTermsList2.finish();
                return;
            default:
                ChatTermsList chatTermsList3 = this.host;
                // This is an explicit intent with the terms screen as context; that screen is not
                // finished, so pressing back returns to it.
                chatTermsList3.startActivity(new android.content.Intent(chatTermsList3, SupportContactActivity.class));
                return;
        }
    }
}
