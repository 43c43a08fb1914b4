/*
 * Turns one picked URI into a cached video attachment and reports the result to the screen the
 * notifier points to. A worker first produces a file, and two cache files are made from it. The
 * second is stored in the caller's reference before the IO copy reads its path. Processing flags
 * and a UI task are posted before the copy. The copy result then either sets a pending video path
 * or sends an error text.
 */
package app.chat.attachments

import android.content.Context
import android.net.Uri
import app.compose.ChatFragmentRunnable
import app.compose.CreatePostDialog
import app.config.Configuration2
import app.core.FileSettings
import app.media.MediaState
import app.staff.SuspendWorker
import app.sync.ImportResolver
import app.ui.callbacks.ChatTickTask
import app.ui.callbacks.MessageNotifier
import com.calmenex.animeista.ui.activities.ChatActivity
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * uriIndex must be a valid index into both uris and config.videoNames, or indexing throws;
 * cachePathRef acts as an out value the caller can read after return.
 */
private suspend fun CoroutineScope.downloadAttachmentCoroutine(
    context: Context,
    settings: FileSettings,
    config: Configuration2,
    uriIndex: Int,
    cachePathRef: Ref.ObjectRef<File?>,
    uris: List<Uri>,
    toaster: MessageNotifier
) {
    val videoCacheFilename = config.videoNames
    // Awaiting right after async means the function simply suspends until the worker's result is
    // ready; nothing runs alongside it here.
    val scope = async(block = SuspendWorker(context, uris, uriIndex))
    val playerFile = scope.await()
    val playerCacheFile = AttachmentCache.createCacheFile(
        context,
        playerFile,
        settings,
        true,
        videoCacheFilename[uriIndex],
        false
    )
    // Differs from the previous call only in the fourth argument, null instead of true.
    val cacheOutputFile = AttachmentCache.createCacheFile(
        context,
        playerFile,
        settings,
        null,
        videoCacheFilename[uriIndex],
        false
    )
    // Set before the null check, so the caller's reference is filled even on the early return.
    cachePathRef.element = cacheOutputFile
    // Returning here happens before any processing flag is raised, so nothing needs undoing.
    if (playerCacheFile == null) {
        return
    }

    MediaState.isProcessing = true

    // The notifier's kind selects the host screen: 0 is the chat activity, anything else the post dialog.
    when (toaster.kind) {
        0 -> {
            val activity = toaster.target as ChatActivity
            activity.isProcessingVideo = true
            activity.runOnUiThread(ChatTickTask(activity, 3))
        }

        else -> {
            val dialog = toaster.target as CreatePostDialog
            dialog.isProcessingVideo = true
            dialog.getActivity()?.runOnUiThread(ChatFragmentRunnable(dialog, 3))
        }
    }

    // The copy runs on the IO dispatcher and receives the output cache path, which may be null.
    val copyResult = withContext(
        Dispatchers.IO,
        ImportResolver(
            uriIndex,
            context,
            uris[uriIndex],
            playerCacheFile.path,
            cachePathRef.element?.path,
            config,
            toaster
        )
    )

    // Only a successful copy sets pendingVideoPath; on failure the processing flags set above are
    // cleared and the notifier message is sent.
    if (copyResult.success) {
        val noCachePlayerFile = AttachmentCache.createCacheFile(
            context,
            copyResult.outputPath,
            settings,
            true,
            videoCacheFilename[uriIndex],
            true
        )
        val messageVideoPath: String? = noCachePlayerFile?.path

        when (toaster.kind) {
            0 -> {
                val activity = toaster.target as ChatActivity
                activity.isProcessingVideo = false
                // A null cache file becomes an empty string, so pendingVideoPath is still assigned
                // on success.
                activity.pendingVideoPath = messageVideoPath ?: ""
                activity.runOnUiThread(ChatTickTask(activity, 2))
            }

            else -> {
                val dialog = toaster.target as CreatePostDialog
                dialog.isProcessingVideo = false
                dialog.pendingVideoPath = messageVideoPath ?: ""
                dialog.getActivity()?.runOnUiThread(ChatFragmentRunnable(dialog, 4))
            }
        }
    } else {
        when (toaster.kind) {
            0 -> (toaster.target as ChatActivity).isProcessingVideo = false
            else -> (toaster.target as CreatePostDialog).isProcessingVideo = false
        }
        // Only the failure branch clears MediaState.isProcessing; the success branch leaves it
        // true.
        MediaState.isProcessing = false
        val errorMessage = copyResult.errorMessage
        toaster.notifyResult(errorMessage ?: "An error has occurred!")
    }
}
