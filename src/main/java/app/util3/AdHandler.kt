/*
 * A single class serves many unrelated jobs: the constructor fixes `kind` and fills the untyped
 * slots `first` to `fourth`, and every method then casts those slots to the types that its own
 * constructor stored. Calling a method on an instance built by a different constructor therefore
 * fails at the first cast. The groups are: a reference map drained by a background executor (kind
 * 25), message handlers in `d` and `v` (kind 3 and the rest), a parent-linked variable scope (kind
 * 11) used by `get`, `assign`, `contains`, `merge` and `reduce`, an AES parameter builder (kind
 * 9), a view-model cache (kind 12), a once-only suspending initialisation (kind 20), an EGL window
 * surface (kind 23) and a glyph metadata table (kind 24). The builder needs `setKeySize`,
 * `setIvSize` and `resetTagSize` before `build`.
 */
@file:Suppress("UNCHECKED_CAST")

package app.util3

import android.content.Context
import android.graphics.Typeface
import android.media.AudioTrack
import android.net.Uri
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLSurface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.SparseArray
import android.view.Surface

import androidx.lifecycle.e1_2
import androidx.lifecycle.h1_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.r1_2
import androidx.lifecycle.ViewModelStore
import androidx.work.impl.WorkDatabase_Impl

import com.google.android.gms.internal.ads.am1
import com.google.android.gms.internal.ads.bj0
import com.google.android.gms.internal.ads.dn0
import com.google.android.gms.internal.ads.ee0
import com.google.android.gms.internal.ads.eu
import com.google.android.gms.internal.ads.fo0
import com.google.android.gms.internal.ads.ix
import com.google.android.gms.internal.ads.jb_2
import com.google.android.gms.internal.ads.k60
import com.google.android.gms.internal.ads.l9_2
import com.google.android.gms.internal.ads.mr
import com.google.android.gms.internal.ads.mu
import com.google.android.gms.internal.ads.qm0
import com.google.android.gms.internal.ads.qr0
import com.google.android.gms.internal.ads.r51
import com.google.android.gms.internal.ads.rp0
import com.google.android.gms.internal.ads.rw
import com.google.android.gms.internal.ads.s51
import com.google.android.gms.internal.ads.sf0
import com.google.android.gms.internal.ads.uh0
import com.google.android.gms.internal.ads.uz
import com.google.android.gms.internal.ads.vh_2
import com.google.android.gms.internal.ads.we0
import com.google.android.gms.internal.ads.wm0
import com.google.android.gms.internal.ads.wr0
import com.google.android.gms.internal.ads.y31
import com.google.android.gms.internal.ads.yg0
import com.google.android.gms.internal.ads.z31
import com.google.android.gms.internal.ads.ze0

import gb.j0_2

import gh.t_2

import java.lang.ref.ReferenceQueue
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import m1.d0_2

import mj.j2_2

import rl.b0_2

import app.util3.b_2
import app.util3.h_2

import z7.s_2

/**
 * Multi-purpose holder: [kind] selects the behaviour, and [first] to [fourth]
 * carry the state that belongs to that kind.
 */
class AdHandler : y31, fo0 {
    /**
     * Fixed at construction. `d` and `v` compare it only against 3, so every other value,
     * including kinds that never handle messages, takes their else branch.
     */
    @JvmField
    val kind: Int

    /**
     * Meaning depends on kind. It is the parent scope for kind 11, the key size for kind 9, the
     * EGL display for kind 23 and the store for kind 12.
     */
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    @JvmField
    var fourth: Any? = null

    /**
     * Kind 8 keeps context, executor and qrt in `first` to `third`. `fourth` stays null.
     */
    constructor(context: Context, executor: Executor, qrt: qr0, wrt: wr0) {
        kind = 8
        first = context
        second = executor
        third = qrt
    }

    private fun onError(exception: Throwable) {
    }

