/*
 * Runs one of many small coroutine bodies picked by an integer case id, so one suspend function
 * type can serve paging submission, remote settings parsing, content path resolution, constraint
 * tracking, filter chip selection, attachment search, emoji refresh, bitmap crop and decode, and
 * repository calls. Callers build an instance with one of three constructors, which fill the
 * receiver, argument and resume label slots differently, and then call invoke. invokeSuspend casts
 * those slots to the types the chosen case expects and hands off to a private helper or calls a
 * flow directly. The value given to invoke serves as a page, settings object, producer scope,
 * collector, coroutine scope or emitted value, depending on the case; the other cases ignore it.
 */
package app.staff

import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import androidx.emoji2.emojipicker.EmojiPickerView
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.paging.RemoteMediator
import animefilters.AnimeFilterBinding
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.support.staff.StaffActivityLogActivity
import com.calmenex.animeista.ui.activities.support.staff.StaffMembershipApplicationsActivity
import com.calmenex.animeista.ui.activities.support.staff.StaffStarsWithdrawalRequestsActivity
import com.calmenex.animeista.ui.activities.support.staff.StaffUsersPanelActivity
import com.calmenex.animeista.ui.activities.support.staff.StaffUsersStarTransactionsLogActivity
import com.google.android.gms.internal.ads.uo
import com.google.android.gms.internal.ads.vr0
import com.google.android.material.chip.ChipGroup
import app.model.Message
import app.model.PostDraft
import fragments.AnimeBrowseFragment
import fragments.MangaBrowseFragment
import app.ui.callbacks3.MessageReactionsFragment
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mangafilters.MangaFilterBinding
import org.json.JSONException
import org.json.JSONObject
import app.ui.AttachmentPickerSheet
import app.ui.PagingSubmitLambda
import app.viewmodel.ChatViewModel
import app.viewmodel.HomeViewModel
import app.viewmodel.PostViewModel2

/**
 * Coroutine bodies selected by [caseId]. [receiver] and [argument] are the captured values;
 * for some cases the value passed to [invoke] takes the place of the receiver.
 */
