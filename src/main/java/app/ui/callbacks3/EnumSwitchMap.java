package app.ui.callbacks3;

import app.status.Status;

// Maps Status ordinals to the case labels of a switch over Status.
public abstract class EnumSwitchMap {
    /**
     * Entries left at zero match no case label, so ordinals 2 and above 3 fall to the default
     * branch.
     */
    public static final int[] $SwitchMap$app$status$Status;

    static {
        int[] map = new int[Status.values().length];
        try {
            // Each store sits in its own try so that a missing constant skips only that entry.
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
