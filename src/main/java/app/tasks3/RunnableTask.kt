/*
 * Packs a deferred action and its two arguments into one Runnable, so the action can be posted and
 * run later. The kind number selects the action. first and second are cast to the types that
 * branch expects, and a mismatch fails only when run is called. The branches forward playback
 * reports, notify state listeners, render an emoji bitmap, send analytics and audio events, report
 * an experiment, cancel work, upload with raised priority, or complete a select clause. Every kind
 * from 11 up, and every negative kind, falls through to the select branch.
 */
package app.tasks3

import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackStateEvent
import android.os.Handler
import android.text.Layout
import android.text.Spanned
import android.text.StaticLayout
import android.util.Log
import androidx.emoji2.emojipicker.EmojiPickerView
import androidx.emoji2.emojipicker.EmojiView
import androidx.media3.ui.PlayerView
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import audio.AudioEventTask
import audio.AudioRenderer
import audio.AudioTrackConfig
import com.calmenex.animeista.R
import com.google.android.gms.internal.ads.i6_2
import com.google.android.gms.internal.ads.ri1
import com.google.android.gms.internal.measurement.c4_2
import db.RoomDb
import db.SqlQuery
import dbutil.QueryRunner
import emoji.EmojiReplacer
import emojidata.BundledEmojiListLoader
import experiments.ExperimentException
import experiments.ExperimentInfo
import handlers.ItemActionHandler
import listeners.StateListener
import media.HandlerPair
import messaging.ExperimentReporter
import player.PlayerComponentListener
import protos.ExperimentPayload
import reports.ReportSendQueue
import runtime.DeliveryContext
import runtime.DeliveryRuntime
import scheduling.WorkRuntime
import selects.SelectionHandle
import selects.SelectionImpl
import selects.TimeoutClause
import source.MediaPeriodKey
import trackers.StateTracker
import transport.EventPriority
import workdao.WorkSpecQueries
import workutils.WorkCanceller
import java.util.ArrayList
import java.util.Date
import java.util.UUID
import java.util.concurrent.CountDownLatch

/**
 * Both arguments are nullable; only branch 3 copes with a null first argument.
 */
