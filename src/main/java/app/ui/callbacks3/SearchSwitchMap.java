/*
 * Marks Status ordinals 0, 1 and 3 with labels 1, 2 and 3 when the class first initializes.
 * Ordinal 2 and any higher ordinal keep the default 0.
 */
package app.ui.callbacks3;

import app.remote.Status;

/** Lookup table from {@link Status} ordinals to switch case labels. */
public abstract class SearchSwitchMap {
    public static final int[] $SwitchMap$app$remote$Status;

    static {
        int[] map = new int[Status.values().length];
        try {
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // Index 3 exists only when Status declares at least four constants.
            map[3] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$remote$Status = map;
    }
}
