/*
 * Value holder for a rating choice: an int rate and a selected flag that can change, with both
 * fields compared in equals and mixed into hashCode. Changing selected therefore changes equality
 * and the hash.
 */
package app.ui.adapter;

import app.util.DataClassUtils;

public final class RatingSelect {
    public final int rate;

    public boolean selected;

    public RatingSelect(int rate, boolean selected) {
        this.rate = rate;
        this.selected = selected;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RatingSelect)) {
            return false;
        }
        RatingSelect option = (RatingSelect) obj;
        if (this.rate != option.rate) {
            return false;
        }
        return this.selected == option.selected;
    }

    @Override
    public final int hashCode() {
        // Example: rate 4 and selected false give Boolean.hashCode(false) + 4 * 31, which is 1237
        // + 124 = 1361.
        return Boolean.hashCode(this.selected) + (Integer.hashCode(this.rate) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RatingSelect(rate=");
        sb.append(this.rate);
        sb.append(", selected=");
        return DataClassUtils.appendBooleanAndChar(sb, this.selected, ')');
    }
}
