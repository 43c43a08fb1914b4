/*
 * Value type for one navigation entry, with an int title, an int icon and a selected flag; equals,
 * hashCode and toString all cover all three fields.
 */
package app.ui.adapter;

import app.format.DataClassFormat;

public final class NavItem {
    public final int title;
    public final int icon;
    /**
     * Mutable yet part of equals and hashCode, so flipping it on an item stored in a hash-based
     * set or map leaves it under its old hash.
     */
    public boolean selected;

    public NavItem(int title, int icon, boolean selected) {

        this.title = title;


        this.icon = icon;

        this.selected = selected;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NavItem) {
                NavItem nav = (NavItem) obj;
                return title == nav.title && icon == nav.icon && selected == nav.selected;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Title and icon are combined through DataClassFormat.hashStep with multiplier 31, and the
        // selected flag's hash is added last.
        return Boolean.hashCode(this.selected) + DataClassFormat.hashStep(this.icon, Integer.hashCode(this.title) * 31, 31);
    }

    @Override
    public final String toString() {
        // The text starts with "Nav(title=" followed by the title and icon, and
        // DataClassFormat.appendLast receives the selected flag and the closing ')'.
        return DataClassFormat.appendLast(new StringBuilder("Nav(title=").append(this.title).append(", icon=").append(this.icon).append(", selected="), this.selected, ')');
    }
}
