package app.viewmodel;

/**
 * The state object below is shared by every user of this class.
 */
public abstract class StateHolder {
    public static final androidx.lifecycle.o0 emptyState = new androidx.lifecycle.o0();
}
