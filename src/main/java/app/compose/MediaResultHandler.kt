/*
 * Takes a picker result for a post being composed and writes it into the host dialog's state: a
 * list of photos, a single video, or a GIF chosen in another activity. The kind given at
 * construction picks which of these shapes onResult expects. The video path needs the host's
 * binding to be set, and it installs a new player, a delayed runnable and click, seek and cache
 * callbacks on the host. The photo and GIF paths store their data and then ask the host to redraw.
 */
package app.compose

import android.app.Activity
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.media3.ui.PlayerView
import app.intent.ValueProvider
import app.chat.attachments.AttachmentCache
import app.config.Configuration2
import app.core.FileSettings
import app.image.ImageLoaderProvider
import app.intent.ActivityResultParcel
import app.media.PlaybackItem
import app.model.PhotoUri
import app.player.PlayerBuilder
import app.ui.callbacks.ChatPlaybackListener
import app.ui.callbacks.MessageNotifier
import app.ui.callbacks.SeekBarTrackingListener
import app.util.CollectionUtils
import com.calmenex.animeista.R
import com.google.android.gms.internal.ads.pe0
import com.google.android.gms.internal.ads.ww
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The value is cast without a check, so a kind paired with the wrong result type throws
 * ClassCastException, and a null result fails the non-null casts in the photo and GIF branches.
 */
class MediaResultHandler(val host: CreatePostDialog, val kind: Int) : ValueProvider<Any?> {
    override fun onResult(value: Any?) {
        when (kind) {
            0 -> {
                val uris = value as List<Uri>
                // An empty selection changes nothing, so any earlier photos stay attached.
                if (uris.isNotEmpty()) {
                    // Eleven or more URIs are rejected as a whole and the previous selection is
                    // kept.
                    if (uris.size > 10) {
                        Toast.makeText(host.requireContext(), host.resources.getString(R.string.only_10_photos_can_be_selected), Toast.LENGTH_LONG).show()
                    } else {
                        // The list is replaced rather than appended to, so each PhotoUri index is
                        // its position in this pick; three URIs get indices 0, 1 and 2.
                        host.selectedPhotos = arrayListOf()
                        uris.forEachIndexed { index, uri ->
                            host.selectedPhotos.add(PhotoUri(index, "label_saved_post", uri.toString()))
                        }
                        if (host.selectedPhotos.isNotEmpty()) {
                            host.showSelectedPhotos()
                        }
                        // Runs even when the list is unchanged, so the attachment state is
                        // refreshed after every accepted pick.
                        host.updateAttachments()
                    }
                }
            }
            1 -> {
                (value as Uri?)?.let { uri ->
                    val path = CollectionUtils.getFilePath(host.requireContext(), uri, "video")
                    // Stored before the length check, so a rejected video still leaves its path on
                    // the host.
                    host.videoPath = path

                    // Check duration to reject videos longer than one minute
                    val time = MediaMetadataRetriever().run {
                        try {
                            setDataSource(path)
                            val duration = extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                            release()
                            duration?.toLong()
                        } catch (ex: java.lang.Exception) {
                            null
                        }
                    } ?: 0L

                    // Integer division drops the remainder: 60999 ms gives 60 and is accepted,
                    // while 61000 ms gives 61 and is rejected.
                    if (time / 1000 > 60L) {
                        Toast.makeText(host.requireContext(), R.string.video_is_longer_than_1_min, Toast.LENGTH_LONG).show()
                    } else {
                        host.setMediaType(4)
                        val context = host.requireContext()
                        val player = PlayerBuilder(context).build()
                        host.player = player
                        // Each accepted video builds a fresh player that replaces the one held by
                        // host.player.
                        player.listeners.add(ChatPlaybackListener(host, 1))
                        (host.binding!!.videoLayout.playerView as PlayerView).clipToOutline = true
                        (host.binding!!.videoLayout.playerView as PlayerView).player = host.player
                        host.handler.postDelayed(PostRunnable(host, 0), 100L)

                        // The item is set only after the player is attached to the view, and
                        // prepare then starts loading it.
                        val mediaItem = PlaybackItem.fromPath(host.videoPath)
                        host.player?.setMediaItem(mediaItem)
                        host.player?.prepare()

                        (host.binding!!.videoLayout.videoContainer as ConstraintLayout).setOnClickListener(PostClickListener(host, 9))

                        // Only on API 30 and above is the old video cache cleared off the main
                        // thread and the URI handed to AttachmentCache, keyed by a one-element
                        // list holding the current millisecond time as text.
                        if (Build.VERSION.SDK_INT > 29) {
                            host.lifecycleScope.launch(Dispatchers.IO) {
                                host.clearVideoCache()
                            }
                            AttachmentCache.start(host.requireContext(), CollectionUtils.singletonList(uri), FileSettings(), Configuration2(CollectionUtils.singletonList(System.currentTimeMillis().toString())), MessageNotifier(host, 1))
                        }

                        (host.binding!!.videoLayout.thumbnail as ImageView).clipToOutline = true
                        // Load the selected video into the thumbnail preview
                        val thumbnail = host.binding!!.videoLayout.thumbnail as ImageView
                        val videoPath = host.videoPath
                        val imageLoader = ImageLoaderProvider.get(thumbnail.context)
                        val request = ww(thumbnail.context)
                        request.G = videoPath
                        pe0.r(request, thumbnail, imageLoader)

                        (host.binding!!.videoLayout.closeButton as ImageView).setOnClickListener(PostClickListener(host, 3))

                        (host.binding!!.videoLayout.playButton as ImageView).setOnClickListener(PostClickListener(host, 4))

                        (host.binding!!.videoLayout.seekBar as SeekBar).setOnSeekBarChangeListener(SeekBarTrackingListener(host, 1))
                    }
                }
            }
            else -> {
                // Every kind other than 0 and 1 ends up here.
                val resultParcel = value as ActivityResultParcel
                val data = resultParcel.data
                // A cancelled or failed result leaves the current GIF untouched.
                if (resultParcel.resultCode == Activity.RESULT_OK) {
                    // Missing extras become empty strings, so the GIF fields are never null.
                    host.gifUrl = data?.getStringExtra("gif_url") ?: ""
                    host.gifPreviewUrl = data?.getStringExtra("gif_preview_url") ?: ""
                    host.showGif()
                }
            }
        }
    }
}
