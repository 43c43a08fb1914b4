/*
 * Handles a tap on one of two options in a chat message popup, with the variant fixed at
 * construction. Variant 0 opens an emoji picker sheet and any other variant opens a message
 * options sheet. Each sheet gets the message's getMstaId() value as an argument, is shown through
 * the activity's support fragment manager, and then the popup is dismissed.
 */
package app.ui.callbacks;

import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import com.calmenex.animeista.ui.activities.ChatActivity;
import app.model.Message;
import com.calmenex.animeista.ui.sheets.ChatMessageOptionsBottomSheet;
import com.calmenex.animeista.ui.sheets.EmojiPickerBottomSheet;

public final class ChatBottomSheetClickListener implements View.OnClickListener {
    public final int variant;
    public final ChatActivity activity;
    public final PopupWindow popupWindow;
    public final Message message;

    public ChatBottomSheetClickListener(Message message, ChatActivity chatActivity, PopupWindow popupWindow, int variant) {
        this.variant = variant;
        this.message = message;
        this.activity = chatActivity;
        this.popupWindow = popupWindow;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 picks the emoji branch; 1, 2 or a negative value all fall to default and open the
        // options sheet.
        switch (this.variant) {
            case 0:
                int mstaId = this.message.getMstaId();
                EmojiPickerBottomSheet emojiPickerSheet = new EmojiPickerBottomSheet();
                Bundle bundle = new Bundle();
                // The picker gets a fixed topic value of 15 plus the message id under topic_id.
                bundle.putInt("topic", 15);
                bundle.putInt("topic_id", mstaId);
                // Arguments are set before show() so they are in place when the fragment manager
                // creates the sheet.
                emojiPickerSheet.setArguments(bundle);
                emojiPickerSheet.show(this.activity.getSupportFragmentManager(), "EmojiPickerBottomSheet");
                // The popup closes only after show() returns, on both paths.
                this.popupWindow.dismiss();
                return;
            default:
                int mstaId2 = this.message.getMstaId();
                ChatMessageOptionsBottomSheet chatMessageOptionsSheet = new ChatMessageOptionsBottomSheet();
                Bundle bundle2 = new Bundle();
                bundle2.putInt("message_id", mstaId2);
                chatMessageOptionsSheet.setArguments(bundle2);
                chatMessageOptionsSheet.show(this.activity.getSupportFragmentManager(), "ChatMessageOptionsBottomSheet");
                this.popupWindow.dismiss();
                return;
        }
    }
}
