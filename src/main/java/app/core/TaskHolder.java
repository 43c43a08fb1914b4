/*
 * Holds two untyped slots and a flag whose meaning depends on the constructor, with type choosing
 * the branch in the y31 callbacks v and d. One use is a lock-guarded callback queue: addCallback
 * enqueues, and drainCallbacks polls outside the lock. Another is a connectivity monitor, reached
 * through the getInstance singleton, that registers a default network callback. A third forwards
 * transport shutdown, state and termination to the manager's executor. Type 3 reports success or
 * failure to a tracker; otherwise errors and URI lists are parceled to a remote service and the
 * URIs are pinged.
 */
package app.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.ads.cc_2;
import com.google.android.gms.internal.ads.df_2;
import com.google.android.gms.internal.ads.mm;
import com.google.android.gms.internal.ads.oq;
import com.google.android.gms.internal.ads.pd_2;
import com.google.android.gms.internal.ads.po0;
import com.google.android.gms.internal.ads.qq;
import com.google.android.gms.internal.ads.rh_2;
import com.google.android.gms.internal.ads.rp0;
import com.google.android.gms.internal.ads.so0;
import com.google.android.gms.internal.ads.vh_2;
import com.google.android.gms.internal.ads.w9_2;
import com.google.android.gms.internal.ads.y31;

import adconfig.ClientConfig;
import adlog.AdLog;
import adsignals.SignalCollector;
import app.shared.MultiHolder;
import remote.RemoteClient;
import system.ServiceGetter;
import tasks.TaskCallback;
import tasks.TaskResult;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.locks.ReentrantLock;

import rpc.Status;
import rpc.TaskExecutor;

import transport.CallbackRunnable;
import transport.ConnectionTransport;
import transport.DispatchRunnable;
import transport.Transport;
import transport.TransportListener;
import transport.TransportManager;

public final class TaskHolder implements y31, TransportListener {
    /**
     * Set by each constructor: the w9_2 one sets 1, the tracker one 3, the transport one 5 and the
     * collector one 6, while the Context and int constructors take the caller's kind.
     */
    public final int type;
    public Object primary;
    public Object secondary;
    public static volatile TaskHolder instance;
    /**
     * Means "draining" on the queue path, "registered" on the monitor path, "shutdown seen" on the
     * transport path, and a flush or force flag on the tracker and collector paths.
     */
    public boolean active;

    /**
     * Claims the drain under the lock on primary and returns if there is no queue yet or another
     * drain is running. It then polls one callback at a time and clears the claim under the same
     * lock once the queue is empty. Callbacks added after that wait for the next call.
     */
    public void drainCallbacks(TaskResult result) {
        // Only one caller drains the queue at a time.
        synchronized(primary) {
            if ((secondary == null || active)) {
                return;
            }

            this.active = true;
        }

        while(true) {
            TaskCallback callback;
            synchronized(primary) {
                callback = (TaskCallback)((ArrayDeque) secondary).poll();
                if (callback == null) {
                    this.active = false;
                    return;
                }
            }

            // Runs without holding the lock, so other threads can enqueue while a callback
            // executes.
            callback.onComplete(result);
        }
    }

    /**
     * Locks on secondary, then disconnects and nulls the client, so a second call finds null and
     * does nothing. Pending binder commands are flushed only after a real disconnect.
     */
    public void closeSession() {
        synchronized(secondary) {
            RemoteClient client = (df_2)primary;
            if (client != null) {
                client.disconnect();
                primary = null;
                Binder.flushPendingCommands();
            }
        }
    }

    /**
     * Setting active here lets the check in onTerminated pass. The status itself is handled later
     * on the manager's executor, under DispatchRunnable tag 16.
     */
    public void shutdown(Status status) {
        TransportManager manager = (TransportManager)secondary;
        manager.logger.log(2, "{0} SHUTDOWN with {1}", ((ConnectionTransport)primary).getLogId(), TransportManager.describe(status));
        active = true;
        manager.executor.execute(new DispatchRunnable(16, this, status));
    }