@Suppress("UNCHECKED_CAST")
class SuspendWorker private constructor(
    var caseId: Int,
    var receiver: Any?,
    var argument: Any?,
    var resumeLabel: Int
) : suspend (Any?) -> Any? {

    /**
     * Keeps both captured values and starts with resume label 0, for cases that need two captured
     * objects.
     */
    constructor(receiver: Any?, argument: Any?, caseId: Int) : this(caseId, receiver, argument, 0)

    /**
     * Case 6 reads resumeLabel as an index into the list, and case 14 reads it as the previous
     * count of recent emojis.
     */
    constructor(receiver: Any?, argument: List<*>, resumeLabel: Int, caseId: Int) :
        this(caseId, receiver, argument, resumeLabel)

    /**
     * Leaves receiver null, so it fits only cases that read argument alone or the value passed to
     * invoke.
     */
    constructor(argument: Any?, caseId: Int) : this(caseId, null, argument, 0)

    /**
     * Forwards to invokeSuspend, so the case dispatch also serves as the suspend function body.
     */
    override suspend fun invoke(p1: Any?): Any? = invokeSuspend(p1)

    /**
     * If caseId does not match the real types in the slots, the cast fails with
     * ClassCastException. Any id outside 0 to 28 falls through to the last branch, which expects a
     * z4.m2_2 argument.
     */
    suspend fun invokeSuspend(access: Any?): Any? {
        return when (caseId) {
            // Cases 0 to 4 and 10 pass the invoke value as a PagingData page to the host screen's
            // adapter. If the adapter is null, the page is dropped.
            0 -> submitPage((argument as StaffActivityLogActivity).adapter, access)
            1 -> submitPage((argument as StaffMembershipApplicationsActivity).adapter, access)
            2 -> submitPage((argument as StaffStarsWithdrawalRequestsActivity).adapter, access)
            3 -> submitPage((argument as StaffUsersPanelActivity).adapter, access)
            4 -> submitPage((argument as StaffUsersStarTransactionsLogActivity).adapter, access)
            // Here the invoke value is the fetched settings object, and the captured argument
            // receives the parsed result.
            5 -> applyFetchedSettings(access as JSONObject, argument as nh.c_2)
            // Example: with resumeLabel 2, the third Uri in the captured list is resolved.
            6 -> resolveFilePath(receiver as Context, (argument as List<*>)[resumeLabel] as Uri)
            7 -> reportConstraintsNotMet(argument as ProducerScope<Any?>)
            8 -> selectAnimeChip(receiver as AnimeFilterBinding, argument as AnimeBrowseFragment)
            9 -> selectMangaChip(receiver as MangaBrowseFragment, argument as MangaFilterBinding)
            10 -> submitPage((argument as MessageReactionsFragment).adapter, access)
            11 -> trackConstraint(access as ProducerScope<Any?>, argument as s6.b_2)
            12 -> processSearchQuery(receiver as AttachmentPickerSheet, argument as String)
            13 -> loadEmojis(receiver as Context, argument as EmojiPickerView)
            14 -> refreshRecentEmojis(receiver as EmojiPickerView, argument as List<String>, resumeLabel)
            15 -> (argument as ul.l1).collect(r9.i1_2(access, 23))
            16 -> (receiver as Flow<Any?>).collect(argument as FlowCollector<Any?>)
            // In cases 17 and 18 the invoke value is the coroutine scope that the bitmap work
            // checks for cancellation.
            17 -> cropBitmap(access as CoroutineScope, argument as v8.b_2)
            18 -> loadBitmap(access as CoroutineScope, argument as v8.d_2)
            19 -> {
                (argument as vl.d_2).d(access as ProducerScope<Any?>)
                Unit
            }
            20 -> {
                (argument as vl.e_2).h(access as FlowCollector<Any?>)
                Unit
            }
            // Passes the invoke value straight on to the captured collector.
            21 -> (argument as FlowCollector<Any?>).emit(access)
            22 -> {
                val repository = (receiver as ChatViewModel).repository
                // Cases 22 to 25 follow one pattern: the block runs on the owning view model's
                // repository dispatcher, and this coroutine suspends until the block returns.
                runWithDispatcher(repository.dispatcher, androidx.lifecycle.w_2(argument as Message, repository, null, 4))
            }
            23 -> {
                val repository = (receiver as PostViewModel2).repository
                runWithDispatcher(repository.dispatcher, androidx.lifecycle.w_2(repository, argument as List<*>, null, 5))
            }
            24 -> {
                val repository = (receiver as PostViewModel2).repository
                runWithDispatcher(repository.dispatcher, androidx.lifecycle.w_2(repository, argument as PostDraft, null, 6))
            }
            25 -> {
                val repository = (receiver as HomeViewModel).repository
                runWithDispatcher(repository.dispatcher, androidx.lifecycle.w_2(repository, argument as String, null, 7))
            }
            // The argument may be null, and in that case false is emitted.
            26 -> emitLaunchState(access as FlowCollector<Boolean>, argument as z4.m2_2?)
            27 -> ul.f1_2.j((receiver as z4.d1_2).i).collect(z4.m0_2(argument as z4.p2_2, 1))
            28 -> (receiver as z4.d1_2).d.collect(r9.i1_2(argument as tl.h_2, 25))
            else -> runIsolatedAndLaunch(argument as z4.m2_2)
        }
    }

    private suspend fun <T : Any> submitPage(adapter: PagingDataAdapter<T, *>?, page: Any?) {
        // The page's item type is not checked here because the cast is unchecked. submitData
        // suspends, so this coroutine does not return as soon as the page is handed over.
        adapter?.submitData(page as PagingData<T>)
    }

    private suspend fun applyFetchedSettings(settings: JSONObject, remoteSettings: nh.c_2) {
        Log.d("FirebaseSessions", "Fetched settings: $settings")
        // Each of the four values stays null when its key is absent.
        var sessionsEnabled: Boolean? = null
        var samplingRate: Double? = null
        var sessionTimeoutSeconds: Int? = null
        var cacheDuration: Int? = null
        if (settings.has("app_quality")) {
            // Requires app_quality to be a JSON object, because this cast sits outside the try.
            val appQuality = settings.get("app_quality") as JSONObject
            // Values read before a parsing error are kept; the rest stay null.
            try {
                if (appQuality.has("sessions_enabled")) {
                    sessionsEnabled = appQuality.get("sessions_enabled") as Boolean?
                }
                if (appQuality.has("sampling_rate")) {
                    samplingRate = appQuality.get("sampling_rate") as Double?
                }
                if (appQuality.has("session_timeout_seconds")) {
                    sessionTimeoutSeconds = appQuality.get("session_timeout_seconds") as Int?
                }
                if (appQuality.has("cache_duration")) {
                    cacheDuration = appQuality.get("cache_duration") as Int?
                }
            } catch (e: JSONException) {
                Log.e("FirebaseSessions", "Error parsing the configs remotely fetched: ", e)
            }
        }
        // Only cache duration gets a fallback, a static default on the remote settings type. The
        // other three values may be passed as null.
        val configs = nh.g_2(
            sessionsEnabled,
            samplingRate,
            sessionTimeoutSeconds,
            cacheDuration ?: nh.c_2.g,
            remoteSettings.a.a().c
        )
        remoteSettings.e.c(configs)
    }

    private fun resolveFilePath(context: Context, uri: Uri): String {
        val contentResolver = context.contentResolver
        var cursor: Cursor? = null
        try {
            return try {
                cursor = contentResolver.query(uri, arrayOf("_data"), null, null, null)
                // A null cursor becomes an exception so that it takes the same copy path as a
                // missing column.
                if (cursor == null) throw Exception()
                val columnIndex = cursor.getColumnIndexOrThrow("_data")
                cursor.moveToFirst()
                val path: String = cursor.getString(columnIndex)
                path
            } catch (e: Exception) {
                // Without a usable "_data" column the content is copied into the app's data directory.
                val file = File(context.applicationInfo.dataDir + File.separator + System.currentTimeMillis())
                // When openInputStream returns null, nothing is copied, and the returned path
                // names a file that was never created.
                contentResolver.openInputStream(uri)?.use { input ->
                    FileOutputStream(file).use { output ->
                        val buffer = ByteArray(4096)
                        while (true) {
                            val read = input.read(buffer)
                            // read returns -1 at the end of the stream, and a 0 result also ends
                            // the loop here.
                            if (read <= 0) {
                                break
                            }
                            output.write(buffer, 0, read)
                        }
                    }
                }
                file.absolutePath
            }
        } finally {
            // The cursor is closed on both paths, including after the copy fallback.
            cursor?.close()
        }
    }

    private suspend fun reportConstraintsNotMet(channel: ProducerScope<Any?>) {
        // Waits one second for a network callback, which matches the timeout stated in the logged
        // message.
        delay(1000L)
        m6.t_2.e().a(
            r6.j_2.a,
            "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after 1000 ms"
        )
        // trySend does not suspend, and if the channel is already closed it returns a failed
        // result instead of throwing.
        channel.trySend(r6.b_2(7))
    }

    private suspend fun selectAnimeChip(binding: AnimeFilterBinding, fragment: AnimeBrowseFragment) {
        delay(500L)
        val group = binding.chipGroup as ChipGroup
        // Example: browseType 4 selects the top anime chip, 2 selects the seasonal chip, and 0 or
        // any other value selects the plain anime chip.
        val chipId = when (fragment.browseType) {
            2 -> R.id.seasonal_anime
            3, 4, 5 -> R.id.top_anime
            else -> R.id.anime
        }
        checkChip(group, chipId)
    }

    private suspend fun selectMangaChip(fragment: MangaBrowseFragment, binding: MangaFilterBinding) {
        delay(500L)
        // A null browseType counts as 0, so only positive types select the top manga chip.
        // Otherwise the group is left as it is.
        if ((fragment.browseType ?: 0) > 0) {
            checkChip(binding.chipGroup as ChipGroup, R.id.top_manga)
        }
    }

    // Checks the chip with the given id through the group's checkable state.
    private fun checkChip(group: ChipGroup, chipId: Int) {
        val checkableGroup: vr0 = group.J
        // The map is keyed by chip id. An unknown id gives null, and nothing is checked.
        val checkable = (checkableGroup.F as HashMap<*, *>)[chipId] as ee.g_2?
        if (checkable != null && checkableGroup.a(checkable)) {
            checkableGroup.e()
        }
    }

    private suspend fun trackConstraint(scope: ProducerScope<Any?>, controller: s6.b_2) {
        val listener = s6.a_2(controller, scope)
        val tracker = controller.a
        // All changes to the listener set happen under the tracker's lock, so the first-listener
        // check and the initial read cannot interleave with another registration.
        synchronized(tracker.c) {
            // A listener that is already in the set is not added again and receives no initial
            // state.
            if (tracker.d.add(listener)) {
                // The first listener starts tracking and reads the initial state.
                if (tracker.d.size == 1) {
                    tracker.e = tracker.a()
                    m6.t_2.e().a(t6.f_2.a, tracker.javaClass.simpleName + ": initial state = " + tracker.e)
                    tracker.c()
                }
                // Each newly added listener gets the current state at once, not only the first
                // one.
                listener.a(tracker.e)
            }
        }
        n6.t_2.d(scope, e1.b_2(12, controller, listener))
    }

    private suspend fun processSearchQuery(sheet: AttachmentPickerSheet, query: String) {
        // Only search types 1, 2, 4 and 8 are handled, and any other value does nothing. A missing
        // user passes id 0.
        when (sheet.searchType) {
            1 -> {
                val viewModel = sheet.viewModel
                // Apart from the query, the anime search passes zeros for every numeric filter and
                // empty strings for every text filter.
                val results = viewModel.searchAnime(
                    sheet.user?.id ?: 0,
                    sheet.m().getString(R.string.app_language_code),
                    titlesLanguage(sheet),
                    query, 0, 0, 0, 0, 0, "", "", ""
                )
                // The last argument tells the four result kinds apart: 0 for anime, 1 for manga, 2
                // for characters and 3 for people.
                ul.f1_2.i(results, PagingSubmitLambda(sheet, null, 0))
            }
            2 -> {
                val viewModel = sheet.viewModel
                val results = viewModel.searchManga(
                    sheet.user?.id ?: 0,
                    sheet.m().getString(R.string.app_language_code),
                    titlesLanguage(sheet),
                    query, 0, 0, 0, "", ""
                )
                ul.f1_2.i(results, PagingSubmitLambda(sheet, null, 1))
            }
            4 -> {
                val viewModel = sheet.viewModel
                val results = viewModel.searchCharacters(
                    sheet.user?.id ?: 0,
                    query,
                    sheet.m().getString(R.string.app_language_code)
                )
                ul.f1_2.i(results, PagingSubmitLambda(sheet, null, 2))
            }
            8 -> {
                val viewModel = sheet.viewModel
                val results = viewModel.searchPeople(
                    sheet.user?.id ?: 0,
                    query,
                    sheet.m().getString(R.string.app_language_code)
                )
                ul.f1_2.i(results, PagingSubmitLambda(sheet, null, 3))
            }
        }
    }

    /**
     * Falls back to "en" both when the preference is missing and when the stored value is null.
     */
    private fun titlesLanguage(sheet: AttachmentPickerSheet): String =
        a.a_2.i(sheet.Q()).getString(sheet.n(R.string.preference_app_titles_language), "en") ?: "en"

    private suspend fun loadEmojis(context: Context, view: EmojiPickerView) {
        // This step runs in the caller's context before switching to the main dispatcher for the
        // view work.
        u1.d_2.a.a(context)
        runWithDispatcher(Dispatchers.Main, u1.p_2(view, null, 0))
    }

    private fun refreshRecentEmojis(view: EmojiPickerView, emojis: List<String>, previousCount: Int) {
        val recentItems = view.I
        // Rebuilds the recent list from emojis in the same order.
        recentItems.clear()
        recentItems.addAll(emojis.map { u1.v_2(it, 0, 4) })
        // Without the item list, the recent items are still replaced, but the adapter is not
        // notified.
        val items = view.K ?: return
        val range = items.c(view.recentItemGroup)
        // Notify the body adapter about recent items that were added or removed, then about the changed ones.
        if (view.recentItemGroup.b() > previousCount) {
            // Example: if previousCount is 3 and there are now 5 recents, 2 insertions are
            // reported at range start plus 3, and then the first 3 items are reported as changed.
            view.bodyAdapter.a_3.e(range.C + previousCount, view.recentItemGroup.b() - previousCount)
        } else if (view.recentItemGroup.b() < previousCount) {
            view.bodyAdapter.a_3.f(range.C + view.recentItemGroup.b(), previousCount - view.recentItemGroup.b())
        }
        view.bodyAdapter.a_3.d(range.C, min(previousCount, view.recentItemGroup.b()), null)
        view.H = false
    }

    private suspend fun cropBitmap(scope: CoroutineScope, job: v8.b_2) {
        try {
            // A cancelled scope returns without reporting any result, not even an error.
            if (!scope.isActive) {
                return
            }
            val uri = job.E
            // A Uri source is decoded with the full parameter set. Otherwise the in-memory bitmap
            // is sampled with fewer parameters.
            val sampled = if (uri != null) {
                v8.f_2.c(job.C, uri, job.G, job.H, job.I, job.J, job.K, job.L, job.M, job.N, job.O, job.P, job.Q)
            } else {
                val bitmap = job.F
                if (bitmap == null) {
                    // With neither a Uri nor a bitmap, a result with no bitmap and no error is
                    // reported.
                    v8.b_2.a(job, v8.a_2(null, null, null, 1))
                    return
                }
                v8.f_2.e(bitmap, job.G, job.H, job.K, job.L, job.M, job.P, job.Q)
            }
            val resized = v8.f_2.u(sampled.E as Bitmap?, job.N, job.O, job.R)
            // The final step is launched on the IO dispatcher in the same scope, so this function
            // returns without waiting for it.
            scope.launch(Dispatchers.IO, block = bg.d_2(job, resized, sampled, null, 18) as suspend CoroutineScope.() -> Unit)
        } catch (e: Exception) {
            // Any exception from sampling or resizing is reported through the same result type,
            // carrying the exception.
            v8.b_2.a(job, v8.a_2(null, null, e, 1))
        }
    }

    private suspend fun loadBitmap(scope: CoroutineScope, job: v8.d_2) {
        val context = job.C
        val uri = job.D
        try {
            if (!scope.isActive) {
                return
            }
            val decoded = v8.f_2.i(context, uri, job.E, job.F)
            // Cancellation is checked again after decoding, so a load cancelled during decode
            // reports nothing.
            if (!scope.isActive) {
                return
            }
            val bitmap = decoded.E as Bitmap?
            // Any failure while reading the EXIF data means no orientation information.
            val exif = try {
                context.contentResolver.openInputStream(uri)?.use { z1.g_2(it) }
            } catch (e: Throwable) {
                null
            }
            val rotated = if (exif != null) {
                val orientation = exif.c()
                // Example: orientation 6 gives 90 degrees with no flips, 5 gives 90 degrees with
                // the first flag, 7 gives 90 degrees with the second flag, and 2 and 4 give 0
                // degrees with one flag each.
                val degrees = when (orientation) {
                    3 -> 180
                    5, 6, 7 -> 90
                    8 -> 270
                    else -> 0
                }
                uo(degrees, bitmap, orientation == 2 || orientation == 5, orientation == 4 || orientation == 7)
            } else {
                uo(0, bitmap, false, false)
            }
            val result = v8.c_2(uri, rotated.d as Bitmap?, decoded.D, rotated.a, rotated.b, rotated.c, null)
            // Success and failure both deliver their result on the main dispatcher through the
            // same kind of block.
            runWithDispatcher(Dispatchers.Main, bg.c_2(job, result, null, 3))
        } catch (e: Exception) {
            // On failure the result holds no bitmap, zeros and false flags, along with the
            // exception.
            val result = v8.c_2(uri, null, 0, 0, false, false, e)
            runWithDispatcher(Dispatchers.Main, bg.c_2(job, result, null, 3))
        }
    }

    private suspend fun runWithDispatcher(context: CoroutineContext, block: Any) {
        // The unchecked cast requires block to be a suspend lambda with a CoroutineScope receiver.
        // withContext returns once that block completes.
        withContext(context, block as suspend CoroutineScope.() -> Any?)
    }

    private suspend fun emitLaunchState(collector: FlowCollector<Boolean>, accessor: z4.m2_2?) {
        val action = accessor?.a()
        // A null accessor gives a null action, which is not the initial refresh action, so false
        // is emitted.
        collector.emit(action == RemoteMediator.InitializeAction.LAUNCH_INITIAL_REFRESH)
    }

    private suspend fun runIsolatedAndLaunch(accessor: z4.m2_2) {
        val shouldLaunch = Ref.BooleanRef()
        // The block built here receives shouldLaunch, and its value is read only after this call
        // returns.
        accessor.d.I(2, h9.m_2(accessor, shouldLaunch, null))
        if (shouldLaunch.element) {
            // The follow-up work is launched, not awaited, so this case returns without waiting
            // for it.
            accessor.a.launch(block = androidx.lifecycle.b_2(accessor, null, 27) as suspend CoroutineScope.() -> Unit)
        }
    }
}
