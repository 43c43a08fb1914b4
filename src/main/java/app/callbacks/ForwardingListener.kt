/*
 * Forwards a wide range of callbacks to the single object in target, using kind to pick which
 * concrete target and behaviour apply when one interface serves several callers. Each method casts
 * target to the type its branch expects, so the kind and target passed to the constructor must
 * match or a ClassCastException follows. The callbacks cover window insets, track segment
 * building, timed cue handling, a gzip JSON HTTP POST of a log batch, reaction count tabs,
 * activity results, swipe refresh, task completion, deferred completion and ad loading. The two
 * constructor fields are the only state, and neither changes after construction.
 */
package app.callbacks

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.intent.ActivityResultParcel
import activityresult.ResultListener
import adevents.AdLoadListener
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.HttpSendResult
import cancellation.CancelListener
import cct.LogBatchRequest
import cct.LogResponse
import collections.ColorScheme
import collections.ListBuilder
import collections.ThemeDefaults
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.ChatGroupJoinInvitationsActivity
import com.calmenex.animeista.ui.activities.ChatGroupMembersActivity
import com.calmenex.animeista.ui.activities.ChatGroupsJoinRequestsActivity
import com.calmenex.animeista.ui.activities.EventsActivity
import com.calmenex.animeista.ui.activities.FollowingsActivity
import com.calmenex.animeista.ui.activities.LoadByMagazineActivity
import com.calmenex.animeista.ui.activities.MyStarsActivity
import com.calmenex.animeista.ui.activities.ReactorsActivity
import com.calmenex.animeista.ui.activities.SettingsActivity
import com.calmenex.animeista.ui.activities.UserAccountSettingsActivity
import com.calmenex.animeista.ui.activities.UserReviewsActivity
import com.calmenex.animeista.ui.activities.UserSavedReelsActivity
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.internal.ads.tn
import com.unity3d.ads.adplayer.AndroidWebViewContainer
import com.unity3d.services.core.webview.WebView
import concurrent.DeferredCompletionBridge
import consumer.ValueConsumer
import kotlinx.coroutines.launch
import coroutines.Deferred
import cueencoding.CueSerializer
import encodingerrors.DataEncodingException
import flowbuilders.BlockFlow
import flowops.ChainedFlow
import flowops.FlowOperators
import futures.Completer
import futures.FutureSource
import gmsapi.GmsApiException
import handlers.ValueHandler
import insets.WindowInsetsListener
import insets.WindowInsetsState
import jsonencoding.EncoderConfig
import jsonencoding.JsonObjectEncoder
import logging.TransportLog
import messaging.IntentTaskHolder
import messaging.WakefulIntents
import app.ui.callbacks.ReactionSummary
import app.ui.adapter.PostReactions
import reactiontypes.ReactionTypes
import refresh.RefreshListener
import repository.GoogleLinkBlock
import requests.AppSetIdHelper
import signin.GoogleSignInHelper
import source.MediaTrackGroup
import subtitles.CueExtractor
import subtitles.CueSample
import subtitles.TimedCues
import tabs.TabItem
import tabs.TabPopulator
import tasks.CompleteListener
import tasks.SuccessListener
import tasks.TaskResult
import trackselection.SegmentBuilder
import trackselection.TrackInfo
import trackselection.TrackParameters
import transport.TransportBackend
import app.viewmodel.ErrorStateAction
import app.viewmodel.LoadingStateUpdater
import app.viewmodel.StatusUpdateLambda
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.text.DecimalFormat
import java.util.concurrent.ScheduledFuture
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import kotlin.math.ln
import kotlin.math.pow

/**
 * Among the methods below, the kind values tested are 3, 10, 11, 13, 16 to 21, 24 and 26. Any
 * other kind falls into each method's else branch or default cast.
 */
