/*
 * Holds one static MutableLiveData shared across the process, created with no value.
 */
package app.viewmodel;

public abstract class StateHolder {
    public static final androidx.lifecycle.MutableLiveData emptyState = new androidx.lifecycle.MutableLiveData();
}
