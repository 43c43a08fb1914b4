/*
 * Gathers many small callbacks into one class. Each interface method casts target to the type it
 * expects and, in most methods, uses kind to choose a branch, so one instance can serve whichever
 * interface it is registered under. The same kind number means different things in different
 * methods, so a kind only has meaning together with the method being called. onCheckedChanged,
 * onComplete and onImagePicked ignore kind. A target whose type does not match the selected branch
 * fails at the cast with a ClassCastException.
 */
package app.ui.callbacks3

import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.fragments.CompaniesMostFavoritedFragment
import com.calmenex.animeista.ui.fragments.MangaListFragment
import com.calmenex.animeista.ui.fragments.MangaTopFragment
import com.calmenex.animeista.ui.fragments.PeopleListFragment
import com.calmenex.animeista.ui.fragments.PeopleMostFavoritedFragment
import com.calmenex.animeista.ui.fragments.ReviewsFragment
import com.calmenex.animeista.ui.fragments.SignUpFinalizeStep2Fragment
import com.calmenex.animeista.ui.fragments.SignUpFragment
import com.google.android.gms.internal.ads.ri1
import com.google.android.gms.internal.ads.wh_2
import com.google.android.material.chip.ChipGroup
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textfield.TextInputEditText
import app.intent.ValueProvider
import app.ui.SearchFilter
import com.bumptech.glide.Glide
import app.firebase.TaskSupplier
import app.listeners.CheckedChangeListener
import app.refresh.RefreshListener
import app.reflection.IndexedFunction
import app.reflection.InstanceAllocator
import app.reflection.ProgressCallback
import app.introspection.ReflectionDescriber
import app.storage.LocalEventStore
import app.storage.SynchronizedWork
import app.metrics.ClientReport
import app.metrics.DropReason
import app.support.MultiBuilder
import app.support.RescheduleTask
import app.handlers.CursorRowHandler
import app.transport.TransportTarget
import app.scheduling.UploadScheduler
import app.tasks.ResultCallback
import app.tasks.TaskContinuation
import app.tasks.TaskHandle
import app.taskresults.TaskResults
import app.media.ListenerEvent
import app.player.MediaMetadataInfo
import app.player.PlaybackSettings
import app.player.PlayerErrorInfo
import app.player.PlayerListener
import app.player.TrackSelectionInfo
import app.subtitles.TextCues
import app.playback.PlaybackEngine
import app.analytics.AnalyticsContext
import app.analytics.PlaybackStatsTracker
import app.picker.ImagePickResult
import app.prefs.PreferenceStore
import app.tickets.TicketsFragment
import kotlinx.coroutines.launch
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.CountDownLatch

/**
 * target is the object each branch acts on or reads from, and kind selects the branch within the
 * method that is called.
 */
