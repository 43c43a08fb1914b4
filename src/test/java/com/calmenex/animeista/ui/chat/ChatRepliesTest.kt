/*
 * Opens contact 5's chat through the messenger page, with the contact and two messages served by
 * StandIn, and drives replies, edits and reactions against it. serveTheContact signs user 7 in and
 * serves every endpoint the chat needs before each test; openChat then waits until the paged
 * adapter holds both messages. The helpers call the activity's callbacks directly, wait for the
 * sheet or picker fragment to load, send through the input box and read the logged request body.
 * Each check reads only requests logged after a count taken before the action, since the log spans
 * the whole run.
 */
package com.calmenex.animeista.ui.chat

import android.view.View
import androidx.core.util.Consumer
import androidx.emoji2.emojipicker.EmojiPickerView
import androidx.emoji2.emojipicker.EmojiViewItem
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.callbacks.ChatSwipeCallback
import com.calmenex.animeista.R
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.ChatActivity
import com.calmenex.animeista.ui.chat.ChatTestEnv.waitFor
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A contact's chat opened from the messenger page: replies (options sheet, swipe), edits and reactions reach the server.
 * Message rows are not laid out (binding one runs Spannable.toSpannableBody, whose hidden strings are blank): the
 * adapter's callbacks are called with the messages it holds, as a row's long press would.
 */
@RunWith(RobolectricTestRunner::class)
class ChatRepliesTest {
    /**
     * The logged path of sent messages; the serve call uses the same path without the leading
     * slash.
     */
    private val create = "/apis/v10/chats/create_message.php"

    @Before fun serveTheContact() {
        ChatTestEnv.signIn()
        val contact = """{"msta_id":5,"status":1,"accepted":1,"new_messages":0,"contact_user_id":8,"contact_user_display_name":"Rin","contact_user_membership":"NORMAL"}"""
        StandIn.serve("apis/v10/chats/load_contacts.php", """{"status":200,"message":"ok","data":[$contact]}""")
        StandIn.serve("apis/v10/chats/load_contact.php", """{"status":200,"message":"ok","data":$contact}""")
        // Message 41 is from contact user 8 and has no body; message 42 is user 7's own text "Hi",
        // which the edit test expects in the input box.
        StandIn.serve("apis/v10/chats/load_messages.php", """{"status":200,"message":"ok","data":[
            {"msta_id":41,"author_id":8,"recipient_id":5,"recipient_type":1,"type":6,"status":1,"sent_at":"2026-12-14 10:00:00"},
            {"msta_id":42,"author_id":7,"recipient_id":5,"recipient_type":1,"body":"Hi","type":1,"status":1,"sent_at":"2026-12-14 10:01:00"}]}""")
        StandIn.serve("apis/v10/chats/create_message.php", """{"status":200,"message":"ok"}""")
    }

    @After fun clear() = ChatTestEnv.clearChatCache()

    /**
     * Waits until the snapshot holds the two served messages; a null adapter counts as zero.
     */
    private fun openChat(): ChatActivity = ChatTestEnv.openChatFromMessenger(1, 5).also { chat ->
        waitFor { (chat.messageAdapter?.snapshot()?.items?.size ?: 0) == 2 }
    }

    /**
     * Finds the message by id in the adapter's snapshot, so the order the adapter keeps does not
     * matter; throws if the id is absent.
     */
    private fun ChatActivity.message(id: Int) = messageAdapter!!.snapshot().items.first { it.mstaId == id }

    /**
     * Types "ok", taps send and waits until a create_message body logged after the mark meets
     * check; the assert repeats the check so a timeout fails with the sent bodies listed.
     */
    private fun ChatActivity.sendAndCheck(check: (String) -> Boolean) {
        val before = StandIn.requests().size
        binding.messageEditText.setText("ok")
        binding.actionSend.performClick()
        // (another test's chat, still open, may send its own message to the same contact meanwhile)
        val sent = { StandIn.requests().drop(before).filter { it.path == create }.map { it.body } }
        waitFor { sent().any(check) }
        assertTrue(sent().toString(), sent().any(check))
    }

    private fun ChatActivity.optionsSheet(messageId: Int): View {
        onItemLongClick(binding.recyclerView, 0, message(messageId))
        val sheet = { supportFragmentManager.findFragmentByTag("ChatMessageOptionsBottomSheet") as DialogFragment? }
        // The sheet's actions act on the message that it loads from the cache after it opens.
        val loaded = { sheet()?.let { s -> s.javaClass.getDeclaredField("message").apply { isAccessible = true }.get(s) } != null }
        waitFor { sheet()?.view != null && loaded() }
        // Returns the sheet's root view so a test can tap one of its actions.
        return sheet()!!.requireView()
    }

