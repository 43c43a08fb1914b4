/*
 * Packs many unrelated helpers into one type: each constructor sets kind and fills the untyped
 * fields target, extra, holder and flag with the objects its role needs. Each method then casts
 * those fields to the types its own role expects, so it works only on an instance built by the
 * matching constructor. The roles shown include per-id caching of wrapped track outputs, editors
 * for two disk caches, building a view intent with custom-tab extras, and a linked chain of
 * name/value nodes printed by toString. Others are a subscriber that switches once to a fallback
 * source, a lazily read auto-init flag, a response exchange over a StreamCodec, and a cached
 * string preference.
 */
package app.shared

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.opengl.Matrix
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.util.SparseArray
import app.measurement.CharacterDetailsFragment
import browser.PageCallback
import browser.SchemeParams
import bus.Dispatcher
import calls.Article
import calls.ConnectionFinder
import calls.ReportApi
import checks.Checks
import closing.Closeables
import codec.StreamCodec
import com.google.android.gms.internal.ads.bj0
import com.google.android.gms.internal.ads.cc_2
import com.google.android.gms.internal.ads.d9_2
import com.google.android.gms.internal.ads.e11
import com.google.android.gms.internal.ads.eh0
import com.google.android.gms.internal.ads.h1_2
import com.google.android.gms.internal.ads.j01
import com.google.android.gms.internal.ads.j5_2
import com.google.android.gms.internal.ads.kp1
import com.google.android.gms.internal.ads.l5_2
import com.google.android.gms.internal.ads.lp1
import com.google.android.gms.internal.ads.mm
import com.google.android.gms.internal.ads.o01
import com.google.android.gms.internal.ads.o1_2
import com.google.android.gms.internal.ads.oj_2
import com.google.android.gms.internal.ads.pp1
import com.google.android.gms.internal.ads.q8_2
import com.google.android.gms.internal.ads.tp1
import com.google.android.gms.internal.ads.v0_2
import com.google.android.gms.internal.ads.wp1
import com.google.firebase.messaging.FirebaseMessaging
import diskcache.FileCache
import diskcache.FileEntry
import events.EventSubscriber
import extractor.FragmentObserver
import extractor.HostFragment
import extractor.ThemeItem
import format.Node
import handle.Subscription
import handlers.EventCallback
import java.io.File
import java.io.IOException
import java.util.Arrays
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import keys.KeyStore
import launch.AttachmentClickCallback
import network.PendingResponse
import observe.ItemHolder
import player.EventListener
import player.EventRelay
import reports.ReportStore
import slot.SubscriptionSlot
import source.Source
import storage.StoreProvider
import strings.RatingApi
import locale.LocaleHelper
import tabs.OptionsHelper
import tabs.ShareHelper
import tabs.TabSession
import app.ui.adapter.DispatchRunnable
import tracks.TrackParser
import tracks.TrackWrapper
import util.DeleteCoverConfirmListener
import util.HandlerFactory

/**
 * Several small helpers share this class; [kind] tells which role an instance plays.
 */
class MultiHolder : v0_2, tp1, HostFragment, ItemHolder {

    /**
     * Set once by each constructor; within this class only toString reads it, and only 15 changes
     * its output.
     */
    @JvmField
    val kind: Int

    /**
     * Meaning depends on the role, e.g. "a non-type-3 track was requested" for the track wrappers,
     * "editor closed" for the cache editors, "fallback still pending" for kind 7, "value already
     * loaded" for kind 4 and "omit null values" for kind 15.
     */
    @JvmField
    var flag: Boolean = false

    /**
     * Fixed after construction; usually the collaborator calls are forwarded to or the object
     * being edited.
     */
    @JvmField
    val target: Any?

    @JvmField
    var extra: Any? = null

    /**
     * For kind 15 this is the current tail of the node chain and moves with each appended entry;
     * for other roles it keeps its constructor value, except that buildLaunchRequest may fill in
     * ActivityOptions.
     */
    @JvmField
    var holder: Any? = null

