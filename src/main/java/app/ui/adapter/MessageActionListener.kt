/*
 * Handles clicks on parts of a chat message row, and the action code chosen at construction picks
 * what happens. Code 0 opens a reactions bottom sheet, codes 1 and 2 highlight the replied-to
 * message and scroll the chat to it, and 3 opens the author's profile. Codes 4 and 5 open a chat
 * image with mode 1, 6 uses mode 2, 7 uses mode 3, and any other value uses mode 4. Every branch
 * goes through adapter.eventListener, and codes 0 and 3 also need its host to be a ChatActivity,
 * or the cast throws.
 */
package app.ui.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.util.BundleUtils
import app.model.Message
import app.ui.MessageReactionsSheet
import com.calmenex.animeista.ui.activities.ChatActivity
import com.calmenex.animeista.ui.activities.UserProfileActivity

// The index argument of both constructors is not used by this listener.
class MessageActionListener(
    @JvmField val adapter: MessageAdapter,
    index: Int,
    @JvmField val message: Message,
    @JvmField val action: Int
) : View.OnClickListener {

    /**
     * This secondary constructor takes the message before the index and only reorders the
     * arguments for the primary one.
     */
    constructor(adapter: MessageAdapter, message: Message, index: Int, action: Int) :
        this(adapter, index, message, action)

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val chatActivity = adapter.eventListener.host as ChatActivity
                val messageId = message.mstaId
                // The sheet gets only the message id under message_id and is shown with the chat
                // activity's supportFragmentManager.
                val bs = MessageReactionsSheet()
                val bundle = Bundle()
                bundle.putInt("message_id", messageId)
                bs.arguments = bundle
                val fm = chatActivity.supportFragmentManager
                bs.show(fm, "MessageReactionsBottomSheet")
            }
            1 -> {
                // A null replyToMessageId becomes 0, and the position that highlightMessageById
                // returns is passed on to scrollChatTo together with the message.
                val position = adapter.highlightMessageById(message.replyToMessageId ?: 0)
                adapter.eventListener.scrollChatTo(position, message)
            }
            2 -> {
                val position = adapter.highlightMessageById(message.replyToMessageId ?: 0)
                adapter.eventListener.scrollChatTo(position, message)
            }
            3 -> {
                val context: Context = adapter.eventListener.host as ChatActivity
                // A missing author id falls back to 0 and still goes into the bundle together with
                // the username.
                val recipientId = message.authorId ?: 0
                val recipientUsername = message.authorUsername

                val intent = Intent(context, UserProfileActivity::class.java)
                val bundle: Bundle = Bundle().also {
                    BundleUtils.putIdAndName(recipientId, it, "user_id", "username", recipientUsername)
                }
                intent.putExtras(bundle)
                context.startActivity(intent, bundle)
            }
            4 -> {
                adapter.eventListener.openChatImage(view, 1, message)
            }
            5 -> {
                adapter.eventListener.openChatImage(view, 1, message)
            }
            6 -> {
                adapter.eventListener.openChatImage(view, 2, message)
            }
            7 -> {
                adapter.eventListener.openChatImage(view, 3, message)
            }
            else -> {
                // Any action code outside 0 to 7, negative values included, ends up here and opens
                // the image with mode 4.
                adapter.eventListener.openChatImage(view, 4, message)
            }
        }
    }

}