    @Test fun replyFromTheOptionsSheetSendsItsId() {
        val chat = openChat()
        chat.optionsSheet(42).findViewById<View>(R.id.action_reply).performClick()
        // The reply bar showing means the reply target is set before sending.
        waitFor { chat.binding.replyToParent.visibility == View.VISIBLE }
        chat.sendAndCheck { it.contains("reply_to_message_id=42") }
    }

    @Test fun swipingAMessageRepliesToIt() {
        val chat = openChat()
        val adapter = chat.messageAdapter!!
        // The row's holder as a laid-out list holds it (the chat's own list stays unlaid): binding sets its position and
        // adapter, then throws at the hidden span strings.
        val owner = RecyclerView(chat).apply { layoutManager = LinearLayoutManager(chat); this.adapter = adapter }
        val position = adapter.snapshot().items.indexOfFirst { it.mstaId == 41 }
        val holder = adapter.createViewHolder(owner, adapter.getItemViewType(position))
        // runCatching swallows the exception binding throws after it has already set the holder's
        // position and adapter.
        runCatching { adapter.bindViewHolder(holder, position) }
        // mOwnerRecyclerView is a private RecyclerView.ViewHolder field; setting it by reflection
        // makes position lookups on the holder go through owner.
        RecyclerView.ViewHolder::class.java.getDeclaredField("mOwnerRecyclerView").apply { isAccessible = true }.set(holder, owner)
        // The callback is given a right swipe; the test then waits for the chat's replyToId to be
        // set.
        ChatSwipeCallback(chat).onSwiped(holder, ItemTouchHelper.RIGHT)
        waitFor { chat.replyToId != null }
        chat.sendAndCheck { it.contains("reply_to_message_id=41") }
    }

    @Test fun editingFromTheOptionsSheetSendsTheEdit() {
        StandIn.serve("apis/v10/chats/edit_message.php", """{"status":200,"message":"ok"}""")
        val chat = openChat()
        chat.optionsSheet(42).findViewById<View>(R.id.action_edit_message).performClick()
        // Tapping edit puts the message's body "Hi" into the input box.
        waitFor { chat.binding.messageEditText.text.toString() == "Hi" }
        chat.binding.messageEditText.setText("Hi there")
        val before = StandIn.requests().size
        chat.binding.actionSend.performClick()
        val body = ChatTestEnv.sentAfter(before, "/apis/v10/chats/edit_message.php")
        // Spaces are percent-encoded in the body, so "Hi there" arrives as Hi%20there.
        assertTrue(body, body.contains("message_id=42") && body.contains("body=Hi%20there"))
    }

    @Test fun aReactionPickedInTheEmojiPickerIsSent() {
        StandIn.serve("apis/v10/chats/message_react.php", """{"status":200,"message":"ok"}""")
        val chat = openChat()
        chat.onItemLongClick(chat.binding.recyclerView, 0, chat.message(41))
        // The long press opens a popup window, not a fragment; Robolectric's application shadow
        // keeps the latest one, whose action_more button opens the emoji picker sheet.
        shadowOf(ChatTestEnv.context as android.app.Application).latestPopupWindow.contentView.findViewById<View>(R.id.action_more).performClick()
        val picker = { chat.supportFragmentManager.findFragmentByTag("EmojiPickerBottomSheet") as DialogFragment? }
        waitFor { picker()?.view != null }
        val pickerView = picker()!!.requireView().findViewById<EmojiPickerView>(R.id.emoji_picker)
        @Suppress("UNCHECKED_CAST")
        val listener = EmojiPickerView::class.java.getDeclaredField("onEmojiPickedListener").apply { isAccessible = true }.get(pickerView) as Consumer<EmojiViewItem>
        val before = StandIn.requests().size
        listener.accept(EmojiViewItem("👍", emptyList()))
        val body = ChatTestEnv.sentAfter(before, "/apis/v10/chats/message_react.php")
        // The emoji arrives percent-encoded as its UTF-8 bytes.
        assertTrue(body, body.contains("message_id=41") && body.contains("emoji=%F0%9F%91%8D"))
    }
}
