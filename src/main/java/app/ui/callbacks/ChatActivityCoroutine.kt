/*
 * Runs one of several timed UI jobs for the chat screen, with the job picked by taskId when run is
 * called from a coroutine. Short delays switch the list's item animator or hide views. Task 1
 * collects the adapter's f flow, and task 2 repeats that collection whenever the screen is
 * started. Task 3 pages messages into the adapter. Any other id prepares the recorded voice note
 * for playback. Task 2 and the playback job both launch further instances of this class.
 */
package app.ui.callbacks

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.ChatActivity
import helpers.WaveformRunnable
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import repositories.ChatRemoteMediator
import repositories.MessagePagingSourceFactory
import app.util.ByteUtils

/**
 * taskId picks the branch in run, and activity supplies the views, adapter, player and state that
 * each branch reads.
 */
class ChatActivityCoroutine(val taskId: Int, val activity: ChatActivity) {
    suspend fun run(coroutineScope: CoroutineScope) {
        when (taskId) {
            0 -> {
                // Waits 250 ms before turning the item animator off; task 4 turns it back on after
                // 500 ms.
                delay(250)
                activity.applyItemAnimator(false)
            }

            1 -> {
                // Suspends for as long as the flow is collected. If pagingAdapter is null, the
                // safe call skips collection and the task ends at once.
                activity.pagingAdapter?.f?.collect(ChatActivityFlowCollector(activity, 0))
            }

            2 -> {
                // repeatOnLifecycle starts the block each time the activity reaches STARTED and
                // cancels it when the activity drops below that state. So the task-1 collection
                // runs only while the screen is visible.
                activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    ChatActivityCoroutine(1, activity).run(coroutineScope = this)
                }
            }

            3 -> {
                loadMessages()
            }

            4 -> {
                delay(500)
                activity.applyItemAnimator(true)
            }

            5 -> {
                // Tasks 5, 6 and 7 each hide transientView after one second.
                delay(1000)
                activity.binding.transientView.visibility = View.GONE
            }

            6 -> {
                delay(1000)
                activity.binding.transientView.visibility = View.GONE
            }

            7 -> {
                delay(1000)
                activity.binding.transientView.visibility = View.GONE
            }

            8 -> {
                // Task 8 swaps the recording controls for the voice preview after 250 ms; the
                // playback job launches it.
                delay(250)
                activity.binding.voicePreviewLayout.visibility = View.VISIBLE
                activity.binding.recordLayout.visibility = View.GONE
            }

            else -> {
                updatePlaybackTimer()
            }
        }
    }

    private suspend fun loadMessages() {
        val viewModel = activity.getChatViewModel()
        // A missing user, recipient, type or contact falls back to 0 instead of stopping the load.
        val userId = activity.currentUser?.getMstaId() ?: 0
        val recipientId = activity.recipientId ?: 0
        val recipientType = activity.recipientType ?: 0
        val latestMessageSeen = activity.contact?.getLatestMessageSeen() ?: 0
        val repository = viewModel.getRepository()
        // Pages of 25 come from the source built by MessagePagingSourceFactory, with
        // ChatRemoteMediator given the database and API service. collectLatest cancels an
        // unfinished submitData when newer PagingData arrives, and this function suspends while
        // the flow stays active.
        Pager(
            config = PagingConfig(pageSize = 25),
            remoteMediator = ChatRemoteMediator(
                userId,
                recipientId,
                recipientType,
                latestMessageSeen,
                repository.getAppDatabase(),
                repository.getApiService()
            ),
            pagingSourceFactory = MessagePagingSourceFactory(recipientId, recipientType, 0, repository)
        ).flow.collectLatest { pagingData ->
            activity.pagingAdapter?.submitData(pagingData)
        }
    }

    private suspend fun updatePlaybackTimer() {
        delay(100)
        val player = activity.voicePlayer
        // duration is in milliseconds, and a missing player gives 0. Example: 75,400 ms becomes 75
        // s, which is 1 min 15 s and shows as 01:15 in the format below.
        val duration = player?.duration ?: 0L
        val durationInSeconds = duration / 1000
        val minutes = durationInSeconds / 60
        val seconds = durationInSeconds % 60

        // Notes under one second, including the 0 from a missing player, are cleared, and the
        // screen returns to message mode 1 without showing the player.
        if (duration < 1000) {
            activity.clearVoiceNote()
            activity.setMessageMode(1)
            return
        }

        // Launched on its own so that task 8's 250 ms delay runs alongside the rest of this setup.
        activity.lifecycleScope.launch {
            ChatActivityCoroutine(8, activity).run(this)
        }

        activity.binding.voicePlayerLayout.visibility = View.VISIBLE
        CommonUtils.setFormattedText(
            arrayOf<Any>(minutes, seconds),
            2,
            "%02d:%02d",
            activity.binding.voiceDurationText
        )
        activity.voicePlayer?.addListener(ChatPlaybackListener(activity, 0))
        activity.binding.voicePlayButton.setImageResource(R.drawable.ic_play_24)
        val audioWaveView = activity.binding.audioWaveView
        audioWaveView.setProgress(0f)
        // The whole voice-note file is read into memory for the waveform. If reading throws
        // IOException, data stays an empty array and is passed on as such.
        var data = ByteArray(0)
        val file = File(activity.voiceNotePath)
        try {
            val stream: InputStream = FileInputStream(file)
            val bytes = ByteArray(file.length().toInt())
            stream.read(bytes)
            stream.close()
            data = bytes
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // The waveform runnable goes to the main handler after the view's updateDelay, with an
        // empty completion lambda.
        ByteUtils.mainHandler.postDelayed(
            WaveformRunnable(
                data,
                audioWaveView
            ) { },
            audioWaveView.updateDelay
        )
        // Listener 0 handles the start of a drag on the waveform, and listener 1 handles its end.
        audioWaveView.setOnStartTracking(VoiceTrackingListener(activity, 0))
        audioWaveView.setOnStopTracking(VoiceTrackingListener(activity, 1))
    }

}
