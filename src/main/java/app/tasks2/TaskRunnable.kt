/*
 * Bundles many small, unrelated jobs into one Runnable: the type code picks a branch, and that
 * branch casts target and argument to the types it expects before using them. Whatever thread
 * calls run() does the work. The branches swap video surfaces, show error text, fill pager items,
 * forward player and metrics callbacks, and finish or stop scheduled work. Others classify the
 * active network and apply queued playback-state updates. Shared state lives only in the objects
 * passed in. Some branches lock those objects, and the audio-progress and timer branches repost
 * themselves through adapter handlers.
 */
package app.tasks2

import android.app.job.JobParameters
import android.content.Context
import android.content.IntentFilter
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.media.AudioManager
import android.media.metrics.NetworkEvent
import android.media.metrics.PlaybackErrorEvent
import android.media.metrics.TrackChangeEvent
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.telephony.TelephonyManager
import android.view.Surface
import android.view.View
import android.widget.TextView

import androidx.datastore.preferences.protobuf.j1_2
import androidx.viewpager2.widget.ViewPager2

import app.ads.AdPayload

import app.callbacks.FragmentTransaction

import app.chat.handlers.PostActionHandler

import app.compose.CreatePostDialog

import app.entries.Entry

import app.model.Post

import app.misc.AnimeActionListener
import app.misc.Checks
import app.misc.HandlerPoster
import app.misc.Latch
import app.misc.NetworkTypeApi31
import app.misc.StateUpdateTask

import app.fonts.FontLoadCallback

import app.launch.StopRequest

import app.list.EntryAdapter

import app.media.MediaTimeline

import app.ui.adapter.ChatMessagesAdapter

import app.ui.callbacks3.ActivityHostedDialog

import app.firebase.CallbackRegistry
import app.firebase.ProviderSet

import app.dispatch.FragmentSupplier

import app.settings.SettingStore

import app.threads.DelegatingFuture
import app.threads.ThreadSettings

import app.work.JobProcessor
import app.work.WorkScheduler
import app.work.WorkToken

import app.workspec.WorkId

import app.youtube.PlayerCallbackBridge
import app.youtube.PlayerError
import app.youtube.PlayerState

import com.calmenex.animeista.ui.activities.ChatActivity
import com.calmenex.animeista.ui.activities.ImagesViewerActivity
import com.calmenex.animeista.utils.views.audio_wave.AudioWaveView
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.internal.ads.pj1
import com.google.android.gms.internal.ads.qx
import com.google.android.gms.internal.ads.sc_2
import com.google.android.gms.internal.ads.y81

import java.util.Arrays
import java.util.concurrent.Callable

import app.providers.ErrorListener
import app.providers.TaskSnapshot

import app.playback.PlaybackInfo
import app.playback.PlaybackPlayer
import app.playback.PlaylistTimeline
import app.playback.SourceHolder
import app.playback.StateTransform

import app.tasks3.PlayerEventListener

/**
 * target and argument are untyped, so each type code is bound to one pair of concrete classes.
 * Passing a pair that does not match the code fails with a ClassCastException inside run().
 */
class TaskRunnable(val type: Int, val target: Any?, val argument: Any?): Runnable {

