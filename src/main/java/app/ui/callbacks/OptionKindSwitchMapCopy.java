/*
 * Holds the same table, indexed by OptionKind ordinal. Ordinals 0, 1 and 3 read 1, 2 and 3, and
 * every other slot reads 0.
 */
package app.ui.callbacks;

// Maps OptionKind ordinals to the case labels of a switch.
public abstract class OptionKindSwitchMapCopy {
    public static final int[] $SwitchMap$options$OptionKind;

    static {
        int[] map = new int[options.OptionKind.values().length];
        try {
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[3] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$options$OptionKind = map;
    }
}
