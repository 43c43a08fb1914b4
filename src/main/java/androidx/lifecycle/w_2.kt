/*
 * Runs one of many small coroutine bodies, chosen by the label set at construction. Each instance
 * carries a receiver-like value in result and a bound value in captured. create copies the
 * instance and decides whether result comes from the creator or from the value passed in. invoke
 * then runs invokeSuspend once on that copy and either returns its value or Unit. The bodies
 * update a lifecycle or Job, edit a builder's map, write entries through repository DAOs, submit
 * PagingData to screen adapters, post a request, wait on a deferred, or compare values and return
 * a Boolean.
 */
package androidx.lifecycle

import adapters.DailyGiftsAdapter
import callbacks.ActivityCallback
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.ui.activities.ChatActivity
import com.calmenex.animeista.ui.activities.CommunityEventsActivity
import com.calmenex.animeista.ui.activities.EventsActivity
import com.calmenex.animeista.ui.activities.MyStarsActivity
import com.calmenex.animeista.ui.activities.UserReviewsActivity
import com.calmenex.animeista.ui.activities.UserSavedReelsActivity
import com.calmenex.animeista.ui.activities.VideoReelsActivity
import com.calmenex.animeista.ui.activities.VideosActivity
import com.calmenex.animeista.ui.activities.VideosViewerActivity
import com.calmenex.animeista.ui.activities.support.SupportTicketRepliesActivity
import com.calmenex.animeista.ui.fragments.AnimeListFragment
import com.calmenex.animeista.ui.fragments.AnimeSeasonalFragment
import com.calmenex.animeista.ui.fragments.AnimeTopFragment
import com.calmenex.animeista.ui.fragments.CharactersListFragment
import com.calmenex.animeista.ui.fragments.CharactersMostFavoritedFragment
import com.calmenex.animeista.ui.fragments.CharactersMostPopularFragment
import com.calmenex.animeista.ui.fragments.CharactersQuotesFragment
import com.google.android.gms.internal.ads.at0
import com.google.android.gms.internal.ads.bt0
import com.google.android.gms.internal.ads.dt0
import com.google.android.gms.internal.ads.he1
import com.google.android.gms.internal.ads.i6_2
import dao.QueryBlock
import dao.StatementBlock
import fragments.SeasonalPagingFragment
import fragments.TopPagingFragment
import model.ListEntry
import model.SavedItem
import model.StatusResponse
import repository.CacheRepository
import repository.EntryRepository
import runnables.ActivityRunnable
import java.util.Collections
import androidx.paging.PagingData
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job

