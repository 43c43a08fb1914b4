/*
 * Builds a lookup array sized to the number of Status constants, mapping indexes 0, 1 and 3 to the
 * labels 1, 2 and 3; every other index keeps 0.
 */
package app.compose;

import app.network.Status;

/** Zuordnung der Status-Werte für switch-Anweisungen. */
public abstract class SwitchMapHolderA {
    public static final int[] $SwitchMap$app$network$Status;

    static {
        int[] map = new int[Status.values().length];
        // Each store is in its own try, so a NoSuchFieldError on one entry leaves the others set.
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
