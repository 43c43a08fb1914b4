/*
 * Serves as one callback class for many unrelated interfaces, where the kind tag picks a branch in
 * the methods that need one and first and second are cast to whatever that branch needs. Media
 * events are forwarded to listeners, persisted transport events are loaded with their metadata or
 * deleted, component factories are wrapped, in-app messages are shown and dismissed, and
 * swipe-refresh and chip callbacks reload screens or navigate. A TaskAdapter only works for the
 * interface method matching the values it was constructed with; any other call fails its casts. No
 * state is kept between calls beyond the three constructor values.
 */
package app.callbacks

import actions.Action
import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.Trace
import android.util.Log
import android.view.View
import androidx.navigation.findNavController
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import chips.CheckedChipsListener
import collection.ArrayMap
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.EventWinnersActivity
import com.calmenex.animeista.ui.activities.LoadByGenreActivity
import com.calmenex.animeista.ui.activities.support.staff.StaffFlaggedWordsActivity
import com.calmenex.animeista.ui.fragments.CharactersFragment
import com.calmenex.animeista.ui.fragments.HomeFragment
import com.google.android.gms.internal.ads.sf0
import com.google.android.gms.internal.ads.wh_2
import com.google.android.material.chip.ChipGroup
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay
import components.Component
import components.ComponentFactory
import concurrent.Completer
import concurrent.Resolver
import coroutines.CoroutineBuilders
import databinding.HomeBinding
import databinding.StaffFlaggedWordsBinding
import di.ComponentContainer
import display.InAppMessageDisplay
import events.AnalyticsEvents
import executors.DirectExecutor
import executors.FlagRunnable
import health.DropReason
import inapp.DisplayCallbacksHandler
import inapp.StateHolder
import layouts.AnimeTabsBinding
import lists.PagedSectionFragment
import lists.ReloadBlock
import logging.Logging
import media.FlagSet
import media.Player
import messages.InAppMessage
import messaging.IntentHandler
import messaging.RequestDeduplicator
import model.DismissType
import model.DisplayCallbacks
import outlined.Outlines
import paging.PagingAdapter
import persistence.DbFunction
import persistence.HealthMetricsStore
import persistence.Metadata
import persistence.PersistedEvent
import persistence.SQLiteEventStore
import platform.ValueExtractor
import playback.AnalyticsCollector
import playback.AnalyticsListener
import playback.EventTime
import playback.MetricsListener
import priorities.Priority
import refresh.RefreshListener
import runtime.TransportContext
import schedulers.SchedulerProvider
import app.ui.callbacks3.AnimeFragment
import app.ui.callbacks3.CompaniesFragment
import screens.MangaFragment
import screens.PagedFeedFragment
import screens.PagedGridFragment
import screens.PagedListFragment
import screens.PagedResultsFragment
import app.ui.callbacks3.PeopleFragment
import signal.CancelListener
import source.DeferredTask
import source.EventDispatcher
import source.FormatRecord
import source.LoadEventListener
import source.MediaLoadData
import state.State
import synchronization.CriticalSection
import tabs.CharactersTabsBinding
import tabs.CompaniesTabsBinding
import tabs.PeopleTabsBinding
import tasks.Task
import tasks.TaskCompleteListener
import tasks.TaskContinuation
import tracking.EventSink
import tracking.TrackedEvent
import util.Consumer
import util.IterationFinishedEvent
import util.ListenerEvent
import versions.LibraryVersion
import views.MangaTabsBinding
import winners.EventWinnersBinding
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