    /**
     * Does nothing once registered or while the watched set is empty. It records whether an active
     * network exists before registering. A RuntimeException is logged at warn level (5) and leaves
     * active false, so a later call retries.
     */
    public void registerNetworkCallback() {
        if (!active) {
            if (!((HashSet)secondary).isEmpty()) {
                MultiHolder holder = (MultiHolder)primary;
                holder.flag = ((ConnectivityManager)((mm) holder.extra).get()).getActiveNetwork() != null;

                boolean registered;
                try {
                    ((ConnectivityManager)((mm)holder.extra).get()).registerDefaultNetworkCallback((cc_2)holder.holder);
                    registered = true;
                } catch (RuntimeException e) {
                    if (Log.isLoggable("ConnectivityMonitor", 5)) {
                        Log.w("ConnectivityMonitor", "Failed to register callback", e);
                    }

                    registered = false;
                }

                active = registered;
            }

        }
    }

    /**
     * Only queues the state change with the manager and transport on the executor; nothing runs on
     * the caller's thread.
     */
    public void updateTransport(boolean state) {
        TransportManager manager = (TransportManager)secondary;
        ConnectionTransport transport = (ConnectionTransport)primary;
        TaskExecutor executor = manager.executor;
        androidx.lifecycle.j1_2 task = new androidx.lifecycle.j1_2(1, manager, transport, state);
        executor.execute(task);
    }

    public void onTerminated() {
        // The message ties this precondition to active, which shutdown sets.
        com.bumptech.glide.d_2.l("transportShutdown() must be called before transportTerminated().", active);
        TransportManager manager = (TransportManager)secondary;
        Transport transport = (ConnectionTransport)primary;
        manager.logger.log(2, "{0} Terminated", transport.getLogId());
        // Unregisters the transport under the numeric id of its log id.
        manager.registry.transports.remove(Long.valueOf(transport.getLogId().id));
        TaskExecutor executor = manager.executor;
        // Queues the same kind of task as updateTransport, with state false.
        androidx.lifecycle.j1_2 task = new androidx.lifecycle.j1_2(1, manager, transport, false);
        executor.execute(task);
        Iterator iterator = manager.listeners.iterator();
        if (iterator.hasNext()) {
            Object listener = iterator.next();
            if (listener == null) {
                transport.getAttributes();
                throw null;
            } else {
                throw new ClassCastException();
            }
        } else {
            // Reached only when the manager has no listeners.
            executor.execute(new CallbackRunnable(this, 1));
        }
    }

    /**
     * Double-checked locking on the volatile field creates at most one instance. It is built from
     * the application context with kind 0, which takes the Context constructor's default branch
     * and builds the connectivity monitor.
     */
    public static TaskHolder getInstance(Context context) {
        if (instance == null) {
            synchronized(TaskHolder.class) {
                if (instance == null) {
                    instance = new TaskHolder(context.getApplicationContext(), 0);
                }
            }
        }

        return instance;
    }

    /**
     * For type 3, it acts only when result.e() is true: it stores the error, marks the result
     * unsuccessful, hands it to the tracker and calls h when the flush flag is set. Any other type
     * sends "Internal error: " plus the message with code 2. For example, "timeout" gives
     * "Internal error: timeout" in a builder of capacity 7+16=23, 16 being the prefix length; a
     * null message becomes "null".
     */
    @Override
    public void v(Throwable error) {
        switch (this.type) {
            case 3:
                po0 result = (po0)secondary;
                if (result.e()) {
                    so0 tracker = (so0)primary;
                    result.g(error);
                    result.b(false);
                    tracker.a(result);
                    if (active) {
                        tracker.h();
                    }
                }

                return;
        }

        qq service = (qq)primary;

        try {
            String message = error.getMessage();
            StringBuilder builder = new StringBuilder(String.valueOf(message).length() + 16);
            builder.append("Internal error: ");
            builder.append(message);
            String text = builder.toString();
            oq proxy = (oq)service;

            Parcel parcel;
            parcel = proxy.h1();
            parcel.writeString(text);
            proxy.p2(parcel, 2);
        } catch (RemoteException e) {
            // A failed remote call is only logged; the error is not passed on.
            AdLog.logError("", e);
        }
    }

