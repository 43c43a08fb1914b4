/*
 * Runs one of many unrelated background jobs, chosen by a fixed integer, so that a single Runnable
 * class can carry many kinds of work. These include measurement event and upload handling, app
 * instance id lookups, ad query signals, RPC channel and transport events, in-app message display,
 * UI animation, WorkManager proxy toggling, outlier ejection and crash report pacing. Callers fill
 * three untyped slots (first, second, third) through one of the constructors, and run() casts them
 * to whatever the selected case expects. Cases share no state with each other; each reads only its
 * own slots and the objects they reference. Several cases hold the running thread by awaiting a
 * latch, blocking on a future or sleeping.
 */
package app.tasks;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Service;
import android.app.job.JobParameters;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryChargingProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryNotLowProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$NetworkStateProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$StorageNotLowProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver;

import adevents.EventForwarder;

import adsruntime.AdsServices;

import adtypes.AdKind;
import adtypes.AdRequestWrapper;

import asyncwork.ActionTask;
import asyncwork.PreloadRequest;
import asyncwork.QueryInfoCache;
import asyncwork.QueryInfoEntry;
import asyncwork.ValueTask;

import behavior.OffsetHeaderBehavior;

import bitmaps.BitmapDecoder;

import callbacks.QueuedCallback;

import checks.Checks;

import collect.FixedList;
import collect.FixedListBuilder;
import collect.FixedListIterator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.calmenex.animeista.R;
import com.google.android.gms.ads.AdRequest$Builder;
import com.google.android.gms.internal.ads.bj1;
import com.google.android.gms.internal.ads.bn_2;
import com.google.android.gms.internal.ads.ii;
import com.google.android.gms.internal.ads.rw;
import com.google.android.gms.internal.ads.va0;
import com.google.android.gms.internal.ads.ys;
import com.google.android.gms.internal.measurement.d0_2;
import com.google.android.gms.internal.measurement.e5_2;
import com.google.android.gms.internal.measurement.l0_2;
import com.google.android.gms.internal.measurement.p0_2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.inappmessaging.model.MessageType;

import common.AttributeBuilder;
import common.JobServiceHelper;

import consent.CompletionListener;
import consent.ConsentDispatcher;
import consent.WebActionHandler;

import consentform.FormNotifier;

import consentstate.ConsentResult;

import consumers.ResultConsumer;

import coroutinecontext.Interceptors;

import coroutines.Blocking;
import coroutines.ResumableTask;

import counters.CallCounter;

import crashdata.SessionReport;

import crashreports.ReportQueue;

import decoding.ColorFormat;
import decoding.DecodeOption;

import dispatch.DispatchRunnable;

import framing.ErrorKind;
import framing.FrameReader;

import gifs.GifDecodeOptions;

import handlers.QueuedHandler;

import headers.FixedHeaderValue;
import headers.HeaderedUrl;
import headers.HeadersBuilder;
import headers.ImmutableHeaders;

import holders.ValueHolder;

import inappcallbacks.DisplayCallbacks;

import inappdisplay.ActionListener;
import inappdisplay.DismissListener;
import inappdisplay.ImageCallback;
import inappdisplay.MessageDisplay;

import inappmodel.BannerContent;
import inappmodel.CardContent;
import inappmodel.ContentAction;
import inappmodel.ContentImage;
import inappmodel.DisplayedMessage;
import inappmodel.ImageOnlyContent;
import inappmodel.ModalContent;

import inappsupport.DisplayLog;
import inappsupport.ImageLoadListener;
import inappsupport.ImageLoader;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import measurement.AppInfo;
import measurement.BackoffState;
import measurement.BatchUploadResult;
import app.measurement.ConditionalProperty;
import measurement.ConfigStore;
import measurement.ConsentType;
import measurement.EventBundle;
import measurement.EventConverter;
import measurement.EventNames;
import measurement.EventRecord;
import measurement.JobFinisher;
import measurement.MeasurementEngine;
import measurement.MeasurementHost;
import measurement.MeasurementLog;
import measurement.MeasurementPrefs;
import measurement.MeasurementServiceApi;
import measurement.MeasurementStore;
import measurement.MeasurementUtils;
import measurement.QueuedBatch;
import measurement.ServiceBinder;
import measurement.ServiceClient;
import measurement.SessionState;
import app.measurement.UserAttribute;

import motion.InsetsAnimationCallback;

import okhttptransport.AsyncSink;
import okhttptransport.ClientTransport;
import okhttptransport.EmptySource;
import okhttptransport.TlsUpgrader;

import org.json.JSONException;
import org.json.JSONObject;

import outlier.AddressTracker;
import outlier.DetectionPass;
import outlier.OutlierBalancer;
import outlier.OutlierConfig;

import outlierconfig.SuccessRateSettings;

import queryinfo.QueryInfoFactory;

import queue.TaskQueue;

import requestopts.RequestOptionsBase;

import rpc.AttributeSet;
import rpc.CallHeaders;
import rpc.CallInfo;
import rpc.CallStatus;
import rpc.ChannelLog;
import rpc.ConnectivityState;
import rpc.ManagedTask;
import rpc.ProtectionLevel;
import rpc.ProxyParams;
import rpc.StatusException;
import rpc.SubchannelPicker;
import rpc.SyncContext;
import rpc.TlsInfo;

import rpcinternal.BalancerHelper;
import rpcinternal.CallCloser;
import rpcinternal.ChannelImpl;
import rpcinternal.PendingCall;
import rpcinternal.SecurityKeys;
import rpcinternal.UriParser;

import runnables.NotifyRunnable;

import streams.BufferedInput;

import support.Database;
import support.MessageBinding;

import tasksupport.TaskCompletion;

import app.ui.callbacks.CommonUtils;

import timing.WallClock;

import trackers.TrackerMap;

import viewcompat.InsetsState;
import viewcompat.ViewSupport;

import webkitutil.CookieAccess;

import worklog.WorkLogger;

import workutil.ComponentToggle;

/**
 * Implements Runnable so an instance can be handed to executors, handlers or View.postOnAnimation.
 * Since run() returns nothing, every case reports its outcome through the objects in its slots or
 * through logs.
 */
public final class BackgroundTask implements Runnable {
    // Selects which of the unrelated jobs run() performs.
    public final int taskId;

    /**
     * These slots change meaning with taskId, and each case casts the slots it uses. A slot of the
     * wrong type therefore fails with ClassCastException only when run() reaches that cast, not at
     * construction.
     */
    public Object first;
    public Object second;
    public Object third;

    /**
     * Selects case 24 but leaves all three slots null, so first, second and third must be assigned
     * before run(). Otherwise the null task is caught as an exception and run() then fails with
     * NullPointerException when it posts to the null handler.
     */
    public BackgroundTask() {
        taskId = 24;
    }

    /**
     * Stores owner in third, subject in first and argument in second. The parameter order differs
     * from the slot order, so check which slot a case reads before choosing between this and the
     * five-argument form.
     */
    public BackgroundTask(Object owner, Object subject, Object argument, int taskId) {
        this.taskId = taskId;
        third = owner;
        first = subject;
        second = argument;
    }

    /**
     * Fills the same slots as the four-argument form but takes them in slot order. The boolean
     * only separates the two signatures and is not stored.
     */
    public BackgroundTask(Object subject, Object argument, Object owner, int taskId, boolean argumentsInOrder) {
        this.taskId = taskId;
        first = subject;
        second = argument;
        third = owner;
    }

    /**
     * Sets up case 7. The reference goes in first, and it is what a waiting thread reads. The app
     * info in second is sent to the service, and the client goes in third. requireNonNull makes a
     * null client fail here rather than inside run().
     */
    public BackgroundTask(ServiceClient client, AtomicReference reference, AppInfo session) {
        taskId = 7;
        first = reference;
        second = session;

        Objects.requireNonNull(client);
        third = client;
    }