class TaskAdapter (
    val kind: Int,
    val first: Any?,
    val second: Any?
): CancelListener, Consumer, TaskContinuation, TaskCompleteListener, ComponentFactory,
    RefreshListener, EventSink, Resolver, FirebaseInAppMessagingDisplay,
    CheckedChipsListener, CriticalSection, DbFunction, ListenerEvent, IterationFinishedEvent, Action {

    /**
     * Tags the executor-and-block pair with kind 8, the shape runAsync expects.
     */
    constructor(executor: Executor, block: () -> Any?) : this(8, executor, block)

    /**
     * Ends the animator before logging, so the animation jumps to its final state rather than
     * being left mid-way.
     */
    override fun onCancel() {
        val animator = first as Animator
        val operation = second as Operation?
        animator.end()
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v(
                "FragmentManager",
                "Animator from operation $operation has been canceled."
            )
        }
    }

    /**
     * Fills in the window index and period id from the dispatcher so a listener only needs the
     * load data.
     */
    override fun accept(value: Any?) {
        val dispatcher = first as EventDispatcher
        val loadData = second as MediaLoadData?
        (value as LoadEventListener).onLoadEvent(dispatcher.windowIndex, dispatcher.periodId, loadData)
    }

    /**
     * Drops the pending request for this key under the deduplicator's lock and passes the task
     * through unchanged, so later chained steps still see its outcome.
     */
    override fun removeEntry(task: Task?): Any? {
        val deduplicator = first as RequestDeduplicator
        val s = second as String?
        synchronized(deduplicator) { (deduplicator.pendingRequests as ArrayMap<String?, Any?>).remove(s) }
        return task
    }

    override fun onComplete(task: Task?) {
        val handler = first as IntentHandler
        val intent = second as Intent?
        handler.handle(intent)
    }

    /**
     * Loads up to one batch of events for the context, first at its own priority and then topping
     * up from the other priorities, and attaches stored metadata to each. With a batch size of 200
     * and 150 events at the context's priority, the next priority is asked for at most 50, and the
     * loop stops once the batch is full.
     */
    override fun apply(value: Any?): Any {
        val store = first as SQLiteEventStore
        val context = second as TransportContext
        val database = value as SQLiteDatabase
        val pref = store.config
        val batchSize = pref.loadBatchSize;
        val build = store.loadEvents(database, context, batchSize)
        for (priority in Priority.values()) {
            if (priority == context.priority) {
                continue;
            }
            val remaining = batchSize - build.size;
            if (remaining <= 0) {
                break;
            }
            build.addAll(store.loadEvents(database, context.withPriority(priority), remaining))
        }
        val hashMap: HashMap<Long, HashSet<Metadata>> = HashMap<Long, HashSet<Metadata>>()
        // Builds one IN clause of all loaded event ids so the metadata comes back in a single
        // query instead of one per event.
        val append = StringBuilder("event_id").append(" IN (")

        for (index in 0..build.size - 1) {
            append.append((build[index] as PersistedEvent).id)
            if (index < build.size - 1) {
                append.append(',')
            }
        }

        append.append(')')
        val query =
            database.query(
                "event_metadata",
                arrayOf<String?>("event_id", "name", "value"),
                append.toString(),
                null as Array<String?>?,
                null as String?,
                null as String?,
                null as String?
            )
        // The cursor is closed in finally so it is released even if reading a row throws.
        try {
            while (query.moveToNext()) {
                val long = query.getLong(0);
                // Groups metadata rows by event id, creating each set on first sight; a HashSet
                // collapses duplicate name-value pairs.
                var set = hashMap.get(long);
                if (set == null) {
                    set = HashSet<Metadata>()
                    hashMap.put(long, set);
                }
                set.add(Metadata(query.getString(1), query.getString(2)));
            }
        } finally {
            query.close();
        }
        // Events without metadata keep their original object; the others are replaced in place
        // through the iterator, which keeps the list order and size unchanged.
        val listIterator = build.listIterator()
        while (listIterator.hasNext()) {
            val event = listIterator.next() as PersistedEvent
            val eventId = event.id;
            if (!hashMap.containsKey(eventId)) {
                continue;
            }
            val builder = event.event.toBuilder()

            for (metadata in hashMap.get(eventId)!!) {
                builder.addMetadata(metadata.key, metadata.value);
            }

            val instance = event.transportContext
            val rebuilt = builder.build();
            listIterator.set(PersistedEvent(eventId, instance, rebuilt));
        }

        return build
    }

    /**
     * Kind 4 builds a LibraryVersion whose value comes from the context; any other kind delegates
     * to the component's own factory.
     */
    override fun resolveDependency(container: ComponentContainer): Any? {
        when (kind) {
            4 -> {
                val name = first as String?
                val extractor = second as ValueExtractor
                val context: Context = container.get(Context::class.java);
                // Extractor kind 22 gives the target SDK and 23 the minimum SDK, each as text, or
                // empty when there is no application info.
                val str =
                    when (extractor.kind) {
                        22 -> {
                            val applicationInfo: ApplicationInfo? = context.getApplicationInfo();
                            if (applicationInfo != null) applicationInfo.targetSdkVersion.toString() else ""
                        }
                        23 -> {
                            val applicationInfo2: ApplicationInfo? = context.getApplicationInfo();
                            if (applicationInfo2 != null) applicationInfo2.minSdkVersion.toString() else ""
                        }
                        24 -> {
                            // Checks device features in a fixed order, so a device reporting
                            // several types is named by the first match: tv, then watch, then
                            // auto, then embedded, otherwise empty.
                            if (context.getPackageManager().hasSystemFeature("android.hardware.type.television"))
                                "tv" else if (context.getPackageManager()
                                    .hasSystemFeature("android.hardware.type.watch"))
                                "watch" else if (context.getPackageManager()
                                    .hasSystemFeature("android.hardware.type.automotive"))
                                "auto" else if (context.getPackageManager()
                                    .hasSystemFeature("android.hardware.type.embedded")
                            )
                                "embedded"
                            else "";
                        }
                        else -> {
                            // Falls back to the installer package name passed through the
                            // registrar, or empty when no installer is recorded.
                            val installerPackageName: String? =
                                context.getPackageManager().getInstallerPackageName(context.getPackageName());
                            if (installerPackageName != null) FirebaseCommonRegistrar.a(
                                installerPackageName
                            ) else ""
                        }
                    }

                return LibraryVersion(name, str)
            }
            else -> {
                val name = first as String
                val component = second as Component
                // The finally block keeps each beginSection paired with an endSection even when
                // the factory throws, so trace sections stay balanced.
                try {
                    Trace.beginSection(name)
                    return component.factory.resolveDependency(container)
                } finally {
                    Trace.endSection()
                }
            }
        }
    }


    /**
     * Only one message is shown at a time; a message arriving while another is active is logged
     * and dropped, and its callbacks are never stored.
     */
    override fun displayMessage(message: InAppMessage?, callbacks: DisplayCallbacks?) {
        val display = first as InAppMessageDisplay
        val activity = second as Activity?
        if (display.activeMessage == null) {
            display.activeMessage = message;
            display.activeCallbacks = callbacks;
            display.showActiveMessage(activity);
        } else {
            Logging.debug("Active FIAM exists. Skipping trigger");
        }
    }

    override fun applyTo(value: Any?, flags: FlagSet?) {
        val player = second as Player?
        val listener = value as AnalyticsListener
        // Pairs the flags with the collector's event times so the listener gets both in one
        // object.
        val single = AnalyticsEvents(flags, (first as AnalyticsCollector).eventTimes)
        (listener as MetricsListener).onEvents(player, single)
    }

    /**
     * Forwards to both sinks in order; if the first throws, the second never sees the event.
     */
    override fun dispatchEvent(event: TrackedEvent?) {
        val firstSink = first as EventSink
        val secondSink = second as EventSink
        firstSink.dispatchEvent(event);
        secondSink.dispatchEvent(event);
    }

    /**
     * Each kind reloads one screen and then turns off its refresh spinner.
     */
    override fun stopRefreshing() {
        when(kind) {
            5 -> {
                val activity = first as EventWinnersActivity
                val binding = second as EventWinnersBinding
                activity.reload()
                (binding.swipeRefresh as SwipeRefreshLayout).setRefreshing(false)
            }
            6 -> {
                val adapter = first as PagingAdapter
                val activity = second as LoadByGenreActivity
                adapter.refresh()
                activity.binding.swipeRefresh.setRefreshing(false)
            }
            9 -> {
                val activity = first as StaffFlaggedWordsActivity
                val binding = second as StaffFlaggedWordsBinding
                activity.reload()
                (binding.swipeRefresh as SwipeRefreshLayout).setRefreshing(false)
            }
            13 -> {
                val adapter = first as PagingAdapter
                val fragment = second as PagedListFragment
                // The fragment binding is forced non-null, so this must only fire while the
                // fragment's view exists.
                adapter.refresh()
                (fragment.binding!!.swipeRefresh as SwipeRefreshLayout).setRefreshing(false)
            }
            16 -> {
                val fragment = first as HomeFragment
                val binding = second as HomeBinding
                // Home reloads itself and its sections before the spinner is cleared.
                fragment.reload()
                fragment.refreshSections()
                binding.swipeRefresh.setRefreshing(false)
            }
            19 -> {
                val adapter = first as PagingAdapter
                val fragment = second as PagedResultsFragment
                adapter.refresh()
                fragment.binding!!.swipeRefresh.setRefreshing(false)
            }
            20 -> {
                val adapter = first as PagingAdapter
                val fragment = second as PagedGridFragment
                adapter.refresh()
                (fragment.binding!!.swipeRefresh as SwipeRefreshLayout).setRefreshing(false)
            }
            21 -> {
                val adapter = first as PagingAdapter
                val fragment = second as PagedFeedFragment
                adapter.refresh()
                (fragment.binding!!.i as SwipeRefreshLayout).setRefreshing(false)
            }
            else -> {
                val wh = first as wh_2
                val fragment = second as PagedSectionFragment
                val layout = wh.i as SwipeRefreshLayout
                // Here the spinner is cleared first, the paging adapter refreshed if present, and
                // a reload block launched in the fragment's lifecycle scope so it is cancelled
                // with the fragment.
                layout.setRefreshing(false)
                val adapter = fragment.pagingAdapter
                adapter?.refresh()
                val scope = fragment.lifecycleScope
                CoroutineBuilders.launchDefault(scope, null, null, ReloadBlock(fragment, null, 2), 3)
            }
        }
    }

    /**
     * Stores the latest format of a load as the listener's pending format for its track type,
     * keyed to the session of the event's period.
     */
    override fun invoke(value: Any?) {
        val eventTime = first as EventTime
        val loadData = second as MediaLoadData
        val listener = value as MetricsListener
        val periodId = eventTime.mediaPeriodId
        // Events without a media period are ignored, since no session id can be resolved for them.
        if (periodId != null) {
            val format = loadData.format
            val reason = loadData.selectionReason
            val sessionManager = listener.sessionManager
            val timeline = eventTime.timeline
            val s = sessionManager.getSessionId(timeline, periodId)
            val record = FormatRecord(format, reason, s, 11)
            val trackType = loadData.trackType
            // 0 and 2 both update the video format
            if (trackType == 0) {
                listener.pendingVideoFormat = record
                return
            }
            if (trackType == 1) {
                listener.pendingAudioFormat = record
                return
            }
            if (trackType == 2) {
                listener.pendingVideoFormat = record
                return
            }
            // Track types other than 0 to 3 leave every pending format unchanged.
            if (trackType != 3) {
                return
            }
            listener.pendingTextFormat = record
            return
        }
    }

    /**
     * Runs the block on the given executor while linking the completer's future to a shared flag.
     */
    override fun runAsync(completer: Completer): Any? {
        val executor = first as Executor
        val block = second as () -> Any?
        val atomicBoolean = AtomicBoolean(false)
        val flagRunnable = FlagRunnable(atomicBoolean, 1)
        val future = completer.future
        if (future != null) {
            // The listener runs on the completing thread through the direct executor and shares
            // its AtomicBoolean with the task that runs the block.
            future.addListener(flagRunnable, DirectExecutor.INSTANCE)
        }
        executor.execute(CompleterTask(atomicBoolean, completer, block))
        // Unit is returned as the completer's tag; the result itself reaches the completer through
        // the task.
        return Unit
    }

    override fun execute2(): Any? {
        when(kind) {
            // Kind 22 deletes the given events by id in one statement, and only when the iterable
            // has at least one element.
            22 -> {
                val wh = first as wh_2
                val iterable = second as Iterable<*>
                val store = wh.c as SQLiteEventStore
                val it = iterable.iterator();
                if (it.hasNext()) {
                    val idList = SQLiteEventStore.toIdList(iterable);
                    val s = "DELETE FROM events WHERE _id in " + idList;
                    val compileStatement = store.getDb().compileStatement(s);
                    compileStatement.execute();
                }
                return null
            }
            else -> {
                // Other kinds record each map entry as a drop count for its key with the
                // invalid-payload reason.
                val wh = first as wh_2
                val hashMap = second as HashMap<String, Int>

                for (it in hashMap.entries) {
                    val store = (wh.i as HealthMetricsStore) as SQLiteEventStore
                    val count = it.value.toLong()
                    val key = it.key;
                    store.recordDropped(count, DropReason.INVALID_PAYLOD, key)
                }
                return null
            }
        }
    }

    /**
     * Only the first checked chip id is used; ids no branch matches leave navigation unchanged.
     */
    override fun onCheckedChanged(group: ChipGroup?, list: ArrayList<*>) {
        when (kind) {
            12 -> {
                val fragment = first as AnimeFragment
                val binding = second as AnimeTabsBinding
                val rootView: View? = fragment.rootView
                // Navigation is skipped unless the fragment's root view exists and is attached,
                // since the nav host can only be found from a live view.
                if (rootView != null && rootView.isAttachedToWindow) {
                    when (list[0] as Int?) {
                        R.id.anime -> (binding.navHost as FragmentContainerView).findNavController()
                            .navigate(R.id.nav_anime_list, null)
                        R.id.top_anime -> {
                            val navController = (binding.navHost as FragmentContainerView).findNavController()
                            val bundle = Bundle()
                            val destination = fragment.destination
                            // The top-anime screen gets the fragment's destination, defaulting to
                            // 0 when unset.
                            bundle.putInt("destination", destination ?: 0)
                            navController.navigate(R.id.nav_top_anime, bundle)
                        }
                        R.id.seasonal_anime -> (binding.navHost as FragmentContainerView).findNavController()
                            .navigate(R.id.nav_seasonal_anime, null)
                        // The reviews screen gets a bundle built from 1 and 0 under the topic
                        // keys; the manga branch uses 2 in the same place.
                        R.id.reviews -> (binding.navHost as FragmentContainerView).findNavController()
                            .navigate(R.id.nav_reviews, Outlines.twoIntBundle(1, 0, "topic", "topic_id"))
                    }
                }
            }
            14 -> {
                val fragment = first as CharactersFragment
                val binding = second as CharactersTabsBinding
                val rootView: View? = fragment.rootView
                if (rootView != null && rootView.isAttachedToWindow) {
                    when (list[0] as Int?) {
                        R.id.characters_list -> (binding.navHost as FragmentContainerView).findNavController()
                            .navigate(R.id.nav_characters_list, null)
                        R.id.most_popular_characters -> (binding.navHost as FragmentContainerView).findNavController()
                            .navigate(R.id.nav_most_popular_characters, null)
                        R.id.most_favorited_characters -> (binding.navHost as FragmentContainerView).findNavController()
                            .navigate(R.id.nav_most_favorited_characters, null)
                        R.id.characters_quotes -> (binding.navHost as FragmentContainerView).findNavController()
                            .navigate(R.id.nav_characters_quotes, null)
                    }
                }
            }
            15 -> {
                val fragment = first as CompaniesFragment
                val binding = second as CompaniesTabsBinding
                val rootView: View? = fragment.rootView
                if (rootView != null && rootView.isAttachedToWindow) {
                    when (list[0] as Int?) {
                        R.id.companies_list -> (binding.navHost as FragmentContainerView).findNavController()
                            .navigate(R.id.nav_companies_list, null)
                        R.id.most_favorited_companies -> (binding.navHost as FragmentContainerView).findNavController()
                            .navigate(R.id.nav_most_favorited_companies, null)
                    }
                }
            }
            17 -> {
                val fragment = first as MangaFragment
                val binding = second as MangaTabsBinding
                val rootView: View? = fragment.rootView
                if (rootView != null && rootView.isAttachedToWindow) {
                    when (list[0] as Int?) {
                        R.id.manga -> (binding.navHost as FragmentContainerView).findNavController()
                            .navigate(R.id.nav_manga_list, null)
                        R.id.top_manga -> (binding.navHost as FragmentContainerView).findNavController()
                            .navigate(R.id.nav_top_manga, null)
                        R.id.reviews -> (binding.navHost as FragmentContainerView).findNavController()
                            .navigate(R.id.nav_reviews, Outlines.twoIntBundle(2, 0, "topic", "topic_id"))
                    }
                }
            }
            else -> {
                val fragment = first as PeopleFragment
                val binding = second as PeopleTabsBinding
                val rootView: View? = fragment.rootView
                if (rootView != null && rootView.isAttachedToWindow) {
                    when (list[0] as Int?) {
                        R.id.people_list -> (binding.navHost as FragmentContainerView).findNavController()
                            .navigate(R.id.nav_people_list, null)
                        R.id.most_favorited_people -> (binding.navHost as FragmentContainerView).findNavController()
                            .navigate(R.id.nav_most_favorited_people, null)
                    }
                }
            }
        }
    }

    override fun run() {
        when(kind) {
            // Kind 28 replaces the holder's current state with the stored value, which may be
            // null.
            28 -> {
                val holder = first as StateHolder
                (holder.current) = second as State?
            }
            else -> {
                val pending = first as sf0
                val dismissType = second as DismissType?

                val handler = pending.I as DisplayCallbacksHandler
                val message = pending.K as InAppMessage?
                if (!message!!.metadata.testMessage) {
                    (handler.schedulerProvider as SchedulerProvider).runner()
                        .submit(handler.scheduleTarget, DeferredTask(handler, message, dismissType, 10))
                }
                // Dismiss listeners are notified whether or not the message is a test message.
                val it1 = handler.listeners.dismissListeners.values.iterator()

                // Tells each registered dismiss listener that the message was dismissed.
                while (it1.hasNext())
                    it1.next().messageDismissed(message)
            }
        }
    }

}
