/*
 * Runs one of two jobs on a MeasurementContext reached through the owning AnalyticsComponent,
 * chosen by taskType. Type 0 stores the timeout value as the session timeout and logs it. Any
 * other type resets analytics state: it restarts the options timer, clears storage and cached
 * session details, rebuilds the client's session record for an executor task, clears the scheduler
 * queue and the tracker, and asks for the user session again. The same timeout field is a duration
 * in the first job and the reset timestamp in the second.
 */
package app.measurement;

import android.os.SystemClock;
import android.text.TextUtils;

import app.timing.ElapsedTimer;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class AnalyticsResetTask implements Runnable {
    public final int taskType;
    public final long timeout;
    public final AnalyticsComponent owner;

    /**
     * Both branches store the same values, so taskType only matters in run; a null component
     * throws NullPointerException before owner is assigned.
     */
    public AnalyticsResetTask(AnalyticsComponent analyticsComponent, long timeout, int taskType) {
        this.taskType = taskType;
        switch (taskType) {
            case 1:
                this.timeout = timeout;
                Objects.requireNonNull(analyticsComponent);
                this.owner = analyticsComponent;
                return;
            default:
                this.timeout = timeout;
                Objects.requireNonNull(analyticsComponent);
                this.owner = analyticsComponent;
                return;
        }
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: {
                MeasurementContext context = (MeasurementContext) this.owner.owner;
                SessionDetails sessionDetails = context.sessionDetails;
                MeasurementContext.requireSessionDetails(sessionDetails);
                long duration = this.timeout;
                sessionDetails.sessionTimeout.setLong(duration);
                MeasurementLogger logger = context.logger;
                MeasurementContext.requireLogger(logger);
                logger.debugLogger.logWithValue(duration, "Session timeout duration set");
                return;
            }
            default: {
                AnalyticsComponent component = this.owner;
                component.ensureActive();
                component.checkInitialized();
                MeasurementContext context = (MeasurementContext) component.owner;
                MeasurementLogger logger = context.logger;
                MeasurementContext.requireLogger(logger);
                logger.debugLogger.log("Resetting analytics data (FE)");
                OptionsComponent options = context.options;
                MeasurementContext.requireOption(options);
                options.ensureActive();
                ElapsedTimer timer = options.timer;
                ((DelayedTask) timer.scheduledTask).cancel();
                timer.lastTime = timer.startTime = SystemClock.elapsedRealtime();
                context.getStorage().clearAll();
                // This is read after storage is cleared and before any session detail changes, and
                // the same value feeds both updateConsent and component.consentDisabled.
                boolean isConsentDisabled = !context.isEnabled();
                SessionDetails details = context.sessionDetails;
                MeasurementContext.requireSessionDetails(details);
                details.resetTimestamp.setLong(this.timeout);
                MeasurementContext detailsOwner = (MeasurementContext) details.owner;
                SessionDetails ownerDetails = detailsOwner.sessionDetails;
                MeasurementContext.requireSessionDetails(ownerDetails);
                // TextUtils.isEmpty counts both null and an empty string as empty, so cachedId is
                // only overwritten when the owner's copy holds a value.
                if (!TextUtils.isEmpty(ownerDetails.cachedId.getStoredValue())) {
                    details.cachedId.setString(null);
                }
                details.lastActivityTime.setLong(0L);
                details.lastSyncTime.setLong(0L);
                // updateConsent runs only while the owner's config reports that it is not enabled.
                if (!detailsOwner.config.isEnabled()) {
                    details.updateConsent(isConsentDisabled);
                }
                details.cachedName.setString(null);
                details.lastEventTime.setLong(0L);
                details.cachedBundle.setValue(null);
                ClientContainer client = context.getClientContainer();
                client.ensureActive();
                client.checkInitialized();
                // The record is built before resetConnectionState and the scheduler queue clear,
                // and that same record is what the CompanyInfoRow task receives.
                SessionRecord sessionRecord = client.buildSessionRecord(false);
                client.resetConnectionState();
                ((MeasurementContext) client.owner).getScheduler().clearQueue();
                client.runOnExecutor(new CompanyInfoRow(client, sessionRecord, 0));
                MeasurementContext.requireOption(options);
                options.tracker.clear();
                component.consentDisabled = isConsentDisabled;
                context.getClientContainer().fetchUserSession(new AtomicReference<>());
                return;
            }
        }
    }
}
