/*
 * Runs one of many small deferred jobs (view tweaks, mention handling, player messages, spring
 * animation frames, emoji font loading and others) on an untyped target, with the job chosen by an
 * integer kind. A caller builds an instance from a target and a kind and hands it to a handler,
 * executor or view queue. run() then casts the target to the type that kind expects and does the
 * work once. Kind 6 reposts itself every five seconds and kind 13 asks for another choreographer
 * frame while animations remain, so those two repeat; the other kinds act once. A target of the
 * wrong type for its kind fails at the cast with a ClassCastException.
 */
package app.ui.adapter

import analytics.AnalyticsCollector
import analytics.EventEmitter
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.SystemClock
import android.os.Trace
import android.view.Choreographer
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.emoji2.emojipicker.EmojiView
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.PlayerView
import app.binding.AnimeDetailBinding
import app.binding.DetailScreenBinding
import callbacks.EmojiLoadCallback
import com.calmenex.animeista.ui.fragments.HomeFragment
import com.google.android.gms.internal.ads.pe0
import com.google.android.gms.internal.ads.vm1
import com.google.android.material.button.MaterialButton
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.textfield.TextInputLayout
import controls.ControlsUpdater
import emoji.FontLoader
import endicon.PopupSpinner
import endicon.PopupToggle
import frames.FrameCallbackAdapter
import app.shared.MultiHolder
import keys.Sink
import keys.Snapshot
import media.HandlerWrapper
import media.Logger
import media.SessionIdTask
import player.PlaybackPlayer
import player.PlaybackReceiver
import player.PlayerError
import player.PlayerInternal
import player.PlayerMessage
import app.ui.callbacks3.CommentsFragment
import app.ui.callbacks3.MultiCallback
import app.ui.CommentsBottomSheet
import spring.AnimationScheduler
import spring.SpringMotion
import state.ToggleState
import store.StoreTarget
import app.util3.AdHandler
import support.SourceHolder
import tasks.TaskSource
import text.toKString
import typefaces.TypefaceLoader
import util.CursorColumns
import video.BufferMonitor
import video.VideoState
import java.util.Collections
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

/**
 * Both fields are fixed at construction, so one instance always repeats the same job on the same
 * object; kind picks the branch in run() and must match the runtime type of target.
 */
class DispatchRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {

    /**
     * Only the message is kept, under kind 12; the owner argument is not stored, so the job
     * reaches nothing but the message itself.
     */
    constructor(owner: PlayerInternal, message: PlayerMessage) : this(message, 12)

