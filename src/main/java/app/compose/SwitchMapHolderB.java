/*
 * Same table as its siblings: an array sized to the Status constants, with indexes 0, 1 and 3
 * mapped to 1, 2 and 3 and every other index left at 0.
 */
package app.compose;

import app.network.Status;

/** Zuordnung der Status-Werte für switch-Anweisungen. */
public abstract class SwitchMapHolderB {
    public static final int[] $SwitchMap$app$network$Status;

    static {
        int[] map = new int[Status.values().length];
        // A NoSuchFieldError is caught per store, so one failed entry does not stop the others.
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