    @Throws(dn0::class)
    override fun a_4() {
        // Expects `first` to `fourth` to hold yg0, wm0, qm0 and we0, which only the five-argument
        // constructor can supply. The four are then handed together to loader.e viewed as ze0.
        val loader = first as yg0
        val request = second as wm0
        val adConfig = third as qm0
        val result = fourth as we0
        (loader.e as ze0).b(request, adConfig, result)
    }

    /**
     * Synchronized with `remove2`, so map updates for kind 25 never interleave. The new reference
     * is registered with the queue in `third`.
     */
    @Synchronized
    fun put2(key: x7.e_2, resource: s_2) {
        val reference = z7.a_2(key, resource, third as ReferenceQueue<Any>)
        val previous = (second as HashMap<x7.e_2, z7.a_2>).put(key, reference)
        // A replaced entry has its `c` nulled before being cleared, so a later `remove2` for that
        // stale reference returns before building an engine resource.
        if (previous != null) {
            previous.c = null
            previous.clear()
        }
    }

    fun remove2(reference: z7.a_2) {
        // Only the map removal and the checks run under the monitor. The `fourth.e` call below
        // happens after the lock is released.
        val resource = synchronized(this) {
            (second as HashMap<x7.e_2, z7.a_2>).remove(reference.a)
            if (!reference.b) {
                return
            }
            // Returns early when `b` is false or `c` is null. Otherwise `c` becomes the block's
            // value and is wrapped in a new s_2 with the flags true and false.
            reference.c ?: return
        }
        // `fourth` must already hold a z7.k. The kind-25 constructor leaves it unset.
        val engineResource = s_2(resource, true, false, reference.a, fourth as z7.k)
        (fourth as z7.k).e(reference.a, engineResource)
    }

    override fun d(message: Any?) {
        when (kind) {
            // Kind 3 forwards the params map together with the stored handler list and path to the
            // dispatcher in `fourth`, and does nothing else.
            3 -> {
                val params = message as Map<*, *>
                val handlers = first as List<*>
                val path = second as String
                (fourth as ix).x(params, handlers, path)
                return
            }
            else -> {
                val value = message as String
                val webView = first as rw
                val adConfig = webView.N()
                // The asynchronous or direct branch runs only when N() gives a config whose i0 is
                // false. A null config or a true i0 falls through to the buffered event path.
                if (adConfig != null && !adConfig.i0) {
                    val reporter = adConfig.x0
                    val flags = db.s_2.e
                    // The asynchronous route needs three things: flag Na on, a loader in `second`,
                    // and uz.b accepting the value. Failing any of them leads to the direct
                    // `third.b` call below.
                    if (flags.c.a(vh_2.Na) as Boolean) {
                        val loader = second as uz?
                        if (loader != null && uz.b(value)) {
                            val clickHandler = third as rp0
                            val random = db.r_2.f.e
                            // This check sits after uz.b. An empty value accepted there returns
                            // here, with neither the asynchronous nor the direct handler run.
                            if (TextUtils.isEmpty(value)) {
                                return
                            }
                            val pending = loader.c(value, loader.d.a, random)
                            val timeoutMillis = (flags.c.a(vh_2.ab) as Int).toLong()
                            val scheduler = loader.g
                            // pending is passed to uh0.B with the ab flag value interpreted as
                            // milliseconds and loader.g. The t_2 callback is attached through z31
                            // and runs on loader.e.
                            val timed = uh0.B(pending, timeoutMillis, TimeUnit.MILLISECONDS, scheduler)
                            val callback = t_2(loader, clickHandler, value, reporter)
                            val callbackExecutor = loader.e
                            timed.b(z31(0, timed, callback), callbackExecutor)
                            return
                        }
                    }
                    (third as rp0).b(value, reporter, null, null)
                } else {
                    val commonConfig = webView.B0()
                    // With no common configuration, the exception is handed to cb.o_2.C.h.d rather
                    // than thrown, and no event is buffered.
                    if (commonConfig == null) {
                        val illegalArgumentException = IllegalArgumentException("Common configuration cannot be null")
                        cb.o_2.C.h.d("BufferingGmsgHandlers.getBufferingClickGmsgHandler", illegalArgumentException)
                    } else {
                        val services = cb.o_2.C
                        val currentTimeMillis = System.currentTimeMillis()
                        val isMobile = services.h.i(webView.context)
                        val flagged = (db.s_2.e.c.a(vh_2.H6) as Boolean) && adConfig != null && adConfig.S
                        val hasExtra = adConfig != null && adConfig.d0 != null
                        // Example: if the three tests give false, the H6 flag is on but S is
                        // false, and d0 is null, clickType is 1. Any single true test makes it 2.
                        val clickType = if (isMobile || flagged || hasExtra) 2 else 1
                        val event = l9_2(clickType, currentTimeMillis, commonConfig.b, value)
                        val buffer = fourth as ee0
                        // The event is wrapped in k60 with code 20 and the buffer before reaching
                        // buffer.f.
                        buffer.f(k60(20, buffer, event))
                    }
                }
                return
            }
        }
    }