class RunnableTask(val kind: Int, val first: Any?, val second: Any?) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val listener = first as ItemHolder
                val playbackMetrics = second as PlaybackMetrics
                ItemHolder.reportPlaybackMetrics(listener, playbackMetrics)
            }
            1 -> {
                val listener = first as ItemHolder
                val playbackStateEvent = second as PlaybackStateEvent
                ItemHolder.reportPlaybackStateEvent(listener, playbackStateEvent)
            }
            2 -> {
                // Each listener receives tracker.currentState read at its own iteration, so a
                // state change during the loop reaches only the later listeners.
                val listeners = first as List<*>
                val tracker = (second as StateTracker)
                for (listener in listeners) {
                    (listener as StateListener).onStateChanged(tracker.currentState)
                }
            }
            3 -> {
                // A null emoji only clears the bitmap; the view is not invalidated in that case.
                val emoji = first as CharSequence?
                val view = second as EmojiView
                val current = view.E
                if (emoji != null) {
                    // Drawing happens only when emoji equals view.F. Otherwise the bitmap keeps
                    // its old content, but the view is still invalidated.
                    if (emoji == view.F) {
                        // When EmojiPickerView.N is set, the text is run through the replacer over
                        // its full range. A null result falls back to the original text.
                        val second: CharSequence = if (EmojiPickerView.N) {
                            val replacer = EmojiReplacer.get()
                            replacer.process(0, emoji.length, emoji) ?: emoji
                        } else {
                            emoji
                        }
                        // The variant lookup uses the unprocessed emoji. It throws if the bundled
                        // list has not been loaded yet.
                        val hasEmojiGlyph: Boolean = if (view.C) {
                            val variants = BundledEmojiListLoader.c
                                ?: throw IllegalStateException("BundledEmojiListLoader.load is not called or complete")
                            variants.containsKey(emoji)
                        } else {
                            false
                        }
                        val linearGradient = view.D
                        // Color 0 is fully transparent, so the previous glyph is wiped before the
                        // new one is drawn onto the same bitmap.
                        current.eraseColor(0)
                        val canvas = Canvas(current)

                        // Spanned text is laid out with StaticLayout so that its spans render. The
                        // text is centered across the full canvas width, with no extra font
                        // padding.
                        if (second is Spanned) {
                            val staticLayout = StaticLayout.Builder.obtain(
                                second, 0, second.length, linearGradient,
                                canvas.width
                            ).setAlignment(Layout.Alignment.ALIGN_CENTER)
                                .setLineSpacing(0.0f, 1.0f).setIncludePad(false)
                                .build()
                            staticLayout.draw(canvas)
                        } else {
                            // Plain text is centered horizontally, for example canvas 100 and text
                            // 60 gives x of 20. The baseline sits at -fontMetrics.top, so the
                            // tallest glyphs touch the top edge.
                            val textWidth = linearGradient
                                .measureText(second, 0, second.length)
                            canvas.drawText(
                                second, 0, second.length,
                                (canvas.width - textWidth) / 2,
                                -linearGradient.fontMetrics.top,
                                linearGradient
                            )
                        }

                        if (hasEmojiGlyph) {
                            val indicator = view.context.getDrawable(R.drawable.variant_availability_indicator)
                            if (indicator != null) {
                                val width = canvas.width
                                val height = canvas.height
                                val indicatorWidth: Int = view.context.resources.getDimensionPixelSize(
                                    R.dimen.variant_availability_indicator_width
                                )
                                val indicatorHeight: Int = view.context.resources.getDimensionPixelSize(
                                    R.dimen.variant_availability_indicator_height
                                )
                                // The indicator is pinned to the bottom-right corner. For example,
                                // a 100 by 100 canvas with a 10 by 10 indicator gives Rect(90, 90,
                                // 100, 100).
                                indicator.bounds = Rect(
                                    width - indicatorWidth, height - indicatorHeight,
                                    width, height
                                )
                            }
                            indicator!!.draw(canvas)
                        }
                        // The description is formatted from view.F, which matched emoji at this
                        // point.
                        view.contentDescription =
                            view.context.getString(R.string.emoji_content_desc, view.F)
                    }
                    view.invalidate()
                } else {
                    current.eraseColor(0)
                }
            }
            4 -> {
                val pair = first as HandlerPair
                // Waits until the lock is free.
                synchronized(second as ri1) {}
                // The monitor is released right after it is entered, so the event below is sent
                // without holding that lock.
                val componentListener = pair.listener as PlayerComponentListener
                val collector: EventCollector = componentListener.owner.analyticsCollector
                // The event time is built for the period tracker's current reading period, which
                // may be null.
                collector.sendEvent(
                    collector.eventTimeFor(collector.periodTracker.readingPeriod as MediaPeriodKey?),
                    1013,
                    AnalyticsEvent(0xf)
                )
            }
            5 -> {
                val actionHandler = first as ItemActionHandler
                val config = second as AudioTrackConfig
                val pair = (actionHandler.target as AudioRenderer).eventPair
                // When the renderer's pair has no handler, nothing is posted and the config is
                // dropped.
                val postHandler = (pair.handler as Handler?)
                postHandler?.post(AudioEventTask(pair, config, 2))
            }
            6 -> {
                val playerView: PlayerView = (first as PlayerView)
                val bitmap: Bitmap = (second as Bitmap)
                PlayerView.a(playerView, bitmap)
            }
            7 -> {
                val reporter: ExperimentReporter = (first as ExperimentReporter)
                val payload = (second as ExperimentPayload)
                // All payload reads and the report are inside the try. An ExperimentException is
                // logged and swallowed, while other exceptions still propagate out of run.
                try {
                    val experimentId = payload.experimentId()
                    val variantId = payload.variantId()
                    val triggerEvent = payload.triggerEvent()
                    val startTime = Date(payload.startTimeMillis())
                    val triggerTimeout = payload.triggerTimeoutMillis()
                    val timeToLive = payload.timeToLiveMillis()
                    val info = ExperimentInfo(experimentId, variantId, triggerEvent, startTime, triggerTimeout, timeToLive)
                    c4_2.l("Updating active experiment: $payload")
                    val abTesting = reporter.abTesting
                    abTesting.reportActiveExperiment(info)
                } catch (e: ExperimentException) {
                    Log.e(
                        "FIAM.Headless",
                        "Unable to set experiment as active with ABT, missing analytics?\n"+ e.message
                    )
                }
            }
            8 -> {
                val runtime: WorkRuntime = (first as WorkRuntime)
                val uuid: UUID = (second as UUID)
                val id: String = uuid.toString()
                WorkCanceller.cancelWork(runtime, id)
            }
            9 -> {
                val workDatabase: WorkDatabase = (first as WorkDatabase)
                val runtime: WorkRuntime = (second as WorkRuntime)
                // The queries object's own database is used for the lookup below, not workDatabase
                // directly.
                val queries: WorkSpecQueries = workDatabase.C()
                // Selects ids of work specs tagged offline_ping_sender_work whose state is not 2,
                // 3 or 5. The single ? is bound to the tag.
                val s = "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN"+
                        " (SELECT work_spec_id FROM worktag WHERE tag=?)"
                // The argument count of 1 must match the single placeholder bound on the next
                // line.
                val query: SqlQuery = SqlQuery.acquire(1, s)
                query.bindString(1, "offline_ping_sender_work")
                val database: RoomDb = queries.database as WorkDatabase_Impl
                // Querying is refused while the calling thread is inside a transaction.
                database.assertNotInTransaction()
                val cursor: Cursor = QueryRunner.query(database, query)
                val ids: MutableList<String>
                // The finally closes the cursor and releases the query even if reading a row
                // throws. Ids are collected first, so the cursor is closed before any cancellation
                // starts.
                try {
                    ids = ArrayList(cursor.count)
                    while (cursor.moveToNext()) {
                        ids.add(cursor.getString(0))
                    }
                } finally {
                    cursor.close()
                    query.release()
                }
                val count = ids.size
                // Each matching id is cancelled on its own; an empty result cancels nothing.
                for (i2 in 0 until count) {
                    val str: String = ids[i2]
                    WorkCanceller.cancelWork(runtime, str)
                }
            }
            10 -> {
                val queue = (first as ReportSendQueue)
                val countDownLatch: CountDownLatch = (second as CountDownLatch)
                // Every exception from the upload is swallowed, so countDown always runs and a
                // thread waiting on the latch is never left blocked by a failed upload.
                try {
                    val transport: i6_2 = queue.transport
                    val context = transport.D as DeliveryContext
                    // Only the copy made by withPriority carries HIGHEST priority; the transport's
                    // own context is left as it was.
                    val prioritized: DeliveryContext = context.withPriority(EventPriority.HIGHEST)
                    val uploader = DeliveryRuntime.instance().uploader
                    uploader.upload(prioritized, 1)
                } catch (e: Exception) {
                }
                countDownLatch.countDown()
            }
            else -> {
                // The timeout clause is offered to the selection with Unit as its result. Whether
                // it wins depends on trySelect.
                val selection = first as SelectionHandle
                val clause = second as TimeoutClause
                (selection as SelectionImpl).trySelect(clause, Unit)
            }
        }
    }
}
