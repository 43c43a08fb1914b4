package app.measurement;

import android.os.RemoteException;

/**
 * Sends consent-related state from a ClientContainer, chosen by taskType: 0 delegates to
 * syncConsent, 1 passes a fresh session record to the service's getGmpAppId, and any other value
 * passes one to resetAnalyticsData. On the two service paths, a missing service or a
 * RemoteException is only logged at error level and the task ends with no retry. onServiceUsed
 * runs only after a call returns normally.
 */
public final class ConsentSettingsTask implements Runnable {
    public final int taskType;
    public final ClientContainer owner;

    public ConsentSettingsTask(ClientContainer clientContainer, int taskType) {
        this.taskType = taskType;
        this.owner = clientContainer;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                this.owner.syncConsent();
                return;
            case 1: {
                ClientContainer client = this.owner;
                MeasurementContext context = (MeasurementContext) client.owner;
                ServiceApi service = client.service;
                if (!(service == null)) {
                    try {
                        // A new record is built for each send; only RemoteException is caught, so
                        // any other exception from building or sending leaves the task.
                        service.getGmpAppId(client.buildSessionRecord(false));
                        client.onServiceUsed();
                        return;
                    } catch (RemoteException e) {
                        MeasurementLogger logger = context.logger;
                        MeasurementContext.requireLogger(logger);
                        logger.errorLogger.logWithValue(e, "Failed to send Dma consent settings to the service");
                        return;
                    }
                } else {
                    MeasurementLogger logger = context.logger;
                    MeasurementContext.requireLogger(logger);
                    logger.errorLogger.log("Failed to send Dma consent settings to service");
                    return;
                }
            }
            default: {
                ClientContainer client = this.owner;
                MeasurementContext context = (MeasurementContext) client.owner;
                ServiceApi service = client.service;
                // This has the same shape as type 1 with the null check inverted; the two log
                // texts differ only by "the", which tells a missing service apart from a failed
                // call.
                if (service == null) {
                    MeasurementLogger logger = context.logger;
                    MeasurementContext.requireLogger(logger);
                    logger.errorLogger.log("Failed to send storage consent settings to service");
                    return;
                }
                try {
                    service.resetAnalyticsData(client.buildSessionRecord(false));
                    client.onServiceUsed();
                    return;
                } catch (RemoteException e) {
                    MeasurementLogger logger = context.logger;
                    MeasurementContext.requireLogger(logger);
                    logger.errorLogger.logWithValue(e, "Failed to send storage consent settings to the service");
                    return;
                }
            }
        }
    }
}
