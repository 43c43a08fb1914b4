/*
 * Captures the arguments of one event and, when run, passes them unchanged to
 * MeasurementService.handleEvent. This lets the logging call be queued as a Runnable and executed
 * later on another thread.
 */
package app.measurement;

import android.os.Bundle;

public final class EventTask implements Runnable {
    public final String eventPackageName;
    public final String eventName;
    public final long timeMillis;
    public final Bundle params;
    public final boolean silent;
    public final boolean isAppEvent;
    public final boolean includeEventAuthentication;
    public final MeasurementService measurementService;

    public EventTask(MeasurementService measurementService, String eventPackageName, String eventName, long timeMillis, Bundle params, boolean silent, boolean isAppEvent, boolean includeEventAuthentication) {
        this.measurementService = measurementService;
        this.eventPackageName = eventPackageName;
        this.eventName = eventName;
        this.timeMillis = timeMillis;
        this.params = params;
        this.silent = silent;
        this.isAppEvent = isAppEvent;
        this.includeEventAuthentication = includeEventAuthentication;
    }

    /**
     * Every field is final and set only in the constructor, so handleEvent receives exactly the
     * captured values. The params Bundle is the caller's own object, not a copy, so changes made
     * to it before run still show.
     */
    @Override
    public final void run() {
        this.measurementService.handleEvent(this.eventPackageName, this.eventName, this.timeMillis, this.params, this.silent, this.isAppEvent, this.includeEventAuthentication);
    }
}