    suspend fun fetchSuspending() {
        val dataStore = fourth as d0_2
        // Kind 20 only. `third` is whatever tk.j_2.p0 returned for the constructor's list.
        val initTasks = third as List<*>?
        val data = if (initTasks != null && !initTasks.isEmpty()) {
            dataStore.g().e(m1.m_2(dataStore, this, null))
        } else {
            d0_2.f(dataStore, false)
        }
        (fourth as d0_2).h.R(data as m1.d_2)
    }

    fun getViewModel(key: String, modelClass: kotlin.jvm.internal.f_2): ViewModel {
        // Every lookup and creation for kind 12 is serialized on the dd.y_2 object created in the
        // constructor, so two callers with one key cannot both create a model.
        synchronized(fourth as dd.y_2) {
            val store = first as ViewModelStore
            val existing = store.a.get(key) as ViewModel?
            if (modelClass.d(existing)) {
                val factory = second as ViewModelProvider.Factory
                if (factory is h1_2) {
                    val viewModel = existing!!
                    val lifecycle = factory.d
                    if (lifecycle != null) {
                        e1_2.b(viewModel, factory.e!!, lifecycle)
                    }
                }
                return existing as ViewModel
            }
            // Extras are built from the constructor's default extras plus the key under r1_2.b, so
            // the factory sees which key it is creating for.
            val extras = g2.f_2(third as g2.c_2)
            extras.a.put(r1_2.b, key)
            val factory = second as ViewModelProvider.Factory
            // Fall back to the older factory methods when the newer ones are not implemented.
            val viewModel: ViewModel = try {
                factory.b(modelClass, extras)
            } catch (e: AbstractMethodError) {
                try {
                    factory.c(com.bumptech.glide.f_2.p(modelClass), extras)
                } catch (e2: AbstractMethodError) {
                    factory.a(com.bumptech.glide.f_2.p(modelClass))
                }
            }
            // The new model replaces any entry under the key, and `b()` is called on the replaced
            // one. The store ends up holding exactly one model per key.
            val previous = (first as ViewModelStore).a.put(key, viewModel) as ViewModel?
            previous?.b()
            return viewModel
        }
    }

    // Runs the initialisation at most once, guarded by the mutex in [first].
    suspend fun processSuspending() {
        // A fast-path check without the mutex. The check repeats under the lock because another
        // coroutine may finish while this one waits.
        if ((second as rl.q_2).G()) {
            return
        }
        val mutex = first as am.e_2
        mutex.f()
        try {
            if ((second as rl.q_2).G()) {
                return
            }
            fetchSuspending()
            (second as rl.q_2).I(Unit)
        } finally {
            // Runs even when `fetchSuspending` throws. In that case `I` is never called on
            // `second`, and the mutex is still released.
            mutex.h(null)
        }
    }

