/*
 * Immutable value made of a title id, an optional hint and a checked flag, with equality and
 * hashing over all three. toString also prints a fixed "icon=null" segment that reads no field.
 */
package app.ui.adapter;

import java.util.Objects;

public final class Toggleable {
    public final Integer hint;
    public final int title;
    public final boolean checked;

    public Toggleable(int title, Integer hint, boolean checked) {
        this.title = title;
        this.hint = hint;
        this.checked = checked;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Toggleable) {
                // Objects.equals accepts a null hint, so equality does not need a non-null
                // hint. hashCode accepts a null hint as well.
                return this.title == ((Toggleable) obj).title &&
                        Objects.equals(this.hint, ((Toggleable) obj).hint) &&
                        this.checked == ((Toggleable) obj).checked;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, title 2 with a null hint (hash 0) and checked true (Boolean.hashCode 1231)
        // gives (0 + 2 * 961) * 31 + 1231 = 60813.
        return Boolean.hashCode(this.checked) + (Objects.hashCode(this.hint) +
                Integer.hashCode(this.title) * 961) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Toggleable(title=");
        sb.append(this.title);
        sb.append(", icon=null, hint=");
        sb.append(this.hint);
        sb.append(", isChecked=");
        sb.append(this.checked);
        sb.append(')');
        return sb.toString();
    }
}
