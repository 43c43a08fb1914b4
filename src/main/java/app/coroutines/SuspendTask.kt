/*
 * Packs several unrelated coroutine jobs into one suspend lambda. stateIndex picks the job and
 * capturedArg holds the single object that job works on. A caller passes a receiver and a
 * continuation to invoke, which uses create to build a fresh copy with the same argument and
 * index, then runs that copy's invokeSuspend once. No branch calls a suspending function, so every
 * job finishes inside that single call. The jobs include downloading bytes over HTTP, trimming a
 * disk cache, deleting cached files, launching view-model flows and setting loading states.
 */
package app.coroutines

import an.DiscardingSink

import android.graphics.Bitmap
import android.os.Environment

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.shared.DiskCache

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.q_2
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.ChatActivity
import com.calmenex.animeista.ui.activities.EventWinnersActivity
import com.calmenex.animeista.ui.activities.ImagesViewerActivity
import com.calmenex.animeista.ui.activities.UserAchievementsActivity
import com.calmenex.animeista.ui.activities.support.staff.StaffDashboardActivity
import com.google.android.gms.internal.measurement.e5_2

import app.api.LoadState

import app.sync.DetailFlowEmitter
import app.sync.FetchEmitter

import app.imageloader.ViewAttachStateListener

import app.ui.callbacks.ImageSaveCallback

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

import kotlinx.coroutines.CoroutineScope

import m1.BlockFlow

import nh.ResultState

import app.compose.MediaCacheOwner

import app.ui.callbacks3.ChatContactsFragment

import app.ui.EventSetWinnersFragment

import ul.CombinedFlow
import ul.FlowCollector
import ul.FlowKt

import app.viewmodel.CompletionHandler
import app.viewmodel.DetailErrorSuspend
import app.viewmodel.FeedViewModel
import app.viewmodel.FetchRequestContinuation
import app.viewmodel.HomeViewModel
import app.viewmodel.LoadingStateUpdater
import app.viewmodel.ScreenLoadingRunner
import app.viewmodel.StatusUpdateLambda

/**
 * Coroutine body shared by several screens and view models: [stateIndex] selects the task
 * and [capturedArg] is the object that task works on.
 */