    /**
     * Kind 11. The statement is evaluated by the evaluator in `second` with this instance as the
     * scope, so lookups see this scope and its parents.
     */
    fun merge(value: com.google.android.gms.internal.measurement.n_2): com.google.android.gms.internal.measurement.n_2 {
        return (second as com.google.android.gms.internal.measurement.t_2).c(this, value)
    }

    @Throws(InvalidAlgorithmParameterException::class)
    fun setKeySize(keySize: Int) {
        // Example: 32 passes and is stored in `first`. 20 throws with "Invalid key size 20".
        if (keySize != 16 && keySize != 24 && keySize != 32) {
            throw InvalidAlgorithmParameterException(
                String.format(
                    "Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                    keySize
                )
            )
        }
        first = keySize
    }

    fun reduce(statements: com.google.android.gms.internal.measurement.d_2): com.google.android.gms.internal.measurement.n_2 {
        // An empty statement list returns n_2.l unchanged.
        var result = com.google.android.gms.internal.measurement.n_2.l
        val iterator = statements.j()
        while (iterator.hasNext()) {
            val index = iterator.next() as Int
            result = (second as com.google.android.gms.internal.measurement.t_2).c(this, statements.m(index))
            // Evaluation stops at the first result that is an f_2, and that result is returned.
            // Otherwise the result of the last statement is returned.
            if (result is com.google.android.gms.internal.measurement.f_2) {
                break
            }
        }
        return result
    }

    @Throws(GeneralSecurityException::class)
    fun setIvSize(ivSize: Int) {
        // Only 12 and 16 pass. Any other size throws, and `second` keeps its earlier value.
        if (ivSize != 12 && ivSize != 16) {
            throw GeneralSecurityException(
                String.format(
                    "Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes",
                    ivSize
                )
            )
        }
        second = ivSize
    }

    fun copy(): AdHandler {
        // Creates a child scope, not a duplicate. The child starts with empty maps, shares the
        // evaluator, and falls back to this instance for lookups.
        return AdHandler(this, second as com.google.android.gms.internal.measurement.t_2)
    }

    fun resetTagSize() {
        // `build` checks only that `third` is non-null. The 16 itself is not passed to s51.
        third = 16
    }

    fun contains(key: String): Boolean {
        // Searches the local map, then each ancestor in turn. It is false only when no scope in
        // the chain has the key.
        if ((third as HashMap<String, com.google.android.gms.internal.measurement.n_2>).containsKey(key)) {
            return true
        }
        val parent = first as AdHandler?
        if (parent != null) {
            return parent.contains(key)
        }
        return false
    }

    @Throws(GeneralSecurityException::class)
    fun build(): s51 {
        // Example: after setKeySize(32), setIvSize(12) and resetTagSize(), this returns s51(32,
        // 12, r51.G), because the kind-9 constructor put r51.G in `fourth`.
        val keySize = first as Int? ?: throw GeneralSecurityException("Key size is not set")
        val ivSize = second as Int? ?: throw GeneralSecurityException("IV size is not set")
        if (third as Int? == null) {
            throw GeneralSecurityException("Tag size is not set")
        }
        return s51(keySize, ivSize, fourth as r51)
    }

    fun assign(key: String, value: com.google.android.gms.internal.measurement.n_2?) {
        val values = third as HashMap<String, com.google.android.gms.internal.measurement.n_2>
        // A key missing locally but defined in an ancestor is written there, through that
        // ancestor's own `assign`. A key defined nowhere is created in this scope.
        if (!values.containsKey(key)) {
            val parent = first as AdHandler?
            if (parent != null && parent.contains(key)) {
                parent.assign(key, value)
                return
            }
        }
        // Keys listed in `fourth` cannot be written. The call returns silently without changing
        // anything.
        if ((fourth as HashMap<String, Any?>).containsKey(key)) {
            return
        }
        // A null value deletes the key rather than storing null, which is why `get` never sees a
        // stored null from these setters.
        if (value == null) {
            values.remove(key)
            return
        }
        values[key] = value
    }

