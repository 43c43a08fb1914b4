/*
 * Builds a table once, at class load, from Status ordinals to the labels 1, 2 and 3.
 */
package app.ui.callbacks;

import state.Status;

// Maps enum ordinals to switch case labels.
public abstract class EnumSwitchMapHolderAlt {
    public static final int[] $SwitchMap$state$Status;

    static {
        // The table is sized by the Status constants; ordinal 2 and any ordinal past 3 stay 0, a
        // value none of the labels use.
        int[] map = new int[Status.values().length];
        try {
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[3] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$state$Status = map;
    }
}