    /**
     * Dispatches on type, and every value outside 0 to 28, negatives included, falls into the last
     * branch.
     */
    override fun run() {
        when (type) {
            0 -> {
                // Target is a MediaApi and argument is the new SurfaceTexture, which may be null.
                val api = target as MediaApi;
                val texture: SurfaceTexture? = argument as SurfaceTexture?;
                // The old texture and surface are captured before the fields are overwritten, so
                // they can be released at the end.
                val oldTexture = api.surfaceTexture
                val oldSurface: Surface? = api.surface
                val newSurface = Surface(texture);
                api.surfaceTexture = texture;
                api.surface = newSurface;
                // Every listener's view is moved to the new surface before the old surface and
                // texture are released, so no view is left drawing into a released surface.
                for (listener in api.listeners) {
                    listener.view.setVideoSurface(newSurface)
                }
                if (oldTexture != null) {
                    oldTexture.release();
                }
                if (oldSurface != null) {
                    oldSurface.release();
                }
            }
            1 -> {
                // Puts the message text into the chat bottom bar's failure label and makes the
                // label visible.
                val videoProcessingFailed = target as ChatActivity;
                val content = argument as String;
                (videoProcessingFailed.binding.bottomBarBinding.videoProcessingFailed as TextView).setText(content);
                (videoProcessingFailed.binding.bottomBarBinding.videoProcessingFailed as TextView).setVisibility(View.VISIBLE);
            }
            2 -> {
                val imageViewerActivity = target as ImagesViewerActivity;
                val pager = argument as ViewPager2;
                // Inserts each image that pagerItems lacks at its index in images, and tells the
                // pager adapter about each insert. For example, images [A,B,C] with pagerItems
                // [B]: A goes in at 0 giving [A,B], B is skipped, and C goes in at 2 giving
                // [A,B,C].
                val images = imageViewerActivity.images;
                val pagerItems = imageViewerActivity.pagerItems;
                var index = 0;
                for (item in images) {
                    if (!pagerItems.contains(item)) {
                        pagerItems.add(index, item);
                        pager.getAdapter()?.notifyItemInserted(index);
                    }
                    // The index advances for skipped items too, so each insert position follows
                    // images, not pagerItems.
                    index += 1;
                }
            }
            3 -> {
                (target as FontLoadCallback).onFontLoaded(argument as Typeface?)
            }
            4 -> {
                // Target is the work to run, and argument is the supplier to advance afterwards.
                val task: Runnable = target as Runnable
                val supplier = argument as FragmentSupplier
                try {
                    task.run();
                }
                finally {
                    // The finally block calls scheduleNext even when the task throws. The
                    // exception still propagates after the call.
                    supplier.scheduleNext();
                }
            }
            5 -> {
                (target as qx).a(argument as AdPayload);
            }
            6 -> {
                // Stores the audio system service, or null, in a static field, then opens the
                // latch.
                val context = target as Context;
                val callback = argument as Latch;
                j1_2.b = context.getSystemService("audio") as AudioManager?;
                // open() is called only after the assignment above, so whatever the latch releases
                // runs after the store.
                callback.open();
            }
            7 -> {
                val registry = target as CallbackRegistry
                val taskSnapshot = argument as TaskSnapshot
                // provide() may run once per registry. A second call finds a snapshot other than
                // EMPTY and throws.
                if (registry.snapshot !== CallbackRegistry.EMPTY) {
                    throw IllegalStateException("provide() can be called only once.");
                }
                var listener: ErrorListener?;
                // The pending listener is taken and cleared under the registry lock at the same
                // moment the snapshot is stored. This way the listener is handed over once, and
                // the callback runs outside the lock.
                synchronized(registry) {
                    listener = registry.pendingListener;
                    registry.pendingListener = null;
                    registry.snapshot = taskSnapshot;
                }
                listener!!.onProvided(taskSnapshot);
            }
            8 -> {
                // Under the set's lock, the snapshot is queued in pending while values is null.
                // Once values exists, the snapshot's get() result is added to values instead.
                val source = target as ProviderSet
                val snapshot = argument as TaskSnapshot
                synchronized(source){
                    if(source.values == null){
                        source.pending.add(snapshot)
                    }
                    else if(source.values!=null){
                        source.values.add(snapshot.get())
                    }
                }

            }
            9 -> {
                // Applies the worker's priority and, if present, its StrictMode policy to the
                // current thread, then runs the task. Both settings stay on the thread after the
                // task ends.
                val worker = target as ThreadSettings
                val task = argument as Runnable
                android.os.Process.setThreadPriority(worker.priority)

                val policy = worker.threadPolicy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                task.run()
            }
            10 -> {
                // Completes the handler's future with the callable's result, or with the Exception
                // it throws. Throwables that are not Exceptions are not caught and propagate from
                // run().
                val callable = target as Callable<*>
                val handler = argument as PostActionHandler
                val host = handler.host as DelegatingFuture
                try {
                    host.set(callable.call())
                }
                catch (e : Exception){
                    host.setException(e)
                }
            }
            11 -> {
                val videoEncoder = target as y81;
                val pipeline = argument as StateTransform
                // The transform result replaces the field in place before a StateUpdateTask is
                // built from it.
                videoEncoder.H = pipeline.apply(videoEncoder.H);
                val task = StateUpdateTask(videoEncoder, videoEncoder.H, 1)
                val task2 = videoEncoder.E as HandlerPoster
                // Posts the update only while the handler's looper thread is still alive. If that
                // thread has ended, the update is dropped.
                if (task2.handler.getLooper().getThread().isAlive()) {
                    task2.post(task)
                }
            }
            12 -> {
                val anime = target as AnimeActionListener
                val context = argument as Context
                // Registers a new receiver for connectivity-change broadcasts, built from the
                // listener.
                val filter = IntentFilter()
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
                context.registerReceiver(sc_2(anime,10), filter)
            }
            13 -> {
                // Maps the active network to an integer code and reports it. For example,
                // connected Wi-Fi gives 2, EDGE gives 3, HSPA gives 4, LTE gives 5, ethernet gives
                // 7, and no connection gives 1.
                val receiver = target as sc_2;
                val context = argument as Context;

                val source = receiver.b as AnimeActionListener;
                val connectivityManager =  context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

                // A missing service or a denied permission leaves the type at 0
                val networkType = if (connectivityManager != null) {
                    try {
                        val activeNetInfo = connectivityManager.getActiveNetworkInfo()
                        if (activeNetInfo != null && activeNetInfo.isConnected) {
                            when (activeNetInfo.getType()) {
                                    // Only mobile connection types look at the subtype. An unknown
                                    // mobile subtype gives 6, and an unknown connection type gives
                                    // 8.
                                    ConnectivityManager.TYPE_MOBILE,
                                    ConnectivityManager.TYPE_MOBILE_DUN,
                                    ConnectivityManager.TYPE_MOBILE_HIPRI -> when (activeNetInfo.getSubtype()) {
                                                    TelephonyManager.NETWORK_TYPE_GPRS,
                                                    TelephonyManager.NETWORK_TYPE_EDGE -> 3
                                                    TelephonyManager.NETWORK_TYPE_UMTS,
                                                    TelephonyManager.NETWORK_TYPE_CDMA,
                                                    TelephonyManager.NETWORK_TYPE_EVDO_0,
                                                    TelephonyManager.NETWORK_TYPE_EVDO_A,
                                                    TelephonyManager.NETWORK_TYPE_1xRTT,
                                                    TelephonyManager.NETWORK_TYPE_HSDPA,
                                                    TelephonyManager.NETWORK_TYPE_HSUPA,
                                                    TelephonyManager.NETWORK_TYPE_HSPA,
                                                    TelephonyManager.NETWORK_TYPE_IDEN,
                                                    TelephonyManager.NETWORK_TYPE_EVDO_B,
                                                    TelephonyManager.NETWORK_TYPE_EHRPD,
                                                    TelephonyManager.NETWORK_TYPE_HSPAP,
                                                    TelephonyManager.NETWORK_TYPE_TD_SCDMA -> 4
                                                    TelephonyManager.NETWORK_TYPE_LTE -> 5
                                                    TelephonyManager.NETWORK_TYPE_IWLAN -> 2
                                                    // NR counts as 9 only on SDK 29 or later. Below that
                                                    // it gives 0, the same as the failure cases.
                                                    TelephonyManager.NETWORK_TYPE_NR -> if (Build.VERSION.SDK_INT >= 29) 9 else 0
                                                    else -> 6
                                                }
                                    ConnectivityManager.TYPE_WIFI -> {
                                        2
                                    }
                                    ConnectivityManager.TYPE_WIMAX -> {
                                        5
                                    }
                                    ConnectivityManager.TYPE_ETHERNET -> {
                                        7
                                    }
                                    else -> 8
                                }
                        } else 1
                    } catch (e: SecurityException) {
                        0
                    }
                } else 0

                // On SDK 31 or later, a code of 5 (from LTE or WiMAX) is handed to
                // NetworkTypeApi31.update instead of being reported directly.
                if (Build.VERSION.SDK_INT >= 31 && networkType == 5) {
                    NetworkTypeApi31.update(context, source)
                } else {
                    source.onNetworkTypeChanged(networkType)
                }
            }
            14 -> {
                val manager = target as JobProcessor;
                val handler = argument as WorkId;
                // Listeners are called while manager.lock is held, so a listener that blocks holds
                // up every other user of that lock.
                synchronized(manager.lock) {
                    for (listener in manager.listeners) {
                        listener.onExecuted(handler, false);
                    }
                }
            }
            15 -> {
                // The names popupMenu and menu are misleading here: the target is a StopRequest
                // and the argument is the work token passed to the scheduler's stop call.
                val popupMenu = target as StopRequest;
                val menu = argument as WorkToken;
                (popupMenu.scheduler as WorkScheduler).stop(menu, 3);
            }
            16 -> {
                val adapter = target as ChatMessagesAdapter;
                val audioWave = argument as AudioWaveView;
                val player = adapter.player;
                // progress is position divided by duration, times 100. For example, 1500 ms of
                // 6000 ms gives 25. A duration of 0 or a missing player gives Infinity or NaN,
                // which fails the range check, so the wave keeps its old progress.
                val audioPosition = (player?.currentPosition() ?:0L).toFloat();
                val progress = audioPosition/(player?.duration() ?:0L) * 100;
                if (progress >= 0f && progress <= 100f) {
                    audioWave.progress = progress;
                }
                // Keeps reposting itself every 50 ms only while the player reports it is playing.
                if (player?.isPlaying() ?:false)
                    adapter.playbackHandler.postDelayed(adapter.playbackRunnable!!, 50) //update again after 50 ms
            }
            17 -> {
                val adapter = target as ChatMessagesAdapter;
                val text_duration = argument as TextView;
                val player = adapter.player;
                // Formats the position as minutes and seconds. For example, 125000 ms gives 125 s,
                // which prints as 02:05, and 3725000 ms prints as 62:05 because minutes are not
                // wrapped into hours.
                val positionMillis = player?.currentPosition() ?: 0L;
                val seconds = positionMillis / 1000;
                val mins = seconds / 60;
                val secs = seconds % 60;
                text_duration.text = "%02d:%02d".format(mins, secs);
                if (player?.isPlaying() ?:false){
                    // While playing, the repost happens immediately when the seconds field is 0,
                    // and after 1000 ms otherwise.
                    val delay = if (secs.toInt() == 0) 0L else 1000L;
                    adapter.highlightHandler.postDelayed(adapter.highlightRunnable!!, delay);
                }
            }
            18 -> {
                val dialog = target as CreatePostDialog;
                val content = argument as String;
                (dialog.binding!!.bottomBarBinding.videoProcessingFailed as TextView).text = content;
                (dialog.binding!!.bottomBarBinding.videoProcessingFailed as TextView).visibility = View.VISIBLE;
            }
            19 -> {
                val task = target as PlayerCallbackBridge;
                val message = argument as String;
                // Cases 19 to 21 fan one player event out to every registered listener, each time
                // passing the player's instance along with the payload.
                val tasks = task.player;
                for (listener in tasks.listeners) {
                    listener.onVideoId(tasks.instance,message);
                }
            }
            20 -> {
                val task = target as PlayerCallbackBridge;
                val message = argument as PlayerState;
                val tasks = task.player;
                for (listener in tasks.listeners) {
                    listener.onStateChange(tasks.instance,message);
                }
            }
            21 -> {
                val task = target as PlayerCallbackBridge;
                val message = argument as PlayerError;
                val tasks = task.player;
                for (listener in tasks.listeners) {
                    listener.onError(tasks.instance,message);
                }
            }
            22 -> {
                val dialog = target as ActivityHostedDialog;
                val post = argument as Post;
                val id = post.getPostId();
                val manager = dialog.getManager();
                val extra = dialog.postDialog;
                // A new edit dialog is built only when none exists or the current one is not
                // shown, so repeated taps do not stack copies.
                if(extra == null || !extra.isShown()){
                    val loadType = dialog.loadType;
                    dialog.postDialog = CreatePostDialog()
                    val dialogBundle = Bundle()
                    // These keys are the arguments the dialog reads at start: edit mode for this
                    // post id, with the caller's load type.
                    dialogBundle.putInt( "init_post_type", 1);
                    dialogBundle.putString("init_post_body", "");
                    dialogBundle.putInt("editing_post_id", id);
                    dialogBundle.putInt("post_load_type", loadType);
                    dialogBundle.putInt("participation_event_id", 0);
                    dialog.postDialog!!.setArguments(dialogBundle);
                    val transaction = FragmentTransaction(manager);
                    transaction.transition = 4097
                    transaction.addFragment(android.R.id.content, dialog.postDialog!!,null, 1)
                    // Adding the transaction to the back stack lets Back remove the dialog
                    // fragment.
                    transaction.addToBackStack(null)
                    transaction.commit(false);
                }
            }
            23 -> {
                val info = target as JobInfoSchedulerService;
                val params = argument as JobParameters;
                // Passing false to jobFinished tells the JobScheduler not to reschedule this job.
                info.jobFinished(params, false);
            }
            24 -> {
                val route = target as SettingStore;
                val data = argument as String;
                route.put(data, false);
            }
            25 -> {
                val player = target as PlaybackPlayer;
                val pl = argument as pj1;
                // pendingUpdateCount is reduced by the update's value. Nothing is applied until it
                // reaches 0. For example, a count of 2 reduced by 1 leaves 1, and a later update
                // brings it to 0.
                player.pendingUpdateCount -= pl.b
                val kk0 = player.pendingUpdateCount;
                // A flagged discontinuity is remembered across updates, so the reason survives
                // until the count reaches 0.
                if (pl.e) {
                    player.pendingReason = pl.c;
                    player.hasPendingDiscontinuity = true;
                }
                if(kk0 == 0) {
                    // An emptied timeline drops the masked position
                    if (!player.playbackInfo.timeline.isEmpty() && (pl.f as PlaybackInfo).timeline.isEmpty()) {
                        player.maskingIndex = -1
                        player.maskingPositionMs = 0L
                    }
                    if (!(pl.f as PlaybackInfo).timeline.isEmpty()) {
                        // Each source holder takes the child timeline at the same index. The state
                        // check requires the two lists to have the same length.
                        val list = Arrays.asList(*((pl.f as PlaybackInfo).timeline as PlaylistTimeline).childTimelines);
                        Checks.checkState(list.size == player.sourceHolders.size);
                        for (i in 0 until list.size) {
                            (player.sourceHolders[i] as SourceHolder).timeline =list[i] as MediaTimeline
                        }
                    }

                    var positionDiscontinuity: Boolean
                    var discontinuityWindowStartPositionMs = -9223372036854775807L
                    if (player.hasPendingDiscontinuity) {
                        // A discontinuity is reported only when the period id or the requested
                        // position differs from the current playback info.
                        positionDiscontinuity =
                            (pl.f as PlaybackInfo).periodId != player.playbackInfo.periodId
                                    || (pl.f as PlaybackInfo).requestedPositionUs != player.playbackInfo.positionUs
                        if (positionDiscontinuity) {
                            // For an empty timeline or an ad period, the requested position is
                            // used as is. Otherwise the window offset is added. For example,
                            // 2,000,000 plus an offset of 500,000 gives 2,500,000.
                            if ((pl.f as PlaybackInfo).timeline.isEmpty() || (pl.f as PlaybackInfo).periodId.isAd()) {
                                discontinuityWindowStartPositionMs = (pl.f as PlaybackInfo).requestedPositionUs
                            } else {
                                // Fills player.period for the period being played
                                (pl.f as PlaybackInfo).timeline.getPeriod(
                                    (pl.f as PlaybackInfo).periodId.uid,
                                    player.period
                                )
                                discontinuityWindowStartPositionMs =
                                    (pl.f as PlaybackInfo).requestedPositionUs + player.period.windowOffsetUs
                            }
                        }
                    } else {
                        positionDiscontinuity = false
                    }
                    // The pending flag is cleared before the info is applied, so a later batch
                    // starts without it.
                    player.hasPendingDiscontinuity = false


                    player.applyPlaybackInfo(
                        pl.f as PlaybackInfo,
                        1,
                        positionDiscontinuity,
                        player.pendingReason,
                        discontinuityWindowStartPositionMs,
                        -1,
                        false
                    )
                }
            }
            26 -> {
                val adapter = target as EntryAdapter;
                val entry = argument as Entry;
                // Cases 26 to 28 and the last branch hand their argument straight to a single
                // method on the target.
                adapter.submitEntry(entry)
            }
            27 -> {
                val listener = target as PlayerEventListener;
                val event = argument as TrackChangeEvent;
                PlayerEventListener.reportTrackChange(listener, event);
            }
            28 -> {
                val listener = target as PlayerEventListener;
                val event = argument as NetworkEvent;
                PlayerEventListener.reportNetworkEvent(listener, event);
            }
            else -> {
                // This branch runs for every type not matched above. It expects a
                // PlaybackErrorEvent, so a mismatched argument throws a ClassCastException.
                val listener = target as PlayerEventListener;
                val errorEvent = argument as PlaybackErrorEvent;
                PlayerEventListener.reportPlaybackError(listener, errorEvent);
            }
        }

    }
}