    /**
     * Like `assign`, but it never consults the parent, so the local entry can shadow an ancestor's
     * key.
     */
    fun assignLocal(key: String, value: com.google.android.gms.internal.measurement.n_2?) {
        val values = third as HashMap<String, com.google.android.gms.internal.measurement.n_2>
        if ((fourth as HashMap<String, Any?>).containsKey(key)) {
            return
        }
        if (value == null) {
            values.remove(key)
            return
        }
        values[key] = value
    }

    fun get(key: String): com.google.android.gms.internal.measurement.n_2? {
        val values = third as HashMap<String, com.google.android.gms.internal.measurement.n_2>
        if (values.containsKey(key)) {
            return values[key]
        }
        // At the root scope an undefined key throws IllegalArgumentException, with a message built
        // from the key and " is not defined".
        val parent = first as AdHandler? ?: throw IllegalArgumentException(nj.m_2.i(key, " is not defined"))
        return parent.get(key)
    }

    override fun v(error: Throwable) {
        when (kind) {
            // For kind 3, the text of the Uri kept in `third` goes to hb.j_2.h with a fixed
            // prefix. Other kinds ignore the error.
            3 -> {
                hb.j_2.h("Failed to parse gmsg params for: " + (third as Uri?).toString())
                return
            }
            else -> return
        }
    }

    /**
     * General form: the slots are taken as given and no kind-specific setup runs.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Kind 2 fills an insertion-ordered parameter map in `second`. Keys are added in a fixed
     * order, and conditional keys come last.
     */
    constructor(context: Context, value: String) {
        kind = 2
        third = context
        fourth = value
        first = mu.M.n() as String
        val params = LinkedHashMap<String, String>()
        second = params
        params["s"] = "gmob_sdk"
        params["v"] = "3"
        params["os"] = Build.VERSION.RELEASE
        params["api_v"] = Build.VERSION.SDK
        val services = cb.o_2.C
        params["device"] = j0_2.M()
        // Prefers the application context's package name and falls back to the given context's.
        params["app"] = if (context.applicationContext != null) {
            context.applicationContext.packageName
        } else {
            context.packageName
        }
        params["is_lite_sdk"] = if (j0_2.f(context)) "1" else "0"
        val networkInfo = services.p
        val future = eu.a.h(jb_2(networkInfo, context))
        // A failure while getting the network info is handed to cb.o_2.C.h.d, so construction
        // continues without either network key.
        try {
            params["network_coarse"] = (future.get() as mr).j.toString()
            params["network_fine"] = (future.get() as mr).k.toString()
        } catch (e: Exception) {
            cb.o_2.C.h.d("CsiConfiguration.CsiConfiguration", e)
        }
        val flags = db.s_2.e.c
        if (flags.a(vh_2.cc) as Boolean) {
            (second as LinkedHashMap<String, String>)["is_bstar"] = if (j0_2.d(context)) "1" else "0"
        }
        // "plugin" is added only when both flags are on and bj0.j rejects the stored value.
        if ((flags.a(vh_2.ha) as Boolean) && (flags.a(vh_2.E2) as Boolean)) {
            val currentServices = cb.o_2.C
            if (!bj0.j(currentServices.h.g)) {
                (second as LinkedHashMap<String, String>)["plugin"] = currentServices.h.g
            }
        }
    }

    /**
     * Kind 10 must be built on a thread with a Looper, or the `!!` throws. Routing-change
     * callbacks go to the am1 in `fourth` on that thread's handler.
     */
    constructor(track: AudioTrack, sf: sf0) {
        kind = 10
        first = track
        second = sf
        fourth = am1(this)
        val handler = Handler(Looper.myLooper()!!)
        third = handler
        track.addOnRoutingChangedListener(fourth as am1, handler)
    }

    /**
     * Kind 3 stores everything `d` and `v` need for that kind: handlers, path, the Uri for error
     * text, and the dispatcher.
     */
    constructor(dispatcher: ix, handlers: List<*>, path: String, uri: Uri) {
        kind = 3
        first = handlers
        second = path
        third = uri
        fourth = dispatcher
    }

