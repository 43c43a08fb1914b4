/*
 * Gathers many unrelated callback interfaces in one class: a constructor stores a target and an
 * eventKind, and each method casts target to the one type it works on, so calling a method on an
 * instance built with a different target throws ClassCastException. Only provideFactory reads
 * eventKind; the other methods act on target alone. Two constructors prepare target themselves:
 * one fills a JSONObject of player parameters, and the other builds a KeyValueStore when the kind
 * is 21. target is a var, yet the shown code reassigns it only in that kind-21 constructor.
 */
package app.ui.callbacks3

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.GestureDetector
import android.view.View
import android.widget.TextView
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.ads.AdConfig
import app.ads.ClickHandlerHolder
import app.ads.cache.AdCache
import app.ads.loader.AdLoadTask
import app.ads.model.LoadedAd
import app.cache.KeyValueStore
import app.consent.ApplicationModule
import app.consent.ConsentFormLoader
import app.consent.ConsentProvider
import app.consent.ConsentProviderHolder
import app.crash.CrashController
import app.crash.TaskUtils
import app.crash.UncaughtExceptionTask
import app.crash.util.ThreadGuard
import app.data.UiMessage
import app.di.ApplicationHolder
import app.events.EventEmitter
import app.listeners.CallbackHolder
import app.listeners.FlowHolder
import app.media.HandlerDependencies
import app.media.SessionEventDispatcher
import app.media.crypto.SessionCryptoConfig
import app.media.errors.SessionError
import app.media.util.MediaConstants
import app.model.Anime
import app.model.CharacterProfile
import app.model.Hashtag
import app.model.Manga
import app.model.User
import app.paging.IndexedMap
import app.progress.ProgressHolder
import app.providers.ValueProviderHolder
import app.requests.RequestHandler
import app.security.AppSignature
import app.settings.Settings
import app.settings.SettingsJsonTransform
import app.settings.transform.SettingsHelper
import app.settings.transform.SettingsV3Transform
import app.text.TextViewHelper
import app.ui.AttachmentPickerSheet
import app.ui.CommentsBottomSheet
import app.ui.adapter.ItemActionListener2
import app.ui.adapter.ItemEventListener3
import app.ui.callbacks.SettingsResultHandler
import app.ui.gestures.CheckedChangeListener
import app.ui.sheets.SheetDialog
import app.ui.sheets.SheetInsetsCallback
import com.google.android.gms.internal.ads.mm
import com.google.android.gms.internal.ads.pe0
import com.google.android.gms.internal.ads.wh_2
import java.util.UUID
import java.util.concurrent.TimeoutException
import java.util.concurrent.locks.ReentrantLock
import org.json.JSONException
import org.json.JSONObject

/**
 * Dispatches to one of several handlers; [eventKind] selects the behaviour
 * and [target] holds the object it works on.
 */
