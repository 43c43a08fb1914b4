/*
 * Static table, built once at class load, that turns a MediaType ordinal into 1, 2 or 3.
 */
package app.ui.callbacks;

import app.model.MediaType;

// Maps enum ordinals to switch labels.
public abstract class GenreTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        final int[] iArr = new int[MediaType.values().length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            // Ordinal 2 is not set here, so it and any ordinal above 3 read 0, matching none of
            // the labels.
            iArr[3] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