    /**
     * Kind 11 scope. `third` holds the variables and `fourth` the keys that `assign` refuses to
     * write. A null parent marks the root.
     */
    constructor(parent: AdHandler?, evaluator: com.google.android.gms.internal.measurement.t_2) {
        kind = 11
        third = HashMap<String, com.google.android.gms.internal.measurement.n_2>()
        fourth = HashMap<String, Any?>()
        first = parent
        second = evaluator
    }

    constructor(surface: Surface) {
        kind = 23
        fourth = surface
        var surfaceError = false
        // Setup must run in this order, because each step needs the previous handle: display,
        // initialize, config, context, window surface.
        val display = EGL14.eglGetDisplay(0)
        first = display
        if (display === EGL14.EGL_NO_DISPLAY) {
            throw RuntimeException("unable to get EGL14 display")
        }
        val version = IntArray(2)
        // The major version goes into index 0 and the minor into index 1 of the same array. On
        // failure the display slot is cleared before throwing.
        if (!EGL14.eglInitialize(display, version, 0, version, 1)) {
            first = null
            throw RuntimeException("unable to initialize EGL14")
        }
        // RGB888, OpenGL ES 2 renderable, recordable, terminated by EGL_NONE.
        val configAttributes = intArrayOf(12324, 8, 12323, 8, 12322, 8, 12352, 4, 12610, 1, 12344)
        val configs = arrayOfNulls<EGLConfig>(1)
        val configCount = IntArray(1)
        // Asks for a single config and uses configs[0] as the match for both the context and the
        // surface.
        if (!EGL14.eglChooseConfig(first as EGLDisplay, configAttributes, 0, configs, 0, 1, configCount, 0)) {
            throw RuntimeException("unable to find RGB888+recordable ES2 EGL config")
        }
        // EGL_CONTEXT_CLIENT_VERSION 2, EGL_NONE.
        val contextAttributes = intArrayOf(12440, 2, 12344)
        second = EGL14.eglCreateContext(first as EGLDisplay, configs[0], EGL14.EGL_NO_CONTEXT, contextAttributes, 0)
        var contextError = false
        // Drain the error queue until EGL_SUCCESS.
        while (EGL14.eglGetError() != 12288) {
            contextError = true
        }
        if (contextError) {
            throw RuntimeException("EGL error encountered (see log)")
        }
        if (second as EGLContext? == null) {
            throw RuntimeException("null context")
        }
        val surfaceAttributes = intArrayOf(12344)
        // The window surface wraps the Surface in `fourth` and uses the same config as the
        // context.
        third = EGL14.eglCreateWindowSurface(first as EGLDisplay, configs[0], fourth as Surface, surfaceAttributes, 0)
        while (EGL14.eglGetError() != 12288) {
            surfaceError = true
        }
        if (surfaceError) {
            throw RuntimeException("EGL error encountered (see log)")
        }
        if (third as EGLSurface? == null) {
            throw RuntimeException("surface was null")
        }
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 9 starts an empty AES builder. Kind 22 keeps all slots null. Any kind without its
        // own branch gets the v.* structures.
        when (kind) {
            9 -> {
                first = null
                second = null
                third = null
                fourth = r51.G
                return
            }
            22 -> return
            25 -> {
                // The map and reference queue are assigned before `execute`, so the task given
                // this instance finds them in place.
                val executor = Executors.newSingleThreadExecutor(q0.i_2(1))
                second = HashMap<x7.e_2, z7.a_2>()
                third = ReferenceQueue<Any>()
                first = executor
                executor.execute(sd.c_2(this, 6))
                return
            }
            else -> {
                first = v.e_2(0)
                second = SparseArray<Any>()
                third = v.g_2()
                fourth = v.e_2(0)
                return
            }
        }
    }

