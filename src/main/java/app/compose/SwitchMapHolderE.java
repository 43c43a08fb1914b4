/*
 * Holds an array sized to the Status constants in which indexes 0, 1 and 3 map to 1, 2 and 3 and
 * the rest stay 0.
 */
package app.compose;

import app.network.Status;

/** Zuordnung der Status-Werte für switch-Anweisungen. */
public abstract class SwitchMapHolderE {
    public static final int[] $SwitchMap$app$network$Status;

    static {
        int[] map = new int[Status.values().length];
        // Errors are caught one entry at a time, so a NoSuchFieldError on one store does not undo
        // the others.
        try {
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[3] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$network$Status = map;
    }
}
