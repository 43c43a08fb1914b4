/*
 * Same table as StatusSwitchMapA: ordinal 1 maps to 1, ordinal 0 to 2, and all remaining ordinals
 * to 0.
 */
package app.support;

import api.Status;

public abstract class StatusSwitchMapB {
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
