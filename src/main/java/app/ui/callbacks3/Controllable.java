/*
 * Declares two no-argument callbacks, onRefresh and onRetry, that implementers must supply.
 */
package app.ui.callbacks3;

public interface Controllable {
    void onRefresh();

    void onRetry();
}