class MultiCallback(
    val target: Any,
    val kind: Int
) :
    CheckedChangeListener,
    ValueProvider,
    TaskContinuation,
    SynchronizedWork,
    ResultCallback,
    ProgressCallback,
    ListenerEvent,
    RefreshListener {

    /**
     * Maps the checked chip to a ticket category code: all is 1, pending 3, claimed 4, disclaimed
     * 5 and my claimed 6. It then refreshes the adapter and reloads the tickets.
     */
    override fun onCheckedChanged(group: ChipGroup, checkedIds: ArrayList<Int>) {
        val fragment = target as TicketsFragment

        // Only the first checked id is read, so checkedIds must hold at least one entry. An id
        // that matches none of the five chips leaves ticketCategoryType as it was, but still
        // refreshes and reloads.
        val id: Int? = checkedIds[0]
        when (id) {
            R.id.action_all_tickets -> fragment.ticketCategoryType = 1
            R.id.action_my_claimed_tickets -> fragment.ticketCategoryType = 6
            R.id.action_pending_tickets -> fragment.ticketCategoryType = 3
            R.id.action_claimed_tickets -> fragment.ticketCategoryType = 4
            R.id.action_disclaimed_tickets -> fragment.ticketCategoryType = 5
        }

        fragment.pagingAdapter?.refresh()

        // Launching in the fragment's lifecycleScope cancels the load when the fragment's
        // lifecycle is destroyed.
        fragment.lifecycleScope.launch {
            fragment.loadTickets()
        }
    }

    /**
     * Kind 17 calls the no-argument Constructor held in target. Every other kind hands the Class
     * in target to InstanceAllocator.
     */
    override fun createInstance(): Any? {
        return when (kind) {
            17 -> {
                val ctor = target as Constructor<*>
                try {
                    // Each reflective failure is rethrown as a RuntimeException that names the
                    // constructor.
                    ctor.newInstance()
                }
                catch (e: InstantiationException) {
                    throw RuntimeException("Failed to invoke constructor '" + ReflectionDescriber.describeConstructor(ctor) + "' with no args", e)
                }
                catch (e: InvocationTargetException) {
                    // The cause is attached instead of the InvocationTargetException wrapper, so
                    // the stack trace starts at the exception the constructor itself threw.
                    throw RuntimeException("Failed to invoke constructor '" + ReflectionDescriber.describeConstructor(ctor) + "' with no args", e.cause)
                }
                catch (e: IllegalAccessException) {
                    val accessHelper = ReflectionDescriber.accessHelper
                    throw RuntimeException(
                        "Unexpected IllegalAccessException occurred (Gson 2.13.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        e
                    )
                }
            }
            else -> {
                // Any exception from the allocator is wrapped together with the type name, so
                // callers only have to handle RuntimeException.
                val type = target as Class<*>
                try {
                    InstanceAllocator.instance.newInstance(type)
                } catch (e: Exception) {
                    throw RuntimeException(
                        "Unable to create instance of " + type + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                        e
                    )
                }
            }
        }
    }

    /**
     * None of the branches reads the incoming task.
     */
    override fun onTask(task: TaskHandle?): Any? {
        return when (kind) {
            // Releases one count of the latch and returns null; a thread blocked in await resumes
            // once the count reaches zero.
            16 -> {
                (target as CountDownLatch).countDown()
                null
            }
            // Returns the task made by the supplier, so the continuation chains onto that task.
            26 -> (target as TaskSupplier).call() as TaskHandle?
            else -> {
                (target as Runnable).run()
                // Runs the Runnable and then returns an already completed result whose value is
                // null.
                TaskResults.completed(null)
            }
        }
    }

    /**
     * Each branch works inside a database transaction. setTransactionSuccessful is reached only
     * after the work finishes, and endTransaction in finally commits the work or rolls it back if
     * an exception was thrown.
     */
    override fun invoke(): Any? {
        return when (kind) {
            12 -> {
                // Collects the dropped-event counts into a report
                val store = target as LocalEventStore
                val defaultValue = ClientReport.defaultValue
                // The builder starts with empty entries, a null header and summary, and an empty
                // namespace. CursorRowHandler fills the builder and map from each row of the
                // query.
                val builder = MultiBuilder(22)
                builder.header = null
                builder.entries = ArrayList<Any?>()
                builder.summary = null
                builder.namespace = ""
                val map = HashMap<Any?, Any?>()
                val database = store.openDatabase()
                database.beginTransaction()
                try {
                    // The value readCursor returns, cast to ClientReport, becomes the result of
                    // this branch once the transaction is marked successful.
                    val report = LocalEventStore.readCursor(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        CursorRowHandler(store, map, builder, 8)
                    ) as ClientReport
                    database.setTransactionSuccessful()
                    report
                } finally {
                    database.endTransaction()
                }
            }
            13 -> {
                // Deletes events older than the configured age and records them as dropped
                val store = target as LocalEventStore
                // With now at 10,000 and maxEventAgeMs at 3,000, the cutoff is 7,000. Events
                // stamped before 7,000 are counted and deleted, while an event stamped exactly
                // 7,000 is kept.
                val cutoff = store.clock.now() - store.config.maxEventAgeMs
                val database = store.openDatabase()
                database.beginTransaction()
                try {
                    val args = arrayOf(cutoff.toString())
                    val cursor = database.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        args
                    )
                    // Counting per transport before the delete lets each transport's loss be
                    // recorded under MESSAGE_TOO_OLD. Both the count and the delete use the same
                    // args inside one transaction, so they agree on which rows were removed. The
                    // inner finally closes the cursor even if recordDropped throws.
                    try {
                        while (cursor.moveToNext()) {
                            val count = cursor.getInt(0)
                            val transportName = cursor.getString(1)
                            store.recordDropped(count, DropReason.MESSAGE_TOO_OLD, transportName)
                        }
                    } finally {
                        cursor.close()
                    }
                    // The number of deleted rows is the value this branch returns.
                    val deleted = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                    deleted
                } finally {
                    database.endTransaction()
                }
            }
            14 -> {
                // Clears the dropped-event counts and stamps the upload time
                val store = (target as wh_2).i as LocalEventStore
                val database = store.openDatabase()
                database.beginTransaction()
                try {
                    // Both statements share the transaction, so the counts are cleared only
                    // together with the new upload timestamp.
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.now())
                        .execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                null
            }
            else -> {
                // Schedules an upload for each transport the store returns
                val task = target as RescheduleTask
                // The store runs IndexedFunction(13) in a transaction, and its result is treated
                // as the transports to reschedule. Each transport is scheduled with the arguments
                // 1 and false.
                for (transport in (task.eventStore as LocalEventStore).runInTransaction(IndexedFunction(13)) as Iterable<TransportTarget>) {
                    (task.scheduler as UploadScheduler).schedule(transport, 1, false)
                }
                null
            }
        }
    }

    /**
     * Most branches refresh the paging adapter and then clear the swipe indicator straight away,
     * so the spinner stops without waiting for the new load.
     */
    override fun onRefresh() {
        when (kind) {
            0 -> {
                val f = target as CompaniesMostFavoritedFragment
                f.pagingAdapter.refresh()
                f.binding!!.swipeRefresh.isRefreshing = false
            }
            1 -> {
                val f = target as CompanyFragment
                f.pagingAdapter.refresh()
                (f.binding!!.swipeRefresh as SwipeRefreshLayout).isRefreshing = false
            }
            2 -> {
                val f = target as CharacterDetailFragment
                (f.binding!!.score as SwipeRefreshLayout).isRefreshing = false
                f.pagingAdapter?.refresh()

                // Only listType 14 also reloads content, in the fragment's lifecycle scope.
                if (f.listType == 14) {
                    f.lifecycleScope.launch {
                        f.reloadContent()
                    }
                }
            }
            3 -> {
                val f = target as MangaListFragment
                f.pagingAdapter.refresh()
                f.binding!!.refreshLayout.isRefreshing = false
            }
            4 -> {
                val f = target as MangaTopFragment
                f.pagingAdapter.refresh()
                f.binding!!.swipeRefresh.isRefreshing = false
            }
            5 -> {
                val f = target as PeopleListFragment
                f.pagingAdapter.refresh()
                f.binding!!.swipeRefresh.isRefreshing = false
            }
            6 -> {
                val f = target as PeopleMostFavoritedFragment
                f.pagingAdapter.refresh()
                f.binding!!.swipeRefresh.isRefreshing = false
            }
            7 -> {
                val f = target as ReviewsFragment
                f.pagingAdapter.refresh()
                (f.binding!!.l as SwipeRefreshLayout).isRefreshing = false
            }
            8 -> {
                val f = target as UserListFragment
                val sort = f.selectedFilter
                // Refreshes by reapplying an empty SearchFilter. A selectedFilter of 1 goes
                // through applyPrimaryFilter, and any other value goes through applyFilter.
                if (sort != 1) {
                    f.getViewModel().applyFilter(SearchFilter(arrayListOf(), arrayListOf(), arrayListOf()))
                } else {
                    f.getViewModel().applyPrimaryFilter(SearchFilter(arrayListOf(), arrayListOf(), arrayListOf()))
                }
                (f.binding!!.usersRefreshLayout as SwipeRefreshLayout).isRefreshing = false
            }
            else -> {
                // Unlike the other paging branches, this one also calls loadContent after the
                // adapter refresh, and its adapter may be null.
                val f = target as UserReviewsFragment
                (f.binding!!.reviewsRefreshLayout as SwipeRefreshLayout).isRefreshing = false
                f.pagingAdapter?.refresh()
                f.loadContent()
            }
        }
    }

    /**
     * target is the event payload and listener is the receiver. Kinds 19 to 23 forward to a
     * PlayerListener, kind 28 stores an error on a PlaybackStatsTracker, and every other kind adds
     * to the tracker's totals.
     */
    override fun invoke(listener: Any?) {
        when (kind) {
            19 -> {
                val t = target as PlaybackSettings
                (listener as PlayerListener).onPlaybackSettingsChanged(t)
            }
            20 -> {
                val t = target as TrackSelectionInfo
                (listener as PlayerListener).onTrackSelectionChanged(t)
            }
            21 -> {
                val t = target as TextCues
                (listener as PlayerListener).onTextCues(t)
            }
            22 -> {
                // The settings are read from the engine's player when the dispatch happens, not
                // when this callback was created.
                val t = target as PlaybackEngine
                (listener as PlayerListener).onPlaybackSettingsChanged(t.player.playbackSettings)
            }
            23 -> {
                val t = target as MediaMetadataInfo
                (listener as PlayerListener).onMediaMetadataChanged(t)
            }
            28 -> {
                val t = target as PlayerErrorInfo
                (listener as PlaybackStatsTracker).lastError = t
            }
            else -> {
                val t = target as ri1
                val o = listener as PlaybackStatsTracker
                // Both totals keep growing across calls, so dispatching the same payload twice
                // counts it twice.
                o.accumulatedCount += t.h
                o.accumulatedTotal += t.f
            }
        }
    }

    override fun onComplete(task: TaskHandle) {
        val callback = target as SignUpFragment
        // A failed task keeps this initial value. A successful task replaces it with its result,
        // which must not be null because of tokenId!! below.
        var tokenId: String? = ""
        if (task.isSuccessful) {
            tokenId = task.result as String?
        }

        // Only the "GOOGLE" value and the other named value submit anything; any other signUpWith
        // value submits nothing. Both requests send the same three form fields, birth date, token
        // and uuid. The "GOOGLE" request also sends the social id, display name and photo URL, and
        // each of these must be non-null.
        when (callback.signUpWith) {
            "ANIMEISTA" -> {
                val vm = callback.getViewModel()
                val b = callback.binding!!
                val scoreVal = (b.scoreText as TextInputEditText).text.toString()
                val icon = (b.leadIcon as TextInputEditText).text.toString().lowercase(Locale.ROOT)
                val progress = (b.progressText as TextInputEditText).text.toString()
                // The parts are joined without padding, so month 3 and day 7 appear as -3-7 rather
                // than -03-07.
                val birthDate = "${callback.birthYear}-${callback.birthMonth}-${callback.birthDay}"
                val token = tokenId!!
                // The uuid is read from the default preferences under the "uuid" key.
                val uuid = PreferenceStore.defaultPreferences(callback.requireContext())
                    .getString("uuid", "") ?: ""

                vm.signUp(scoreVal, icon, progress, birthDate, token, uuid)
            }
            "GOOGLE" -> {
                val vm = callback.getViewModel()
                val b = callback.binding!!
                val scoreVal = (b.scoreText as TextInputEditText).text.toString()
                val referenceId = callback.socialUserId!!
                val userName = callback.socialDisplayName!!
                val icon = (b.leadIcon as TextInputEditText).text.toString().lowercase(Locale.ROOT)
                val profileImageUrl = callback.socialPhotoUrl!!
                val birthDate = "${callback.birthYear}-${callback.birthMonth}-${callback.birthDay}"
                val token = tokenId!!
                val uuid = PreferenceStore.defaultPreferences(callback.requireContext())
                    .getString("uuid", "") ?: ""

                vm.signUpWithGoogle(scoreVal, referenceId, userName, icon, profileImageUrl, birthDate, token, uuid)
            }
        }
    }

    override fun onImagePicked(result: Any?) {
        // Only a successful pick with a non-null uri has any effect. The uri is saved on the
        // fragment before Glide loads it into the preview image.
        val fragment = target as SignUpFinalizeStep2Fragment
        val res = result as ImagePickResult
        if (res.succeeded()) {
            val u = res.uri
            if (u != null) {
                fragment.pickedUri = u
                val ctx = fragment.requireContext()
                Glide.with(ctx)
                    .load(u)
                    .into(fragment.binding!!.e as ShapeableImageView)
            }
        }
    }

    constructor(analytics: AnalyticsContext, target: Any, kind: Int) : this(target, kind)
}