    /**
     * Sets up case 26 with the view in first, the callback in second and the animator in third,
     * matching the order in which that case uses them.
     */
    public BackgroundTask(View layer, InsetsState insets, InsetsAnimationCallback callback, ValueAnimator animator) {
        taskId = 26;
        first = layer;
        second = callback;
        third = animator;
    }

    @Override
    public final void run() {
        // Cases 0 to 28 each read only the slots they need. Any other taskId falls to default,
        // which sends a session report and then sleeps.
        switch (taskId) {
            case 0: {
                // Wraps this same task in a QueuedCallback with code 6 and enqueues it on the
                // queue in first. Nothing else happens in this run.
                TaskQueue color = (TaskQueue) first;
                color.enqueue(new QueuedCallback(this, 6));
                break;
            }
            case 1: {
                // Same as case 0, but wraps this task in a QueuedHandler instead before enqueuing
                // it.
                TaskQueue color = (TaskQueue) first;
                color.enqueue(new QueuedHandler(this, 6));
                break;
            }
            case 2: {
                ConditionalProperty view = (ConditionalProperty) first;
                AppInfo adapter = (AppInfo) second;
                ServiceBinder dao = (ServiceBinder) third;

                // ensureReady() is called on the engine before the property is changed, as in the
                // other cases that call into MeasurementEngine.
                MeasurementEngine recyclerView = dao.engine;
                recyclerView.ensureReady();
                // A conditional property whose attribute value is null is treated as a removal.
                // Any non-null value is stored for the app in second.
                if (view.attribute.value() == null) {
                    recyclerView.removeConditionalProperty(view, adapter);
                } else {
                    recyclerView.putConditionalProperty(view, adapter);
                }
                break;
            }
            case 3: {
                EventRecord view = (EventRecord) first;
                AppInfo adapter = (AppInfo) second;
                ServiceBinder dao = (ServiceBinder) third;
                dao.getClass();

                MeasurementEngine recyclerView = dao.engine;
                // Only _cmp events with a non-empty bundle whose _cis string equals "referrer
                // broadcast" or "referrer API" are renamed to _cmpx. Params, origin and timestamp
                // carry over unchanged, and only the name differs afterwards.
                String string = "_cmp";
                if (string.equals(view.name)) {
                    EventBundle model = view.params;
                    if (model != null) {
                        Bundle bundle = model.bundle;
                        if (bundle.size() != 0) {
                            String string2 = bundle.getString("_cis");
                            if ("referrer broadcast".equals(string2) || "referrer API".equals(string2)) {
                                recyclerView.log().debug.logArg(view.toString(), "Event has been filtered ");
                                view = new EventRecord("_cmpx", model, view.origin, view.timestamp);
                            }
                        }
                    }
                }
                // eventName is read after the possible rename, so the lookup, logs and conversion
                // below all see _cmpx for filtered events.
                String eventName = view.name;
                ConfigStore dataContainer = recyclerView.configStore;
                EventConverter converterHelper = recyclerView.converter;
                MeasurementEngine.checkInitialized(dataContainer);
                String packageName = adapter.packageName;
                // An empty package name skips the lookup, so the event goes down the "EES not
                // loaded" path and is processed as received.
                d0_2 entityList = TextUtils.isEmpty(packageName) ? null : (d0_2) dataContainer.evaluators.lookup(packageName);
                if (entityList != null) {
                    ValueHolder holder = null;
                    boolean applied = false;
                    try {
                        holder = entityList.c;
                        MeasurementEngine.checkInitialized(converterHelper);
                        HashMap result = EventConverter.bundleToMap(view.params.copy(), true);

                        // The translated public name is used when EventNames.translate finds one;
                        // otherwise the name passes through unchanged.
                        String event = EventNames.translate(eventName, EventNames.internalNames, EventNames.publicNames);
                        if (event == null) {
                            event = eventName;
                        }
                        com.google.android.gms.internal.measurement.b_2 event_ = new com.google.android.gms.internal.measurement.b_2(event, view.timestamp, result);
                        applied = entityList.a(event_);
                    } catch (p0_2 e) {
                        recyclerView.log().error.logArgs(adapter.appId, eventName, "EES error. appId, eventName");
                    }

                    // applied stays false both when the evaluation returns false and when it
                    // throws p0_2. In both cases the event is processed exactly as it was, and the
                    // created-event list is not read.
                    if (!applied) {
                        recyclerView.log().verbose.logArg(eventName, "EES was not applied to event");
                        recyclerView.ensureReady();
                        recyclerView.processEvent(view, adapter);
                        break;
                    }
                    // When holder.second differs from holder.first, only the edited version is
                    // converted and processed. When they are equal, the original record goes
                    // through instead.
                    if (!((com.google.android.gms.internal.measurement.b_2) holder.second).equals((com.google.android.gms.internal.measurement.b_2) holder.first)) {
                        recyclerView.log().verbose.logArg(eventName, "EES edited event");
                        MeasurementEngine.checkInitialized(converterHelper);
                        EventRecord edited = EventConverter.toEventRecord((com.google.android.gms.internal.measurement.b_2) holder.second);
                        recyclerView.ensureReady();
                        recyclerView.processEvent(edited, adapter);
                    } else {
                        recyclerView.ensureReady();
                        recyclerView.processEvent(view, adapter);
                    }
                    // Each entry of holder.third is converted and processed after the main event,
                    // in list order, for the same app. An empty list adds nothing.
                    if (!((ArrayList) holder.third).isEmpty()) {
                        ArrayList created = (ArrayList) holder.third;
                        int size = created.size();
                        int index = 0;
                        while (index < size) {
                            Object item = created.get(index);
                            index++;
                            com.google.android.gms.internal.measurement.b_2 createdEvent = (com.google.android.gms.internal.measurement.b_2) item;
                            recyclerView.log().verbose.logArg(createdEvent.a, "EES logging created event");
                            MeasurementEngine.checkInitialized(converterHelper);
                            EventRecord createdRecord = EventConverter.toEventRecord(createdEvent);
                            recyclerView.ensureReady();
                            recyclerView.processEvent(createdRecord, adapter);
                        }
                    }
                } else {
                    // With no evaluator registered for the package, the event is processed exactly
                    // as received, after ensureReady().
                    recyclerView.log().verbose.logArg(adapter.packageName, "EES not loaded for");
                    recyclerView.ensureReady();
                    recyclerView.processEvent(view, adapter);
                }
                break;
            }
            case 4: {
                // After ensureReady(), the event in first is handed to processEventForApp together
                // with the string in second.
                ServiceBinder dao = (ServiceBinder) third;
                dao.engine.ensureReady();
                ((ServiceBinder) third).engine.processEventForApp((EventRecord) first, (String) second);
                break;
            }
            case 5: {
                UserAttribute fieldAttribute = (UserAttribute) first;
                AppInfo adapter = (AppInfo) second;
                ServiceBinder dao = (ServiceBinder) third;

                MeasurementEngine fieldRecyclerView = dao.engine;
                fieldRecyclerView.ensureReady();
                // A null attribute value removes the user property by its name. Any other value
                // stores the whole attribute for the app in second.
                if (fieldAttribute.value() == null) {
                    fieldRecyclerView.removeUserProperty(fieldAttribute.name, adapter);
                } else {
                    fieldRecyclerView.putUserProperty(fieldAttribute, adapter);
                }
                break;
            }
            case 6: {
                ServiceBinder dao = (ServiceBinder) first;
                AppInfo adapter = (AppInfo) second;
                BatchUploadResult item = (BatchUploadResult) third;

                MeasurementEngine recyclerView = dao.engine;
                recyclerView.ensureReady();
                String str = adapter.packageName;
                // A missing or empty package name is rejected before any database work or backoff
                // changes.
                Checks.requireNotEmpty(str);
                HashMap map = recyclerView.backoffStates;
                // The engine and the store are both checked for the worker thread and
                // initialisation before upload_queue is touched.
                recyclerView.scheduler().checkOnWorkerThread();
                recyclerView.verifyUploadState();
                MeasurementStore dataContainer = recyclerView.storage;
                MeasurementEngine.checkInitialized(dataContainer);
                long rowId = item.rowId;
                long signalRowId = item.signalRowId;
                dataContainer.checkOnWorkerThread();
                dataContainer.ensureInitialized();
                QueuedBatch mBatch = null;
                Cursor cursor = null;
                try {
                    // Reads at most one row for item.rowId. The projection order fixes the indexes
                    // 1 to 9 used by the getters below, so adding or moving a column means
                    // updating those indexes.
                    cursor = dataContainer.database().query("upload_queue", new String[]{"rowId", "app_id", "measurement_batch", "upload_uri", "upload_headers", "upload_type", "retry_count", "creation_timestamp", "associated_row_id", "last_upload_timestamp"}, "rowId=?", new String[]{String.valueOf(rowId)}, null, null, null, "1");
                    if (cursor.moveToFirst()) {
                        String appId = cursor.getString(1);
                        Checks.requireNotEmpty(appId);
                        mBatch = dataContainer.readBatch(appId, rowId, cursor.getBlob(2), cursor.getString(3), cursor.getString(4), cursor.getInt(5), cursor.getInt(6), cursor.getLong(7), cursor.getLong(8), cursor.getLong(9));
                    }
                } catch (SQLiteException e) {
                    // A query error is only logged and leaves mBatch null. That sends the case
                    // down the missing-batch warning path instead of throwing.
                    MeasurementLog log = ((MeasurementHost) dataContainer.host).logger;
                    MeasurementHost.checkLogger(log);
                    log.error.logArgs(rowId, e, "Error to querying MeasurementBatch from upload_queue. rowId");
                } finally {
                    // The cursor is closed on every path, including after a query exception.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                // A missing row only logs a warning; neither backoff nor retry state changes.
                if (mBatch == null) {
                    recyclerView.log().warn.logArgs(str, rowId, "[sgtm] Queued batch doesn't exist. appId, rowId");
                } else {
                    String destination = mBatch.destination;
                    int status = item.status;
                    // Status 1 clears any backoff for the destination, deletes the batch and may
                    // promote a linked signal batch. Every other status keeps the batch and raises
                    // its retry count.
                    if (status == 1) {
                        if (map.containsKey(destination)) {
                            map.remove(destination);
                        }
                        MeasurementStore dataContainer2 = recyclerView.storage;
                        MeasurementEngine.checkInitialized(dataContainer2);
                        Long queuedRowId = rowId;
                        dataContainer2.deleteBatch(queuedRowId);
                        recyclerView.log().verbose.logArgs(str, queuedRowId, "[sgtm] queued batch deleted after successful client upload. appId, rowId");
                        // A signalRowId of 0 or less means there is no linked signal batch, so
                        // nothing further is updated or scheduled.
                        if (signalRowId > 0L) {
                            MeasurementStore dataContainer3 = recyclerView.storage;
                            MeasurementEngine.checkInitialized(dataContainer3);
                            MeasurementHost host = (MeasurementHost) dataContainer3.host;
                            dataContainer3.checkOnWorkerThread();
                            dataContainer3.ensureInitialized();
                            Long signalId = signalRowId;
                            ContentValues values = new ContentValues();
                            values.put("upload_type", Integer.valueOf(1));
                            WallClock clock = host.clock;
                            MeasurementLog log = host.logger;
                            clock.getClass();
                            values.put("creation_timestamp", Long.valueOf(System.currentTimeMillis()));
                            try {
                                // Only a row that matches this app and is still at upload_type 4
                                // is switched to type 1 with a fresh creation_timestamp. An update
                                // count other than exactly one is logged as a warning, but
                                // scheduling still goes ahead.
                                if (dataContainer3.database().update("upload_queue", values, "rowid=? AND app_id=? AND upload_type=?", new String[]{String.valueOf(signalRowId), str, String.valueOf(4)}) != 1L) {
                                    MeasurementHost.checkLogger(log);
                                    log.warn.logArgs(str, signalId, "Google Signal pending batch not updated. appId, rowId");
                                }
                            } catch (SQLiteException e) {
                                MeasurementHost.checkLogger(log);
                                log.error.logFormatted("Failed to update google Signal pending batch. appid, rowId", str, signalRowId, e);
                                // Unlike the query error above, an update failure is rethrown
                                // after logging. run() then ends with the SQLiteException, and
                                // scheduleUploads is skipped.
                                throw e;
                            }
                            recyclerView.log().verbose.logArgs(str, signalRowId, "[sgtm] queued Google Signal batch updated. appId, signalRowId");
                            // Uploads are scheduled only after a linked signal batch has been
                            // updated, not after a plain delete.
                            recyclerView.scheduleUploads(str);
                        }
                    } else {
                        // Status 3 also puts the destination into backoff. The first failure
                        // creates a BackoffState, and each later failure increments attempts and
                        // recomputes nextRetryTime.
                        if (status == 3) {
                            BackoffState destinationState = (BackoffState) map.get(destination);
                            if (destinationState == null) {
                                destinationState = new BackoffState(recyclerView);
                                map.put(destination, destinationState);
                            } else {
                                destinationState.attempts++;
                                destinationState.nextRetryTime = destinationState.computeNextRetry();
                            }
                            recyclerView.clock().getClass();
                            long currentTimeMillis = System.currentTimeMillis();
                            // The logged seconds come from integer division, so a retry 45999 ms
                            // away is logged as 45.
                            long retryDelay = destinationState.nextRetryTime - currentTimeMillis;
                            recyclerView.log().verbose.logFormatted("[sgtm] Putting sGTM server in backoff mode. appId, destination, nextRetryInSeconds", str, destination, retryDelay / 1000L);
                        }
                        MeasurementStore dataContainer2 = recyclerView.storage;
                        MeasurementEngine.checkInitialized(dataContainer2);
                        Long queuedRowId = item.rowId;
                        // The retry count rises for every status other than 1, including 3 after
                        // the backoff step.
                        dataContainer2.incrementRetryCount(queuedRowId);
                        recyclerView.log().verbose.logArgs(str, queuedRowId, "[sgtm] increased batch retry count after failed client upload. appId, rowId");
                    }
                }
                break;
            }
            case 7: {
                AtomicReference reference = (AtomicReference) first;
                // The whole lookup runs while holding the reference's monitor, which the notify()
                // in the finally block requires. A thread waiting on the reference is woken after
                // the result, or null, has been set, including after a RemoteException.
                synchronized (reference) {
                    try {
                        ServiceClient client = (ServiceClient) third;
                        MeasurementHost host = (MeasurementHost) client.host;
                        MeasurementPrefs prefs = host.prefs;
                        MeasurementHost.checkComponent(prefs);
                        // Without analytics storage consent, the id is cleared from both the
                        // session and the stored prefs and the reference is set to null. The
                        // service is never called in that case.
                        if (!prefs.consent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                            MeasurementLog log = host.logger;
                            MeasurementHost.checkLogger(log);
                            log.info.log("Analytics storage consent denied; will not get app instance id");
                            SessionState session = ((MeasurementHost) client.host).session;
                            MeasurementHost.checkService(session);
                            session.appInstanceId.set(null);
                            MeasurementPrefs prefs2 = host.prefs;
                            MeasurementHost.checkComponent(prefs2);
                            prefs2.instanceId.store(null);
                            reference.set(null);
                        } else {
                            MeasurementServiceApi service = client.service;
                            // With no service bound, only an error is logged and the reference
                            // keeps whatever value it held before this run.
                            if (service == null) {
                                MeasurementLog log = host.logger;
                                MeasurementHost.checkLogger(log);
                                log.error.log("Failed to get app instance id");
                            } else {
                                reference.set(service.getAppInstanceId((AppInfo) second));
                                String m = (String) reference.get();
                                // Only a non-null id is copied into the session and prefs. A null
                                // from the service is left in the reference and clears nothing.
                                if (m != null) {
                                    SessionState session = ((MeasurementHost) client.host).session;
                                    MeasurementHost.checkService(session);
                                    session.appInstanceId.set(m);
                                    MeasurementPrefs prefs2 = host.prefs;
                                    MeasurementHost.checkComponent(prefs2);
                                    prefs2.instanceId.store(m);
                                }
                                // resetIdleTimer() runs only after the remote call returns, not
                                // after a RemoteException.
                                client.resetIdleTimer();
                            }
                        }
                    } catch (RemoteException e2) {
                        MeasurementLog log = ((MeasurementHost) ((ServiceClient) third).host).logger;
                        MeasurementHost.checkLogger(log);
                        log.error.logArg(e2, "Failed to get app instance id");
                    } finally {
                        reference.notify();
                    }
                }
                break;
            }
            case 8: {
                l0_2 client = (l0_2) second;
                ServiceClient client2 = (ServiceClient) third;
                // appInstanceId starts as null, so the finally block replies with null when
                // consent is denied, no service is bound or the remote call throws.
                String appInstanceId = null;
                try {
                    MeasurementHost host = (MeasurementHost) client2.host;
                    MeasurementPrefs consentManager = host.prefs;
                    MeasurementLog log = host.logger;
                    MeasurementHost.checkComponent(consentManager);
                    if (!consentManager.consent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                        MeasurementHost.checkLogger(log);
                        log.info.log("Analytics storage consent denied; will not get app instance id");
                        SessionState session = host.session;
                        MeasurementHost.checkService(session);
                        session.appInstanceId.set(null);
                        MeasurementHost.checkComponent(consentManager);
                        consentManager.instanceId.store(null);
                    } else {
                        MeasurementServiceApi service = client2.service;
                        if (service == null) {
                            MeasurementHost.checkLogger(log);
                            log.error.log("Failed to get app instance id");
                        } else {
                            appInstanceId = service.getAppInstanceId((AppInfo) first);
                            if (appInstanceId != null) {
                                SessionState session = host.session;
                                MeasurementHost.checkService(session);
                                session.appInstanceId.set(appInstanceId);
                                MeasurementHost.checkComponent(consentManager);
                                consentManager.instanceId.store(appInstanceId);
                            }
                            client2.resetIdleTimer();
                        }
                    }
                } catch (RemoteException e2) {
                    MeasurementLog log = ((MeasurementHost) client2.host).logger;
                    MeasurementHost.checkLogger(log);
                    log.error.logArg(e2, "Failed to get app instance id");
                } finally {
                    MeasurementUtils utils = ((MeasurementHost) client2.host).utils;
                    MeasurementHost.checkComponent(utils);
                    // The reply is sent from the finally block, so the receiver in second gets it
                    // whether the lookup succeeded, was refused or failed.
                    utils.sendString(appInstanceId, client);
                }
                break;
            }
            case 9: {
                ServiceClient client = (ServiceClient) first;
                AppInfo adapter = (AppInfo) second;
                BatchUploadResult item = (BatchUploadResult) third;

                MeasurementHost recyclerView = (MeasurementHost) client.host;
                MeasurementServiceApi fragment = client.service;
                // Without a bound service the status update is dropped and only logged; it is not
                // kept for a later attempt.
                if (fragment == null) {
                    MeasurementLog log = recyclerView.logger;
                    MeasurementHost.checkLogger(log);
                    log.error.log("[sgtm] Discarding data. Failed to update batch upload status.");
                } else {
                    try {
                        // resetIdleTimer() runs only when updateBatchStatus returns. A
                        // RemoteException is logged with the row id and leaves the timer alone.
                        fragment.updateBatchStatus(adapter, item);
                        client.resetIdleTimer();
                    } catch (RemoteException e) {
                        MeasurementLog log = recyclerView.logger;
                        MeasurementHost.checkLogger(log);
                        log.error.logArgs(item.rowId, e, "[sgtm] Failed to update batch upload status, rowId, exception");
                    }
                }
                break;
            }
            case 10: {
                JobServiceHelper service = (JobServiceHelper) first;
                MeasurementLog job = (MeasurementLog) second;
                JobParameters parameters = (JobParameters) third;

                // The log line is written first, then the job is finished with its parameters
                // through the helper's service. The cast requires that service to implement
                // JobFinisher.
                job.verbose.log("AppMeasurementJobService processed last upload request.");
                ((JobFinisher) ((Service) service.service)).finishJob(parameters);
                break;
            }
            case 11: {
                EventForwarder q2 = (EventForwarder) first;
                String name = (String) second;
                HashMap map = (HashMap) third;
                bn_2 analytics = (rw) q2.listener;
                // The name and map are forwarded only when a listener is set; with none, the event
                // is dropped without a log.
                if (analytics != null) {
                    analytics.a(name, map);
                }
                break;
            }
            case 12: {
                ResumableTask continuation = (ResumableTask) first;
                Database viewModel = (Database) second;
                androidx.lifecycle.c_2 owner = (androidx.lifecycle.c_2) third;

                try {
                    // Runs the block synchronously on this thread with the Interceptors.KEY
                    // element removed from the continuation's context. Any Throwable, errors
                    // included, is passed to continuation.fail instead of escaping run().
                    Blocking.runBlocking(continuation.context.minusKey(Interceptors.KEY),
                            new androidx.lifecycle.v0_2(viewModel, continuation, owner, null, 3));
                } catch (Throwable e) {
                    continuation.fail(e);
                }
                break;
            }
            case 13: {
                SyncContext synchronizationContext = (SyncContext) third;
                // The managed task in first is executed through the synchronization context in
                // third. toString() below gives this case a description of its own.
                synchronizationContext.execute((ManagedTask) first);
                break;
            }
            case 14: {
                PendingCall channel = (PendingCall) third;
                // The call info and headers are delivered to the pending call's listener together,
                // in one dispatch call.
                channel.listener.dispatch((CallInfo) first, (CallHeaders) second);
                break;
            }
            case 15: {
                CallCloser channel = (CallCloser) third;
                // The status and trailing headers reach the listener in a single close call.
                channel.listener.close((CallStatus) first, (CallHeaders) second);
                break;
            }
            case 16: {
                BalancerHelper picker = (BalancerHelper) third;
                SubchannelPicker transport = (SubchannelPicker) first;
                ConnectivityState source = (ConnectivityState) second;

                ChannelImpl channel = picker.channel;
                // Updates from a helper that is no longer the channel's active helper are ignored,
                // so a replaced balancer cannot install its picker.
                if (picker == channel.activeHelper) {
                    channel.picker = transport;
                    // Calls held in the delayed transport are reprocessed against the new picker
                    // before the channel state changes.
                    channel.delayedTransport.reprocess(transport);
                    // A SHUTDOWN update still installs the picker but neither logs nor changes the
                    // channel state.
                    if (source != ConnectivityState.SHUTDOWN) {
                        channel.channelLogger.log(2, "Entering {0} state with picker: {1}", source, transport);
                        channel.stateManager.setState(source);
                    }
                }
                break;
            }
            case 17: {
                PreloadRequest initializer = (PreloadRequest) first;
                Bundle signal = (Bundle) second;
                ii requestInfo = (ii) third;

                AdsServices.INSTANCE.cookieSupport.getClass();
                CookieManager cookieManager = CookieAccess.cookieManager();
                // With no CookieManager the flag is false. Otherwise it records whether the
                // initializer's WebView accepts third-party cookies.
                signal.putBoolean("accept_3p_cookie", cookieManager != null ? cookieManager.acceptThirdPartyCookies(initializer.webView) : false);
                AdKind adFormat = AdKind.BANNER;

                // The signal bundle, now holding the cookie flag, is put into the ad request.
                // Query info is then generated for the banner format, with requestInfo passed
                // along.
                AdRequest$Builder builder = (AdRequest$Builder) new AdRequest$Builder(10).l(signal);
                QueryInfoFactory.generate(initializer.context, adFormat, new AdRequestWrapper(builder), requestInfo);
                break;
            }
            case 18: {
                QueryInfoCache queryInfoGenerator = (QueryInfoCache) first;
                Object signal = second;
                Pair event = (Pair) third;

                boolean acceptThirdPartyCookies = false;
                // Only a WebView signal can set the cookie flag. Any other signal, including null,
                // uses the false key, because instanceof is false for null.
                if (signal instanceof WebView) {
                    Context context = queryInfoGenerator.context;
                    AdsServices.INSTANCE.cookieSupport.getClass();
                    CookieManager cookieManager = CookieAccess.cookieManager();
                    if (cookieManager != null) {
                        acceptThirdPartyCookies = cookieManager.acceptThirdPartyCookies((WebView) signal);
                    }
                }
                HashMap queryInfoRequestMap = queryInfoGenerator.entries;
                Boolean thirdPartyCookiesAccepted = acceptThirdPartyCookies;
                // Both the cache and the pending lists are keyed by the boolean flag, so entries
                // for cookie-accepting and cookie-rejecting requests are never mixed.
                QueryInfoEntry queryInfoResponseData = (QueryInfoEntry) queryInfoRequestMap.get(thirdPartyCookiesAccepted);
                if (queryInfoResponseData != null) {
                    AdsServices.INSTANCE.clock.getClass();

                    long currentMillis = System.currentTimeMillis();
                    // An entry is delivered only while expiresAt is strictly later than now. An
                    // entry that expires at exactly the current millisecond counts as stale.
                    if (queryInfoResponseData.expiresAt > currentMillis) {
                        queryInfoGenerator.deliver(queryInfoResponseData, event, true);
                        break;
                    }
                }
                // A stale or missing entry leaves the request waiting in the pending list for its
                // key. The list is created on first use, and this case starts no generation
                // itself.
                HashMap queryInfoPendings = queryInfoGenerator.pending;
                List pendingRequests = (List) queryInfoPendings.get(thirdPartyCookiesAccepted);
                if (pendingRequests == null) {
                    pendingRequests = new ArrayList();
                    queryInfoPendings.put(thirdPartyCookiesAccepted, pendingRequests);
                }
                pendingRequests.add(event);
                break;
            }
            case 19: {
                va0 playstore = (va0) first;
                String event = (String) second;
                Pair[] perfs = (Pair[]) third;

                playstore.getClass();
                // The starting entries are copied into a new ConcurrentHashMap, so the keys added
                // below do not change the source map.
                ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap(playstore.a);
                // ConcurrentHashMap rejects null keys and values, and TextUtils.isEmpty treats
                // null as empty. These checks therefore also keep nulls out. The action entry is
                // added only for a non-empty event.
                if (!TextUtils.isEmpty("action") && !TextUtils.isEmpty(event)) {
                    concurrentHashMap.put("action", event);
                }
                // Pairs with an empty key or value are skipped. A later pair with the same key
                // overwrites an earlier one, including the action entry.
                for (int i = 0; i < perfs.length; i++) {
                    Pair pair = perfs[i];
                    String key = (String) pair.first;
                    String value = (String) pair.second;

                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                        concurrentHashMap.put(key, value);
                    }
                }
                playstore.a(concurrentHashMap, false);
                break;
            }
            case 20: {
                CoordinatorLayout layout = (CoordinatorLayout) first;
                OffsetHeaderBehavior headerBehavior = (OffsetHeaderBehavior) third;
                View view = (View) second;
                // A null view or a null scroller ends the task without reposting it.
                if (view != null) {
                    OverScroller scroller = headerBehavior.scroller;
                    if (scroller != null) {
                        // Keep stepping the fling until the scroller is finished.
                        if (scroller.computeScrollOffset()) {
                            headerBehavior.setOffset(layout, view, headerBehavior.scroller.getCurrY());
                            // Reposting this same task on the next animation frame carries the
                            // fling forward until computeScrollOffset returns false.
                            view.postOnAnimation(this);
                            break;
                        }
                        // Once the fling ends, these casts require the behavior to be an
                        // AppBarLayout.BaseBehavior and the view to be an AppBarLayout. Any other
                        // type throws ClassCastException here.
                        AppBarLayout.BaseBehavior baseBehavior = (AppBarLayout.BaseBehavior) headerBehavior;
                        AppBarLayout appBarLayout = (AppBarLayout) view;
                        baseBehavior.H(layout, appBarLayout);
                        if (appBarLayout.N) {
                            appBarLayout.g(appBarLayout.h(AppBarLayout.BaseBehavior.D(layout)));
                        }
                    }
                }
                break;
            }
            case 21: {
                MessageDisplay display = (MessageDisplay) third;
                Activity activity = (Activity) first;
                MessageBinding binding = (MessageBinding) second;
                // The message may have been cleared before this task ran; in that case nothing is
                // inflated or loaded.
                if (display.currentMessage == null) {
                    break;
                }
                DismissListener dismissListener = new DismissListener(display, activity);
                HashMap actionListeners = new HashMap<>();
                DisplayedMessage message = display.currentMessage;
                ArrayList actions = new ArrayList<>();
                // A card contributes two actions, its primary and secondary ones, and either may
                // be null. Banner, modal and image-only messages contribute one each, and any
                // other type contributes one empty ContentAction.
                switch (message.type) {
                    case BANNER: {
                        actions.add(((BannerContent) message).action);
                        break;
                    }
                    case MODAL: {
                        actions.add(((ModalContent) message).action);
                        break;
                    }
                    case IMAGE_ONLY: {
                        actions.add(((ImageOnlyContent) message).action);
                        break;
                    }
                    case CARD: {
                        CardContent card = (CardContent) message;
                        actions.add(card.primaryAction);
                        actions.add(card.secondaryAction);
                        break;
                    }
                    default: {
                        actions.add(new ContentAction(null, null));
                        break;
                    }
                }
                int size = actions.size();
                int index = 0;
                while (index < size) {
                    Object item = actions.get(index);
                    index++;
                    ContentAction action = (ContentAction) item;
                    Object listener;
                    // Actions that are null or have an empty url fall back to the shared dismiss
                    // listener. Because the map is keyed by action, a card whose two actions are
                    // both null ends up with a single null key.
                    if (action != null && !TextUtils.isEmpty(action.url)) {
                        listener = new ActionListener(display, action, activity);
                    } else {
                        DisplayLog.warn("No action url found for action. Treating as dismiss.");
                        listener = dismissListener;
                    }
                    actionListeners.put(action, listener);
                }
                // inflate may return null, in which case no global layout listener is attached to
                // the image view.
                ViewTreeObserver.OnGlobalLayoutListener layoutListener = binding.inflate(actionListeners, dismissListener);
                if (layoutListener != null) {
                    binding.imageView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
                }
                DisplayedMessage shown = display.currentMessage;
                ContentImage image;
                if (shown.type == MessageType.CARD) {
                    CardContent card = (CardContent) shown;
                    image = card.portraitImage;
                    ContentImage landscape = card.landscapeImage;
                    // Portrait prefers the portrait image; landscape prefers the landscape one when present.
                    if (display.application.getResources().getConfiguration().orientation == 1 ? image == null || TextUtils.isEmpty(image.url)
                            : landscape != null && !TextUtils.isEmpty(landscape.url)) {
                        // Either orientation can still end with an image lacking a url, for
                        // example a portrait card with no landscape image. That case falls through
                        // to showWithoutImage below.
                        image = landscape;
                    }
                } else {
                    image = shown.imageData();
                }
                ImageCallback callback = new ImageCallback(display, binding, activity, layoutListener);
                // The Glide load is started only for an image with a non-empty url. Every other
                // case shows the message without an image.
                if (image != null && !TextUtils.isEmpty(image.url)) {
                    ImageLoader loader = display.imageLoader;
                    String url = image.url;
                    loader.getClass();
                    DisplayLog.debug("Starting Downloading Image : " + url);
                    HeadersBuilder headersBuilder = new HeadersBuilder();
                    FixedHeaderValue acceptValue = new FixedHeaderValue("image/*");
                    // The builder's header lists are copied into a new map before Accept is added.
                    // The value therefore goes into a fresh list, not one shared with the earlier
                    // map.
                    int headerCount = headersBuilder.entries.size();
                    HashMap copiedHeaders = new HashMap<>(headerCount);
                    for (Map.Entry entry : (Set<Map.Entry>) headersBuilder.entries.entrySet()) {
                        Collection value = (Collection) entry.getValue();
                        ArrayList values = new ArrayList<>(value);
                        copiedHeaders.put((String) entry.getKey(), values);
                    }
                    headersBuilder.entries = copiedHeaders;
                    List acceptValues = (List) headersBuilder.entries.get("Accept");
                    if (acceptValues == null) {
                        acceptValues = new ArrayList<>();
                        headersBuilder.entries.put("Accept", acceptValues);
                    }
                    acceptValues.add(acceptValue);
                    Map headerMap = headersBuilder.entries;
                    ImmutableHeaders immutableHeaders = new ImmutableHeaders(headerMap);
                    HeaderedUrl imageUrl = new HeaderedUrl(url, immutableHeaders);
                    RequestManager requestManager = loader.requestManager;
                    requestManager.getClass();
                    Glide glide = requestManager.glide;
                    Class<Drawable> resourceClass = Drawable.class;
                    Context context = requestManager.context;
                    RequestOptionsBase options = new RequestBuilder(glide, requestManager, resourceClass, context).D(imageUrl);
                    options.getClass();
                    DecodeOption formatOption = BitmapDecoder.FORMAT_OPTION;
                    ColorFormat format = ColorFormat.PREFER_ARGB_8888;
                    // Both the bitmap and the GIF decode options are set to prefer ARGB_8888.
                    RequestBuilder request = (RequestBuilder) options.withOption(formatOption, format).withOption(GifDecodeOptions.FORMAT_OPTION, format);
                    ValueHolder tracker = new ValueHolder(loader, request);
                    DisplayedMessage current = display.currentMessage;
                    DisplayCallbacks displayCallbacks = display.callbacks;
                    // The load listener is tied to the message that is current at this point,
                    // together with the display callbacks.
                    request.x(new ImageLoadListener(current, displayCallbacks));
                    tracker.second = activity.getClass().getSimpleName();
                    tracker.refresh();
                    request.withPlaceholder(R.drawable.image_placeholder);
                    DisplayLog.debug("Downloading Image Placeholder : 2131231630");
                    ImageView imageView = binding.imageView();
                    DisplayLog.debug("Downloading Image Callback : " + callback);
                    // The callback is given its ImageView before the request is run with it on the
                    // next line.
                    callback.imageView = imageView;
                    request.C(callback, request);
                    tracker.first = callback;
                    tracker.refresh();
                    break;
                }
                // Reached only when no image with a url was found.
                callback.showWithoutImage();
                break;
            }
            case 22: {
                // Blocks until the latch reaches zero. An interrupt sets the thread's interrupt
                // flag again, and the connection attempt then continues anyway.
                try {
                    ((CountDownLatch) first).await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                // Starts as a buffered empty source, so the frame reader built in the finally
                // block has an input even when connecting fails.
                BufferedInput source = e5_2.b(new EmptySource());
                ClientTransport transport = (ClientTransport) third;
                SSLSession session;
                Socket socket;
                try {
                    ProxyParams proxy = transport.proxyParams;
                    // Without proxy settings, the socket connects straight to the target address.
                    // With them, only an InetSocketAddress proxy is accepted, and any other type
                    // becomes an INTERNAL status error.
                    if (proxy == null) {
                        socket = transport.socketFactory.createSocket(transport.address.getAddress(), transport.address.getPort());
                    } else {
                        SocketAddress proxyAddress = proxy.proxyAddress;
                        if (!(proxyAddress instanceof InetSocketAddress)) {
                            CallStatus status = CallStatus.INTERNAL.withDescription("Unsupported SocketAddress implementation "
                                    + String.valueOf(transport.proxyParams.proxyAddress.getClass()));
                            throw new StatusException(status);
                        }
                        socket = ClientTransport.createProxySocket(transport, proxy.targetAddress, (InetSocketAddress) proxyAddress, proxy.username, proxy.password);
                    }
                    SSLSocketFactory sslFactory = transport.sslSocketFactory;
                    if (sslFactory != null) {
                        String authority = transport.authority;
                        URI uri = UriParser.parseAuthority(authority);
                        // TLS uses the host parsed from the authority, or the raw authority when
                        // parsing yields no host, together with the transport's port and
                        // connection spec. The TLS socket then replaces the plain one.
                        SSLSocket sslSocket = TlsUpgrader.upgrade(sslFactory, socket, uri.getHost() != null ? uri.getHost() : authority,
                                transport.port(), transport.connectionSpec);
                        socket = sslSocket;
                        session = sslSocket.getSession();
                    } else {
                        session = null;
                    }
                    // Disables Nagle's algorithm so small frames are sent without coalescing
                    // delay.
                    socket.setTcpNoDelay(true);
                    // source switches to the socket's input only once the connect and TLS steps
                    // have succeeded. After an earlier failure, the empty source stays in place.
                    source = e5_2.b(e5_2.w(socket));
                    ((AsyncSink) second).attach(e5_2.u(socket), socket);
                    AttributeSet attributes = transport.attributes;
                    attributes.getClass();
                    AttributeBuilder builder = new AttributeBuilder(attributes);
                    builder.put(ChannelLog.REMOTE_ADDRESS, socket.getRemoteSocketAddress());
                    builder.put(ChannelLog.LOCAL_ADDRESS, socket.getLocalSocketAddress());
                    builder.put(ChannelLog.SSL_SESSION, session);
                    // The security level follows the TLS session: NONE without a session,
                    // PRIVACY_AND_INTEGRITY with one.
                    builder.put(SecurityKeys.SECURITY_LEVEL, session == null ? ProtectionLevel.NONE : ProtectionLevel.PRIVACY_AND_INTEGRITY);
                    transport.attributes = builder.build();
                } catch (StatusException e) {
                    // Status failures go to onError, and any other exception goes to onException.
                    // Both leave the case, but the finally block still installs the reader first.
                    transport.onError(0, ErrorKind.INTERNAL_ERROR, e.status);
                    break;
                } catch (Exception e) {
                    transport.onException(e);
                    break;
                } finally {
                    // The reader is installed on every path, also after a failed connect.
                    transport.frameVariant.getClass();
                    // The reader wraps whichever source is current: the socket's input after a
                    // successful setup, the empty source otherwise.
                    FrameReader reader = new FrameReader(source);
                    transport.readerTask = new bj1(transport, reader);
                }
                // The socket and TLS info are published under transport.lock, and only after a
                // successful setup, because both catch blocks leave before this point.
                synchronized (transport.lock) {
                    transport.socket = socket;
                    if (session != null) {
                        transport.securityInfo = new TlsInfo(session);
                    }
                }
                break;
            }
            case 23: {
                BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) third;
                Context context = (Context) second;
                Intent intent = (Intent) first;
                try {
                    // Each flag defaults to false, so an intent missing one of these extras
                    // disables that proxy.
                    boolean batteryNotLowProxy = intent.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
                    boolean batteryChargingProxy = intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
                    boolean storageNotLowProxy = intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
                    boolean networkStateProxies = intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);
                    String message = "Updating proxies: (BatteryNotLowProxy (" + batteryNotLowProxy + "), " +
                        "BatteryChargingProxy (" + batteryChargingProxy + "), " +
                        "StorageNotLowProxy (" + storageNotLowProxy + "), " +
                        "NetworkStateProxy (" + networkStateProxies + "), ";
                    WorkLogger.get().debug(ConstraintProxyUpdateReceiver.a, message);
                    // Each of the four proxy receiver components is switched on or off to match
                    // its flag.
                    ComponentToggle.setEnabled(context, ConstraintProxy$BatteryNotLowProxy.class, batteryNotLowProxy);
                    ComponentToggle.setEnabled(context, ConstraintProxy$BatteryChargingProxy.class, batteryChargingProxy);
                    ComponentToggle.setEnabled(context, ConstraintProxy$StorageNotLowProxy.class, storageNotLowProxy);
                    ComponentToggle.setEnabled(context, ConstraintProxy$NetworkStateProxy.class, networkStateProxies);
                } finally {
                    // finish() runs even when toggling throws, so the asynchronous broadcast
                    // result is completed on every path.
                    pendingResult.finish();
                }
                break;
            }
            case 24: {
                Object result = null;
                try {
                    // The task is called on this thread. Any Exception leaves result null, and
                    // that null is then posted like a normal result.
                    result = ((ValueTask) this.first).call();
                } catch (Exception e) {
                }
                ResultConsumer consumer = (ResultConsumer) this.second;
                Handler handler = (Handler) this.third;
                // The consumer receives the result on the handler's thread, not on the thread
                // running this task.
                handler.post(new DispatchRunnable(18, consumer, result));
                break;
            }
            case 25: {
                OutlierBalancer balancer = (OutlierBalancer) third;
                // One detection time, read once from the ticker, is used for every ejection and
                // unejection check in this pass.
                balancer.detectionTime = balancer.ticker.read();
                // Swap the active and inactive counters so a fresh interval starts.
                for (AddressTracker ejectionCandidate : (Collection<AddressTracker>) ((HashMap) ((OutlierBalancer) third).trackerMap.trackers).values()) {
                    CallCounter swap = ejectionCandidate.activeCounter;
                    ((AtomicLong) swap.successes).set(0L);
                    ((AtomicLong) swap.failures).set(0L);
                    CallCounter swap1 = ejectionCandidate.inactiveCounter;
                    ejectionCandidate.inactiveCounter = ejectionCandidate.activeCounter;
                    ejectionCandidate.activeCounter = swap1;
                }
                OutlierConfig outlierConfig = (OutlierConfig) first;
                ChannelLog channelLog = (ChannelLog) second;
                FixedListBuilder passes = FixedList.builder();
                // Success-rate detection runs before failure-percentage detection when both are
                // configured. With neither configured, no tracker is ejected and only the
                // unejection sweep below runs.
                if (outlierConfig.successRate != null) {
                    passes.add(new DetectionPass(outlierConfig, channelLog, 1));
                }
                if (outlierConfig.failurePercentage != null) {
                    passes.add(new DetectionPass(outlierConfig, channelLog, 0));
                }
                FixedListIterator passIterator = passes.build().listIterator(0);
                while (passIterator.hasNext()) {
                    DetectionPass pass = (DetectionPass) passIterator.next();
                    OutlierBalancer currentBalancer = (OutlierBalancer) third;
                    TrackerMap trackerMap = currentBalancer.trackerMap;
                    long detectionTime = currentBalancer.detectionTime;
                    switch (pass.kind) {
                        case 0: {
                            OutlierConfig model = pass.config;
                            ArrayList candidates = OutlierBalancer.candidates(trackerMap, (Integer) model.failurePercentage.G);
                            int size = candidates.size();
                            ys failureSettings = model.failurePercentage;
                            // The failure pass needs at least the candidate count that the failure
                            // settings demand. The extra non-zero check keeps an empty candidate
                            // list out even when that minimum is zero.
                            if (size >= ((Integer) failureSettings.F).intValue() && candidates.size() != 0) {
                                int count = candidates.size();
                                int index = 0;
                                while (index < count) {
                                    Object item = candidates.get(index);
                                    index++;
                                    AddressTracker tracker = (AddressTracker) item;
                                    // The cap is checked before each tracker, so ejections made
                                    // earlier in this pass count toward it at once.
                                    if (trackerMap.ejectedCount() >= model.maxEjectionPercent.intValue()) {
                                        break;
                                    }
                                    // A tracker whose volume() is below the failure settings' G
                                    // value is skipped without being logged.
                                    if (tracker.volume() < ((Integer) failureSettings.G).intValue()) {
                                        continue;
                                    }
                                    // Worked example: a setting of 50 gives a threshold of 0.5. A
                                    // tracker with 6 failures in a volume of 10 (0.6) is logged as
                                    // an outlier, while 5 in 10 (exactly 0.5) is not.
                                    double threshold = ((Integer) failureSettings.D).intValue() / 100.0;
                                    if ((double) ((AtomicLong) tracker.activeCounter.failures).get() / tracker.volume() > threshold) {
                                        ChannelLog passLogger = pass.logger;
                                        Object[] logArgs = new Object[2];
                                        CallCounter counter = tracker.activeCounter;
                                        logArgs[0] = tracker;
                                        logArgs[1] = (double) ((AtomicLong) counter.failures).get() / tracker.volume();
                                        passLogger.log(1, "FailurePercentage algorithm detected outlier: {0}, failureRate={1}", logArgs);
                                        // nextInt(100) returns 0 to 99. A setting of 100 therefore
                                        // ejects every logged outlier, 0 ejects none, and 30
                                        // ejects about three in ten.
                                        if (new Random().nextInt(100) < ((Integer) failureSettings.E).intValue()) {
                                            tracker.eject(detectionTime);
                                        }
                                    }
                                }
                            }
                            break;
                        }
                        default: {
                            OutlierConfig model = pass.config;
                            ArrayList candidates = OutlierBalancer.candidates(trackerMap, (Integer) model.successRate.requestVolume);
                            int size = candidates.size();
                            SuccessRateSettings successSettings = model.successRate;
                            // As in the failure pass, the success pass needs the minimum number of
                            // hosts, and it never runs on an empty candidate list.
                            if (size >= ((Integer) successSettings.minimumHosts).intValue() && candidates.size() != 0) {
                                // Each candidate's success rate is its active-counter successes
                                // divided by its volume. The mean and standard deviation below are
                                // taken over these rates.
                                ArrayList successRates = new ArrayList<>();
                                int count = candidates.size();
                                int index = 0;
                                while (index < count) {
                                    Object item = candidates.get(index);
                                    index++;
                                    AddressTracker tracker = (AddressTracker) item;
                                    successRates.add(Double.valueOf((double) ((AtomicLong) tracker.activeCounter.successes).get() / tracker.volume()));
                                }
                                int rateCount = successRates.size();
                                int rateIndex = 0;
                                double sum = 0.0;
                                while (rateIndex < rateCount) {
                                    Object item = successRates.get(rateIndex);
                                    rateIndex++;
                                    sum = (Double) item + sum;
                                }
                                double mean = sum / successRates.size();
                                int varianceCount = successRates.size();
                                int varianceIndex = 0;
                                double squaredDeviations = 0.0;
                                while (varianceIndex < varianceCount) {
                                    Object item = successRates.get(varianceIndex);
                                    varianceIndex++;
                                    double deviation = (Double) item - mean;
                                    squaredDeviations = deviation * deviation + squaredDeviations;
                                }
                                // The variance divides by the number of rates, not by one less, so
                                // this is the population standard deviation.
                                double stdev = Math.sqrt(squaredDeviations / successRates.size());
                                // stdevFactor is divided by 1000. Worked example: rates 0.9, 0.9
                                // and 0.6 give a mean of 0.8 and a stdev of about 0.141. A
                                // stdevFactor of 1900 makes the required rate about 0.8 minus 1.9
                                // times 0.141, near 0.531, so 0.6 is not an outlier.
                                double requiredSuccessRate = mean - ((Integer) successSettings.stdevFactor).intValue() / 1000.0F * stdev;
                                int trackerCount = candidates.size();
                                int trackerIndex = 0;
                                while (trackerIndex < trackerCount) {
                                    Object item = candidates.get(trackerIndex);
                                    trackerIndex++;
                                    AddressTracker tracker = (AddressTracker) item;
                                    if (trackerMap.ejectedCount() >= model.maxEjectionPercent.intValue()) {
                                        break;
                                    }
                                    // Only a rate strictly below the required rate is an outlier;
                                    // a rate equal to it is kept.
                                    if ((double) ((AtomicLong) tracker.activeCounter.successes).get() / tracker.volume() < requiredSuccessRate) {
                                        ChannelLog passLogger = pass.logger;
                                        Object[] logArgs = new Object[5];
                                        CallCounter counter = tracker.activeCounter;
                                        logArgs[0] = tracker;
                                        logArgs[1] = (double) ((AtomicLong) counter.successes).get() / tracker.volume();
                                        logArgs[2] = mean;
                                        logArgs[3] = stdev;
                                        logArgs[4] = requiredSuccessRate;
                                        passLogger.log(1, "SuccessRate algorithm detected outlier: {0}. Parameters: successRate={1}, mean={2}, stdev={3}, requiredSuccessRate={4}",
                                                logArgs);
                                        // As in the failure pass, an enforcementPercentage of 100
                                        // ejects every logged outlier and 0 ejects none.
                                        if (new Random().nextInt(100) < ((Integer) successSettings.enforcementPercentage).intValue()) {
                                            tracker.eject(detectionTime);
                                        }
                                    }
                                }
                            }
                            break;
                        }
                    }
                }
                // After detection, every tracker is swept once, using the same detection time, to
                // lower multipliers or end ejections.
                OutlierBalancer uniqueValues = (OutlierBalancer) third;
                TrackerMap map = uniqueValues.trackerMap;
                Long bounds = uniqueValues.detectionTime;
                for (AddressTracker wideRange : (Collection<AddressTracker>) ((HashMap) map.trackers).values()) {
                    if (!wideRange.isEjected()) {
                        // A tracker that is not ejected has its multiplier lowered by one per
                        // pass, never below zero.
                        wideRange.ejectionMultiplier = wideRange.ejectionMultiplier == 0 ? 0 : wideRange.ejectionMultiplier - 1;
                    }
                    if (wideRange.isEjected()) {
                        long ts = bounds;
                        long maxElement = Math.max(wideRange.config.baseEjectionTime.longValue(), wideRange.config.maxEjectionTime.longValue());
                        long intervalFactor = wideRange.ejectionTime;
                        // An ejected tracker is unejected once the detection time passes
                        // ejectionTime plus the base time multiplied by the multiplier, capped at
                        // the larger of the base and max times. Example: with base 30000, max
                        // 300000 and multiplier 2, a tracker ejected at 1000 returns after 61000.
                        // With multiplier 20, the wait caps at 300000.
                        if (ts > Math.min(wideRange.config.baseEjectionTime.longValue() * wideRange.ejectionMultiplier, maxElement) + intervalFactor) {
                            wideRange.unEject();
                        }
                    }
                }
                break;
            }
            case 26: {
                // The callback is set on the view first and the animator started second, so the
                // callback is in place when the animation begins.
                ViewSupport.setAnimationCallback((View) first, (InsetsAnimationCallback) second);
                ((ValueAnimator) third).start();
                break;
            }
            case 27: {
                String translated = (String) first;
                // A null or empty action name is logged, and no handler is called.
                if (TextUtils.isEmpty(translated)) {
                    Log.d("UserMessagingPlatform", "Error on action: empty action name");
                    break;
                }

                String actionName = translated.toLowerCase();
                String jsonString = (String) second;
                JSONObject args;
                // Missing args become an empty JSON object. Args that fail to parse are logged and
                // abort the action before any handler runs.
                if (TextUtils.isEmpty(jsonString)) {
                    args = new JSONObject();
                } else {
                    try {
                        args = new JSONObject(jsonString);
                    } catch (JSONException e) {
                        Log.d("UserMessagingPlatform", "Action[" + actionName + "]: failed to parse args: " + jsonString);
                        break;
                    }
                }
                WebActionHandler[] wvActions = (WebActionHandler[]) third;
                Log.d("UserMessagingPlatform", "Action[" + actionName + "]: " + args.toString());

                // Stop at the first handler that reports the action as handled.
                for (int i = 0; i < wvActions.length; i++) {
                    WebActionHandler wvAction = wvActions[i];

                    // Each handler runs on its own executor while this thread blocks in get(). A
                    // handler that throws, or an interrupt during the wait, is only logged, and
                    // the loop moves on to the next handler.
                    FutureTask modes = new FutureTask<>(new ActionTask(wvAction, actionName, args, 3));

                    wvAction.executor().execute(modes);
                    try {
                        // Only a true result stops the loop; false passes the action on to the
                        // next handler.
                        Boolean isFound = (Boolean) modes.get();
                        if (isFound) {
                            break;
                        }
                    } catch (ExecutionException e) {
                        Log.d("UserMessagingPlatform", CommonUtils.concatThree("Failed to run Action[", actionName, "]: "), e.getCause());
                    } catch (InterruptedException e) {
                        Log.d("UserMessagingPlatform", "Thread interrupted for Action[" + actionName + "]: ", e);
                    }
                }
                break;
            }
            case 28: {
                ConsentDispatcher notifierDispatcher = (ConsentDispatcher) first;
                FormNotifier notifier = (FormNotifier) second;
                ConsentResult info = (ConsentResult) third;

                // The notifier is posted to the dispatcher's handler on every status. The
                // completion listener is called in addition for every status except 2.
                NotifyRunnable q = new NotifyRunnable(notifier, 4);
                ((Handler) notifierDispatcher.handler).post(q);

                if (info.status != 2) {
                    ((CompletionListener) notifierDispatcher.completion).onComplete();
                }
                break;
            }
            default: {
                Object[] formatArgs = new Object[1];
                ReportQueue reportQueue = (ReportQueue) third;
                SessionReport report = (SessionReport) first;
                // Sends the report first and resets the on-demand counter to zero, then holds this
                // thread for the computed delay.
                reportQueue.sendReport(report, (TaskCompletion) second);
                ((AtomicInteger) reportQueue.onDemandCounter.count).set(0);
                // Worked example: 10 reports per minute gives 6000 ms per report. With base 2 and
                // step() 3, the delay is 8 times 6000, or 48000 ms, logged as "48.00 s". Delays
                // are capped at 3,600,000 ms, one hour.
                double delayPerReport = 60000.0 / reportQueue.ratePerMinute;
                double delay = Math.min(3.6E06, Math.pow(reportQueue.base, reportQueue.step()) * delayPerReport);
                StringBuilder builder = new StringBuilder("Delay for: ");
                Locale locale = Locale.US;
                formatArgs[0] = delay / 1000.0;
                String message = builder.append(String.format(locale, "%.2f", formatArgs)).append(" s for report: ")
                        .append(report.sessionId).toString();
                // Level 3 is Log.DEBUG, so the line is written only when debug logging is enabled
                // for the FirebaseCrashlytics tag.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", message, null);
                }
                try {
                    // The long cast drops the fractional milliseconds, and an interrupt ends the
                    // wait early.
                    Thread.sleep((long) delay);
                } catch (InterruptedException e) {
                }
                break;
            }
        }
    }

    @Override
    public String toString() {
        // Case 13 describes itself by the Runnable in second plus a suffix naming the
        // SynchronizationContext. Every other case uses Object's default description.
        switch (taskId) {
            case 13:
                return ((Runnable) second).toString() + "(scheduled in SynchronizationContext)";
            default:
                return super.toString();
        }
    }
}
