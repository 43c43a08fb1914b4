/*
 * Plays one video whose address arrives as an intent extra, and saves a copy of it to shared
 * storage on request. onCreate builds an ExoPlayer bound to the player view. It gives the three
 * buttons one click-listener class, told apart by an integer, attaches seek bar and player
 * listeners, and starts a self-reposting runnable on the main-thread handler. saveVideo runs on
 * the IO dispatcher and downloads the whole file with OkHttp. It writes the file through
 * MediaStore on API 29+, or straight into the public Downloads folder below that after a
 * write-permission check; a granted request calls saveVideo again. onDestroy clears the handler
 * before releasing the player.
 */
package com.calmenex.animeista.ui.activities

import android.Manifest
import android.content.ContentValues
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import app.ui.callbacks.SeekBarListener
import app.ui.callbacks.VideoPlayerListener
import app.ui.callbacks.VideosViewerClickListener
import app.ui.callbacks.VideosViewerRunnable
import com.calmenex.animeista.R
import com.calmenex.animeista.databinding.ActivityVideosViewerBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * Intent extra key for the video address, read once in onCreate.
 */
private const val VIDEO_URL = "video_url"

/**
 * Full-screen player for one video (a chat message's clip) with a play/pause button, a seek bar
 * showing the time left, and a save action.
 */
class VideosViewerActivity : AppCompatActivity() {

    lateinit var binding: ActivityVideosViewerBinding
    /**
     * Exposed as a plain Java field, set in onCreate and nulled in onDestroy after release; the
     * uses here all go through safe calls, so they do nothing once the activity is destroyed.
     */
    @JvmField var player: ExoPlayer? = null
    /**
     * Bound to the main looper, so posted runnables touch views on the UI thread; onDestroy
     * removes everything queued on it.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Shared by the player's media item and the download request.
     */
    var videoUrl: String? = null

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideosViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        videoUrl = intent?.getStringExtra(VIDEO_URL)

        // The integer tells the shared listener class which of the three buttons fired.
        binding.homeAsUp.setOnClickListener(VideosViewerClickListener(this, 0))
        binding.actionSaveVideo.setOnClickListener(VideosViewerClickListener(this, 1))
        binding.actionPlay.setOnClickListener(VideosViewerClickListener(this, 2))
        binding.playbackProgress.setOnSeekBarChangeListener(SeekBarListener(this))

        // Setup order is: attach to the view, add the listener, set the item, then prepare() and
        // play(); play() begins playback once enough is buffered.
        player = ExoPlayer.Builder(this).build().also {
            binding.playerView.player = it
            it.addListener(VideoPlayerListener(this))
            it.setMediaItem(MediaItem.fromUri(videoUrl ?: ""))
            it.prepare()
            it.play()
        }
        // Runnable 0 refreshes the time left and the seek bar, and re-posts itself.
        handler.post(VideosViewerRunnable(this, 0))
    }

    /** Restarts a video that played to its end. */
    fun replay() {
        // Both calls do nothing once onDestroy has nulled the player.
        player?.seekTo(0)
        player?.play()
    }

    /**
     * Downloads the video as CHAT_VID_<time>.mp4 into Movies/<app name> (API 29+, through MediaStore)
     * or Downloads/<app name>; the save icon gives way to the progress bar meanwhile (runnable 5).
     */
    fun saveVideo() = lifecycleScope.launch(Dispatchers.IO) {
        // Views may only change on the main thread, while this coroutine runs on Dispatchers.IO.
        runOnUiThread(VideosViewerRunnable(this@VideosViewerActivity, 5))
        // The millisecond timestamp keeps each saved file name apart from earlier saves.
        val fileName = "CHAT_VID_${System.currentTimeMillis()}.mp4"
        val appName = resources.getString(R.string.app_name)
        // Any exception in the block becomes saved = false instead of ending the coroutine with an
        // error. That covers an HTTP error, a null body, a failed insert or stream, and a failed
        // file write.
        val saved = runCatching {
            // execute() blocks, which is why this runs on the IO dispatcher; the whole video is
            // held in memory as one byte array before it is written.
            val bytes = OkHttpClient().newCall(Request.Builder().url(videoUrl ?: "").build()).execute()
                .use { if (it.isSuccessful) it.body!!.bytes() else throw IOException(it.message) }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val contentValues = ContentValues().apply {
                    put(MediaStore.Video.Media.DISPLAY_NAME, fileName)
                    put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
                    put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + "/" + appName)
                }
                // A null insert result throws here and is reported through the failure toast.
                val uri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)!!
                contentResolver.openOutputStream(uri)!!.use { it.write(bytes) }
            } else {
                val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
                // Only the pre-API-29 branch checks this runtime permission; inserting through
                // MediaStore on newer versions does not need it.
                if (ContextCompat.checkSelfPermission(this@VideosViewerActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                    // The save starts again from onRequestPermissionsResult once access is granted.
                    runOnUiThread {
                        // Request code 100 is what onRequestPermissionsResult checks before
                        // starting the save again.
                        ActivityCompat.requestPermissions(this@VideosViewerActivity, arrayOf(permission), 100)
                        // Restores the save icon here because the early return below skips the
                        // final UI block.
                        VideosViewerRunnable(this@VideosViewerActivity, 2).run()
                    }
                    // runCatching is inline, so this returns from the whole coroutine, and no
                    // success or failure message is shown for this attempt.
                    return@launch
                }
                // mkdirs creates Downloads/<app name> when it is missing and changes nothing when
                // it already exists; writeBytes replaces any file of the same name.
                File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), appName)
                    .apply { mkdirs() }.resolve(fileName).writeBytes(bytes)
            }
        }.isSuccess
        // Back on the main thread once the download and write have finished or failed.
        runOnUiThread {
            // Runnable 1 tells the user the file is stored; runnable 2 brings the save icon back.
            if (saved) VideosViewerRunnable(this@VideosViewerActivity, 1).run()
            else Toast.makeText(this@VideosViewerActivity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
            // Runs after either outcome, so the progress state ends whether the save worked or
            // not.
            VideosViewerRunnable(this@VideosViewerActivity, 2).run()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result array gives null and no retry; a grant restarts the whole download from
        // scratch.
        if (requestCode == 100 && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) saveVideo()
    }

    override fun onDestroy() {
        // Runnable 0 keeps re-posting itself until the handler's callbacks are removed.
        handler.removeCallbacksAndMessages(null)
        // Release frees the player's resources; nulling it afterwards turns later safe calls such
        // as replay() into no-ops.
        player?.release()
        player = null
        super.onDestroy()
    }
}
