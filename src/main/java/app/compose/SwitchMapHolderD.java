/*
 * Maps Status indexes 0, 1 and 3 to the labels 1, 2 and 3 in an array sized to the Status
 * constants, leaving all other entries at 0.
 */
package app.compose;

import app.network.Status;

/** Zuordnung der Status-Werte für switch-Anweisungen. */
public abstract class SwitchMapHolderD {
    public static final int[] $SwitchMap$app$network$Status;

    static {
        int[] map = new int[Status.values().length];
        // Each try holds one assignment, so a NoSuchFieldError skips only that entry and the table
        // is still published.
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