    /**
     * Stores only the value in holder and leaves target and extra null.
     */
    constructor(value: d9_2) {
        this.kind = 2
        this.flag = false
        this.target = null
        this.extra = null
        this.holder = value
    }

    /**
     * Forwards first. Then, if any track of a type other than 3 was requested, every cached
     * TrackWrapper is told that other tracks are present.
     */
    override fun endTracks() {
        val array = holder as SparseArray<*>
        (target as HostFragment).endTracks()
        if (flag) {
            for (i in 0..<array.size()) {
                (array.valueAt(i) as TrackWrapper).otherTracksPresent = true
            }
        }
    }

    override fun E(info: h1_2) {
        (target as v0_2).E(info)
    }

    /**
     * Type 3 outputs are wrapped once per id in an l5_2 built from the forwarded output and extra,
     * and then cached, so M(5, 3) called twice returns the same object. Any other type, e.g. M(5,
     * 1), is passed straight through and sets flag, which t() later checks.
     */
    override fun M(id: Int, type: Int): o1_2 {
        val output = target as v0_2
        if (type != 3) {
            flag = true
            return output.M(id, type)
        }
        val array = holder as SparseArray<Any?>
        val existing = array.get(id) as l5_2?
        if (existing != null) {
            return existing
        }
        val created = l5_2(output.M(id, 3), extra as j5_2)
        array.put(id, created)
        return created
    }

    /**
     * Same scheme as M for the HostFragment role: type 3 gets a cached TrackWrapper per id, and
     * other types pass through and set flag for endTracks.
     */
    override fun track(id: Int, type: Int): ThemeItem {
        val array = holder as SparseArray<Any?>
        val output = target as HostFragment
        if (type != 3) {
            flag = true
            return output.track(id, type)
        }
        val existing = array.get(id) as TrackWrapper?
        if (existing != null) {
            return existing
        }
        val created = TrackWrapper(output.track(id, type), extra as TrackParser)
        array.put(id, created)
        return created
    }

    override fun seekMap(observer: FragmentObserver) {
        (target as HostFragment).seekMap(observer)
    }

    /**
     * replace swaps in the newest subscription, so subscribing to the fallback source supersedes
     * the first one.
     */
    override fun onSubscribe(subscription: Subscription) {
        (holder as SubscriptionSlot).replace(subscription)
    }

    @Throws(IOException::class)
    fun commit() {
        // Ends the edit with success set to true.
        FileCache.completeEdit(holder as FileCache, this, true)
    }

    /**
     * Appends after the current tail and makes the new node the tail. A plain Node holding null is
     * dropped from toString when flag is set.
     */
    fun addObjectEntry(value: Any?, name: String?) {
        val node = Node(8, false)
        (this.holder as Node).next = node
        this.holder = node
        node.value = value
        node.name = name
    }

    /**
     * Stored as text through addStringEntry, so the entry is printed even when nulls are omitted.
     */
    fun addLongEntry(name: String?, value: Long) {
        addStringEntry(name, value.toString())
    }

    fun addBooleanEntry(name: String?, value: Boolean) {
        addStringEntry(name, value.toString())
    }

    fun addStringEntry(name: String?, value: String?) {
        // Uses a RatingApi node, which toString prints even when its value is null and flag is
        // set.
        val node: Node = RatingApi(8, false)
        (this.holder as Node).next = node
        this.holder = node
        node.value = value
        node.name = name
    }

