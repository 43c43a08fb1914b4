/*
 * Packs many unrelated callbacks and helpers into one class that holds two untyped references,
 * primaryRef and secondaryRef, plus a kind number fixed at construction. Each constructor fills
 * the two references with the objects that a particular group of methods later casts them back to,
 * so a method only works on an instance built with the matching layout; on any other instance the
 * casts throw. The work spans transport-stream table parsing, record serialization, backend lookup
 * from manifest metadata, reflective instance-factory selection, crash-report cleanup,
 * data-collection settings and several list, drawer and sheet UI handlers. Methods reading the
 * Store layout lock on secondaryRef, and clear() drops both references.
 */
package app.dispatch2

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.util.SparseArray
import android.util.SparseBooleanArray
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import app.analytics.AnalyticsListener

import app.calls.ClientCall

import app.client.BaseClient

import app.collect.Copies
import app.collect.ItemSource

import app.common.RunToken
import app.common.TaskFactory

import app.consent.Checks
import app.consent.ConsentBuilder
import app.consent.ConsentClient
import app.consent.HandlerHolder
import app.consent.HostFragment
import app.consent.InstanceProvider
import app.consent.ServiceProvider

import app.core.ConsentProvider

import app.crash.CrashManager

import app.crashfiles.CrashFiles
import app.crashfiles.CrashStore

import app.di.HostProvider

import app.drawable.PaddedHolder

import app.entries.FlagEntry

import app.events.CrashlyticsReceiver
import app.events.EventReceiver

import app.extract.HeaderSet
import app.extract.OutputSink

import app.factories.FailingFactory

import app.firebase.AppHolder

import app.flags.FlagSet

import app.headers.HeaderBuilder

import app.http.RequestUrl

import app.inapp.CrashConfig

import app.media.PacketBuffer
import app.media.RequestBuilder
import app.media.TimeAdjuster

import app.model.AnimeDetails
import app.model.RatingUpdate
import app.model.Review
import app.model.User

import app.tabs.ConsentRequestParams

import app.payload.Payload

import app.pmt.PmtHandler

import app.reflect.CollectionFactory
import app.reflect.EnumFactory
import app.reflect.InstanceFactory
import app.reflect.StringKeyMap
import app.reflect.TypeUtils

import app.reflectutil.ReflectUtils

import app.remote.ApiClient
import app.remote.ApiHost
import app.remote.ApiService
import app.remote.CallOptions
import app.remote.ParcelUtils
import app.remote.ResultCallback

import app.request.ServiceRequest

import app.support.BreadcrumbReceiver
import app.support.MapFactory

import app.tasks.TaskContinuation
import app.tasks.TaskImpl
import app.tasks.TaskResult
import app.tasks.TaskSource

import app.ts.SectionHandler
import app.ts.SectionReaderWrapper
import app.ts.TsParser

import app.typetoken.TypeRef

import app.ui.CreateEventFragment
import app.ui.RatingSheetFragment
import app.ui.ReviewEditFragment

import app.ui.adapter.AlphabetAdapter
import app.ui.adapter.AlphabetClickListener
import app.ui.adapter.AlphabetEntry
import app.ui.adapter.DrawerItemListener
import app.ui.adapter.NavItem
import app.ui.adapter.NavItemAdapter
import app.ui.adapter.RatingSelect
import app.ui.adapter.RatingStarAdapter
import app.ui.adapter.RatingStarListener
import app.ui.adapter.UserActionListener
import app.ui.adapter.UserModifiableAdapter

import app.ui.binding.AppBinding
import app.binding.SettingsFormBinding

import app.ui.callbacks3.AnimeInfoFragment
import app.ui.screens.CallbackWrapper
import app.ui.screens.RatingListener
import app.ui.screens.ReflectiveFactory
import app.ui.screens.ReviewEditListener

import app.util.BundleUtils

import app.views.PopupContentView

import app.work.Store

import app.workid.Key

import com.calmenex.animeista.ui.activities.ArticlesActivity
import com.calmenex.animeista.ui.activities.UserFavoritesActivity
import com.calmenex.animeista.ui.activities.UserMyListActivity
import com.calmenex.animeista.ui.activities.UserProfileActivity
import com.calmenex.animeista.ui.activities.UserReviewsActivity
import com.calmenex.animeista.ui.activities.UserStatisticsActivity
import com.calmenex.animeista.ui.fragments.AppMenuFragment
import com.calmenex.animeista.ui.fragments.CharactersListFragment
import com.calmenex.animeista.ui.fragments.ReviewsFragment