    /**
     * Kind 0 keeps the database in `first`, with three helper objects built from it.
     */
    constructor(database: WorkDatabase_Impl) {
        kind = 0
        first = database
        second = b_2(database, 4)
        third = h_2(database, 2)
        fourth = h_2(database, 3)
    }

    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, defaultExtras: g2.c_2) {
        kind = 12
        first = store
        second = factory
        third = defaultExtras
        // The dd.y_2 object in `fourth` is the monitor `getViewModel` locks on.
        fourth = dd.y_2(15)
    }

    constructor(typeface: Typeface, metadataList: x1.b_2) {
        kind = 24
        fourth = typeface
        first = metadataList
        third = w1.p_2(1024)
        // Vector length lookup: with offset 8 and C 100, position is 108. If the int there is 20,
        // the vector starts at 128, and the int at 128 is the length. An offset of 0 means length
        // 0.
        val listOffset = metadataList.b(6)
        val listLength: Int
        if (listOffset != 0) {
            val position = listOffset + metadataList.C
            val vector = (metadataList.F as ByteBuffer).getInt(position) + position
            listLength = (metadataList.F as ByteBuffer).getInt(vector)
        } else {
            listLength = 0
        }
        // Two chars per entry, because Character.toChars can write a surrogate pair. Entry i
        // writes at index i * 2.
        second = CharArray(listLength * 2)
        val countOffset = metadataList.b(6)
        val itemCount: Int
        if (countOffset != 0) {
            val position = countOffset + metadataList.C
            val vector = (metadataList.F as ByteBuffer).getInt(position) + position
            itemCount = (metadataList.F as ByteBuffer).getInt(vector)
        } else {
            itemCount = 0
        }
        // Each item's field-4 code point is written into the char array. Items with a missing
        // field write code point 0.
        for (index in 0 until itemCount) {
            val metadata = w1.s_2(this, index)
            val idItem = metadata.c()
            val idOffset = idItem.b(4)
            Character.toChars(
                if (idOffset != 0) (idItem.F as ByteBuffer).getInt(idOffset + idItem.C) else 0,
                second as CharArray,
                index * 2
            )
            val lengthItem = metadata.c()
            val lengthOffset = lengthItem.b(16)
            val codepointCount: Int
            if (lengthOffset != 0) {
                val position = lengthOffset + lengthItem.C
                val vector = (lengthItem.F as ByteBuffer).getInt(position) + position
                codepointCount = (lengthItem.F as ByteBuffer).getInt(vector)
            } else {
                codepointCount = 0
            }
            // The count and the message go to com.bumptech.glide.e_2.d before the item is added.
            com.bumptech.glide.e_2.d("invalid metadata codepoint length", codepointCount > 0)
            val root = third as w1.p_2
            val sizeItem = metadata.c()
            val sizeOffset = sizeItem.b(16)
            val codepointSize: Int
            if (sizeOffset != 0) {
                val position = sizeOffset + sizeItem.C
                val vector = (sizeItem.F as ByteBuffer).getInt(position) + position
                codepointSize = (sizeItem.F as ByteBuffer).getInt(vector)
            } else {
                codepointSize = 0
            }
            // Adds the item to the root w1.p_2 built with 1024, with 0 and the field-16 value
            // minus one as arguments.
            root.a(metadata, 0, codepointSize - 1)
        }
    }

    /**
     * Kind 20 stores the values `processSuspending` and `fetchSuspending` use: `first` becomes the
     * mutex, `second` is marked done through I, and `third` holds the processed task list.
     */
    constructor(dataStore: d0_2, initTasks: List<*>) {
        kind = 20
        fourth = dataStore
        first = am.f_2.a()
        second = b0_2.a()
        third = tk.j_2.p0(initTasks)
    }

    /**
     * Kind 21 keeps the owner in `fourth`, a plain object in `first` and an empty HashSet in
     * `second`.
     */
    constructor(owner: j2_2) {
        kind = 21
        fourth = owner
        first = Any()
        second = HashSet<Any?>()
    }
}
