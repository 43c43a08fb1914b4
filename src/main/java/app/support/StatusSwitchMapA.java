/*
 * Maps Status ordinals to small case numbers: ordinal 1 gives 1, ordinal 0 gives 2, and every
 * other ordinal stays 0.
 */
package app.support;

import api.Status;

public abstract class StatusSwitchMapA {
    public static final int[] $SwitchMap$api$Status;

    static {
        int[] iArr = new int[Status.values().length];
        try {
            iArr[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[0] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$api$Status = iArr;
    }
}
