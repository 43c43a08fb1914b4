package app.ui.callbacks3;

import app.status.Status;

// Maps Status ordinals to the case labels of a switch over Status.
public abstract class TypeSwitchMap {
    /**
     * Same ordinal mapping as EnumSwitchMap: ordinals 0, 1 and 3 map to 1, 2 and 3, and all other
     * entries stay 0 for the default branch.
     */
    public static final int[] $SwitchMap$app$status$Status;

    static {
        int[] map = new int[Status.values().length];
        try {
            map[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[3] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$status$Status = map;
    }
}
