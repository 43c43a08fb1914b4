/*
 * Adapts several callback interfaces onto one object that holds an untyped target and a kind
 * number. Each override casts target, and its argument o, to the types that callback needs. A
 * mismatch throws ClassCastException when the callback runs. In accept and handleResult, kind
 * picks between two unrelated branches. The secondary constructor keeps only the ContactKind,
 * which invoke then reads.
 */
package app.tasks3

import app.intent.ActivityResultParcel
import app.intent.ValueProvider
import android.net.Uri
import android.text.TextUtils
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import campaigns.Campaign
import codec.AccountSettingsBinding
import codec.FragmentObserver
import codec.HostFragment
import com.canhub.cropper.CropImageActivity
import com.calmenex.animeista.R
import com.google.android.gms.internal.ads.i6_2
import com.google.android.gms.internal.ads.uo
import com.google.android.gms.internal.measurement.c4_2
import content.Article
import fetch.ContextualTriggers
import functions.ProgressListener
import handlers.ItemActionHandler
import helpers.CallbackTask
import inject.ErrorListener
import inject.TaskSnapshot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import media.MediaApi
import messaging.ActiveGroup
import messaging.AnalyticsHelper
import app.model.MessageReactionStat
import app.util3.BottomBarBinding
import picker.PickResult
import source.ContactKind
import source.LoadInfo
import tabs.TabPopulator
import tabs.ViewHolder
import transport.EventPriority
import transport.TransportEvent
import ui.ChatContactOptionsFragment
import app.ui.MessageReactionsSheet
import java.io.IOException
import java.text.DecimalFormat
import kotlin.math.ln
import kotlin.math.pow

/**
 * Kind 6 selects trigger registration in accept and kind 1 selects the pick-result branch in
 * handleResult. Any other value takes the other branch of each method.
 */