    /**
     * Fills the intent step by step and returns it with an options bundle; that bundle stays null
     * below SDK 34 unless ActivityOptions were stored earlier.
     */
    fun buildLaunchRequest(): AttachmentClickCallback {
        val intent = target as Intent
        val hasSession = intent.hasExtra("android.support.customtabs.extra.SESSION")
        val bundle: Bundle? = null
        // Puts a null session binder when none is present, so the session key always exists on the
        // intent.
        if (!hasSession) {
            val sessionBundle = Bundle()
            sessionBundle.putBinder("android.support.customtabs.extra.SESSION", null)
            intent.putExtras(sessionBundle)
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", this.flag)
        intent.putExtras(Bundle())
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0)
        val sdk = Build.VERSION.SDK_INT
        val languages = LocaleHelper.languageTags()
        // Adds the locale tags as Accept-Language only when the caller's header bundle lacks that
        // key, so a header the caller supplied is kept.
        if (!TextUtils.isEmpty(languages)) {
            val headers: Bundle
            if (intent.hasExtra("com.android.browser.headers")) {
                headers = intent.getBundleExtra("com.android.browser.headers")!!
            } else {
                headers = Bundle()
            }
            if (!headers.containsKey("Accept-Language")) {
                headers.putString("Accept-Language", languages)
                intent.putExtra("com.android.browser.headers", headers)
            }
        }
        // From SDK 34, ActivityOptions are created lazily and stored in holder, so repeated calls
        // reuse them before share identity is applied.
        if (sdk >= 34) {
            if (this.holder as ActivityOptions? == null) {
                this.holder = OptionsHelper.createOptions()
            }
            ShareHelper.applyShareIdentity(this.holder as ActivityOptions, false)
        }
        val options = this.holder as ActivityOptions?
        val optionsBundle = options?.toBundle() ?: bundle
        return AttachmentClickCallback(13, intent, optionsBundle)
    }

    /**
     * Locks on the cache. A second close throws. The edit is completed only while this is still
     * the entry's current editor, but the editor is marked closed either way.
     */
    fun closeEditor(success: Boolean) {
        val cache = holder as CallbackRegistry
        synchronized(cache) {
            if (flag) {
                throw IllegalStateException("editor is closed")
            }

            if ((target as Anime).currentEditor == this) {
                CallbackRegistry.completeEdit(cache, this, success)
            }

            flag = true
        }
    }

    /**
     * Creates one kp1 per track index 0 until group.a, all sharing a single lp1 built from target
     * and extra. formatSupport is read at each track index, so it must be at least group.a long.
     * items starts with 4 slots and is copied into a bigger array whenever j01.j returns a
     * capacity above the current length; o01.o receives only the first count entries.
     */
    override fun k(index: Int, group: oj_2, formatSupport: IntArray): e11 {
        val params = extra as pp1
        val shared = lp1(target as wp1, params)
        val slotValue = (holder as IntArray)[index]
        val m = o01.D
        bj0.r(4, "initialCapacity")
        var items = arrayOfNulls<Any>(4)
        var trackIndex = 0
        var count = 0
        while (trackIndex < group.a) {
            val entry = kp1(index, group, trackIndex, params, formatSupport[trackIndex], flag, shared)
            val length = items.size
            val newCount = count + 1
            val capacity = j01.j(length, newCount)
            if (capacity > length) {
                items = Arrays.copyOf(items, capacity)
            }
            items[count] = entry
            trackIndex++
            count = newCount
        }
        return o01.o(count, items)
    }

    /**
     * Under the cache lock, marks the index as written in extra. If the dirty file does not exist
     * yet, it is created by opening and then quietly closing a write sink. extra has two entries,
     * so index must be 0 or 1.
     */
    fun getSource(index: Int): StoreProvider {
        val cache = holder as CallbackRegistry
        synchronized(cache) {
            if (flag) {
                throw IllegalStateException("editor is closed")
            }

            (extra as BooleanArray)[index] = true
            val entry = (target as Anime).dirtyFiles[index]
            val fileSystem = cache.fileSystem
            val path = entry as StoreProvider
            if (!fileSystem.exists(path)) {
                Closeables.closeQuietly(fileSystem.writeSink(path))
            }

            return entry as StoreProvider
        }
    }

    /**
     * Only valid when the codec's carrier is an Article; any other carrier throws.
     */
    val connection: Article
        get() {
            val carrier = (holder as StreamCodec).carrier()
            if (carrier is Article) {
                val article = carrier
                return article
            } else {
                throw IllegalStateException("no connection for CONNECT tunnels")
            }
        }