class EventDispatcher(
    var target: Any?,
    val eventKind: Int
) : OnApplyWindowInsetsListener,
    ItemActionListener2,
    ItemEventListener3,
    ValueProviderHolder,
    ConsentProviderHolder,
    CallbackHolder,
    FlowHolder,
    ClickHandlerHolder,
    ProgressHolder {

    constructor(eventKind: Int, flag: Boolean) : this(null, eventKind)

    // Builds the player parameters as a JSON object.
    constructor(context: Context) : this(JSONObject(), 4) {
        // Each putJsonInt writes into the JSONObject passed to the primary constructor; the keys
        // get 0 or 1 except iv_load_policy, which gets 3.
        putJsonInt(0, "autoplay")
        putJsonInt(0, "mute")
        putJsonInt(0, "controls")
        putJsonInt(1, "enablejsapi")
        putJsonInt(0, "fs")
        val originString = "https://" + context.packageName
        try {
            (target as JSONObject).put("origin", originString)
        } catch (err: JSONException) {
            throw RuntimeException(pe0.m("Illegal JSON value origin: ", originString))
        }
        putJsonInt(0, "rel")
        putJsonInt(3, "iv_load_policy")
        putJsonInt(0, "cc_load_policy")
    }

    constructor(
        context: Context,
        listener: CheckedChangeListener
    ) : this(GestureDetector(context, listener, null), 8)

    constructor(view: TextView) : this(TextViewHelper(view), 19)

    constructor(eventKind: Int) : this(null, eventKind) {
        // Only kind 21 gets a target: a KeyValueStore given two fresh IndexedMaps and its own
        // ReentrantLock; any other kind leaves target null.
        if (eventKind == 21) {
            val store = KeyValueStore()
            store.primaryMap = IndexedMap()
            store.secondaryMap = IndexedMap()
            store.lock = ReentrantLock()
            target = store
        }
    }

    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val dialog = target as SheetDialog
        // Dropping the previous insets callback before registering one built from these insets,
        // and adding it only when absent, keeps a single such callback attached to the sheet's
        // behavior.
        dialog.insetsCallback?.let { dialog.behavior.Y.remove(it) }
        val newListener = SheetInsetsCallback(dialog.sheetContainer, insets)
        dialog.insetsCallback = newListener
        newListener.setWindow(dialog.window)
        val behavior = dialog.behavior
        val listener = dialog.insetsCallback
        if (listener != null && !behavior.Y.contains(listener)) {
            behavior.Y.add(listener)
        }
        return insets
    }

    // Replaces the typed mention query with the picked tag.
    override fun appendAtTag(tagValue: User) {
        val sheet = target as CommentsBottomSheet
        with(sheet.binding!!.commentInput) {
            // Text length minus the mention query's length is where the query starts; with 9
            // characters typed and a 4-character query, the first 5 are kept and the @username
            // follows with a trailing space.
            val befDel = length() - sheet.mentionQuery.length
            setText(text?.subSequence(0, befDel)?.toString())
            append("@${tagValue.username} ")
            setSelection(length())
        }
        sheet.binding!!.mentionList.visibility = View.GONE
                sheet.applyMentionHighlight()
    }

    override fun appendQuoteTag(tagValue: Anime) {
        val sheet = target as CommentsBottomSheet
        with(sheet.binding!!.commentInput) {
            // Same trim of the mention query as appendAtTag, but the anime title goes inside >( )
            // instead of after an @.
            val befDel = length() - sheet.mentionQuery.length
            setText(text?.subSequence(0, befDel)?.toString())
            append(">(${tagValue.title}) ")
            setSelection(length())
        }
        sheet.binding!!.mentionList.visibility = View.GONE
                sheet.applyMentionHighlight()
    }

    override fun appendAngleTag(tagValue: Manga) {
        val sheet = target as CommentsBottomSheet
        with(sheet.binding!!.commentInput) {
            // Same trim as appendAtTag, with the manga title wrapped in <( ).
            val befDel = length() - sheet.mentionQuery.length
            setText(text?.subSequence(0, befDel)?.toString())
            append("<(${tagValue.title}) ")
            setSelection(length())
        }
        sheet.binding!!.mentionList.visibility = View.GONE
                sheet.applyMentionHighlight()
    }

    override fun appendCaretTag(tagValue: CharacterProfile) {
        val sheet = target as CommentsBottomSheet
        with(sheet.binding!!.commentInput) {
            // Same trim as appendAtTag, with the character name wrapped in ^( ).
            val befDel = length() - sheet.mentionQuery.length
            setText(text?.subSequence(0, befDel)?.toString())
            append("^(${tagValue.name}) ")
            setSelection(length())
        }
        sheet.binding!!.mentionList.visibility = View.GONE
                sheet.applyMentionHighlight()
    }

    override fun appendMention(tagValue: Hashtag) {
        val sheet = target as CommentsBottomSheet
        with(sheet.binding!!.commentInput) {
            // Same trim as appendAtTag, but the hashtag's name is appended bare, with no added
            // prefix.
            val befDel = length() - sheet.mentionQuery.length
            setText(text?.subSequence(0, befDel)?.toString())
            append("${tagValue.name} ")
            setSelection(length())
        }
        sheet.binding!!.mentionList.visibility = View.GONE
                sheet.applyMentionHighlight()
    }

    fun sendPageEvent(object_type: Manga) {
        val frag = target as MyListFragment
        val userModel = frag.getRelatedViewModel()
        // With no current user the id falls back to 0, and the name falls back to displayName,
        // then name, then an empty string.
        val entityId = frag.currentUser?.id ?: 0
        val type = object_type.id
        val entityName = frag.currentUser?.displayName ?: frag.currentUser?.name ?: ""
        userModel.updateGroupMembers(entityId, type, 1, entityName)
    }

    override fun onItemAction(
        objectAction: Int,
        item: CharacterProfile
    ) {
    }

    override fun onItemView(
        item: CharacterProfile,
        view: View
    ) {
        // The callback held on AttachmentPickerSheet's companion receives the item first;
        // dismissing the sheet comes after.
        AttachmentPickerSheet.pickerCallback.onItemPicked(item)
        (target as AttachmentPickerSheet).dismiss()
    }

    override fun onAdLoaded() {
        val wrapper = target as AdLoadTask
        val adCache = wrapper.cache as AdCache
        val cfg = wrapper.config as AdConfig
        val loadedAd = wrapper.ad as LoadedAd
        adCache.loadedAds[cfg.placementId] = loadedAd
    }

    fun putJsonInt(
        value: Int,
        key: String
    ) {
        // Rewraps a JSONException as a RuntimeException whose message names the key and value.
        try {
            (target as JSONObject).put(key, value)
        } catch (err: JSONException) {
            throw RuntimeException("Illegal JSON value $key: $value")
        }
    }

    fun isSupported(url: String): Boolean = false

    /**
     * Returns target cast to SessionError, or null when target is null; a target of any other type
     * throws.
     */
    fun getBinding(): SessionError? = target as SessionError?

    fun getEventSource(): SessionCryptoConfig? = null

    fun getPriority(): Int = 1

    fun getSessionId(): UUID = MediaConstants.EMPTY_UUID

    fun handleUncaughtException(
        settingsProvider: wh_2,
        thread: Thread,
        ex: Throwable
    ) {
        val crashHandler = target as CrashController
        // Locking on the controller makes concurrent uncaught exceptions get handled one at a
        // time, each waiting for its own task before the next begins.
        synchronized(crashHandler) {
            val logMsg = "Handling uncaught exception \"$ex\" from thread ${thread.name}"
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", logMsg, null)
            }
            ThreadGuard.checkBackgroundThread()
            // The timestamp is taken once here and passed into the task, so the task gets the time
            // handling began rather than the time it later runs.
            val timeMillis = System.currentTimeMillis()
            val taskQueue = crashHandler.workers.common
            val taskContinuation = UncaughtExceptionTask(crashHandler, timeMillis, ex, thread, settingsProvider)
            // Chains the handling onto the queue's last task.
            val fut2 = synchronized(taskQueue.lock) {
                val next = taskQueue.tail.continueWith(taskQueue.executor, TaskDispatcher(taskContinuation, 26))
                // Advancing tail inside the lock makes the next caller chain behind this task, so
                // queued work runs in order.
                taskQueue.tail = next
                next
            }
            try {
                // Blocks until the chained task finishes; a timeout is logged as a settings fetch
                // failure, and any other exception is logged with its cause, so neither propagates
                // out.
                TaskUtils.awaitResult(fut2)
            } catch (err: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (err2: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", err2)
            }
        }
    }

    fun parseSettings(json: JSONObject): Settings {
        val version = json.getInt("settings_version")
        // Only settings_version 3 gets SettingsV3Transform; any other number, say 2, logs an error
        // and falls back to SettingsHelper(24). A missing key makes getInt throw JSONException
        // before this choice is made.
        val transform: SettingsJsonTransform = if (version != 3) {
            Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version $version. Using default settings values.", null)
            SettingsHelper(24)
        } else {
            SettingsV3Transform()
        }
        // target must be a SettingsHelper; it is handed to the chosen transform along with the
        // JSON.
        return transform.buildFromJson((target as SettingsHelper), json)
    }

    override fun provideFactory(): Any? {
        return when (eventKind) {
            // Kind 14 wraps the Application held by target in a new ApplicationModule on each
            // call.
            14 -> {
                val mod = (target as ApplicationHolder).value as Application
                ApplicationModule(mod)
            }
            else -> {
                // Every other kind treats target as a ConsentProvider and returns its get(); a
                // null target throws IllegalStateException.
                val provider = target as ConsentProvider? ?: throw IllegalStateException()
                provider.get()
            }
        }
    }


    override fun createRequestHandler(): Any {
        val inflater = target as HandlerDependencies
        val client = inflater.client as mm
        val appSignature = inflater.signature as AppSignature
        return RequestHandler(client, appSignature)
    }

    fun onEmptyEvent(providerScope: SessionEventDispatcher?) {
    }

    fun onCacheCleared(providerScope: SessionEventDispatcher?) {
    }

    override fun clearFlag() {
        val helper = target as ConsentFormLoader
        // Resets isLoading while holding the loader's lock, so the write is ordered with other
        // code that synchronizes on it.
        synchronized(helper.lock) {
            helper.isLoading = false
        }
    }

    override fun onEventReceived(
        code: Int,
        bundle: Bundle
    ) {
        if (code != 2) {
            return
        }
        val pipeline = target as EventEmitter
        // The events string is forwarded as is; Bundle.getString gives null when the key is
        // absent, so the emitter may receive null.
        pipeline.onNext(bundle.getString("events"))
    }

    override fun onDispatch(node: UiMessage) {
        (target as SettingsResultHandler).handleResult(node)
    }
}
