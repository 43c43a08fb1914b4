/*
 * Value holder for an option row: an int title, an int type, a selected flag that starts false and
 * can change, and a fixed enabled flag. equals, hashCode and toString all cover the four fields,
 * so two items match only when every field is equal.
 */
package app.ui.adapter;

import app.util.DataClassUtils;
import app.util.ErrorMessages;

public final class MyListOptionItem {
    public final int title;

    public final int type;

    /**
     * Because selected is part of equals and hashCode, changing it on an item already stored in a
     * HashSet, or used as a HashMap key, leaves the item in the wrong bucket.
     */
    public boolean selected;

    public final boolean enabled;

    public MyListOptionItem(int title, int type, boolean enabled) {
        this.title = title;
        this.type = type;
        this.selected = false;
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MyListOptionItem)) {
            return false;
        }
        MyListOptionItem menuItem = (MyListOptionItem) obj;
        if (this.title != menuItem.title) {
            return false;
        }
        if (this.type != menuItem.type) {
            return false;
        }
        if (this.selected != menuItem.selected) {
            return false;
        }
        return this.enabled == menuItem.enabled;
    }

    @Override
    public final int hashCode() {
        // Combines title, type and selected through the DataClassUtils and ErrorMessages helpers
        // with multiplier 31, then adds the hash of enabled.
        return Boolean.hashCode(this.enabled) + ErrorMessages.mixBoolean(DataClassUtils.mixInt(this.type, Integer.hashCode(this.title) * 31, 31), 31, this.selected);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MyListOptionItem(title=");
        sb.append(this.title);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", selected=");
        sb.append(this.selected);
        sb.append(", enabled=");
        return DataClassUtils.appendBooleanAndChar(sb, this.enabled, ')');
    }
}