class ForwardingListener(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : ValueConsumer, FutureSource, WindowInsetsListener, CompleteListener, SegmentBuilder, SuccessListener, CancelListener, AdLoadListener, RefreshListener, TabPopulator, ResultListener {

    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsState
    ): WindowInsetsState {
        val t = target!!
        // Kind 3 hands the view and insets to AndroidWebViewContainer, and every other kind hands
        // them to WebView; whatever that call returns is what gets applied.
        return when (kind) {
            3 -> AndroidWebViewContainer.b(t as AndroidWebViewContainer?, v, insets)
            else -> WebView.a(t as WebView?, v, insets)
        }
    }


    override fun buildSegments(
        sectionIndex: Int,
        it: MediaTrackGroup,
        offsets: IntArray
    ): ColorScheme {
        val info = target as TrackParameters
        val result = ThemeDefaults.builder()
        // Produces one TrackInfo per track index k, from 0 to length minus 1, each paired with
        // offsets[k]. For example, a group of length 3 reads offsets[0], offsets[1] and
        // offsets[2], so offsets must hold at least that many entries or indexing throws.
        for (k in 0 until it.length) {
            val segment = TrackInfo(sectionIndex, it, k, info, offsets[k])
            result.add(segment)
        }
        return result.build()
    }

    override fun accept(value: Any) {
        // With kind 13, the cues become a CueSample holding their start time and serialized bytes,
        // and the sample is always stored in extractor.samples. It is also written at once when no
        // seek is pending or when the cue ends at or after the seek time. Any other kind appends
        // the raw TimedCues to a ListBuilder.
        if (kind == 13) {
            val extractor = target as CueExtractor
            val cues = value as TimedCues
            val sample = CueSample(cues.startTimeUs, CueSerializer.encode(cues.cues, cues.durationUs))
            extractor.samples.add(sample)
            val seekTimeUs = extractor.seekTimeUs
            // -9223372036854775807 marks an unset seek position
            if (seekTimeUs == -9223372036854775807L || cues.endTimeUs >= seekTimeUs) {
                // As an example, with seekTimeUs 5000000 a cue ending at 4000000 is kept but not
                // written, while one ending at 5000000 is written.
                extractor.writeSample(sample)
            }
        } else {
            val owner = target as ListBuilder
            owner.add(value as TimedCues)
        }
    }

    @Throws(IOException::class)
    fun postRequest(request: AppSetIdHelper): HttpSendResult {
        val transport = target as TransportBackend
        val url = request.url as URL
        val tag: String = "TRuntime." + "CctTransportBackend"
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, String.format("Making request to: %s", url))
        }
        val conn = url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30 seconds, while the read timeout comes from the
        // transport backend.
        conn.connectTimeout = 30000
        conn.readTimeout = transport.readTimeout
        conn.doOutput = true
        // Redirects are left unfollowed so that a 301, 302 or 307 reaches the status check below
        // and its Location goes back to the caller.
        conn.instanceFollowRedirects = false
        conn.requestMethod = "POST"
        conn.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        // The body written below is compressed, which is why gzip is declared as the content
        // encoding. Accept-Encoding invites a gzip reply, and the response branch near the end
        // handles that reply.
        conn.setRequestProperty("Content-Encoding", "gzip")
        conn.setRequestProperty("Content-Type", "application/json")
        conn.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.apiKey as String?
        if (apiKey != null) {
            conn.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            // The nested use blocks close the gzip stream before the connection's output stream,
            // so the gzip trailer is written first. The encoder has to finish and the writer has
            // to flush inside these blocks; otherwise buffered JSON would never reach the gzip
            // stream.
            conn.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use {
                    val requestData = transport.dataEncoder
                    val cctRequest = request.request as LogBatchRequest
                    val writer = BufferedWriter(OutputStreamWriter(it))
                    val codecConfig = requestData.config as EncoderConfig
                    val encoder = JsonObjectEncoder(
                        writer,
                        codecConfig.objectEncoders,
                        codecConfig.valueEncoders,
                        codecConfig.fallbackEncoder,
                        codecConfig.ignoreNullValues
                    )
                    encoder.encode(cctRequest)
                    encoder.finish()
                    encoder.writer.flush()
                }
            }
        } catch (e: ConnectException) {
            TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return HttpSendResult(500, null, 0L)
        } catch (e: UnknownHostException) {
            TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return HttpSendResult(500, null, 0L)
        } catch (e: DataEncodingException) {
            TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return HttpSendResult(400, null, 0L)
        } catch (e: IOException) {
            TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return HttpSendResult(400, null, 0L)
        }

        // The status is read only after the whole body has been sent. This call sits outside the
        // try, so its IOException is not mapped to a result.
        val code = conn.responseCode
        val tag2: String = "TRuntime." + "CctTransportBackend"
        if (Log.isLoggable(tag2, Log.INFO)) {
            Log.i(tag2, String.format("Status Code: %d", code))
        }
        TransportLog.debug("CctTransportBackend", "Content-Type: %s", conn.getHeaderField("Content-Type"))
        TransportLog.debug("CctTransportBackend", "Content-Encoding: %s", conn.getHeaderField("Content-Encoding"))
        if (code == 302 || code == 301 || code == 307) {
            val loc = conn.getHeaderField("Location")
            // For these redirect codes, the Location header becomes the URL in the result, and the
            // wait time is 0.
            return HttpSendResult(code, URL(loc), 0L)
        }
        if (code != 200) {
            // Any other non-200 status is returned as is, with no URL and no wait.
            return HttpSendResult(code, null, 0L)
        }
        // On 200, the body is decompressed only when the server marked it gzip, then parsed as a
        // LogResponse whose waitMillis becomes the result's third field.
        return conn.inputStream.use { inputStream ->
            val actualStream =
                if ("gzip" == conn.getHeaderField("Content-Encoding")) {
                    GZIPInputStream(inputStream)
                } else {
                    inputStream
                }
            actualStream.use { stream ->
                val text = LogResponse.fromJson(BufferedReader(InputStreamReader(stream)))
                HttpSendResult(code, null, text.waitMillis)
            }
        }
    }

    override fun bindReactionItem(
        snapshot: TabItem,
        holder: Int
    ) {
        val activity = target as ReactorsActivity
        // Position 0 is the combined tab. Position n above 0 reads activity.tabs[n - 1], and that
        // item's reaction value is treated as a 1-based index into ReactionTypes.all.
        if (holder > 0) {
            snapshot.setLayout(R.layout.item_view_reaction)
            val card = snapshot.itemView
            val icon = card?.findViewById<ImageView>(R.id.reaction)
            val countText = card?.findViewById<TextView>(R.id.reactions_count)
            val reactionItem = activity.tabs.get(holder - 1) as ReactionSummary
            val def = ReactionTypes.all.get(reactionItem.reaction - 1) as PostReactions
            countText?.let {
                val count = reactionItem.reactionCount
                val value = count.toDouble()
                val formatter = DecimalFormat("###.#")
                // Counts below 1000 are formatted with one optional decimal. Larger counts use exp
                // = floor(log base 1000 of the count), divide by 1000^exp, and append letter exp
                // minus 1 from the suffix string. For example, 2500000 gives exp 2, then 2.5,
                // shown as "2.5M".
                val displayText =
                    if (value < 1000) {
                        formatter.format(count)
                    } else {
                        val exp = (ln(value) / ln(1000.0)).toInt()
                        val divided = value / 1000.0.pow(exp.toDouble())
                        val suffixes = "KMGTPE"
                        formatter.format(divided) + suffixes[exp - 1]
                    }
                it.text = displayText
            }
            icon?.setImageResource(def.icon)
            icon?.setBackgroundResource(def.iconBackground)
            icon?.let { view ->
                val density = activity.resources.displayMetrics.density
                // The type's padding is scaled by the screen density to get pixels. For example, a
                // padding of 4 at density 2.5 becomes 10 pixels on every side.
                val padding = (def.padding * density).toInt()
                view.setPadding(padding, padding, padding, padding)
            }
        } else {
            // The first tab shows the total of all reaction kinds
            snapshot.setLayout(R.layout.item_view_reaction_all)
            val card = snapshot.itemView
            card?.findViewById<TextView>(R.id.reactions_count)?.let {
                // The total adds the eight per-kind counts held on the activity. It then goes
                // through the same thousands formatting as the per-reaction tabs, so 1234 is shown
                // as "1.2K".
                val total = activity.likes +
                        activity.love +
                        activity.care +
                        activity.haha +
                        activity.wow +
                        activity.boring +
                        activity.sad +
                        activity.angry
                val text =
                    if (total < 1000) {
                        DecimalFormat("###.#").format(total) + ""
                    } else {
                        val exp = (ln(total.toDouble()) / ln(1000.0)).toInt()
                        val divided = total / 1000.0.pow(exp.toDouble())
                        val suffixes = "KMGTPE"
                        DecimalFormat("###.#").format(divided) + suffixes[exp - 1]
                    }
                it.setText(text)
            }
        }
    }

    override fun handleActivityResult(value: Any?) {
        // Kind 24 delivers a Boolean permission result to SettingsActivity. Every other kind
        // treats the value as a Google sign-in result for account linking.
        if (kind != 24) {
            val activity = target as UserAccountSettingsActivity
            val data = value as ActivityResultParcel
            // Only an OK result whose sign-in task succeeded goes on to linking. Both failure
            // paths show the same cancellation message and swap which progress view is visible.
            if (data.resultCode == android.app.Activity.RESULT_OK) {
                val task = GoogleSignInHelper.signedInAccountFromIntent(data.data)
                if (task.isSuccessful()) {
                    val account =
                        task.getResult(GmsApiException::class.java) as GoogleSignInAccount
                    val googleId = account.C
                    val givenName = account.F
                    val familyName = account.E
                    val emailAddress = account.G.toString()
                    val vm = activity.viewModel
                    // Links the Google account and reports progress to the view model
                    val repository = vm.repository
                    // Missing name fields fall back to empty strings, and a missing mstaId falls
                    // back to 0. The password slot uses the account password, then googleUserId,
                    // then an empty string.
                    val linkBlock = GoogleLinkBlock(
                        repository,
                        activity.accountState?.mstaId ?: 0,
                        googleId ?: "",
                        givenName ?: "",
                        familyName ?: "",
                        emailAddress,
                        activity.accountState?.password
                            ?: activity.accountState?.googleUserId ?: "",
                        null,
                        1
                    )
                    // The link block is turned into a flow and moved to the repository's
                    // ioDispatcher, then given an on-start step that updates the view model's
                    // loading state. Status and error stages are wrapped around it, and the whole
                    // chain is launched in viewModelScope, so collection ends when the view model
                    // is cleared.
                    val linkFlow = FlowOperators.flowOn(BlockFlow(linkBlock), repository.ioDispatcher)
                    val startedFlow = FlowOperators.onStart(LoadingStateUpdater(vm, null, 8), linkFlow)
                    val statusFlow = ChainedFlow(StatusUpdateLambda(vm, null, 8), startedFlow)
                    FlowOperators.launchIn(
                        ChainedFlow(statusFlow, ErrorStateAction(vm, null, 6)),
                        vm.viewModelScope
                    )
                } else {
                    activity.binding.secondaryProgress.visibility = android.view.View.GONE
                    activity.binding.loadingProgress.visibility = android.view.View.VISIBLE
                    activity.showMessage(
                        activity.getString(R.string.account_linking_is_canceled)
                    )
                }
            } else {
                activity.binding.secondaryProgress.visibility = android.view.View.GONE
                activity.binding.loadingProgress.visibility = android.view.View.VISIBLE
                activity.showMessage(
                    activity.getString(R.string.account_linking_is_canceled)
                )
            }
            return
        }
        val activity = target as SettingsActivity
        val isSimple = value as Boolean
        if (isSimple) {
            // A false value leaves the permission prompt as it is.
            activity.binding.notificationPermissionGrant.visibility = android.view.View.GONE
        }
    }

    override fun onRefresh() {
        val act = target!!
        val kinda = kind
        // Each branch asks its activity's list source to reload and clears that activity's swipe
        // indicator right away instead of waiting for the reload. Branches using ?. skip the
        // reload when the adapter is null. Any kind not listed is treated as
        // UserSavedReelsActivity.
        when (kinda) {
            16 -> {
                val activity = act as ChatGroupJoinInvitationsActivity
                activity.pagingAdapter?.refresh()
                activity.binding.swipeRefreshLayout.isRefreshing = false
            }
            17 -> {
                val activity = act as ChatGroupMembersActivity
                activity.loadingDialog?.refresh()
                (activity.binding.swipeRefreshLayout as SwipeRefreshLayout).isRefreshing = false
            }
            18 -> {
                val activity = act as ChatGroupsJoinRequestsActivity
                activity.emptyStateBinding?.refresh()
                activity.binding.swipeRefreshLayout.isRefreshing = false
            }
            19 -> {
                val activity = act as EventsActivity
                (activity.binding.loginContent as SwipeRefreshLayout).isRefreshing = false
                activity.listAdapter?.refresh()
            }
            20 -> {
                val activity = act as FollowingsActivity
                activity.pagingAdapter.refresh()
                activity.binding.swipeRefresh.isRefreshing = false
            }
            21 -> {
                val act2 = act as LoadByMagazineActivity
                act2.pagingAdapter.refresh()
                act2.binding.swipeRefresh.isRefreshing = false
            }
            26 -> {
                val activity = act as UserReviewsActivity
                activity.pagingAdapter.refresh()
                activity.binding.swipeRefresh.isRefreshing = false
            }
            else -> {
                val activity = act as UserSavedReelsActivity
                (activity.binding.swipeRefresh as SwipeRefreshLayout).isRefreshing = false
                activity.reelsAdapter?.refresh()
            }
        }
    }

    override fun asListenableFuture(
        continuation: Completer
    ): Any {
        val deferred = target as Deferred
        val listener =
            DeferredCompletionBridge(0, continuation, deferred)
        deferred.invokeOnCompletion(listener)
        return "Deferred.asListenableFuture"
    }

    override fun onCancel() {
        val callbackFlow = target as CharacterLoadStateCollector
        // Passes the cancel straight on to the collector.
        callbackFlow.handleCancel()
    }

    override fun onComplete(task: TaskResult) {
        // The task argument is not read. Kind 10 completes the wakeful intent, kind 11 resolves
        // the holder's completion with null, and any other kind cancels the ScheduledFuture
        // without interrupting it if it is running.
        when (kind) {
            10 -> WakefulIntents.complete(target as Intent)
            11 -> (target as IntentTaskHolder).completion.setResult(null)
            else -> (target as ScheduledFuture<*>).cancel(false)
        }
    }

    override fun onSuccess(value: Any?) {
        val handler = target as ValueHandler
        // Passes the success value to the handler unchanged, including null.
        handler.invoke(value)
    }

    override fun onAdLoaded(ad: tn?) {
        val activity = target as MyStarsActivity
        // The loaded ad is not used here. The coroutine is launched in the activity's
        // lifecycleScope, so it is cancelled once that lifecycle is destroyed.
        activity.lifecycleScope.launch(
            block = androidx.lifecycle.b_2(activity, null, 12)
        )
    }
}