    /**
     * For type 3, it marks the result successful, hands it to the tracker and calls h when
     * flushing. Otherwise the argument must be a list of Uri: it is sent with code 1, and a
     * RemoteException there returns before any ping.
     */
    @Override
    public void d(Object object) {
        switch(this.type) {
            case 3:
                po0 result = (po0)secondary;
                result.b(true);
                ((so0)primary).a(result);
                if (active) {
                    ((so0)primary).h();
                }

                return;
            default:
                ArrayList uris = (ArrayList)object;
                SignalCollector collector;
                boolean enabled;

                try {
                    pd_2 proxy = (oq)(qq) primary;
                    Parcel parcel = proxy.h1();
                    parcel.writeTypedList(uris);
                    proxy.p2(parcel, 1);
                    collector = (SignalCollector)secondary;
                    enabled = collector.enabled;
                } catch (RemoteException e) {
                    AdLog.logError("", e);
                    return;
                }

                rp0 pinger = collector.pinger;

                try {
                    // Pinging happens only if the collector is enabled or the force flag was set.
                    if (!enabled && !active) {
                        return;
                    }

                    for (Object item : uris) {
                        Uri uri = (Uri) item;
                        // A URI matching the patterns is pinged with the collector's parameter set
                        // to "1". Any other URI is pinged unchanged, and only while the T7 flag
                        // reads true.
                        if (SignalCollector.matches(uri, collector.primaryPatterns, collector.secondaryPatterns)) {
                            pinger.b(SignalCollector.appendParam(uri, collector.paramName, "1").toString(), null, null, null);
                            continue;
                        }

                        rh_2 flag = vh_2.T7;
                        if ((Boolean) ClientConfig.instance.flags.read(flag)) {
                            pinger.b(uri.toString(), null, null, null);
                        }
                    }

                    return;
                } catch (RemoteException e) {
                    AdLog.logError("", e);
                }

                return;
        }
    }

    /**
     * Uses the same lock as drainCallbacks and creates the queue lazily, so drainCallbacks returns
     * early until the first callback arrives.
     */
    public void addCallback(TaskCallback callback) {
        synchronized (primary) {
            if (secondary == null) {
                secondary = new ArrayDeque();
            }

            ((ArrayDeque)secondary).add(callback);
        }
    }

    public TaskHolder(w9_2 source) {
        type = 1;
        primary = source.z();
        active = source.A();
        secondary = source.B();
        source.C();
    }

    public TaskHolder(so0 tracker, po0 result, boolean flush) {
        type = 3;
        primary = tracker;
        secondary = result;
        active = flush;
    }

    public TaskHolder(SignalCollector collector, qq service, boolean force) {
        type = 6;
        primary = service;
        active = force;
        secondary = collector;
    }

    public TaskHolder(TransportManager manager, ConnectionTransport transport) {
        type = 5;
        secondary = manager;
        active = false;
        primary = transport;
    }

    /**
     * Kind 2 creates only the lock object that closeSession synchronizes on. Any other kind
     * creates the watched set and a MultiHolder that pairs a ConnectivityManager supplier with a
     * listener bound to this holder.
     */
    public TaskHolder(Context context, int kind) {
        type = kind;
        switch (kind) {
            case 2:
                secondary = new Object();
                return;
            default:
                secondary = new HashSet();
                ServiceGetter getter = new ServiceGetter(context, 3);
                mm supplier = new mm(getter);
                Article listener = new Article(this);
                primary = new MultiHolder(supplier, listener);
                return;
        }
    }

    /**
     * Kind 7 pairs a list with a ReentrantLock. Any other kind gets the plain lock object that the
     * callback queue synchronizes on.
     */
    public TaskHolder(int kind) {
        type = kind;
        switch (kind) {
            case 7:
                secondary = new ArrayList();
                primary = new ReentrantLock();
                return;
            default:
                primary = new Object();
                return;
        }
    }
}
