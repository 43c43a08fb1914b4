/*
 * Immutable value that pairs a numeric filter code with the resource id of its display label; two
 * items are equal only when both fields match.
 */
package app.ui;

import app.ui.callbacks.CommonUtils;

public final class FilterItem {
    public final int filterValue;
    public final int filterValueName;

    public FilterItem(int filterValue, int filterValueName) {
        this.filterValue = filterValue;
        this.filterValueName = filterValueName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilterItem)) {
            return false;
        }
        FilterItem filterItem = (FilterItem) obj;
        return this.filterValue == filterItem.filterValue && this.filterValueName == filterItem.filterValueName;
    }

    @Override
    public final int hashCode() {
        // Combines both fields with the usual 31 multiplier; for example, code 2 with label id 5
        // hashes to 2 * 31 + 5 = 67, and because equals compares the same two fields, equal items
        // always hash alike.
        return Integer.hashCode(this.filterValueName) + Integer.hashCode(this.filterValue) * 31;
    }

    @Override
    public final String toString() {
        return CommonUtils.appendAndBuild(new StringBuilder("FilterItem(filterValue=").append(this.filterValue).append(", filterValueName="), this.filterValueName, ')');
    }
}