    /**
     * Callable only by the entry's current editor. For an entry that is not yet readable it marks
     * index 0 as written. It makes sure the cache directory exists before handing back dirty file
     * 0.
     */
    val file: File
        get() {
            synchronized(holder as FileCache) {
                val entry = target as FileEntry
                if (entry.currentEditor != this) {
                    throw IllegalStateException()
                }
                if (!entry.readable) {
                    (extra as BooleanArray)[0] = true
                }
                val file = entry.dirtyFiles[0]
                (holder as FileCache).directory.mkdirs()
                return file
            }
        }

    /**
     * Runs its body at most once. A null result means neither the preference nor the manifest set
     * the flag, and only then is an EventCallback subscribed on the dispatcher's executor.
     */
    @Synchronized
    fun initialize() {
        if (flag) {
            return
        }
        extra = readEnabledFlag()
        if (extra == null) {
            val handler = EventCallback(0)
            val dispatcher = target as Dispatcher
            dispatcher.subscribe(dispatcher.executor, handler)
        }
        flag = true
    }

    /**
     * The first completion, with flag still true from the constructor, subscribes this to the
     * fallback source instead of completing. Later completions reach the observer.
     */
    override fun onComplete() {
        if (flag) {
            flag = false
            (extra as Source).subscribe(this)
            return
        }
        (target as ItemHolder).onComplete()
    }

    override fun onError(e: Throwable) {
        (target as ItemHolder).onError(e)
    }

    /**
     * Any item clears flag, so once the first source has emitted, its completion is forwarded
     * rather than switching to the fallback.
     */
    override fun onNext(o: Any?) {
        if (flag) {
            flag = false
        }
        (target as ItemHolder).onNext(o)
    }

    /**
     * An explicit stored value wins; only when it is null does the app's collection setting
     * decide.
     */
    @Synchronized
    fun isEnabled(): Boolean {
        initialize()
        return extra as Boolean? ?: (holder as FirebaseMessaging).a.isCollectionEnabled()
    }

