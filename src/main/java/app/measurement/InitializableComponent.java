/*
 * Base for components that count themselves on their MeasurementContext at construction and must
 * be initialized once before checkInitialized passes.
 */
package app.measurement;

public abstract class InitializableComponent extends ButtonClickListener {
    public boolean initialized;

    public InitializableComponent(MeasurementContext context) {
        super(context);
        ((MeasurementContext) owner).componentCount++;
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        } else if (!doInitialize()) {
            ((MeasurementContext) this.owner).initializedCount.incrementAndGet();
            this.initialized = true;
        }
    }

    public abstract boolean doInitialize();
}
