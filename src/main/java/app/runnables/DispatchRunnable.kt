/*
 * Packs many unrelated deferred actions into one Runnable: the constructor stores a target object
 * and an integer kind, and run() casts the target to the type that kind expects and performs one
 * action on it. The actions span several areas: view and drawer housekeeping, gRPC-style channel
 * and transport state changes, a queued-operation session, an in-app message window, socket
 * teardown, a task-queue worker loop and pruning of a stored App Set ID. Nothing is shared between
 * instances; each instance's behaviour is fixed at construction. Callers must pair each kind with
 * the matching target type, because every branch casts without checking.
 */
package app.runnables

import android.content.Context
import android.graphics.PixelFormat
import android.graphics.Point
import android.os.SystemClock
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import androidx.appcompat.widget.SearchView.SearchAutoComplete
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import animators.SlideListener
import appset.AppSetIdHelper
import bannerbindings.BannerBinding
import channel.AtomicLimit
import channel.CallWrapper
import channel.ChannelRunnable
import channel.ContactsClickListener
import channel.DeferredCall
import channel.FragmentSuspendAction
import channel.Host
import channel.ItemActionHandler
import channel.LazyStoreSupplier
import channel.ScheduledAction
import channel.StreamCallback
import channel.StreamState
import channel.Subchannel
import channel.SubstreamTask
import channel.ViewModelOwnerFactory
import channelcore.CallStatus
import channelcore.ChannelState
import channelcore.PendingClientCall
import com.bumptech.glide.c_2
import com.google.android.gms.internal.ads.mm
import com.google.android.gms.internal.ads.u10
import com.google.android.material.textfield.TextInputLayout
import dispatch.DispatchCallback
import dragging.DragController
import drawer.DrawerDragCallback
import drawer.DrawerParams
import java.io.IOException
import java.util.ArrayDeque
import java.util.logging.Level
import limits.LimitIncrease
import listeners.ListenerHolder
import listeners.PendingListener
import listviews.HoverListView
import messagedisplay.ShowMessageTask
import messageui.DisplayLog
import messageui.MessageWindowManager
import messageui.SwipeTouchListener
import messageui.WindowSwipeTouchListener
import operations.OperationQueue
import queuedops.QueuedOperation
import queuedops.SessionOperation
import requests.RequestClient
import tasks.Task
import tasks.TaskQueue
import tracing.Tracer
import transport.AsyncSocketSink
import transport.ClientTransport
import transport.TransportStreamState
import webviews.WebViewHolder

/**
 * Passing a target whose type does not match the branch for the given kind makes run() throw
 * ClassCastException. Any kind outside 0 to 28 falls through to the App Set ID branch.
 */
class DispatchRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    /**
     * Binds kind 2, so running this instance destroys the holder's WebView.
     */
    constructor(holder: WebViewHolder) : this(holder.webView, 2)

    override fun run() {
        when(kind) {
            0 -> (target as StaggeredGridLayoutManager).J0()
            // The listener is read and notified under the holder's lock, so it cannot be swapped
            // between the read and the notify call.
            1 -> (target as ListenerHolder).run {
                synchronized(lock) {
                    (listener as PendingListener?)?.notifyListener()
                }
            }
            2 -> (target as WebView).destroy()
            3 -> (target as DragController).setDragState(0)
            4 -> {
                // Wraps the session in a new operation and appends it to the queue's pending
                // deque. It starts the queue only when no operation is current; otherwise the new
                // one waits in the deque behind the running one.
                val session = (target as RequestClient).session
                val queue = session.operationQueue as OperationQueue
                val operation: QueuedOperation = SessionOperation(session)
                operation.queue = queue
                (queue.pending as ArrayDeque<Any?>).add(operation)
                if (queue.current == null) {
                    queue.runNext()
                }
            }
            5 -> {
                val state = target as StreamState
                try {
                    // startTask() sits inside the outer try, so a failure there is also routed to
                    // deframeFailed.
                    Tracer.startTask()
                    val impl = try {
                        val traceImpl = Tracer.impl
                        traceImpl.javaClass
                        val deframer = state.deframer
                        // A closed deframer is skipped, so no deliveries are added after close.
                        // Otherwise two deliveries are credited before deliver() is asked to
                        // process them.
                        if (!deframer.isClosed()) {
                            deframer.pendingDeliveries += 2L
                            deframer.deliver()
                        }
                        traceImpl
                    } catch (e: Throwable) {
                        // The body's exception stays primary: a second failure while touching the
                        // tracer is attached to it as suppressed, then the original is rethrown to
                        // the outer catch.
                        try {
                            Tracer.impl.javaClass
                        } catch (e2: Throwable) {
                            e.addSuppressed(e2)
                        }
                        throw e
                    }
                    impl.javaClass
                } catch (e: Throwable) {
                    (state as TransportStreamState).deframeFailed(e)
                }
            }
            6 -> (target as DeferredCall).delegate.execute()
            7 -> ((target as u10).D as StreamCallback).process()
            8 -> {
                // The captured transport is shut down only after both subchannel fields are
                // cleared, so the subchannel no longer refers to it once shutdown begins.
                val subchannel = (target as ChannelRunnable).owner as Subchannel
                val transport = subchannel.activeTransport
                subchannel.pendingTransport = null
                subchannel.activeTransport = null
                transport.shutdown(CallStatus.CLOSED.withDescription("InternalSubchannel closed transport due to address change"))
            }
            9 -> ((target as mm).C as Host).exitIdleMode()
            10 -> (target as Host).run {
                // Without a balancer helper the branch does nothing. With one, it shuts the
                // resolver down, reprocesses the delayed transport with null, logs and moves the
                // state manager to IDLE before the in-use check.
                if (balancerHelper != null) {
                    shutdownResolver(true)
                    val inUse = arrayOfNulls<Any>(2)
                    val transport = delayedTransport
                    transport.reprocess(null)
                    channelLogger.log(2, "Entering IDLE state")
                    stateManager.gotoState(ChannelState.IDLE)
                    val tracker = inUseTracker
                    // Only these two objects are checked against the tracker's in-use set.
                    inUse[0] = pendingCallsMarker
                    inUse[1] = transport
                    tracker.javaClass
                    // Leave idle mode again if anything is still in use
                    for (candidate in inUse) {
                        if ((tracker.inUseObjects as Set<*>).contains(candidate)) {
                            exitIdleMode()
                            return
                        }
                    }
                }
            }
            11 -> (target as FragmentSuspendAction).host.run {
                // The idle timer is reset on every run. The resolver is refreshed only once it has
                // been started.
                idleTimer.reset()
                if (resolverStarted) {
                    nameResolver.refresh()
                }
            }
            12 -> (target as ViewModelOwnerFactory).host.exitIdleMode()
            13 -> {
                val subchannel = (target as LazyStoreSupplier).subchannel
                val status = Host.SHUTDOWN_STATUS
                // Shutdown is not applied directly here; a ChannelRunnable of kind 15 carrying the
                // shutdown status is queued on the subchannel's sync context.
                subchannel.syncContext.execute(ChannelRunnable(15, subchannel, status))
            }
            14 -> (target as ItemActionHandler).run {
                // The finished task reference is cleared before the retry check, so the handler no
                // longer points at this task when retry() runs.
                scheduledTask = null
                if (retryPolicy.shouldRetry()) {
                    retry()
                }
            }
            15 -> ((target as CallWrapper).call as PendingClientCall).drainPending()
            16 -> (target as ContactsClickListener).run {
                // Once cancelled, the pending stream is never flushed by this branch.
                if (!cancelled) {
                    pendingStream.flush()
                }
            }
            17 -> (target as SubstreamTask).run {
                val owner = parent.owner as ContactsClickListener
                owner.commit(substream)
            }
            18 -> (target as ScheduledAction).perform()
            19 -> (target as ShowMessageTask).run {
                val fiamManager = display
                val fiamState = fiamManager.windowManager
                val fiam = binding
                val current = fiamState.currentBinding
                // Only one message window may be visible at a time: a stored binding whose root
                // view is still shown blocks the new one. A finishing or destroyed activity also
                // blocks it.
                if (current != null && current.getRootView().isShown) {
                    DisplayLog.info("Fiam already active. Cannot show new Fiam.")
                } else if (!activity.isFinishing && !activity.isDestroyed) {
                    val attrs = fiam.getConfig()
                    val p = WindowManager.LayoutParams(
                        attrs.windowWidth, attrs.windowHeight, WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG,
                        attrs.windowFlag, PixelFormat.TRANSLUCENT
                    )
                    val screenRect = MessageWindowManager.getInsetDimensions(activity)
                    // Only the vertical bits are tested. For example, TOP or CENTER_HORIZONTAL
                    // (0x31) masked with TOP (0x30) gives 0x30, so y becomes the top inset. BOTTOM
                    // (0x50) masked gives 0x10, so y stays 0.
                    if ((attrs.windowGravity and Gravity.TOP) == Gravity.TOP) {
                        p.y = screenRect.top
                    }
                    p.dimAmount = 0.3f
                    p.gravity = attrs.windowGravity
                    p.windowAnimations = 0

                    val windowflmr = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    // The root view is added as an attached dialog window on the activity's own
                    // window manager, using the size and flags from the binding's config.
                    windowflmr.addView(fiam.getRootView(), p)

                    val inset = MessageWindowManager.getInsetDimensions(activity)
                    DisplayLog.pair("Inset (top, bottom)", inset.top, inset.bottom)
                    DisplayLog.pair("Inset (left, right)", inset.left, inset.right)

                    if (fiam is BannerBinding) {
                        val callback = DispatchCallback(fiam, 11)
                        // A full-width banner only needs swipe handling; otherwise the window follows the swipe
                        val listener: SwipeTouchListener = if (attrs.windowWidth == -1) {
                            SwipeTouchListener(fiam.getDialogView(), callback)
                        } else {
                            WindowSwipeTouchListener(
                                fiam.getDialogView(),
                                callback,
                                p,
                                windowflmr,
                                fiam)
                        }
                        fiam.getDialogView().setOnTouchListener(listener)
                    }
                    // Storing the binding here is what the visibility check above relies on to
                    // refuse a second window.
                    fiamState.currentBinding = fiam
                } else {
                    DisplayLog.info("Activity is finishing or does not have valid window token. Cannot show FIAM.")
                }
                // The root view starts fully transparent and is moved up by its measured height in
                // 1 ms. For example, a measured height of 200 gives translationY -200.
                // SlideListener then receives the view and the application.
                if (fiam.getConfig().animate) {
                    val animator = fiamManager.animator
                    val application = fiamManager.application
                    fiam.getRootView().apply {
                        animator.javaClass
                        alpha = 0f
                        measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        val dest = Point(0, -1 * measuredHeight)
                        animate().translationX(dest.x.toFloat()).translationY(dest.y.toFloat()).setDuration(1L)
                            .setListener(SlideListener(1, this, application))
                    }
                }
            }
            20 -> (target as AsyncSocketSink).run {
                try {
                    // Any bytes still buffered are written before closing. An empty buffer or a
                    // null sink skips the write.
                    val out = sink
                    if (out != null) {
                        val size = sendBuffer.size
                        if (size > 0L) {
                            out.write(sendBuffer, size)
                        }
                    }
                } catch (e: IOException) {
                    errorHandler.onException(e)
                }
                // The write and each close are in separate try blocks, so a failure in one still
                // lets the sink and the socket be closed. Each IOException goes to the error
                // handler instead of propagating.
                try {
                    sink?.close()
                } catch (e: IOException) {
                    errorHandler.onException(e)
                }

                try {
                    socket?.close()
                } catch (e: IOException) {
                    errorHandler.onException(e)
                }
            }
            21 -> (target as LimitIncrease).run {
                // The limit doubles: 50 becomes 100. If doubling overflows to a negative value,
                // max keeps currentValue, so the stored value does not change.
                val newLimit = Math.max(2L * currentValue, currentValue)
                val limit = limiter as AtomicLimit
                // The swap succeeds only if no other thread changed the limit since currentValue
                // was read. A lost race neither overwrites the value nor logs.
                if (limit.value.compareAndSet(currentValue, newLimit)) {
                    AtomicLimit.logger.log(
                        Level.WARNING,
                        "Increased {0} to {1}",
                        arrayOf<Any?>(limit.name, newLimit)
                    )
                }
            }
            22 -> (target as ClientTransport).run {
                // The read loop is handed to the executor first. Then, under the lock, the stream
                // cap is lifted to Integer.MAX_VALUE and pending streams are started.
                executor.execute(readLoop)
                synchronized(lock) {
                    maxConcurrentStreams = Integer.MAX_VALUE
                    startPendingStreams()
                }
            }
            23 -> runQueue()
            24 -> (target as HoverListView).run {
                // The hover runnable reference is cleared before the drawable state is refreshed.
                hoverRunnable = null
                drawableStateChanged()
            }
            25 -> (target as SearchAutoComplete).run {
                // The soft keyboard is requested only while H is set, and H is cleared afterwards,
                // so one set flag yields one request.
                if (H) {
                    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .showSoftInput(this, 0)
                    H = false
                }
            }
            26 -> (target as Toolbar).u()
            27 -> (target as TextInputLayout).run {
                val view = E.I
                view.performClick()
                view.jumpDrawablesToCurrentState()
            }
            28 -> (target as DrawerDragCallback).run {
                // The peek target is the drawer edge showing edgeSize pixels. For a left drawer
                // 300 wide with edgeSize 20, startingLeft is -280. For a right drawer in a
                // 1080-wide layout, it is 1060.
                val edgeSize = dragger.edgeSize
                val isLeft = this.dir == Gravity.LEFT
                val startingView: View?
                val startingLeft: Int
                when (isLeft) {
                    true -> {
                        startingView = drawerLayout.d(Gravity.LEFT)
                        startingLeft = (if (startingView != null) -startingView.width else 0) + edgeSize
                    }
                    else -> {
                        startingView = drawerLayout.d(Gravity.RIGHT)
                        startingLeft = drawerLayout.width - edgeSize
                    }
                }
                if (startingView != null) {
                    // A left drawer needs peeking when it sits further left than the target, for
                    // example at -300 against -280. A right drawer needs it when it sits further
                    // right.
                    val needsPeek = when (isLeft) {
                        true -> startingView.left < startingLeft
                        else -> startingView.left > startingLeft
                    }
                    // Peek only an unlocked drawer that has not reached the peek position yet
                    if (needsPeek && drawerLayout.f(startingView) == 0) {
                        val lp = startingView.layoutParams as DrawerParams
                        // The drawer slides to the target at its current top and is marked as
                        // peeking. The layout is then invalidated so the slide is drawn.
                        dragger.smoothSlideViewTo(startingView, startingLeft, startingView.top)
                        lp.isPeeking = true
                        drawerLayout.invalidate()

                        // The drawer at the opposite gravity, if present, is passed to b.
                        drawerLayout.d(when (dir) {
                            Gravity.LEFT -> Gravity.RIGHT
                            else -> Gravity.LEFT
                        })?.also(drawerLayout::b)

                        // An ACTION_CANCEL event at (0, 0) is sent to every child, then T is set,
                        // so this happens only while T is false. The event is recycled once all
                        // children have received it.
                        if (!drawerLayout.T) {
                            val downTime = SystemClock.uptimeMillis()
                            val cancelEvent = MotionEvent
                                .obtain(downTime, downTime,
                                    MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0)
                            for (i in 0 until drawerLayout.childCount) {
                                drawerLayout.getChildAt(i).dispatchTouchEvent(cancelEvent)
                            }
                            cancelEvent.recycle()
                            drawerLayout.T = true
                        }
                    }
                }
            }
            else -> (target as AppSetIdHelper).run {
                // A stored time of -1 is the default when no time was saved. It maps to an
                // expiration of -1, so the ID is never pruned.
                val context = mContext as Context
                val lastUsedTime = AppSetIdHelper.getPrefs(
                    context).getLong(
                    "app_set_id_last_used_time",
                    -1)
                // The window is 390 days: 390 × 86,400,000 = 33,696,000,000 ms. A last use at
                // 1,000,000,000,000 therefore expires after 1,033,696,000,000.
                val YEAR_IN_MILLI = 390L * 24L * 60L * 60L * 1000L
                val expirationTime = when(lastUsedTime) {
                    -1L -> -1L
                    else -> lastUsedTime + YEAR_IN_MILLI
                }
                // commit() writes synchronously and returns whether the write succeeded. Each
                // failure is only logged; the second removal is attempted either way.
                if (expirationTime != -1L && System.currentTimeMillis() > expirationTime) {
                    // Delete the stored App Set ID.
                    val result = AppSetIdHelper.getPrefs(context)
                        .edit()
                        .remove("app_set_id")
                        .commit()
                    if (!result) {
                        Log.e(
                            "AppSet", "Failed to clear app set ID generated for App " + context
                                .packageName
                        )
                    }

                    // Delete the last used time.
                    val result2 =
                        context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE)
                            .edit()
                            .remove("app_set_id_last_used_time")
                            .commit()
                    if (!result2) {
                        Log.e(
                            "AppSet", "Failed to clear app set ID last used time for App " + context
                                .packageName
                        )
                    }
                }
            }
        }
    }

    // Runs ready tasks one after another under the task's name, restoring the thread name afterwards.
    private fun runQueue() {
        // The runner count rises under the queue's monitor before the first task is fetched. With
        // no task ready, the method returns without renaming the thread.
        val taskRunner = target as TaskQueue
        var task: Task = synchronized(taskRunner) {
            taskRunner.runnerCount++
            taskRunner.nextTask()
        } ?: return
        val thread = Thread.currentThread()
        val oldName = thread.name
        try {
            while (true) {
                thread.name = task.name
                val logger = taskRunner.logger
                // Timing uses System.nanoTime only when FINE logging is enabled; otherwise
                // startNanos is -1 and no durations are logged.
                val group = task.group!!
                val loggable = logger.isLoggable(Level.FINE)
                val startNanos: Long
                if (loggable) {
                    startNanos = System.nanoTime()
                    c_2.a(logger, task, group, "starting")
                } else {
                    startNanos = -1L
                }
                val delayNanos = try {
                    // runOnce() returns the delay that is passed to afterRun for rescheduling.
                    task.runOnce()
                } catch (t: Throwable) {
                    if (loggable) {
                        c_2.a(logger, task, group, "failed a run in " + c_2.s(System.nanoTime() - startNanos))
                    }
                    throw t
                }
                if (loggable) {
                    c_2.a(logger, task, group, "finished run in " + c_2.s(System.nanoTime() - startNanos))
                }
                // Completing the task and fetching the next one share one synchronized block, so
                // both happen under the same lock without release in between.
                val next = synchronized(taskRunner) {
                    TaskQueue.afterRun(taskRunner, task, delayNanos, true)
                    taskRunner.nextTask()
                }
                // The thread name is restored before a normal return, since the finally below
                // covers only the exception path.
                if (next == null) {
                    thread.name = oldName
                    return
                }
                task = next
            }
        } catch (t: Throwable) {
            try {
                synchronized(taskRunner) {
                    // A failed task is reported to afterRun with delay -1 and false, then the
                    // original exception is rethrown. The thread name is restored even if afterRun
                    // itself throws.
                    TaskQueue.afterRun(taskRunner, task, -1L, false)
                }
                throw t
            } finally {
                thread.name = oldName
            }
        }
    }
}