class MultiCallback(val target: Any, val kind : Int) :
    MediaApi,ValueProvider,TabPopulator,ProgressListener,ErrorListener,AccountSettingsBinding {

    /**
     * Only contactKind is kept, as the target with kind 0. The other arguments are not stored.
     */
    constructor(
        eventTime: PlaybackEventTime,
        loadInfo: LoadInfo,
        contactKind: ContactKind,
        error: IOException,
        wasCanceled: Boolean
    ) : this(contactKind, 0)

    /** Returns 1 if the given [HostFragment] matches the MIME type of the [Article] and supports it, 0 otherwise. */
    override fun matches(o: Any): Int {
        val article = (target as Article)
        o as HostFragment
        val mimeType = o.mimeType
        // A fragment passes this check when its MIME type equals either the article's own or the
        // alternative one from FragmentObserver. It must then also pass both supports checks to
        // return 1.
        if (mimeType != article.mimeType && mimeType != FragmentObserver.alternativeMimeType(article)) return 0
        return if (!o.supports(article, false) || !o.supportsFully(article)) 0 else 1
    }

    /** Either registers the contextual trigger events, or updates fresh install/test device status. */
    override fun accept(o: Any): Unit {
        // Kind 6 treats target as an AnalyticsHelper. Every other kind treats it as a uo holder
        // and updates install or test-device flags.
        when (kind) {
            6 -> {
                val analyticsHelper = (target as AnalyticsHelper)
                val data = (o as ContextualTriggers)
                // The set drops duplicate event names shared by several campaigns.
                // TextUtils.isEmpty also skips null names as well as empty ones.
                val hashSet = HashSet<String>()
                for (campaign in data.campaigns()) {
                    for (condition in (campaign as Campaign).triggerConditions()) {
                        if (!TextUtils.isEmpty(condition.event().name)) {
                            hashSet.add(condition.event().name)
                        }
                    }
                }

                if (hashSet.size > 50) {
                    c4_2.m("Too many contextual triggers defined - limiting to 50")
                }

                c4_2.l("Updating contextual triggers for the following analytics events: $hashSet")
                // The whole collected set is handed to the helper's event handle in one call.
                analyticsHelper.eventHandle.registerEventNames(hashSet)
            }
            else -> {
                val rt = (target as uo)
                val minions2 = (o as ContextualTriggers)
                val actionHandler = rt.d as ItemActionHandler
                // Once a test campaign has been seen, rt.b stays true, so every later call skips
                // this whole block.
                if (!rt.b) {
                    if (rt.c) {
                        // While rt.c is set, each call raises rt.a. When it reaches 5, rt.c is
                        // cleared and "fresh_install" is stored as false, so the counting stops.
                        rt.a++
                        if (rt.a >= 5) {
                            rt.c = false
                            actionHandler.setBoolean("fresh_install", false)
                        }
                    }

                    // The scan stops at the first test campaign; campaigns after it are not
                    // examined.
                    val it2 = minions2.campaigns().iterator()
                    while (true) {
                        if (!it2.hasNext()) {
                            break
                        }
                        val campaign = (it2.next()) as Campaign
                        if (campaign.isTestCampaign()) {
                            rt.b = true
                            actionHandler.setBoolean("test_device", java.lang.Boolean.valueOf(true))
                            c4_2.m("Setting this device as a test device")
                            break
                        }
                    }
                }
            }
        }
    }

    /** Schedules the given bytes as an event with default priority. */
    fun sendBytes(data: ByteArray) {
        (target as i6_2).q(TransportEvent(data, EventPriority.DEFAULT, null), CallbackTask(0x10))
    }

    /** Binds the reaction label and its count, abbreviated from 1000 on (K, M, G, ...). */
    override fun bindView(f: ViewHolder, i: Int) {
        // Position i indexes the sheet's reactionStats list. Both text views read the same entry.
        val data = (target as MessageReactionsSheet).reactionStats
        f.setContentLayout(R.layout.item_view_reaction_all)

        // When contentView is null, nothing is bound and no error is raised.
        f.contentView?.let {
            val view: TextView? = it.findViewById(R.id.all)
            view?.text = (data[i] as MessageReactionStat).emoji
        }
        f.contentView?.let {
            val view: TextView? = it.findViewById(R.id.reactions_count)
            view?.let {
                val count = (data[i] as MessageReactionStat).stat
                val format = DecimalFormat("###.#")
                // For 1000 or more, the exponent is floor(log base 1000 of count) and the suffix
                // comes from that index. For example, 1500 gives exponent 1, so 1.5 plus K.
                // 2500000 gives exponent 2, so 2.5 plus M. The pattern ###.# keeps at most one
                // decimal.
                if (count < 1000) it.text = format.format(count)
                else (ln(count.toDouble()) / ln(1000.0)).toInt().let { exp ->
                    it.text = format.format(count / 1000.0.pow(exp)) + "KMGTPE"[exp - 1]
                }
            }
        }
    }

    /**
     * Called with the result of cropping a picture, or with the result of picking one.
     */
    override fun handleResult(o: Any): Unit {
        // Kind 1 handles a picker result for the contact options fragment. Any other kind handles
        // an activity result for the crop activity.
        when (kind) {
            1 -> {
                val fragment = (target as ChatContactOptionsFragment)
                val pickResult = (o as PickResult)
                if (pickResult.isSuccessful()) {
                    val uri = pickResult.uri
                    if (uri != null) {
                        val viewModel = fragment.getViewModel()
                        // A null selectedId is sent as 0.
                        val id = fragment.selectedId ?: 0
                        val uriString = uri.toString()
                        // The upload runs on the IO dispatcher in viewModelScope, so it is
                        // cancelled when the view model is cleared. The fragment is dismissed
                        // straight after launching, without waiting for the upload.
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            viewModel.uploadImage(id, uriString)
                        }

                        fragment.dismiss()
                    }
                }
            }
            else -> {
                val binding = (target as BottomBarBinding)
                val data = (o as ActivityResultParcel)
                val activity = (binding.owner.activity as CropImageActivity)
                // -1 is Activity.RESULT_OK; any other result code goes to activity.m().
                if (data.resultCode == -1) {
                    val intent = data.data
                    // The returned intent's data wins; when the intent or its data is null, the
                    // binding's cameraUri is used instead.
                    val u: Uri? = intent?.data ?: binding.cameraUri
                    if (u == null) {
                        activity.m()
                    } else {
                        // The chosen URI is stored in activity.I first, then loaded asynchronously
                        // into activity.K when that view is not null.
                        activity.I = u
                        val imageView = activity.K
                        imageView?.setImageUriAsync(u)
                    }
                } else {
                    activity.m()
                }
            }
        }
    }

    /** Stores the instance once the deferred provider is available. */
    override fun setSupplier(t: TaskSnapshot) {
        // Each call overwrites group.instance with the supplier's current value.
        val group = (target as ActiveGroup)
        group.instance = t.get()
    }

    /**
     * Copies the stored ContactKind's dataType onto the holder's loadErrorType.
     */
    override fun invoke(o: Any): Unit {
        val contactKind = (target as ContactKind)
        val holder = o as ItemHolder
        holder.loadErrorType = contactKind.dataType
    }
}
