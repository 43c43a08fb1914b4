/*
 * Uncaught-exception handler bound to a label. On each uncaught throwable it takes the
 * MeasurementImpl held by the ServiceHolder, passes that object's handler to ensureInitialized,
 * and reports the throwable with the label.
 */
package app.measurement;

public final class UncaughtHandler implements Thread.UncaughtExceptionHandler {
    public final ServiceHolder holder;
    public final String label;

    public UncaughtHandler(ServiceHolder holder, String label) {
        this.holder = holder;
        this.label = label;
    }

    /**
     * Synchronized, so throwables arriving from several threads are reported one at a time through
     * this instance.
     */
    @Override
    public final synchronized void uncaughtException(Thread thread, Throwable throwable) {
        ViewModelFactory viewModelFactory = ((MeasurementImpl) this.holder.service).handler;
        MeasurementImpl.ensureInitialized(viewModelFactory);
        viewModelFactory.handler.reportException(throwable, this.label);
    }
}
