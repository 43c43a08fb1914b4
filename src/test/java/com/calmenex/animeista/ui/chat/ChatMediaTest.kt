package com.calmenex.animeista.ui.chat

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.Message
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.adapters.MessagesListPagingAdapter
import androidx.media3.exoplayer.ExoPlayer
import com.calmenex.animeista.ui.dialogs.ImagesViewerDialog
import com.google.gson.Gson
import com.calmenex.animeista.ui.chat.ChatTestEnv.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** From a contact's chat opened on the messenger page, a picked photo and a recorded voice note (previewed, sought) are sent,
 *  and a message's photo opens in the images viewer. */
@RunWith(RobolectricTestRunner::class)
class ChatMediaTest {
    @Before fun serveTheContact() {
        ChatTestEnv.signIn()
        val contact = """{"msta_id":5,"status":1,"accepted":1,"new_messages":0,"contact_user_id":8,"contact_user_display_name":"Rin","contact_user_membership":"NORMAL"}"""
        StandIn.serve("apis/v10/chats/load_contacts.php", """{"status":200,"message":"ok","data":[$contact]}""")
        StandIn.serve("apis/v10/chats/load_contact.php", """{"status":200,"message":"ok","data":$contact}""")
        StandIn.serve("apis/v10/chats/load_messages.php", """{"status":200,"message":"ok","data":[]}""")
    }

    @After fun clear() = ChatTestEnv.clearChatCache()

    @Test fun aPickedPhotoIsSent() {
        StandIn.serve("apis/v10/chats/create_message_photos.php", """{"status":200,"message":"ok"}""")
        val photo = File(ChatTestEnv.context.cacheDir, "picked.jpg")
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val chat = ChatTestEnv.openChatFromMessenger(1, 5)
        chat.binding.actionTabAttach.performClick()
        ChatTestEnv.row(chat.binding.attachmentsRecyclerView, 0).performClick()
        val picker = shadowOf(chat).nextStartedActivityForResult
        shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        assertEquals(1, chat.pendingAttachments.size)

        val before = StandIn.requests().size
        chat.binding.actionSend.performClick()
        val body = ChatTestEnv.sentAfter(before, "/apis/v10/chats/create_message_photos.php")
        assertTrue(body.contains("name=\"type\"") && body.contains("name=\"photos[]\""))
    }

    /** A message's second photo, tapped as its row calls the chat (rows aren't bound here: blank hidden strings), opens alone in the viewer. */
    @Test fun aMessagePhotoOpensInTheViewer() {
        val chat = ChatTestEnv.openChatFromMessenger(1, 5, visible = true)
        val message = Gson().fromJson("""{"msta_id":43,"author_id":8,"type":2,"status":1,"photos":"p1.jpg, p2.jpg"}""", Message::class.java)
        chat.onImageClick(chat.binding.recyclerView, 2, 0, message)
        val viewer = { chat.supportFragmentManager.fragments.filterIsInstance<ImagesViewerDialog>().firstOrNull() }
        waitFor { viewer()?.view?.findViewById<View>(R.id.image)?.visibility == View.VISIBLE }
        assertEquals(8, viewer()!!.requireArguments().getInt("topic"))
        assertTrue(viewer()!!.requireArguments().getString("default_image_url")!!.endsWith("/chat/messages/photos/p2.jpg"))
        assertTrue(viewer()!!.requireView().isShown)
    }

