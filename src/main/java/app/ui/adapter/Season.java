/*
 * Immutable pair of season and year ints with value equality, so two instances holding the same
 * two numbers compare equal and have the same hash.
 */
package app.ui.adapter;

import app.ui.callbacks.CommonUtils;

public final class Season {
    public final int season;

    public final int year;

    public Season(int season, int year) {
        this.season = season;
        this.year = year;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Season)) {
            return false;
        }
        Season profile = (Season) obj;
        if (this.season != profile.season) {
            return false;
        }
        return this.year == profile.year;
    }

    @Override
    public final int hashCode() {
        // Example: season 3 and year 5 give 5 + 3 * 31 = 98; swapping the two values gives 3 + 5 *
        // 31 = 158.
        return Integer.hashCode(this.year) + (Integer.hashCode(this.season) * 31);
    }

    @Override
    public final String toString() {
        return CommonUtils.appendIntAndChar(new StringBuilder("Season(season=").append(this.season).append(", year="), this.year, ')');
    }
}
