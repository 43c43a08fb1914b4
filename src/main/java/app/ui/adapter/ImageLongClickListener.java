/*
 * Opens the chat message menu when an image in a message row is long-pressed, anchoring the menu
 * on that image. Kinds 0 to 4 and any other value all make the same call. The method returns true,
 * which consumes the long press so no ordinary click follows it.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import app.model.Message;

public final /* synthetic */ class ImageLongClickListener implements View.OnLongClickListener {

    public final /* synthetic */ int kind;

    public final /* synthetic */ ChatMessagesAdapter owner;

    public final /* synthetic */ ImageView image;

    public final /* synthetic */ Message item;

    /**
     * The index argument is not kept; the menu needs only the adapter, the image, the message and
     * the kind.
     */
    public /* synthetic */ ImageLongClickListener(ChatMessagesAdapter owner, ImageView image, int index, Message item, int kind) {
        this.kind = kind;

        this.owner = owner;

        this.image = image;

        this.item = item;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0: {
                final Message message = this.item;
                // The adapter's eventListener is read at press time, so the menu goes to whichever
                // listener the adapter holds then.
                owner.eventListener.showChatMessageMenu(this.image, message);
                break;
            }

            case 1: {
                final Message message2 = this.item;
                owner.eventListener.showChatMessageMenu(this.image, message2);
                break;
            }

            case 2: {
                final Message message3 = this.item;
                owner.eventListener.showChatMessageMenu(this.image, message3);
                break;
            }

            case 3: {
                final Message message4 = this.item;
                owner.eventListener.showChatMessageMenu(this.image, message4);
                break;
            }

            default: {
                final Message message5 = this.item;
                owner.eventListener.showChatMessageMenu(this.image, message5);
                break;
            }
        }
        return true;
    }
}
