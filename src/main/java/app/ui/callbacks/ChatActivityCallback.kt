/*
 * Handles the results of the chat screen's activity-result launchers, choosing a branch by the
 * kind fixed at construction. Each branch writes what it gets into the activity's shared fields
 * (pendingAttachments, pendingVideoPath, the gif fields) and may switch the compose bar's message
 * mode. Kinds 0 and 1 fill pendingAttachments from a URI list or a picker intent. Kind 2 copies a
 * video to the cache and sets up a preview player, kind 3 reports a refused permission, and any
 * other kind reads a GIF pick. Each branch casts result to its launcher's type, so pairing a
 * launcher with the wrong kind throws ClassCastException.
 */
package app.ui.callbacks

import android.app.Activity
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import app.chat.attachments.AttachmentCache
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.ChatActivity
import app.config.Configuration2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.core.FileSettings
import utils.CollectionUtils

class ChatActivityCallback(private val activity: ChatActivity, private val kind: Int) : ActivityResultCallback<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(result: Any?) {
        when (kind) {
            // An earlier selection is replaced only when the list is non-empty; an empty list
            // leaves pendingAttachments as it was.
            0 -> (result as List<Uri>).let { uris ->
                if (uris.isNotEmpty()) {
                    activity.pendingAttachments = ArrayList()
                    for (u in uris) activity.pendingAttachments.add(u)
                    if (activity.pendingAttachments.isNotEmpty()) activity.showAttachments()
                }
            }
            1 -> (result as ActivityResult).let { activityResult ->
                val intent = activityResult.data
                // A cancelled pick leaves pendingAttachments untouched, so an earlier selection
                // survives. An OK result always replaces it, even when the intent carries no URI.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    activity.pendingAttachments = ArrayList()
                    val clipData = intent?.clipData
                    // Multi-select results arrive in clipData; a single pick only sets
                    // intent.data, which the else branch below reads.
                    if (clipData != null) {
                        val itemsCount = clipData.itemCount
                        // At most the first four picked items are kept
                        for (i in 0..3) {
                            if (i < itemsCount) activity.pendingAttachments.add(clipData.getItemAt(i).uri)
                        }
                        // Example: picking 6 items keeps items 0 to 3 and shows the limit toast;
                        // picking exactly 4 shows nothing.
                        if (itemsCount > 4) Toast.makeText(
                            activity,
                            activity.resources.getString(R.string.please_select_only_value_photo, "4"),
                            Toast.LENGTH_LONG
                        ).show()
                    } else intent?.data?.let { activity.pendingAttachments.add(it) }
                    if (activity.pendingAttachments.isNotEmpty()) activity.showAttachments()
                }
            }
            2 -> (result as Uri?)?.let { uri ->
                val videoPath = CollectionUtils.copyToCache(activity, uri, "video")
                activity.pendingVideoPath = videoPath
                // Any failure to read metadata, or a missing duration, yields 0 ms, which passes
                // the length check below.
                val durationMs = try {
                    val retriever = MediaMetadataRetriever()
                    retriever.setDataSource(videoPath)
                    val duration =
                        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                    retriever.release()
                    duration?.toLong()
                } catch (e: Exception) {
                    null
                } ?: 0L
                // Integer division truncates: 30999 ms gives 30 and is accepted, while 31000 ms
                // gives 31 and is rejected with a toast.
                val durationSec = durationMs / 1000
                if (durationSec > 30) Toast.makeText(
                    activity,
                    R.string.video_is_longer_than_30_sec,
                    Toast.LENGTH_LONG
                ).show() else {
                    activity.setMessageMode(4)
                    // playerView reads activity.clipPlayer just below, so the player must be
                    // assigned first.
                    activity.clipPlayer = ExoPlayer.Builder(activity).build().apply {
                        addListener(ChatPlayerListener(activity))
                    }
                    activity.binding.bottomBarBinding.playerView.apply {
                        clipToOutline = true
                        player = activity.clipPlayer
                    }
                    // The runnable is kept in statusRunnable and first runs 100 ms later on
                    // messageHandler.
                    activity.statusRunnable = ChatTimerRunnable(activity, 0).also {
                        activity.messageHandler.postDelayed(it, 100)
                    }
                    val mediaItem = MediaItem.fromUri(activity.pendingVideoPath)
                    activity.clipPlayer?.setMediaItem(mediaItem)
                    activity.clipPlayer?.prepare()

                    activity.binding.bottomBarBinding.playerContainer.setOnClickListener(ChatClickListener(activity, 17))

                    // Only on API 30 and above. The launch on Dispatchers.IO returns at once, so
                    // clearing the video cache can overlap with the store call that follows.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                        activity.lifecycleScope.launch(Dispatchers.IO) {
                            activity.clearVideoCache()
                        }
                        AttachmentCache.store(activity, CollectionUtils.wrap(uri), FileSettings(), Configuration2(CollectionUtils.wrap(System.currentTimeMillis().toString())), MessageNotifier(activity, 0))
                    }

                    activity.binding.bottomBarBinding.videoThumbnail.apply {
                        clipToOutline = true
                        GeneralUtils.loadAdImageUri(activity.pendingVideoPath, this)
                    }
                    activity.binding.bottomBarBinding.closeButton.setOnClickListener(ChatClickListener(activity, 14))
                    activity.binding.bottomBarBinding.backButton.setOnClickListener(ChatClickListener(activity, 15))

                    activity.binding.bottomBarBinding.progressBar.setOnSeekBarChangeListener(
                        SeekBarTrackingListener(activity, 0)
                    )
                }
            }
            // Only a refusal is reported; a grant does nothing here.
            3 -> if (!(result as Boolean)) {
                Toast.makeText(activity, activity.getString(R.string.audio_permission_denied), Toast.LENGTH_SHORT).show()
            }
            else -> {
                // Every kind other than 0 to 3 is read as an ActivityResult carrying GIF extras.
                result as ActivityResult
                val intent = result.data
                if (result.resultCode == Activity.RESULT_OK) {
                    // The host prefix and every ".gif" or ".png" anywhere in the string are
                    // removed, leaving a bare id. A missing extra gives an empty id. Example: a
                    // URL ending in abc/x.gif becomes abc/x.
                    activity.gifId = (intent?.getStringExtra("gif_url") ?: "").replace("https://media.tenor.com/", "").replace(".gif", "").replace(".png", "")
                    activity.gifPreviewId = (intent?.getStringExtra("gif_preview_url") ?: "").replace("https://media.tenor.com/", "").replace(".gif", "").replace(".png", "")
                    activity.gifSource = "TENOR"
                    activity.setMessageMode(3)

                    activity.binding.imageView11.apply {
                        clipToOutline = true
                        // The URL is rebuilt by putting the same prefix back before the stored id,
                        // so this prefix and the one stripped above must match.
                        GeneralUtils.loadAdAnimeImage("https://media.tenor.com/${activity.gifId}", this, R.drawable.rectangle_med_radius_solid_on_background)
                    }

                    activity.binding.imageView9.setOnClickListener(ChatClickListener(activity, 16))
                }
            }
        }
    }
}