    /** The host records nothing (Robolectric's MediaRecorder writes no file): the test puts 1.5 s of WAV silence in its place. */
    @Test fun aRecordedVoiceNoteIsPreviewedAndSent() {
        StandIn.serve("apis/v10/chats/create_message_voice_note.php", """{"status":200,"message":"ok"}""")
        shadowOf(ChatTestEnv.context as Application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val chat = ChatTestEnv.openChatFromMessenger(1, 5, visible = true)
        chat.binding.actionRecord.performClick()
        waitFor { chat.isRecording }
        File(chat.voiceNotePath).writeBytes(wavSilence(12000))
        val before = StandIn.requests().size
        chat.binding.actionRecord.performClick()
        chat.binding.actionSend.performClick()   // before its preview shows: nothing is sent
        waitFor { (chat.voicePlayer?.duration ?: 0L) > 0L }   // the player reads the note; then its preview shows
        val preview = chat.binding.recordPreviewParent
        ChatTestEnv.waitIdling { preview.isShown && preview.height > 0 }
        assertTrue(preview.isShown && preview.width > 0 && preview.height > 0)
        assertEquals("00:01", chat.binding.recordPreviewTimer.text.toString())
        // The wave leaves room: the timer, the message list and the composer (editing_parent) stay seen.
        for (seen in listOf(chat.binding.recordPreviewTimer, chat.binding.recordPreviewWave, chat.binding.recyclerView, chat.binding.editingParent))
            assertTrue(seen.isShown && seen.width > 0 && seen.height > 0)
        assertEquals(View.GONE, chat.binding.recordParent.visibility)
        chat.binding.recordPreviewWave.onStopTracking!!.invoke(50f)   // a seek on the waveform plays on from half way
        assertEquals(750L, chat.voicePlayer!!.currentPosition)
        assertTrue(chat.voicePlayer!!.playWhenReady)

        chat.binding.actionSend.performClick()
        assertTrue(ChatTestEnv.sentAfter(before, "/apis/v10/chats/create_message_voice_note.php").contains("name=\"type\""))
    }

    /** While voice note 44 plays, the row of another voice note (45) is recycled as the list scrolls: 44 plays on; its own
     *  row's recycling stops it. (Rows bind in part, as in ChatRepliesTest; the player is set as 44's Play sets it.) */
    @Test fun recyclingAnotherVoiceNotesRowKeepsThePlayingNote() {
        StandIn.serve("apis/v10/chats/load_messages.php", """{"status":200,"message":"ok","data":[
            {"msta_id":44,"author_id":8,"recipient_id":5,"recipient_type":1,"type":5,"status":1,"voice_note":"a.m4a","sent_at":"2026-12-14 10:00:00"},
            {"msta_id":45,"author_id":8,"recipient_id":5,"recipient_type":1,"type":5,"status":1,"voice_note":"b.m4a","sent_at":"2026-12-14 10:01:00"}]}""")
        val chat = ChatTestEnv.openChatFromMessenger(1, 5)
        waitFor { (chat.messageAdapter?.snapshot()?.items?.size ?: 0) == 2 }
        // Binding a row pages on: that page brings no message, so none is cached after this test's clear.
        StandIn.serve("apis/v10/chats/load_messages.php", """{"status":200,"message":"ok","data":[]}""")
        val adapter = chat.messageAdapter!!
        val field = { name: String -> MessagesListPagingAdapter::class.java.getDeclaredField(name).apply { isAccessible = true } }
        val player = ExoPlayer.Builder(chat).build()
        field("voiceNotesExoPlayer").set(adapter, player)
        field("currentlyPlayingId").setInt(adapter, 44)
        val recycled = { id: Int -> val position = adapter.snapshot().items.indexOfFirst { it.mstaId == id }
            val holder = adapter.createViewHolder(chat.binding.recyclerView, adapter.getItemViewType(position))
            runCatching { adapter.bindViewHolder(holder, position) }
            adapter.onViewRecycled(holder) }
        recycled(45)
        assertSame(player, field("voiceNotesExoPlayer").get(adapter))
        recycled(44)
        assertNull(field("voiceNotesExoPlayer").get(adapter))
    }

    /** 8 kHz mono 16-bit PCM silence of [samples] samples in a WAV file. */
    private fun wavSilence(samples: Int): ByteArray = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN).apply {
        put("RIFF".toByteArray()); putInt(36 + samples * 2); put("WAVEfmt ".toByteArray()); putInt(16); putShort(1); putShort(1)
        putInt(8000); putInt(16000); putShort(2); putShort(16); put("data".toByteArray()); putInt(samples * 2)
    }.array()
}