@Suppress("UNCHECKED_CAST")
class SuspendTask(
    val capturedArg: Any?,
    completion: Continuation<*>?,
    val stateIndex: Int
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * p1 is only cast to the receiver type each index expects, so a wrong type throws
     * ClassCastException. create ignores p1 and copies capturedArg instead. For example, index 8
     * needs a ResultState, index 12 and index 13 or higher need a FlowCollector, and indices 0 to
     * 11 need a CoroutineScope.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val task = when (stateIndex) {
            8 -> create(p1 as ResultState, p2 as Continuation<*>)
            12 -> create(p1 as FlowCollector, p2 as Continuation<*>)
            in 0..11 -> create(p1 as CoroutineScope, p2 as Continuation<*>)
            else -> create(p1 as FlowCollector, p2 as Continuation<*>)
        } as SuspendTask
        // Only indices 0, 1, 5 and 8 hand back what invokeSuspend produced: the bytes or null,
        // Unit, the save callback, or the ResultState. Every other index discards the result and
        // yields Unit.
        return when (stateIndex) {
            0, 1, 5, 8 -> task.invokeSuspend(Result.success(Unit))
            else -> {
                task.invokeSuspend(Result.success(Unit))
                Unit
            }
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (stateIndex) {
            0 -> {
                // Every branch starts this way, so a continuation resumed with a failure rethrows
                // that exception before any work runs.
                result.throwOnFailure()
                // Downloads the URL and returns its bytes, or null on any failure
                return try {
                    // Any exception, including a non-HTTP URL failing this cast, lands in the
                    // catch below and turns into null.
                    val connection = URL(capturedArg as String).openConnection() as HttpURLConnection
                    connection.requestMethod = "GET"
                    // Timeouts are in milliseconds: 10 seconds to connect and 15 seconds between
                    // reads.
                    connection.connectTimeout = 10000
                    connection.readTimeout = 15000
                    connection.connect()
                    // Only status 200 counts as success. A 204 or a 304 is treated like a 404 and
                    // ends in null.
                    if (connection.responseCode != 200) {
                        throw IOException("HTTP error code: " + connection.responseCode)
                    }
                    connection.inputStream.use { inputStream ->
                        ByteArrayOutputStream().use { stream ->
                            val buffer = ByteArray(1024)
                            // Copies the body in chunks of up to 1024 bytes until read returns -1
                            // at end of stream. A 2500-byte body might arrive as 1024, 1024 and
                            // 452.
                            while (true) {
                                val read = inputStream.read(buffer)
                                if (read == -1) {
                                    break
                                }
                                stream.write(buffer, 0, read)
                            }
                            // Both streams are closed by use, even when a read throws partway
                            // through.
                            stream.toByteArray()
                        }
                    }
                } catch (e: Exception) {
                    // The failure is only printed, so callers see null and cannot tell a bad
                    // status from a network error.
                    e.printStackTrace()
                    null
                }
            }
            1 -> {
                result.throwOnFailure()
                val cache = capturedArg as DiskCache
                // Trims the cache and rebuilds the journal once enough operations piled up
                synchronized(cache) {
                    // A cache that is not initialized or is already closed is left untouched. The
                    // lock is held on the cache object itself, so other code locking the same
                    // object cannot interleave.
                    if (!cache.initialized || cache.closed) {
                        return Unit
                    }
                    // A trim failure is not propagated. It is recorded in trimFailed, and the
                    // journal step below still runs.
                    try {
                        cache.trimToSize()
                    } catch (e: IOException) {
                        cache.trimFailed = true
                    }
                    try {
                        // The rebuild happens only at 2000 or more redundant operations. At 1999
                        // it is skipped, and at 2000 it runs.
                        if (cache.redundantOpCount >= 2000) {
                            cache.rebuildJournal()
                        }
                    } catch (e: IOException) {
                        cache.rebuildFailed = true
                        // After a failed rebuild, journalWriter is replaced with the value built
                        // around a DiscardingSink, and rebuildFailed stays set.
                        cache.journalWriter = e5_2.a(DiscardingSink())
                    }
                }
                return Unit
            }
            2 -> {
                result.throwOnFailure()
                val listener = capturedArg as ViewAttachStateListener
                val request = listener.currentRequest
                if (request != null) {
                    val lifecycle = request.lifecycle
                    // Cancelling the job comes before the lifecycle calls. The target is handed to
                    // lifecycle.c only when it exists, and the request always is.
                    request.job.cancel(null)
                    val target = request.target
                    if (target != null) {
                        lifecycle.c(target)
                    }
                    lifecycle.c(request)
                }
                // Cleared even when there was no request, so a later read always sees null.
                listener.currentRequest = null
                return Unit
            }
            3 -> {
                result.throwOnFailure()
                // Deletes only plain files directly inside this folder under the public Movies
                // directory. Subfolders and their contents stay.
                val directory = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES),
                    "animeista-cache"
                )
                if (directory.exists() && directory.isDirectory) {
                    // listFiles returns null when the folder cannot be read, and that case is
                    // treated as an empty folder.
                    val files = directory.listFiles() ?: arrayOf()
                    for (file in files) {
                        if (file.isFile) {
                            file.delete()
                        }
                    }
                }
                return Unit
            }
            4 -> {
                result.throwOnFailure()
                val activity = capturedArg as EventWinnersActivity
                val value = activity.viewModel
                // A missing user sends 0 as the user id.
                val userId = activity.user?.getId() ?: 0
                var eventId = 0
                val eventIdText = activity.eventId
                // The event id arrives as text. "42" becomes 42, while null or "abc" leaves it at
                // 0.
                if (eventIdText != null) {
                    val parsed = eventIdText.toIntOrNull()
                    if (parsed != null) {
                        eventId = parsed
                    }
                }
                val languageCode = activity.getString(R.string.app_language_code)
                value.loadEventWinners(userId, languageCode, eventId)
                return Unit
            }
            5 -> {
                result.throwOnFailure()
                val activity = capturedArg as ImagesViewerActivity
                // Builds a Glide request decoding activity.imageUrl as a Bitmap.
                val requestManager = Glide.with(activity)
                val request = RequestBuilder(requestManager.C, requestManager, Bitmap::class.java, requestManager.D)
                    .a(q_2.M)
                    .D(activity.imageUrl)
                val callback = ImageSaveCallback(activity)
                // The callback is returned as the task result, and invoke passes it through for
                // index 5.
                request.C(callback, request)
                return callback
            }
            6 -> {
                result.throwOnFailure()
                val activity = capturedArg as UserAchievementsActivity
                val value = activity.viewModel
                val userId = activity.user?.getId() ?: 0
                val profileUserId = activity.profileUserId ?: 0
                val languageCode = activity.getString(R.string.app_language_code)
                val repository = value.repository
                // The flow is assembled in layers. The emitter is wrapped in BlockFlow, and flowOn
                // runs the upstream on repository.ioDispatcher. StatusUpdateLambda runs when
                // collection starts. The result is wrapped first with LoadingStateUpdater and then
                // with CompletionHandler.
                val emitter = FetchEmitter(repository, userId, profileUserId, languageCode, null, 2)
                val flow = FlowKt.flowOn(BlockFlow(emitter), repository.ioDispatcher)
                val started = FlowKt.onStart(StatusUpdateLambda(value, null, 10), flow)
                val loadingUpdater = LoadingStateUpdater(value, null, 10)
                val loading = CombinedFlow(loadingUpdater, started)
                val completionHandler = CompletionHandler(value, null, 2)
                // launchIn returns at once without waiting for the flow. Collection is tied to
                // viewModelScope, so clearing the view model cancels it.
                FlowKt.launchIn(CombinedFlow(loading, completionHandler), value.viewModelScope)
                return Unit
            }
            7 -> {
                result.throwOnFailure()
                val activity = capturedArg as StaffDashboardActivity
                val value = activity.viewModel
                val userId = activity.user?.getId() ?: 0
                // The username is used first, then the name. If neither exists, an empty
                // identifier is sent.
                val identifier = activity.user?.getUsername() ?: activity.user?.getName() ?: ""
                val repository = value.repository
                val emitter = DetailFlowEmitter(userId, 0, repository, identifier, null)
                val flow = FlowKt.flowOn(BlockFlow(emitter), repository.ioDispatcher)
                // This mirrors the index 6 pipeline but uses DetailFlowEmitter,
                // FetchRequestContinuation, ScreenLoadingRunner and DetailErrorSuspend.
                val started = FlowKt.onStart(FetchRequestContinuation(value, null, 11), flow)
                val loadingRunner = ScreenLoadingRunner(value, null, 11)
                val loading = CombinedFlow(loadingRunner, started)
                val errorHandler = DetailErrorSuspend(value, null, 4)
                FlowKt.launchIn(CombinedFlow(loading, errorHandler), value.viewModelScope)
                return Unit
            }
            8 -> {
                result.throwOnFailure()
                // Returns the captured state unchanged.
                return capturedArg as ResultState
            }
            9 -> {
                result.throwOnFailure()
                // Performs the same clearing as index 3; only the captured object's type differs.
                val directory = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES),
                    "animeista-cache"
                )
                if (directory.exists() && directory.isDirectory) {
                    val files = directory.listFiles() ?: arrayOf()
                    for (file in files) {
                        if (file.isFile) {
                            file.delete()
                        }
                    }
                }
                return Unit
            }
            10 -> {
                result.throwOnFailure()
                val fragment = capturedArg as ChatContactsFragment
                val adapter = fragment.adapter
                if (adapter != null) {
                    // Once an adapter exists, binding must be non-null here, or the !! throws
                    // NullPointerException. The layout manager must be a LinearLayoutManager.
                    val binding = fragment.binding!!
                    val layoutManager = (binding.recyclerView as RecyclerView).layoutManager
                    adapter.updateVisiblePosition((layoutManager as LinearLayoutManager).T0())
                }
                return Unit
            }
            11 -> {
                result.throwOnFailure()
                val fragment = capturedArg as EventSetWinnersFragment
                val viewModel = fragment.getViewModel()
                val userId = fragment.user?.getId() ?: 0
                // A missing user or event id falls back to 0.
                val eventId = fragment.eventId ?: 0
                val languageCode = fragment.getString(R.string.app_language_code)
                viewModel.loadEventWinners(userId, languageCode, eventId)
                return Unit
            }
            12 -> {
                // Pushes LoadState.Loading into the feed view model's loadState.
                result.throwOnFailure()
                (capturedArg as FeedViewModel).loadState.j(LoadState.Loading)
                return Unit
            }
            else -> {
                // Reached for index 13 and any higher index. It sets the home view model's
                // loadState to Loading.
                result.throwOnFailure()
                (capturedArg as HomeViewModel).loadState.j(LoadState.Loading)
                return Unit
            }
        }
    }

    /**
     * Builds a new task with this instance's capturedArg and index, casting the argument to the
     * type that index expects. For example, index 3 expects a ChatActivity and index 9 a
     * MediaCacheOwner.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val task = when (stateIndex) {
            0 -> SuspendTask(capturedArg as String, completion, 0)
            1 -> SuspendTask(capturedArg as DiskCache, completion, 1)
            2 -> SuspendTask(capturedArg as ViewAttachStateListener, completion, 2)
            3 -> SuspendTask(capturedArg as ChatActivity, completion, 3)
            4 -> SuspendTask(capturedArg as EventWinnersActivity, completion, 4)
            5 -> SuspendTask(capturedArg as ImagesViewerActivity, completion, 5)
            6 -> SuspendTask(capturedArg as UserAchievementsActivity, completion, 6)
            7 -> SuspendTask(capturedArg as StaffDashboardActivity, completion, 7)
            8 -> SuspendTask(capturedArg as ResultState, completion, 8)
            9 -> SuspendTask(capturedArg as MediaCacheOwner, completion, 9)
            10 -> SuspendTask(capturedArg as ChatContactsFragment, completion, 10)
            11 -> SuspendTask(capturedArg as EventSetWinnersFragment, completion, 11)
            // Any index above 12, not only 13, produces a copy whose index is 13.
            12 -> SuspendTask(capturedArg as FeedViewModel, completion, 12)
            else -> SuspendTask(capturedArg as HomeViewModel, completion, 13)
        }
        return task as Continuation<Unit>
    }
}