import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.android.gms.internal.ads.a8_2
import com.google.android.gms.internal.ads.q1_2
import com.google.android.gms.internal.ads.wh_2

import kotlinx.coroutines.launch

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.EnumMap
import java.util.EnumSet
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Every interface method here reads its state from primaryRef and secondaryRef, so the listener is
 * only usable when the constructor that matches its casts was used.
 */
class MultiHolder : AnalyticsListener, SectionHandler, RatingListener, DrawerItemListener,
    AlphabetClickListener, ReviewEditListener, TaskContinuation, UserActionListener,
    RatingStarListener, ClientCall, InstanceProvider {
    /**
     * Set once by the primary constructor; within this class only toString reads it, to choose
     * between the kind 6 and kind 14 layouts.
     */
    val kind: Int
    /**
     * Untyped on purpose: its meaning depends on which constructor ran, and it is null after
     * clear() or when a constructor leaves it unset.
     */
    var primaryRef: Any? = null
    var secondaryRef: Any? = null

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Stores the references in the given order: ref1 becomes primaryRef and ref2 becomes
     * secondaryRef.
     */
    constructor(kind: Int, ref1: Any?, ref2: Any?) : this(kind) {
        primaryRef = ref1
        secondaryRef = ref2
    }

    /**
     * The arguments arrive in reverse: the second parameter goes to secondaryRef and the third to
     * primaryRef, and the Boolean only selects this overload.
     */
    constructor(kind: Int, ref2: Any?, ref1: Any?, @Suppress("UNUSED_PARAMETER") marker: Boolean) : this(kind) {
        primaryRef = ref1
        secondaryRef = ref2
    }

    /**
     * Keeps the context as given, unlike the single-argument Context constructor, which keeps only
     * its application context.
     */
    constructor(context: Context?, kind: Int) : this(kind) {
        primaryRef = context
        secondaryRef = null
    }

    /**
     * Kind 6, which toString renders as Request{url=...}; the headers are wrapped in a HeaderSet
     * once, at construction.
     */
    constructor(builder: RequestBuilder) : this(6) {
        primaryRef = builder.url as RequestUrl
        val headers = builder.headers as HeaderBuilder
        secondaryRef = HeaderSet(headers)
    }

    /**
     * The DataOutputStream writes into the ByteArrayOutputStream held in primaryRef, and
     * serialize() relies on that pairing to reset and read the buffer.
     */
    constructor() : this(25) {
        val stream = ByteArrayOutputStream(512)
        primaryRef = stream
        secondaryRef = DataOutputStream(stream)
    }

    /**
     * Holds the anchor view and a non-focusable popup built around the content view; the context
     * parameter is not read.
     */
    constructor(@Suppress("UNUSED_PARAMETER") context: Context, content: PopupContentView, view: View) : this(23) {
        primaryRef = view
        secondaryRef = PopupWindow(content, -2, -2, false)
    }

    /**
     * Keeps only the application context, so the holder does not retain an Activity; a null
     * context leaves primaryRef null.
     */
    constructor(context: Context?) : this(24) {
        primaryRef = context?.applicationContext
    }

    /**
     * The plain Any() in secondaryRef is the lock that hasEntry, getWorkSpecs, getWorkInfo and
     * getWorkSpecInfo synchronize on before touching the Store.
     */
    constructor(store: Store) : this(1) {
        primaryRef = store
        secondaryRef = Any()
    }

    /**
     * Builds a key-to-entry index that matches the set flags one for one; a key missing from
     * entries makes the FlagEntry cast fail.
     */
    constructor(flags: FlagSet, entries: SparseArray<*>) : this(16) {
        primaryRef = flags
        val flagArray: SparseBooleanArray = flags.flags
        val byKey = SparseArray<FlagEntry>(flagArray.size())
        // Walks positions 0 until size, not keys; keyAt maps each position to its key.
        for (i in 0 until flagArray.size()) {
            val key = flags.keyAt(i)
            val entry = entries.get(key) as FlagEntry
            // SparseBooleanArray keeps its keys in ascending order, so append always adds at the
            // end and the new array stays sorted.
            byKey.append(key, entry)
        }
        secondaryRef = byKey
    }

    /**
     * Keeps the result of Copies.of rather than the source itself, together with the id array.
     */
    constructor(source: ItemSource, ids: IntArray) : this(3) {
        primaryRef = Copies.of(source)
        secondaryRef = ids
    }

    constructor(holder: PaddedHolder) : this(22) {
        secondaryRef = holder
    }

    /**
     * primaryRef is a q1_2 built on a fresh 4-byte array; consume() refills its b array for every
     * 4-byte entry, so one buffer serves the whole loop.
     */
    constructor(parser: TsParser) : this(7) {
        secondaryRef = parser
        primaryRef = q1_2(ByteArray(4), 4, 5, 0.toByte())
    }

    /**
     * Requires a ServiceProvider in primaryRef and a HostProvider in secondaryRef; the provider's
     * build result must be a ConsentClient, or the cast throws.
     */
    override fun build(): Any {
        val serviceProvider = primaryRef as ServiceProvider
        val client = serviceProvider.build() as ConsentClient
        val handler = HandlerHolder.handler
        Checks.checkNotNull(handler)
        val binding = secondaryRef as HostProvider
        val appContext = binding.component()
        return HostFragment(
            client,
            handler,
            appContext
        )
    }

    /**
     * o1 must be an ApiClient and o2 a TaskSource; the ResultCallback built from the ApiHost and
     * that TaskSource is the binder sent with the request.
     */
    override fun accept(o1: Any?, o2: Any?) {
        val host = primaryRef as ApiHost
        val completion = o2 as TaskSource
        val client: BaseClient = o1 as ApiClient
        val callback = ResultCallback(host, completion)
        val service = client.getService() as ApiService
        val request = secondaryRef as ServiceRequest
        val options = CallOptions.create()
        val parcel = service.h0()
        val initMarker = ParcelUtils.initMarker
        // The parcel is written in a fixed order (callback binder, then request, then options),
        // and the receiving side reads it in that same order, so reordering these writes changes
        // what it gets.
        parcel.writeStrongBinder(callback)
        ParcelUtils.writeTyped(parcel, request)
        ParcelUtils.writeTyped(parcel, options)
        service.m0(parcel, 2)
    }

    /**
     * Opens the profile screen of the given user; the id and name go in under the keys user_id and
     * username.
     */
    override fun onDeleted(user: User) {
        val context = (primaryRef as CreateEventFragment).requireContext()
        val userId = user.userId
        val intent = Intent(context, UserProfileActivity::class.java)
        val b = Bundle()
        BundleUtils.putIdAndName(userId, b, "user_id", "username", null)
        intent.putExtras(b)
        context.startActivity(intent, b)
    }

    @Suppress("UNUSED_PARAMETER")
    override fun onSilentEvent(adjuster: TimeAdjuster, output: OutputSink, idGenerator: a8_2) {
        // Intentionally empty.
    }

    /**
     * Walks the entries of one section and registers a section reader for every PID it has not
     * seen yet, counting each new one in parser.pendingCount.
     */
    override fun consume(data: PacketBuffer) {
        val parser = secondaryRef as TsParser
        val readers = parser.sectionReaders
        val bits = primaryRef as q1_2
        // Returns without changing anything unless the first byte is 0 and the high bit of the
        // next byte is set; both reads advance the buffer either way.
        if (data.readUnsignedByte() != 0 || (data.readUnsignedByte() and 0x80) == 0) {
            return
        }
        data.skipBytes(6)
        // Entries are counted from what is left after the skip, with integer division: 14 bytes
        // left gives 3 entries, and the 2 leftover bytes are never read.
        val count = data.bytesLeft() / 4
        for (i in 0 until count) {
            // Each 4-byte entry holds a 16-bit program number and a 13-bit PID.
            data.readBytes(bits.b, 0, 4)
            bits.q(0)
            val programNumber = bits.i(16)
            bits.t(3)
            // An entry whose first field is 0 gets no reader; its remaining 13 bits are passed
            // over so the next entry starts clean.
            if (programNumber == 0) {
                bits.t(13)
            } else {
                val pid = bits.i(13)
                // A PID that already has a reader is left alone, so the same PID listed twice adds
                // one reader and raises pendingCount only once.
                if (readers.get(pid) == null) {
                    readers.put(pid, SectionReaderWrapper(PmtHandler(parser, pid)))
                    parser.pendingCount++
                }
            }
        }
        // Runs after the loop, so a PID 0 registered inside the loop is dropped as well.
        readers.remove(0)
    }

    /**
     * Routes an event to one of two receivers by the _o param: the value clx goes to the receiver
     * in primaryRef, anything else (including no params at all) to the one in secondaryRef.
     */
    override fun onMessageTriggered(id: Int, extras: Bundle) {
        val locale = Locale.US
        val message = "Analytics listener received message. ID: $id, Extras: $extras"
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
        val name = extras.getString("name")
        if (name != null) {
            val params = extras.getBundle("params") ?: Bundle()
            // An event without a params bundle uses an empty Bundle, whose _o is null, so it
            // always reaches the secondaryRef receiver.
            val receiver: EventReceiver? = if ("clx" == params.getString("_o")) {
                primaryRef as CrashlyticsReceiver?
            } else {
                secondaryRef as BreadcrumbReceiver?
            }
            receiver?.onEvent(params, name)
        }
    }

    /**
     * Copies the user rating, anime and user review from the update into the AnimeDetails, in that
     * order, then pushes each stored value into the info fragment right after it is set.
     */
    override fun onItemReady(rating: RatingUpdate) {
        val details = primaryRef as AnimeDetails
        val rating1 = rating.userRating
        details.userRating = rating1
        val rb = details.userRating
        val infoFragment = secondaryRef as AnimeInfoFragment
        infoFragment.updateUserRating(rb)
        val animeId = rating.anime
        details.anime = animeId
        val animeIdResp = details.anime
        infoFragment.updateAnime(animeIdResp)
        val reviewId = rating.userReview
        details.userReview = reviewId
        val reviewIdResp = details.userReview
        infoFragment.updateUserReview(reviewIdResp)
    }

    /**
     * Stores the tapped letter on the fragment, moves the adapter's selection, then reloads the
     * list for that letter.
     */
    override fun onAlphabetSelected(index: Int, entry: AlphabetEntry) {
        val frag = primaryRef as CharactersListFragment
        frag.selectedLetter = entry.letter
        val rv = secondaryRef as RecyclerView
        val adapter = rv.adapter as AlphabetAdapter
        adapter.updateSelection(index)
        // selectedLetter is already set before the coroutine starts, and lifecycleScope cancels
        // the load if the fragment's lifecycle is destroyed.
        frag.lifecycleScope.launch {
            frag.loadCharacters()
        }
    }

    /**
     * After this, every method that casts or locks on the references fails, so call it only when
     * the holder will not be used again.
     */
    fun clear() {
        primaryRef = null
        secondaryRef = null
    }

    /**
     * Opens the review editor in editing mode for the review held in primaryRef, shown on the
     * parent fragment manager of the ReviewsFragment in secondaryRef.
     */
    override fun refresh() {
        val entity = primaryRef as Review
        // A null topic or topicId becomes 0 in the arguments.
        val loadType = entity.topic?.toInt() ?: 0
        val mediaTypeId = entity.topicId?.toInt() ?: 0
        val fragment = ReviewEditFragment()
        val args = Bundle()
        args.putBoolean("editing", true)
        args.putInt("topic", loadType)
        args.putInt("topic_id", mediaTypeId)
        fragment.arguments = args
        fragment.show((secondaryRef as ReviewsFragment).parentFragmentManager, "ReviewOptionsBottomSheet")
    }

    /**
     * Saves the picked rating value on the sheet, highlights stars for the tapped position, then
     * lets the sheet apply it.
     */
    override fun onOptionSelected(index: Int, rate: RatingSelect) {
        val frag = primaryRef as RatingSheetFragment
        frag.selectedRating = rate.value
        val rv = secondaryRef as RecyclerView
        val adapter = rv.adapter as RatingStarAdapter
        adapter.highlightStars(index)
        RatingSheetFragment.applySelection(frag)
    }

    /**
     * Moves the drawer selection first, then opens the screen for the tapped row; any index
     * outside 0 to 4 only moves the selection.
     */
    override fun onDrawerItemSelected(index: Int, item: NavItem) {
        val frag = secondaryRef as AppMenuFragment
        val recycler = ((primaryRef as AppBinding).menuList as RecyclerView)
        val adapter = recycler.adapter as NavItemAdapter
        adapter.selectItem(index)
        when (index) {
            0 -> {
                val i = Intent(frag.requireContext(), UserFavoritesActivity::class.java)
                frag.startActivity(i, null)
            }
            1 -> {
                val i = Intent(frag.requireContext(), UserMyListActivity::class.java)
                frag.startActivity(i, null)
            }
            2 -> {
                val i = Intent(frag.requireContext(), UserStatisticsActivity::class.java)
                frag.startActivity(i, null)
            }
            3 -> {
                val i = Intent(frag.requireContext(), UserReviewsActivity::class.java)
                frag.startActivity(i, null)
            }
            4 -> {
                val i = Intent(frag.requireContext(), ArticlesActivity::class.java)
                val b = Bundle()
                // The articles screen is the only destination given extras: a load_type of 4.
                b.putInt("load_type", 4)
                i.putExtras(b)
                frag.startActivity(i, null)
            }
            else -> {
                // no-op
            }
        }
    }

    /**
     * Removes the moderator at index from both the event's list and the adapter, then refreshes
     * the count label; the index must be valid in both lists.
     */
    override fun onStateChanged(index: Int, user: User) {
        val frag = secondaryRef as SettingsFormBinding
        val frame = primaryRef as CreateEventFragment
        val moderators = frame.moderators
        val currentUser = frame.userSession
        // The signed-in user is never removed from the moderator list; a tap on their own row does
        // nothing.
        if (currentUser != null && currentUser.userId == user.userId) {
            return
        }
        moderators.removeAt(index)
        val recycler = frag.listView as RecyclerView
        val adapter = recycler.adapter as UserModifiableAdapter
        adapter.users.removeAt(index)
        adapter.notifyItemRemoved(index)
        val counter: TextView = frag.labelText
        val size = moderators.size
        val maxRaw = frame.eventDetails?.maxModerators
        // With no event limit the label falls back to 5: three moderators left and a null
        // maxModerators shows 3/5.
        val max = if (maxRaw == null) 5 else maxRaw
        counter.text = "$size/$max"
    }

    /**
     * index is a key into the SparseBooleanArray, not a position; a key that was never set reads
     * as false.
     */
    fun getBoolean(index: Int): Boolean {
        val options = primaryRef as FlagSet
        return options.flags.get(index)
    }

    /**
     * Must be built with the Store constructor; a null secondaryRef, as after clear(), fails on
     * the lock before any lookup.
     */
    fun hasEntry(id: Key): Boolean {
        synchronized(secondaryRef!!) {
            val store = primaryRef as Store
            return store.tokens.containsKey(id)
        }
    }

    /**
     * Serializes one record as name bytes, a 0 byte, value bytes, a 0 byte, time and sequence as
     * 8-byte longs, then the raw data, and returns a copy of the buffer.
     */
    fun serialize(payload: Payload): ByteArray {
        val outputStream = secondaryRef as DataOutputStream
        val byteArrayOutputStream = primaryRef as ByteArrayOutputStream
        // The buffer is shared by every call, so it is cleared first; without this, each result
        // would still hold the bytes of earlier calls.
        byteArrayOutputStream.reset()
        try {
            // writeBytes keeps only the low byte of each char. For example, a name of ab, a value
            // of c and 2 data bytes give 2+1+1+1+8+8+2 = 23 bytes.
            outputStream.writeBytes(payload.name)
            outputStream.writeByte(0)
            outputStream.writeBytes(payload.value)
            outputStream.writeByte(0)
            outputStream.writeLong(payload.time)
            outputStream.writeLong(payload.sequence)
            outputStream.write(payload.data)
            outputStream.flush()
            return byteArrayOutputStream.toByteArray()
        } catch (e: IOException) {
            throw RuntimeException(e)
        }
    }

    /**
     * Maps a backend name to a factory class, using metadata read once from the
     * TransportBackendDiscovery service, and instantiates that class through its no-arg
     * constructor; it returns null for an unknown name or a failed instantiation.
     */
    fun findBackend(s: String): CctBackendFactory? {
        // The map is built only on the first call and cached in secondaryRef. A failed lookup
        // caches an empty map, which is non-null, so the metadata is not read again.
        if (secondaryRef as Map<*, *>? == null) {
            val context = primaryRef as Context
            var metadata: Bundle?
            try {
                val packageManager = context.packageManager
                if (packageManager == null) {
                    android.util.Log.w("BackendRegistry", "Context has no PackageManager.")
                    metadata = null
                } else {
                    val info = packageManager.getServiceInfo(
                        ComponentName(context, TransportBackendDiscovery::class.java),
                        PackageManager.GET_META_DATA
                    )
                    if (info != null) {
                        metadata = info.metaData
                    } else {
                        android.util.Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                        metadata = null
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                android.util.Log.w("BackendRegistry", "Application info not found.")
                metadata = null
            }
            val combined: Map<String, String>
            if (metadata == null) {
                android.util.Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.")
                @Suppress("UNCHECKED_CAST")
                combined = (Collections.emptyMap<String, String>() as Map<String, String>)
            } else {
                val newMap = HashMap<String, String>()
                // Only String values under keys starting with backend: are used; other metadata
                // entries are ignored.
                for (key in metadata.keySet()) {
                    val value = metadata.get(key)
                    if (value is String && key.startsWith("backend:")) {
                        val segments = value.split(",")
                        for (raw in segments) {
                            val trimmed = raw.trim()
                            if (trimmed.isNotEmpty()) {
                                // key.substring(8) drops the backend: prefix. For example, a key
                                // of backend:x.Y with the value a, b maps both a and b to x.Y, and
                                // blank segments are skipped.
                                newMap[trimmed] = key.substring(8)
                            }
                        }
                    }
                }
                combined = newMap
            }
            // Cached before the lookup so the map is reused by later calls, even when this call
            // returns null.
            secondaryRef = combined
        }
        @Suppress("UNCHECKED_CAST")
        val map = (secondaryRef as Map<String, String>)
        val name = map[s] ?: return null
        // Each failure is logged and becomes null; the error does not reach the caller.
        return try {
            val cls = Class.forName(name).asSubclass(CctBackendFactory::class.java)
            val ctor = cls.getDeclaredConstructor().newInstance()
            ctor
        } catch (e: ClassNotFoundException) {
            android.util.Log.w("BackendRegistry", "Class $name is not found.", e)
            null
        } catch (e: IllegalAccessException) {
            android.util.Log.w("BackendRegistry", "Could not instantiate $name.", e)
            null
        } catch (e: InstantiationException) {
            android.util.Log.w("BackendRegistry", "Could not instantiate $name.", e)
            null
        } catch (e: NoSuchMethodException) {
            android.util.Log.w("BackendRegistry", "Could not instantiate $name", e)
            null
        } catch (e: InvocationTargetException) {
            android.util.Log.w("BackendRegistry", "Could not instantiate $name", e)
            null
        }
    }

    /**
     * Picks an instance factory in a fixed order of precedence: enum collections, then a no-arg
     * constructor, then built-in collection and map defaults, then an error for interfaces and
     * abstract classes, and finally unsafe allocation when allowUnsafe is true.
     */
    fun newConstructor(typeRef: TypeRef, allowUnsafe: Boolean): InstanceFactory {
        val type: Type = typeRef.type
        val rawType: Class<*> = typeRef.rawType
        @Suppress("UNCHECKED_CAST")
        val creators = secondaryRef as Map<Any?, Any?>
        if (creators[type] != null) {
            throw ClassCastException()
        }
        if (creators[rawType] != null) {
            throw ClassCastException()
        }
        // EnumSet and EnumMap are checked before constructors because they need the element or key
        // type from the full type.
        val enumFactory: EnumFactory? = if (EnumSet::class.java.isAssignableFrom(rawType)) {
            EnumFactory(0, type)
        } else if (rawType == EnumMap::class.java) {
            EnumFactory(1, type)
        } else {
            null
        }
        if (enumFactory != null) {
            return enumFactory
        }
        TypeUtils.checkAccessFilters(primaryRef as List<*>)
        var defaultFactory: InstanceFactory? = null
        // For a concrete class with a no-arg constructor, that constructor wins, even for
        // collections; if it cannot be made accessible, the result is a FailingFactory carrying
        // the message below, and no fallback is tried.
        if (!Modifier.isAbstract(rawType.modifiers)) {
            val declaredConstructor: Constructor<*>? = try {
                rawType.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                null
            }
            if (declaredConstructor != null) {
                val accessHelper = ReflectUtils.accessor
                val message: String? = try {
                    declaredConstructor.isAccessible = true
                    null
                } catch (e: Exception) {
                    "Failed making constructor '" + ReflectUtils.describe(declaredConstructor) +
                        "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: " +
                        e.message + ReflectUtils.troubleshootingHint(e)
                }
                defaultFactory = if (message != null) {
                    FailingFactory(message, 3)
                } else {
                    ReflectiveFactory(declaredConstructor, 17)
                }
            }
        }
        if (defaultFactory != null) {
            return defaultFactory
        }
        var factory: InstanceFactory? = null
        // Each check asks whether a default implementation fits the requested type. For SortedSet,
        // ArrayList and LinkedHashSet fail, but TreeSet fits, so CollectionFactory(4) is chosen.
        if (Collection::class.java.isAssignableFrom(rawType)) {
            if (rawType.isAssignableFrom(ArrayList::class.java)) {
                factory = CollectionFactory(2)
            } else if (rawType.isAssignableFrom(LinkedHashSet::class.java)) {
                factory = CollectionFactory(3)
            } else if (rawType.isAssignableFrom(TreeSet::class.java)) {
                factory = CollectionFactory(4)
            } else if (rawType.isAssignableFrom(ArrayDeque::class.java)) {
                factory = CollectionFactory(5)
            }
        } else if (Map::class.java.isAssignableFrom(rawType)) {
            // The StringKeyMap option applies only when its first type argument is String, or when
            // the type is raw and not parameterized at all.
            var useStringKeyMap = false
            if (rawType.isAssignableFrom(StringKeyMap::class.java)) {
                useStringKeyMap = true
                if (type is ParameterizedType) {
                    val actualTypeArguments = type.actualTypeArguments
                    if (actualTypeArguments.isEmpty() || TypeUtils.rawType(actualTypeArguments[0]) != String::class.java) {
                        useStringKeyMap = false
                    }
                }
            }
            if (useStringKeyMap) {
                factory = CollectionFactory(6)
            } else if (rawType.isAssignableFrom(LinkedHashMap::class.java)) {
                factory = MapFactory(28)
            } else if (rawType.isAssignableFrom(TreeMap::class.java)) {
                factory = MapFactory(29)
            } else if (rawType.isAssignableFrom(ConcurrentHashMap::class.java)) {
                factory = CollectionFactory(0)
            } else if (rawType.isAssignableFrom(ConcurrentSkipListMap::class.java)) {
                factory = CollectionFactory(1)
            }
        }
        if (factory != null) {
            return factory
        }
        // Reached only when nothing above applied, so interfaces and abstract classes get a
        // descriptive FailingFactory.
        val problem = checkInstantiable(rawType)
        if (problem != null) {
            return FailingFactory(problem, 2)
        }
        // Without allowUnsafe, a concrete class that lacks a usable no-arg constructor ends here
        // with a FailingFactory instead of an instance.
        if (!allowUnsafe) {
            val message = "Unable to create instance of " + rawType +
                "; Register an InstanceCreator or a TypeAdapter for this type."
            return FailingFactory(message, 4)
        }
        return ReflectiveFactory(rawType, 18)
    }

    /**
     * Decides the setting in three steps: an auto_init value saved in shared preferences wins,
     * then the manifest flag firebase_inapp_messaging_auto_data_collection_enabled, and last the
     * AtomicBoolean in secondaryRef.
     */
    fun isDataCollectionEnabled(): Boolean {
        val b = primaryRef as CrashConfig
        var localSharedPreferences: SharedPreferences
        val holder = b.appHolder as AppHolder
        holder.ensureActive()
        val applicationId = (holder.appContext as Application)
            .getSharedPreferences("com.google.firebase.inappmessaging", Context.MODE_PRIVATE)
        // The key is re-read from freshly fetched preferences; true is the result only when it is
        // missing there.
        if (applicationId.contains("auto_init")) {
            val holder2 = b.appHolder as AppHolder
            holder2.ensureActive()
            localSharedPreferences = (holder2.appContext as Application)
                .getSharedPreferences("com.google.firebase.inappmessaging", Context.MODE_PRIVATE)
            if (localSharedPreferences.contains("auto_init")) {
                return localSharedPreferences.getBoolean("auto_init", true)
            }
            return true
        }
        var localBundle: Bundle?
        val distanceFragAdapter = b.appHolder as AppHolder
        distanceFragAdapter.ensureActive()
        val c: Context = distanceFragAdapter.appContext as Application
        try {
            val localPackageManager = c.packageManager
            val localApplicationInfo = localPackageManager?.getApplicationInfo(
                c.packageName, PackageManager.GET_META_DATA
            )
            localBundle = localApplicationInfo?.metaData
        } catch (e: PackageManager.NameNotFoundException) {
            localBundle = null
        }
        // Once the manifest has the key, its boolean is returned; a lookup that fails at this
        // point yields true rather than the AtomicBoolean.
        if (localBundle != null && localBundle.containsKey(
                "firebase_inapp_messaging_auto_data_collection_enabled"
            )
        ) {
            val localContext = b.appHolder as AppHolder
            localContext.ensureActive()
            val localApplication = (localContext.appContext as Application)
            try {
                val firebaseDataCollectionDefault =
                    localApplication.packageManager?.getApplicationInfo(
                        (localApplication as Context).packageName, PackageManager.GET_META_DATA
                    )
                if (firebaseDataCollectionDefault?.metaData != null &&
                    firebaseDataCollectionDefault.metaData.containsKey(
                        "firebase_inapp_messaging_auto_data_collection_enabled"
                    )
                ) {
                    return firebaseDataCollectionDefault.metaData.getBoolean(
                        "firebase_inapp_messaging_auto_data_collection_enabled"
                    )
                }
            } catch (e: PackageManager.NameNotFoundException) {
                // ignore
            }
            return true
        }
        return (this.secondaryRef as AtomicBoolean).get()
    }

    /**
     * Holds the same Store lock as hasEntry, so these lookups never overlap with each other.
     */
    fun getWorkSpecs(workSpecId: String): List<*> {
        synchronized(secondaryRef!!) {
            val store = primaryRef as Store
            return store.tokensForSpec(workSpecId)
        }
    }

    /**
     * Only kinds 6 and 14 get a custom form, and each assumes its own layout in the references.
     */
    override fun toString(): String {
        return when (kind) {
            6 -> "Request{url=" + (primaryRef as RequestUrl) + "}"
            14 -> (secondaryRef as Map<*, *>).toString()
            else -> super.toString()
        }
    }

    /**
     * Runs under the Store lock; which token comes back, and whether it is removed, is up to
     * Store.takeToken.
     */
    fun getWorkInfo(id: Key): RunToken? {
        synchronized(secondaryRef!!) {
            val store = primaryRef as Store
            return store.takeToken(id)
        }
    }

    /**
     * Saves the outer padding, then applies the sum of outer and content padding on each side: a
     * left of 4 with content left 2 applies 6.
     */
    fun setPaddedBounds(left: Int, top: Int, right: Int, bottom: Int) {
        val drawable = secondaryRef as PaddedHolder
        drawable.outerPadding.set(left, top, right, bottom)
        val base: Rect = drawable.contentPadding
        // The sums are computed from contentPadding as it is now, so they must be recomputed after
        // contentPadding changes.
        PaddedHolder.applyPadding(drawable, left + base.left, top + base.top, right + base.right, bottom + base.bottom)
    }

    /**
     * Same locking as getWorkInfo, but goes through Store.tokenFor.
     */
    fun getWorkSpecInfo(id: Key): RunToken? {
        synchronized(secondaryRef!!) {
            val store = primaryRef as Store
            return store.tokenFor(id)
        }
    }

    /**
     * primaryRef must be the Application; this holder itself is passed into the builder along with
     * the activity and the parameters.
     */
    fun loadAdView(activity: Activity, params: ConsentRequestParams): wh_2 {
        val binder = primaryRef as Application
        val outer = ConsentProvider(binder)
        val infoLoader = outer.infoLoader()
        return ConsentBuilder.start(
            ConsentBuilder(this, activity, infoLoader, params)
        )
    }

    /**
     * o1 selects between two paths. When false, cached crash reports are deleted and an
     * already-completed task is returned; when true, the data-collection token's pending task is
     * resolved and the send continues on the worker's executor.
     */
    override fun onItemBind(o1: Any?): TaskImpl {
        val existing = o1 as Boolean
        val manager = secondaryRef as CrashManager
        // Deletes the report files matched by REPORT_FILTER in the base directory, then every file
        // in the pending, priority and native directories.
        if (!existing) {
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null)
            }
            val fileStoreReports = manager.fileStore
            val filter = CrashManager.REPORT_FILTER
            @Suppress("UNCHECKED_CAST")
            for (file in CrashFiles.safeList((fileStoreReports.baseDir as File).listFiles(filter)) as List<File>) {
                file.delete()
            }

            val store = manager.reportCoordinator
            val reportStore = store.reportStore as CrashStore
            CrashStore.deleteAll(CrashFiles.safeList((reportStore.files.pendingDir as File).listFiles()))
            CrashStore.deleteAll(CrashFiles.safeList((reportStore.files.priorityDir as File).listFiles()))
            CrashStore.deleteAll(CrashFiles.safeList((reportStore.files.nativeDir as File).listFiles()))

            // Resolves the pending-reports task with null so anything waiting on it proceeds after
            // the cleanup.
            manager.pendingReports.setResult(null)

            return TaskFactory.completed(null)
        }

        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null)
        }
        val tokenId = manager.dataCollection
        if (!existing) {
            throw IllegalStateException("An invalid data collection token was used.")
        }

        (tokenId.pendingTask as TaskSource).setResult(null)

        // The continuation runs only after the task in primaryRef succeeds, on the worker
        // executor, with this holder wrapped in a CallbackWrapper.
        return (this.primaryRef as TaskResult).continueOnSuccess(manager.worker.executor, CallbackWrapper(this))
    }

    companion object {
        /**
         * Returns an error message for interfaces and abstract classes and null for any other
         * class.
         */
        @JvmStatic
        fun checkInstantiable(type: Class<*>): String? {
            val modifiers = type.modifiers
            // Interfaces carry the abstract modifier too, so this check must come first, or
            // interfaces would get the abstract-class message.
            if (Modifier.isInterface(modifiers)) {
                return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: " +
                    type.name
            }
            if (Modifier.isAbstract(modifiers)) {
                return "Abstract classes can't be instantiated! Adjust the R8 configuration or register an InstanceCreator or a TypeAdapter for this type. Class name: " +
                    type.name + "\nSee " +
                    "https://github.com/google/gson/blob/main/Troubleshooting.md#" + "r8-abstract-class"
            }
            return null
        }
    }
}