    /**
     * The shared preference "auto_init" is checked first, then the manifest meta-data key. A
     * missing package is swallowed and yields null, like an unset value.
     */
    fun readEnabledFlag(): Boolean? {
        val app = (holder as FirebaseMessaging).a
        app.ensureActive()
        val context: Context = app.context
        val sharedPreferences: SharedPreferences = context.getSharedPreferences("com.google.firebase.messaging", 0)
        if (sharedPreferences.contains("auto_init")) {
            return sharedPreferences.getBoolean("auto_init", false)
        }
        try {
            val packageManager = context.packageManager
            if (packageManager != null) {
                val applicationInfo: ApplicationInfo? = packageManager.getApplicationInfo(context.packageName, 128)
                if (applicationInfo != null) {
                    val metaData: BaseBundle? = applicationInfo.metaData
                    if (metaData != null && metaData.containsKey("firebase_messaging_auto_init_enabled")) {
                        return applicationInfo.metaData.getBoolean("firebase_messaging_auto_init_enabled")
                    }
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return null
    }

    /**
     * Links a non-null response back to this exchange. An IOException is recorded through
     * recordError and then rethrown.
     */
    @Throws(IOException::class)
    fun openResponse(expectContinue: Boolean): PendingResponse? {
        try {
            val response = (holder as StreamCodec).readHeaders(expectContinue)
            if (response != null) {
                response.exchange = this
            }
            return response
        } catch (ioexception: IOException) {
            recordError(ioexception)
            throw ioexception
        }
    }

    /**
     * Posts only while flag is set and then clears it, so repeated calls post a single runnable
     * until flag is raised again.
     */
    fun scheduleNotify() {
        val androidDeviceResources = holder as DeleteCoverConfirmListener
        if (!flag) {
            return
        }
        androidDeviceResources.post(DispatchRunnable(this, 9))
        flag = false
    }

    /**
     * Forwards first, then marks every cached l5_2 when a non-type-3 output was requested.
     */
    override fun t() {
        (target as v0_2).t()
        if (flag) {
            var i = 0
            while (true) {
                val array = holder as SparseArray<*>
                if (i >= array.size()) {
                    return
                }
                (array.valueAt(i) as l5_2).i = true
                i++
            }
        }
    }

    /**
     * For kind 15, the walk starts after the head sentinel. Name "Foo" with entries a="1" and
     * b=null gives "Foo{a=1, b=null}", or "Foo{a=1}" when flag is set. Arrays are wrapped in a
     * one-element array for deepToString and the outer brackets cut off, so an int array of 1 and
     * 2 prints "[1, 2]". A null name prints the value alone.
     */
    override fun toString(): String {
        when (kind) {
            15 -> {
                val omitNulls = flag
                val stringbuilder = StringBuilder(32)
                stringbuilder.append(target as String?)
                stringbuilder.append('{')
                var node: Node? = (extra as Node).next as Node?
                var separator = ""
                while (node != null) {
                    val value = node.value
                    if (node is RatingApi || value != null || !omitNulls) {
                        stringbuilder.append(separator)
                        val name = node.name as String?
                        if (name != null) {
                            stringbuilder.append(name)
                            stringbuilder.append('=')
                        }
                        if (value != null && value.javaClass.isArray) {
                            val text = Arrays.deepToString(arrayOf<Any?>(value))
                            stringbuilder.append(text, 1, text.length - 1)
                        } else {
                            stringbuilder.append(value)
                        }
                        separator = ", "
                    }
                    node = node.next as Node?
                }
                return stringbuilder.append('}').toString()
            }

            else -> return super.toString()
        }
    }

    /**
     * Sets flag to record that this exchange saw a failure, then reports it to the carrier
     * together with the call.
     */
    fun recordError(ioexception: IOException) {
        flag = true
        (holder as StreamCodec).carrier().trackFailure(target as ReportApi, ioexception)
    }

    /**
     * Loads the preference once and caches it, including a null result, so later reads do not see
     * changes made elsewhere.
     */
    val stringPreference: String?
        get() {
            if (!flag) {
                flag = true
                val fragment = holder as CharacterDetailsFragment
                val key = target as String?
                this.extra = fragment.getPreferences().getString(key, null)
            }
            return extra as String?
        }

    /**
     * apply writes asynchronously, but extra is updated at once, so the getter returns the new
     * value immediately.
     */
    fun setStringPreference(value: String?) {
        val editor = (holder as CharacterDetailsFragment).getPreferences().edit()
        editor.putString(target as String?, value)
        editor.apply()
        this.extra = value
    }

    /**
     * kind 3 holds the values read by k: wp1 and pp1 for the shared lp1, the enabled flag passed
     * to each kp1, and the int array.
     */
    constructor(wp: wp1, pp: pp1, enabled: Boolean, values: IntArray) {
        this.kind = 3
        this.target = wp
        this.extra = pp
        this.flag = enabled
        this.holder = values
    }

    constructor(value: Any?, entry: q8_2) {
        this.kind = 2
        this.flag = false
        this.target = value
        this.extra = entry
        this.holder = null
    }

    /**
     * holder starts as an empty id-to-wrapper cache used by M and t.
     */
    constructor(output: v0_2, transform: j5_2) {
        this.kind = 1
        this.target = output
        this.extra = transform
        this.holder = SparseArray<Any?>()
    }

    constructor(fragment: CharacterDetailsFragment, key: String?) {
        this.kind = 4
        this.holder = fragment
        Checks.checkNotEmpty(key)
        this.target = key
    }

    /**
     * Kind 11 builds the same state as the TabSession constructor without a session; any other
     * kind gets two 16-float arrays and an eh0.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            11 -> {
                this.target = Intent("android.intent.action.VIEW")
                this.extra = SchemeParams()
                this.flag = true
            }

            else -> {
                this.target = FloatArray(16)
                this.extra = FloatArray(16)
                this.holder = eh0(1)
            }
        }
    }

    constructor(call: ReportApi?, finder: ConnectionFinder, codec: StreamCodec?) {
        this.kind = 10
        this.target = call
        this.extra = finder
        this.holder = codec
    }

    /**
     * flag starts true, meaning the fallback has not been used yet.
     */
    constructor(observer: ItemHolder, fallback: Source) {
        this.kind = 7
        this.target = observer
        this.extra = fallback
        this.flag = true
        this.holder = SubscriptionSlot(0)
    }

    constructor(output: HostFragment, parser: TrackParser) {
        this.kind = 6
        this.target = output
        this.extra = parser
        this.holder = SparseArray<Any?>()
    }

    /**
     * Creates two handlers on two loopers; the second one is passed to the EventRelay.
     */
    constructor(context: Context, looper: Looper, looper1: Looper, listener: EventListener, factory: HandlerFactory) {
        this.kind = 12
        this.target = context.applicationContext
        this.holder = factory.createHandler(looper, null)
        this.extra = EventRelay(this, factory.createHandler(looper1, null), listener)
    }

    /**
     * A single head sentinel starts as both extra and holder; extra stays on the head for toString
     * while holder moves to the tail.
     */
    constructor(className: String?) {
        this.kind = 15
        val head = Node(8, false)
        this.extra = head
        this.holder = head
        this.flag = false
        this.target = className
    }

    constructor(value: mm, callback: PageCallback) {
        this.kind = 9
        this.holder = cc_2(this, 6)
        this.extra = value
        this.target = callback
    }

    /**
     * The KeyStore size depends on large, 8192 versus 1024, and it starts unmarked inside an
     * AtomicMarkableReference.
     */
    constructor(store: ReportStore, large: Boolean) {
        this.kind = 13
        this.holder = store
        this.extra = AtomicReference<Any?>(null)
        this.flag = large
        val keys = KeyStore(if (large) 8192 else 1024)
        this.target = AtomicMarkableReference<Any?>(keys, false)
    }

    /**
     * A session pins the intent to the session's package and attaches its callback binder under
     * the session key.
     */
    constructor(session: TabSession?) {
        this.kind = 11
        val intent = Intent("android.intent.action.VIEW")
        this.target = intent
        this.extra = SchemeParams()
        this.flag = true
        if (session != null) {
            intent.setPackage(session.componentName.packageName)
            val callback = session.callbackBinder
            val bundle = Bundle()
            bundle.putBinder("android.support.customtabs.extra.SESSION", callback)
            intent.putExtras(bundle)
        }
    }

    /**
     * Tracks written flags for two values in a BooleanArray.
     */
    constructor(cache: CallbackRegistry, entry: Anime) {
        this.kind = 0
        this.holder = cache
        this.target = entry
        this.extra = BooleanArray(2)
    }

    constructor(messaging: FirebaseMessaging, subscriber: EventSubscriber) {
        this.kind = 5
        this.holder = messaging
        this.target = subscriber
    }

    constructor(cache: FileCache, entry: FileEntry) {
        this.kind = 14
        this.holder = cache
        this.target = entry
        // A readable entry gets no written flags, and the file getter writes into extra only for
        // entries that are not readable.
        this.extra = if (entry.readable) null else BooleanArray(cache.valueCount)
    }

    companion object {
        // Bits 2 and 4 of mask switch the two done flags off.
        @JvmStatic
        fun finishStream(holder: MultiHolder, ioexception: IOException?, mask: Int): IOException? {
            var bit4Clear = true
            val bit2Clear = (mask and 2) == 0
            if ((mask and 4) != 0) {
                bit4Clear = false
            }
            val call = holder.target as ReportApi
            if (ioexception != null) {
                holder.recordError(ioexception)
            }
            return call.exchangeDone(holder, bit4Clear, bit2Clear, ioexception)
        }

        @JvmStatic
        fun computeRotationMatrix(out: FloatArray, source: FloatArray) {
            Matrix.setIdentityM(out, 0)
            val m22 = source[10]
            val m20 = source[8]
            val length = Math.sqrt(((m20 * m20) + (m22 * m22)).toDouble()).toFloat()
            val cos = source[10] / length
            out[0] = cos
            val sin = source[8]
            out[2] = sin / length
            out[8] = -sin / length
            out[10] = cos
        }
    }
}