// Several coroutine bodies in one class; label picks the body, result holds the
// receiver or first argument and captured the value bound at creation.
class w_2 : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Selects the body in create, invoke and invokeSuspend; it is fixed once constructed, and any
     * value above 28 falls to the final branch.
     */
    @JvmField
    val label: Int

    /**
     * Value bound when the lambda is built; each body casts it to the type it expects, so a
     * mismatched value fails with ClassCastException.
     */
    @JvmField
    val captured: Any?

    @JvmField
    var result: Any? = null

    /**
     * Always builds the label 19 body, with the block stored in captured and result left null
     * until create supplies the scope.
     */
    constructor(block: Function2<Any?, Any?, Any?>, completion: Continuation<Any?>?) : super(2, completion) {
        label = 19
        captured = block
    }

    /**
     * Used by create for labels whose result is already known, so the copy keeps the creator's
     * result instead of the new value.
     */
    constructor(result: Any?, captured: Any?, completion: Continuation<Any?>?, label: Int) : super(2, completion) {
        this.label = label
        this.result = result
        this.captured = captured
    }

    /**
     * Leaves result null; create fills it with the value handed to invoke.
     */
    constructor(captured: Any?, completion: Continuation<Any?>?, label: Int) : super(2, completion) {
        this.label = label
        this.captured = captured
    }

    /**
     * Makes a fresh instance per run so each invocation has its own state; the original instance
     * is never run directly.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (label) {
            // For these labels the value argument is ignored; a call such as invoke("x", cont) on
            // a label 7 instance still uses the String captured at creation.
            4, 5, 6, 7, 16 -> return w_2(result, captured, completion, label)
            else -> {
                // Every other label binds value as result, so the first argument of invoke becomes
                // the body's input.
                val task = w_2(captured, completion, label)
                task.result = value
                return task
            }
        }
    }

    /**
     * Entry point when the lambda is called with an argument and a continuation.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p2 must be a Continuation, or the cast throws before any body runs.
        val task = create(p1, p2 as Continuation<*>) as w_2
        when (label) {
            // These labels hand back the body's own value: the builder's output for 1 and 2, a
            // Boolean for 18 and 20, and the waited result for 19.
            1, 2, 18, 19, 20 -> return task.invokeSuspend(Unit)
            // The label 3 body throws NullPointerException, so this branch ends by throwing.
            3 -> {
                task.invokeSuspend(Unit)
                throw NullPointerException()
            }
            else -> {
                // The body's value is discarded and the caller receives Unit.
                task.invokeSuspend(Unit)
                return Unit
            }
        }
    }

    override fun invokeSuspend(value: Any?): Any? {
        val unit = Unit
        val obj = captured
        // A failed Result passed in is rethrown here, before any branch touches result or
        // captured.
        value.throwOnFailure()
        when (label) {
            0 -> {
                val coroutineScope = result as CoroutineScope
                val lifecycleScope = obj as x_2
                val lifecycle = lifecycleScope.C
                // Enum comparison uses declaration order, so every state at or after INITIALIZED
                // goes to the first branch; earlier states cancel the Job found in the coroutine's
                // context instead.
                if (lifecycle.b().compareTo(u_2.INITIALIZED) >= 0) {
                    lifecycle.a(lifecycleScope)
                } else {
                    // When the context holds no Job the lookup gives null and nothing is
                    // cancelled.
                    val job = coroutineScope.coroutineContext.get(Job) as Job?
                    job?.cancel(null)
                }
                return unit
            }
            // Takes a builder from the dt0 in result, calls b() on it, removes the entry keyed by
            // the captured String from D's map and returns d() as a dt0; a key that is absent
            // leaves the map unchanged.
            1 -> {
                val builder: he1 = (result as dt0).r() as bt0
                Collections.unmodifiableMap((builder.D as dt0).A())
                val key = obj as String
                builder.b()
                (builder.D as dt0).D().remove(key)
                return builder.d() as dt0
            }
            // Same flow as label 1, but stores the captured at0 under the key its C() yields; an
            // existing entry with that key is replaced.
            2 -> {
                val builder: he1 = (result as dt0).r() as bt0
                Collections.unmodifiableMap((builder.D as dt0).A())
                val data = obj as at0
                val key = data.C()
                builder.b()
                (builder.D as dt0).D().put(key, data)
                return builder.d() as dt0
            }
            3 -> throw NullPointerException()
            4 -> {
                // Appends the entry after the highest position found for its group and type. A
                // null from the query becomes 0, so the first entry gets position 1; a last
                // position of 4 gives 5.
                val entry = result as ListEntry
                val repository = obj as EntryRepository
                val database: AppDatabase = repository.database
                val database2: AppDatabase = repository.database
                val entryDao = database.entryDao()
                // Null group or type ids are treated as 0 for the lookup only; the entry's own
                // fields are not changed.
                val groupId: Int = entry.groupId ?: 0
                val typeId: Int = entry.typeId ?: 0
                val lastPosition = kc.a_2.r(entryDao.db, true, false, QueryBlock(groupId, typeId, 11)) as Int?
                entry.position = (lastPosition ?: 0) + 1
                // A child entry, with parentId above 0, inherits title, cover and subtitle from
                // its parent when the parent row exists. It is inserted even when the parent is
                // missing, keeping its own values.
                if ((entry.parentId ?: 0) > 0) {
                    val parent = database2.entryDao().findById(entry.parentId ?: 0)
                    if (parent != null) {
                        entry.title = parent.title
                        entry.cover = parent.cover
                        entry.subtitle = parent.subtitle
                    }
                    database2.entryDao().insert(entry)
                } else {
                    database2.entryDao().insert(entry)
                }
                return unit
            }
            5 -> {
                // Label 5 through 7 pass their DAO's db, the flags false and true, and a block
                // holding the captured data; label 4 passes true and false instead.
                val uriDao = (result as CacheRepository).database.uriDao()
                val uris = obj as List<*>
                kc.a_2.r(uriDao.db, false, true, k1_2(17, uriDao, uris))
                return unit
            }
            6 -> {
                val savedItemDao = (result as CacheRepository).database.savedItemDao()
                val item = obj as SavedItem
                kc.a_2.r(savedItemDao.db, false, true, k1_2(20, savedItemDao, item))
                return unit
            }
            7 -> {
                val recentSearchDao = (result as CacheRepository).database.recentSearchDao()
                val recentSearch = obj as String
                kc.a_2.r(recentSearchDao.db, false, true, StatementBlock(recentSearch, 1))
                return unit
            }
            8 -> {
                // Hands the new page data to the activity's adapter, tied to the activity's
                // lifecycle; a null adapter means nothing is submitted.
                val pagingData = result as PagingData<Any>
                val chatActivity = obj as ChatActivity
                chatActivity.pagingAdapter?.submitData(chatActivity.lifecycle, pagingData)
                return unit
            }

            9 -> {
                val pagingData = result as PagingData<Any>
                val communityEventsActivity = obj as CommunityEventsActivity
                communityEventsActivity.pagingAdapter?.submitData(communityEventsActivity.lifecycle, pagingData)
                return unit
            }

            10 -> {
                val pagingData = result as PagingData<Any>
                val eventsActivity = obj as EventsActivity
                eventsActivity.pagingAdapter?.submitData(eventsActivity.lifecycle, pagingData)
                return unit
            }

            11 -> {
                val response = result as StatusResponse
                val myStarsActivity = obj as MyStarsActivity
                val myStarsAdaptor = myStarsActivity.adapter as DailyGiftsAdapter

                // With no selected position the update goes to item 0. A code of exactly 200
                // yields 1; any other code, or a null code, yields 0.
                val position: Int = myStarsActivity.selectedPosition ?: 0
                val code: Int? = response.code
                val updateToFavorite: Int = if (code != null && code == 200) 1 else 0
                myStarsAdaptor.updateItem(position, updateToFavorite)
                return unit
            }

            12 -> {
                val pagingData = result as PagingData<Any>
                val userReviewsActivity = obj as UserReviewsActivity
                // Here pagingAdapter is read without a null check, unlike the other activity
                // branches.
                userReviewsActivity.pagingAdapter.submitData(userReviewsActivity.lifecycle, pagingData)
                return unit
            }

            13 -> {
                val pagingData = result as PagingData<Any>
                val userSavedReelsActivity = obj as UserSavedReelsActivity
                userSavedReelsActivity.pagingAdapter?.submitData(userSavedReelsActivity.lifecycle, pagingData)
                return unit
            }

            14 -> {
                val pagingData = result as PagingData<Any>
                val videoReelsActivity = obj as VideoReelsActivity
                videoReelsActivity.pagingAdapter?.submitData(videoReelsActivity.lifecycle, pagingData)
                return unit
            }

            15 -> {
                val pagingData = result as PagingData<Any>
                val videosActivity = obj as VideosActivity
                videosActivity.pagingAdapter?.submitData(videosActivity.lifecycle, pagingData)
                return unit
            }

            16 -> {
                // The String in result is passed to the builder's t before the request is made
                // from it.
                val client = km.y_2()
                val requestBuilder = i6_2()
                requestBuilder.t(result as String)
                val request = km.a0_2(requestBuilder)
                val videosViewerActivity = obj as VideosViewerActivity
                // The runnable is posted to the UI thread before the request is handed to the
                // client, with the callback bound to the same activity.
                videosViewerActivity.runOnUiThread(ActivityRunnable(videosViewerActivity, 5))
                client.b(request).c(ActivityCallback(videosViewerActivity, 17))
                return unit
            }

            17 -> {
                val pagingData = result as PagingData<Any>
                val supportTicketRepliesActivity = obj as SupportTicketRepliesActivity
                supportTicketRepliesActivity.pagingAdapter?.submitData(supportTicketRepliesActivity.lifecycle, pagingData)
                return unit
            }

            18 -> {
                val current = result as m1.f1_2
                // True only when result is an m1.d_2 whose a does not exceed captured's a; for
                // example a values 3 and 5 give true, while 5 and 3 give false.
                return current is m1.d_2 && current.a <= (obj as m1.f1_2).a
            }

            19 -> {
                // Throws if the scope's context holds no entry for ContinuationInterceptor.
                val interceptor = (result as CoroutineScope).coroutineContext.get(ContinuationInterceptor)!! as ContinuationInterceptor
                // The deferred is created first so the block started below can complete it, and
                // the loop can test it.
                val deferred = rl.b0_2.a()
                val block = bg.d_2(deferred, obj as Function2<Any?, Any?, Any?>, null)
                // CoroutineStart.UNDISPATCHED runs the block in this thread up to its first
                // suspension before the wait loop begins.
                rl.b0_2.u(rl.y0_2.C, interceptor, CoroutineStart.UNDISPATCHED, block)
                while (!deferred.G()) {
                    try {
                        // Returns the value of rl.b0_2.A as soon as that call completes without an
                        // InterruptedException; an interruption only repeats the loop while G() is
                        // false.
                        return rl.b0_2.A(interceptor, b_2(deferred, null, 18))
                    } catch (e: InterruptedException) {
                        // interrupted while waiting; keep waiting until the deferred completes
                    }
                }
                // Reached only when G() already reports true, so the deferred's w() value is
                // returned without another call to rl.b0_2.A.
                return deferred.w()
            }
            20 -> {
                // Gathers the a name of every key from result's map to compare against the
                // captured set.
                val keys = (result as q1.b_2).a().keys
                val keyNames = ArrayList<String>(tk.k.N(keys, 10))
                for (key in keys) {
                    keyNames.add(key.a)
                }
                val keysToMigrate = obj as Set<String>
                // True when captured is the very same object as p1.i_2.a, or when any name in it
                // is missing. For example, keys named x and y against a set of x and z give true;
                // a set of only x gives false.
                return keysToMigrate === p1.i_2.a || keysToMigrate.any { !keyNames.contains(it) }
            }
            21 -> {
                val pagingData = result as PagingData<Any>
                val animeListFragment = obj as AnimeListFragment
                // Fragment branches pass q0 to submitData, where the activity branches pass the
                // lifecycle.
                animeListFragment.pagingAdapter.submitData(animeListFragment.q0, pagingData)
                return unit
            }

            22 -> {
                val pagingData = result as PagingData<Any>
                val animeSeasonalFragment = obj as AnimeSeasonalFragment
                val adapter = animeSeasonalFragment.pagingAdapter
                // Labels 22 through 25 call p() and then b() on its result before passing its F to
                // submitData.
                val viewLifecycleOwner = animeSeasonalFragment.p()
                viewLifecycleOwner.b()
                adapter.submitData(viewLifecycleOwner.F, pagingData)
                return unit
            }

            23 -> {
                val pagingData = result as PagingData<Any>
                val seasonalPagingFragment = obj as SeasonalPagingFragment
                val adapter = seasonalPagingFragment.pagingAdapter
                val viewLifecycleOwner = seasonalPagingFragment.p()
                viewLifecycleOwner.b()
                adapter.submitData(viewLifecycleOwner.F, pagingData)
                return unit
            }

            24 -> {
                val pagingData = result as PagingData<Any>
                val animeTopFragment = obj as AnimeTopFragment
                val adapter = animeTopFragment.pagingAdapter
                val viewLifecycleOwner = animeTopFragment.p()
                viewLifecycleOwner.b()
                adapter.submitData(viewLifecycleOwner.F, pagingData)
                return unit
            }

            25 -> {
                val pagingData = result as PagingData<Any>
                val topPagingFragment = obj as TopPagingFragment
                val adapter = topPagingFragment.pagingAdapter
                val viewLifecycleOwner = topPagingFragment.p()
                viewLifecycleOwner.b()
                adapter.submitData(viewLifecycleOwner.F, pagingData)
                return unit
            }

            26 -> {
                val pagingData = result as PagingData<Any>
                val charactersListFragment = obj as CharactersListFragment
                charactersListFragment.pagingAdapter.submitData(charactersListFragment.q0, pagingData)
                return unit
            }

            27 -> {
                val pagingData = result as PagingData<Any>
                val charactersMostFavoritedFragment = obj as CharactersMostFavoritedFragment
                charactersMostFavoritedFragment.pagingAdapter.submitData(charactersMostFavoritedFragment.q0, pagingData)
                return unit
            }

            28 -> {
                val pagingData = result as PagingData<Any>
                val charactersMostPopularFragment = obj as CharactersMostPopularFragment
                charactersMostPopularFragment.pagingAdapter.submitData(charactersMostPopularFragment.q0, pagingData)
                return unit
            }

            else -> {
                // Any label not matched above lands here, so a wrong label fails on these casts
                // instead of doing nothing.
                val pagingData = result as PagingData<Any>
                val charactersQuotesFragment = obj as CharactersQuotesFragment
                // A null adapter on this fragment skips the submission.
                charactersQuotesFragment.pagingAdapter?.submitData(charactersQuotesFragment.q0, pagingData)
                return unit
            }
        }
    }
}
