/*
 * Reads one value for the current app and hands it back through a shared AtomicReference, with the
 * work selected by type. Types 0 to 4 read a string, long, int, double or boolean from
 * MeasurementImpl.flags under the keys FIRST_SYNC to FIFTH_SYNC. Each stores the result while
 * holding the reference's monitor and calls notify in a finally block, so a thread waiting on that
 * reference wakes even if the read throws. Type 5 and every other type do not set the reference
 * here; they pass it to a kf_2 task posted to the ClientContainer.
 */
package app.measurement;

import android.os.Bundle;

import com.google.android.gms.internal.ads.kf_2;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import a8.Player;

public final class ServiceTask implements Runnable {
    public final int type;
    /**
     * The same AtomicReference serves both as the result holder and as the monitor that waiters
     * block on.
     */
    public final AtomicReference reference;
    public final MeasurementService measurementService;

    /**
     * The boolean argument is ignored, and unlike the three-argument constructor this one does not
     * null-check measurementService.
     */
    public ServiceTask(MeasurementService measurementService, AtomicReference atomicReference, int type, boolean unused) {
        this.type = type;
        this.measurementService = measurementService;
        this.reference = atomicReference;
    }

    /**
     * Type 4 case moved into its own method; it follows the same lock, set and notify pattern as
     * cases 0 to 3.
     */
    private final void retrieveAndNotify() {
        AtomicReference atomicReference = this.reference;
        // The monitor must be held here because notify throws IllegalMonitorStateException when
        // called without it.
        synchronized (atomicReference) {
            try {
                MeasurementImpl impl = (MeasurementImpl) this.measurementService.service;
                atomicReference.set(impl.flags.getBoolean(impl.getAppInfo().getAppId(), SyncBlock.FIFTH_SYNC));
            } finally {
                // Notifying in finally means a waiter is released even when getBoolean or
                // getAppInfo throws, although the reference then keeps its old value.
                this.reference.notify();
            }
        }
    }

    @Override
    public final void run() {
        // For example, type 2 stores an Integer from getInt under THIRD_SYNC, while type 7 falls
        // through to the default case.
        switch (this.type) {
            case 0:
                AtomicReference atomicReference = this.reference;
                synchronized (atomicReference) {
                    try {
                        MeasurementImpl impl = (MeasurementImpl) this.measurementService.service;
                        atomicReference.set(impl.flags.getString(impl.getAppInfo().getAppId(), SyncBlock.FIRST_SYNC));
                    } finally {
                        this.reference.notify();
                    }
                }
                return;
            case 1:
                AtomicReference atomicReference2 = this.reference;
                synchronized (atomicReference2) {
                    try {
                        MeasurementImpl impl2 = (MeasurementImpl) this.measurementService.service;
                        atomicReference2.set(impl2.flags.getLong(impl2.getAppInfo().getAppId(), SyncBlock.SECOND_SYNC));
                    } finally {
                        this.reference.notify();
                    }
                }
                return;
            case 2:
                AtomicReference atomicReference3 = this.reference;
                synchronized (atomicReference3) {
                    try {
                        MeasurementImpl impl3 = (MeasurementImpl) this.measurementService.service;
                        atomicReference3.set(impl3.flags.getInt(impl3.getAppInfo().getAppId(), SyncBlock.THIRD_SYNC));
                    } finally {
                        this.reference.notify();
                    }
                }
                return;
            case 3:
                AtomicReference atomicReference4 = this.reference;
                synchronized (atomicReference4) {
                    try {
                        MeasurementImpl impl4 = (MeasurementImpl) this.measurementService.service;
                        atomicReference4.set(impl4.flags.getDouble(impl4.getAppInfo().getAppId(), SyncBlock.FOURTH_SYNC));
                    } finally {
                        this.reference.notify();
                    }
                }
                return;
            case 4:
                retrieveAndNotify();
                return;
            case 5:
                Player player = this.measurementService;
                PersistedState persistedState = ((MeasurementImpl) player.service).persistedState;
                // The persisted state is passed through ensureStarted before its saved bundle is
                // loaded.
                MeasurementImpl.ensureStarted(persistedState);
                Bundle bundle = persistedState.savedBundle.load();
                ClientContainer container = ((MeasurementImpl) player.service).getClientContainer();
                AtomicReference atomicReference5 = this.reference;
                // Both posting branches call verifyThread and verifyReady before building a
                // session with buildSession(false) and posting.
                container.verifyThread();
                container.verifyReady();
                // Type 5 posts the saved bundle with the reference; the default case posts a
                // BatchType instead.
                container.post(new kf_2(container, atomicReference5, container.buildSession(false), bundle, 9));
                return;
            // Reached by any type other than 0 to 5, including negative values.
            default:
                ClientContainer container2 = ((MeasurementImpl) this.measurementService.service).getClientContainer();
                BatchType batchType = BatchType.of(LoadThreadCoroutine.SGTM_CLIENT);
                AtomicReference atomicReference6 = this.reference;
                container2.verifyThread();
                container2.verifyReady();
                container2.post(new kf_2(container2, atomicReference6, container2.buildSession(false), batchType, 10));
                return;
        }
    }

    /**
     * Main constructor; unlike the four-argument one it rejects a null measurementService.
     */
    public ServiceTask(MeasurementService measurementService, AtomicReference atomicReference, int type) {
        this.type = type;
        this.reference = atomicReference;
        Objects.requireNonNull(measurementService);
        this.measurementService = measurementService;
    }
}