    /**
     * Every branch reads its state from target when it runs, not when it is posted, so it sees any
     * change made in between; kinds outside 0–26 fall to the last branch.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // Both scale animations start from the same view animator, so X and Y return to
                // full size together.
                val button=target as LinearLayout
                button.animate().scaleX(1f).start()
                button.animate().scaleY(1f).start()
            }
            1 ->
            {
                val binding1 = target as PopupToggle
                binding1.setPopupVisible(true)
            }
            2 -> {
                val view = target as PopupSpinner
                // The view's popupShowing field is set to the popup's live state, so after this
                // runs it matches what is on screen.
                val isShowing = view.popup.isPopupShowing
                view.updatePopup(isShowing)
                view.popupShowing = isShowing
            }
            3 ->{
                val binding2=target as TextInputLayout
                binding2.G.requestLayout()
            }
            4 ->{
                // TextView.lineCount is 0 until layout has run, so if this runs before layout the
                // expand action is hidden; a synopsis of 4 lines hides it, and one of 5 or more
                // keeps it.
                val binding3 = target as AnimeDetailBinding
                if (binding3.synopsisText.lineCount < 5) {
                    binding3.actionSynopsisExpand.visibility = View.GONE
                }
            }
            5 ->{
                val vw=target as CommentsFragment
                // The stored query is reversed in place, so "ab" becomes "ba"; running this twice
                // restores the original order.
                vw.mentionQuery = StringBuilder(vw.mentionQuery).reverse().toString()
                // The save only happens when the query is longer than one character and the cursor
                // sits at the end of the draft. With a 10-character draft, a cursor at 10
                // qualifies and a cursor at 7 does not.
                val isMe: Boolean=
                    vw.mentionQuery.length > 1 && vw.draftText.length == vw.cursorPosition
                // Each mention type routes to a different favourites or watched call; types 2 to 5
                // first convert the query with their own marker character, and any other type does
                // nothing.
                when (vw.mentionType) {
                    1 -> {
                        if (isMe)
                        {
                            // A missing current user is sent as id 0, not skipped.
                            vw.postViewModel.addCharacterToFavorites(vw.currentUser?.id?:0, vw.mentionQuery)
                        }
                    }
                    2 -> {
                        if (isMe)
                        {
                            vw.postViewModel.addPersonToFavorites(vw.currentUser?.id?:0, vw.mentionQuery.toKString('@'))
                        }
                    }
                    3 -> {
                        if (isMe)
                        {
                            vw.postViewModel.addTitleToFavorites(vw.currentUser?.id?:0, vw.mentionQuery.toKString('>'))
                        }
                    }
                    4 -> {
                        if (isMe)
                        {
                            vw.postViewModel.addTitleToWatched(vw.currentUser?.id?:0, vw.mentionQuery.toKString('<'))
                        }
                    }
                    5 -> {
                        if (isMe)
                        {
                            vw.postViewModel.addTagToFavorites(vw.currentUser?.id?:0, vw.mentionQuery.toKString('^'))
                        }
                    }
                }
            }
            6 -> {
                // With 5 pages and currentItem 4, 4 equals 5 - 1, so the pager goes back to 0.
                // With no adapter the count falls back to 0, and -1 never matches a current item,
                // so the pager just steps forward.
                val vw1 = target as HomeFragment
                // Advances the pager, wrapping back to the first page after the last one
                if ((vw1.binding!!.pager.adapter?.itemCount
                        ?: 0) - 1 == vw1.binding!!.pager.currentItem
                ) {
                    vw1.binding!!.pager.c(0, true)
                } else {
                    vw1.binding!!.pager.c(
                        vw1.binding!!.pager.currentItem + 1,
                        true
                    )
                }
                // The job reposts a fresh instance of itself, so the page turns every five seconds
                // until something removes the callbacks from this handler.
                vw1.handler.postDelayed(DispatchRunnable(vw1, 6), 5000L)
            }
            7 ->{
                val binding4 = target as DetailScreenBinding
                if (binding4.synopsisText.lineCount < 5) {
                    binding4.actionSynopsisExpand.visibility = View.GONE
                }
            }
            8 ->{
                // The submitted callback uses kind 15 of its own dispatcher with this holder as
                // its target.
                val view = target as SourceHolder
                (view.source as TaskSource).submit(
                MultiCallback(view,15)
                )
            }
            9 -> {
                // The holder's target must be the Context that registered the receiver kept in
                // extra.
                val bind = target as MultiHolder
                (bind.target as Context).unregisterReceiver(bind.extra as PlaybackReceiver)
            }
            10 -> {
                val bind = target as PlaybackReceiver
                // The play state changes only while the manager reports the receiver as
                // registered; otherwise the job does nothing.
                if (bind.manager.registered) {
                    bind.listener.player.applyPlayState(3, false)
                }
            }
            11 -> {
                val bind = target as PlaybackPlayer
                val state = bind.eventState
                // A new audio session id is generated for each run; it is stored on the event
                // state and then sent on in a task.
                val session: Int = androidx.datastore.preferences.protobuf.j1_2.j(bind.context)
                    .generateAudioSessionId()
                state.H = session
                val l = SessionIdTask(state, session, 0)
                val v = state.E as HandlerWrapper
                // The task is posted only while the handler's looper thread is alive; if that
                // thread has ended, the id is still stored in state but the task is dropped.
                if (v.handler.looper.thread.isAlive) {
                    v.post(l)
                }
            }
            12 -> {
                val bind=target as PlayerMessage
                try {
                    synchronized(bind) {}
                    // markProcessed runs in finally, so the message is marked as processed even
                    // when its handler throws.
                    try {
                        bind.target.handleMessage(bind.type, bind.payload)
                    } finally {
                        bind.markProcessed(true)
                    }
                } catch (ex: PlayerError) {
                    // A PlayerError is logged and then rethrown wrapped in a RuntimeException, so
                    // it still reaches the thread that runs this job.
                    Logger.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", ex)
                    throw RuntimeException(ex)
                }
            }
            13 -> {
                // Advances every registered spring animation by one frame
                val bind=target as AnimationScheduler
                val c=bind.provider.owner as AnimationScheduler
                // One timestamp is taken for the whole pass, so every animation steps against the
                // same frame time.
                val currentTime = SystemClock.uptimeMillis()
                val animationList = c.animations
                val ignoredCallbacksThreshold = SystemClock.uptimeMillis()

                var i = 0
                while (i < animationList.size) {
                    // Slots may be null because finished animations are blanked during the pass
                    // rather than removed; the index still advances before the null check.
                    val animation = animationList.get(i) as SpringMotion?
                    i++
                    if (animation == null) continue
                    // An entry in delays holds callbacks back until that time. An entry older than
                    // this pass is removed and the animation runs; an entry at or after this pass
                    // skips the animation for this frame.
                    val ignoreCallbacksUpTo = c.delays.get(animation) as Long?
                    if (ignoreCallbacksUpTo != null) {
                        if (ignoreCallbacksUpTo < ignoredCallbacksThreshold) {
                            c.delays.remove(animation)
                        } else {
                            continue
                        }
                    }
                    val lastFrameTime = animation.lastFrameTime
                    // A lastFrameTime of 0 marks the first frame. The frame is only stamped and
                    // the current value applied, with no spring step, because there is no elapsed
                    // time yet.
                    if (lastFrameTime == 0L) {
                        animation.lastFrameTime = currentTime
                        animation.applyValue(animation.value)
                    } else {
                        animation.lastFrameTime = currentTime
                        val scale = SpringMotion.getScheduler().durationScale
                        // Elapsed time is divided by the duration scale. With 16 ms elapsed and a
                        // scale of 0.5, deltaT is 32 ms. A scale of 0 gives the largest Int value
                        // instead, so the spring steps far enough to settle.
                        val deltaT = if (scale == 0.0f) 2147483647L else ((currentTime - lastFrameTime) / scale).toLong()
                        val finished: Boolean
                        // An end request skips physics: any pending target is applied first, then
                        // the value jumps to the final position with zero velocity and the
                        // animation counts as finished.
                        if (animation.endRequested) {
                            val pending = animation.pendingPosition
                            if (pending != Float.MAX_VALUE) {
                                animation.spring.finalPosition = pending.toDouble()
                                animation.pendingPosition = Float.MAX_VALUE
                            }
                            animation.value = animation.spring.finalPosition.toFloat()
                            animation.velocity = 0.0f
                            animation.endRequested = false
                            finished = true
                        } else {
                            if (animation.pendingPosition != Float.MAX_VALUE) {
                                val spring = animation.spring
                                // A pending target splits the step in half: the first half runs
                                // toward the old final position, the second toward the new one.
                                // Integer halving drops an odd millisecond, so 33 ms becomes two
                                // 16 ms steps.
                                val halfDelta = deltaT / 2L
                                val midState = spring.update(animation.value.toDouble(), animation.velocity.toDouble(), halfDelta)
                                val nextSpring = animation.spring
                                nextSpring.finalPosition = animation.pendingPosition.toDouble()
                                animation.pendingPosition = Float.MAX_VALUE
                                val endState = nextSpring.update(midState.value.toDouble(), midState.velocity.toDouble(), halfDelta)
                                animation.value = endState.value
                                animation.velocity = endState.velocity
                            } else {
                                val endState = animation.spring.update(animation.value.toDouble(), animation.velocity.toDouble(), deltaT)
                                animation.value = endState.value
                                animation.velocity = endState.velocity
                            }
                            animation.value = Math.max(animation.value, -Float.MAX_VALUE)
                            animation.value = Math.min(animation.value, Float.MAX_VALUE)
                            val position = animation.value
                            val velocity = animation.velocity
                            val spring = animation.spring
                            // The animation settles only when its speed and its distance to the
                            // final position are both below their thresholds; if either is not, it
                            // keeps running.
                            if (!(Math.abs(velocity) < spring.velocityThreshold) ||
                                !(Math.abs(position - spring.finalPosition.toFloat()) < spring.valueThreshold)
                            ) {
                                finished = false
                            } else {
                                // On settling, the value snaps exactly to the final position and
                                // velocity is set to 0, so the last applied value has no drift.
                                animation.value = animation.spring.finalPosition.toFloat()
                                animation.velocity = 0.0f
                                finished = true
                            }
                        }
                        animation.value = Math.min(animation.value, Float.MAX_VALUE)
                        animation.value = Math.max(animation.value, -Float.MAX_VALUE)
                        animation.applyValue(animation.value)
                        if (finished) {
                            val endListeners = animation.endListeners
                            // A finished animation is stopped, its delay entry is dropped and its
                            // list slot is set to null instead of being removed, so the indexes of
                            // the loop in progress stay valid.
                            animation.running = false
                            val scheduler = SpringMotion.getScheduler()
                            scheduler.delays.remove(animation)
                            val scheduled = scheduler.animations
                            val index = scheduled.indexOf(animation)
                            if (index >= 0) {
                                scheduled.set(index, null)
                                scheduler.listDirty = true
                            }
                            // Resetting lastFrameTime to 0 makes a restarted animation begin with
                            // a first-frame pass again.
                            animation.lastFrameTime = 0L
                            for (j in 0 until endListeners.size) {
                                if (endListeners.get(j) != null) {
                                    throw pe0.j(j, endListeners)
                                }
                            }
                            // Null listener entries are removed from the end backward, so removing
                            // one does not shift the indexes still to be checked.
                            for (j in endListeners.size - 1 downTo 0) {
                                if (endListeners.get(j) == null) {
                                    endListeners.removeAt(j)
                                }
                            }
                        }
                    }
                }
                // Null slots left by finished animations are removed only once, after the pass,
                // and only if one was blanked.
                if (c.listDirty) {
                    for (j in animationList.size - 1 downTo 0) {
                        if (animationList.get(j) == null) {
                            animationList.removeAt(j)
                        }
                    }
                    // The idle callback fires only when the list has just become empty and the
                    // device runs API 33 or later.
                    if (animationList.size == 0 && Build.VERSION.SDK_INT >= 33) {
                        c.idleCallback.onIdle()
                    }
                    c.listDirty = false
                }
                // The next frame is requested only while animations remain, so the loop stops by
                // itself once all have finished.
                if (animationList.size > 0) {
                    (c.scheduler.choreographer as Choreographer).postFrameCallback(FrameCallbackAdapter(c.frameRunnable))
                }
            }
            14 -> {
                val bind=target as AnalyticsCollector
                // The event is sent before the listener set is released, so current listeners
                // still receive it.
                bind.sendEvent(bind.eventTime(), 
                    1028,
                    EventEmitter(7))
                bind.listeners.release()
            }
            15 -> {
                val vw=target as CommentsBottomSheet
                // Same flow as kind 5, but on the bottom sheet's lastText and viewModel. The text
                // is reversed in place, and it is saved only when it is longer than one character
                // and the cursor is at the end of the draft.
                vw.lastText = StringBuilder(vw.lastText).reverse().toString()
                val isMe: Boolean=
                    vw.lastText.length > 1 && vw.draftText.length == vw.cursorPosition
                when (vw.mentionType) {
                    1 -> {
                        if (isMe)
                        {
                            vw.viewModel.addCharacterToFavorites(vw.currentUser?.id?:0, vw.lastText)
                        }
                    }
                    2 -> {
                        if (isMe)
                        {
                            vw.viewModel.addPersonToFavorites(vw.currentUser?.id?:0, vw.lastText.toKString('@'))
                        }
                    }
                    3 -> {
                        if (isMe)
                        {
                            vw.viewModel.addTitleToFavorites(vw.currentUser?.id?:0, vw.lastText.toKString('>'))
                        }
                    }
                    4 -> {
                        if (isMe)
                        {
                            vw.viewModel.addTitleToWatched(vw.currentUser?.id?:0, vw.lastText.toKString('<'))
                        }
                    }
                    5 -> {
                        if (isMe)
                        {
                            vw.viewModel.addTagToFavorites(vw.currentUser?.id?:0, vw.lastText.toKString('^'))
                        }
                    }
                }
            }
            16 -> {
                val button2=target as MaterialButton
                MaterialButton.a(button2)
            }
            17 -> {
                // Clearing extra first lets a new write be queued while this one is still being
                // written.
                val factory = target as MultiHolder
                (factory.extra as AtomicReference<Any?>).set(null)
                var rules: Map<String, String>? = null
                synchronized(factory) {
                    val marked = factory.target as AtomicMarkableReference<Snapshot>
                    // The mark flags unsaved changes; if it is not set, nothing is copied and
                    // nothing is written.
                    if (marked.isMarked) {
                        val aggregator = marked.reference
                        synchronized (aggregator) {
                            // The values are copied under the snapshot's own lock into an
                            // unmodifiable map, so later edits to the snapshot do not change what
                            // is written.
                            rules = Collections.unmodifiableMap(HashMap(aggregator.values))
                        }
                        // The reference is kept and only the mark is cleared, so the same changes
                        // are not written twice.
                        marked.set(marked.reference, false)
                    }
                }
                // Writes the collected values outside the lock
                val collected = rules
                if (collected != null) {
                    val store = factory.holder as StoreTarget
                    (store.target as Sink).write(
                        (store.kind as String),
                        collected,
                        factory.flag
                    )
                }
            }
            18 -> {
                val kb=target as ImageView
                kb.sendAccessibilityEvent(128)
            }
            19 -> {
                val view = target as EmojiView
                view.sendAccessibilityEvent(128)
            }
            20 ->{
                val s=target as BufferMonitor
                // The state is marked stale only once at least 300000 ms have built up; the
                // counter then restarts from 0.
                if (s.elapsedMs >= 300000L) {
                    (s.owner.state as VideoState).stale = true
                    s.elapsedMs = 0L
                }
            }
            21 -> {
                val bar=target as DefaultTimeBar
                DefaultTimeBar.u0
                bar.d(false)
            }
            22 -> {
                val l=target as ControlsUpdater
                l.update()
            }
            23 -> {
                val view=target as PlayerView
                view.invalidate()
            }
            24 -> {
                val bl=target as CarouselLayoutManager
                bl.u0()
            }
            25 ->{
                val handler=target as ToggleState
                val clock = handler.paused
                // enabled can only stay true or become false here: it stays on only when it was
                // already on and the state is not paused.
                handler.enabled = handler.enabled && !clock
            }
            26 ->{
                // Loads the emoji font and reports the result to the callback
                val loader=target as FontLoader
                    // If no callback is registered, run() returns before any font is fetched, so
                    // no loading work is done.
                    synchronized(loader.lock) {
                        if ((loader.callback == null)) {
                            return
                        }
                    }
                    try {
                        val result = loader.fetchFonts()
                        val statusCode = result.statusCode
                        // Any status other than 0 ends in the catch block below, which reports the
                        // failure to the callback.
                        if (statusCode == 2) {
                            // Waits until the lock is free before checking the status
                            synchronized(loader.lock) {
                            }
                        }

                        if (statusCode != 0) {
                            throw RuntimeException(
                                "fetchFonts result is not OK. (" +
                                        statusCode + ")"
                            )
                        }

                        val metadataRepo: AdHandler = try {
                            // The trace sections are nested and each is closed in a finally, so
                            // they stay balanced even when loading throws.
                            Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                            Trace.beginSection(android.support.v4.media.session.a_2.G("TypefaceCompat.createFromFontInfo"))
                            val typeface: Typeface? = try {
                                TypefaceLoader.impl.i(loader.context, arrayOf(result), 0)
                            } finally {
                                Trace.endSection()
                            }
                            val buffer =
                                com.bumptech.glide.f_2.A(loader.context, result.path)
                            // A missing buffer or typeface is turned into an exception, so the
                            // failure path reports it like any other error.
                            if ((buffer == null || typeface == null)) {
                                throw RuntimeException("Unable to open file.")
                            }
                            try {
                                Trace.beginSection("EmojiCompat.MetadataRepo.create")
                                AdHandler(
                                    typeface,
                                    CursorColumns.read(buffer)
                                )
                            } finally {
                                Trace.endSection()
                            }
                        } finally {
                            Trace.endSection()
                        }
                        // The callback is read again under the lock, because it may have been
                        // cleared while the font was loading; if it is now null, the result is
                        // dropped.
                        synchronized(loader.lock) {
                            val callback: EmojiLoadCallback? =
                                loader.callback
                            if (callback != null) {
                                callback.loaded(metadataRepo)
                            }
                        }
                        // clear() runs on both the success path and the failure path, after the
                        // callback has been told the result.
                        loader.clear()
                        return
                    } catch (throwable: Throwable) {
                        synchronized(loader.lock) {
                            val callback: EmojiLoadCallback? =
                                loader.callback
                            if (callback != null) {
                                callback.failed(throwable)
                            }
                        }
                        loader.clear()
                        return
                    }
            }
            else -> {
                // Any kind not listed above lands here, so the target must be of this type.
                val result=target as vm1
                synchronized(result.b) {
                    // Nothing changes once n is set. Otherwise m counts down by one per run:
                    // reaching exactly 0 calls a(), and going below 0 stores an
                    // IllegalStateException in o instead.
                    if (!result.n) {
                        result.m--
                        if (result.m <= 0) {
                            if (result.m < 0) {
                                IllegalStateException().let {
                                    // Taking the same lock again is allowed because Java monitors
                                    // are reentrant, so the inner block cannot deadlock against
                                    // the outer one.
                                    synchronized(result.b) { result.o = it }
                                }
                            } else {
                                result.a()
                            }
                        }
                    }
                }
            }
        }

    }


}
