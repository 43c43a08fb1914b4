/*
 * Contract for an object that can be told to refresh through a single method that takes no
 * arguments.
 */
package app.ui.callbacks3;

public interface Refreshable {

    public void refresh();
}
