package app.ui.adapter;

import app.ui.callbacks.CommonUtils;

/**
 * Represents a single item in a circular chart, holding its percentage and color.
 */
public final class CircularChartItem {
    public final int percentage;
    public final int color;

    /**
     * Creates a new instance of CircularChartItem with the specified properties.
     *
     * @param percentage The percentage value this chart item represents
     * @param color      The color used to render this chart segment
     */
    public CircularChartItem(int percentage, int color) {
        this.percentage = percentage;
        this.color = color;
    }

    /**
     * Compares this CircularChartItem with the specified object for equality.
     * Two CircularChartItems are considered equal if they have the same percentage and color values.
     *
     * @param obj The object to be compared for equality with this CircularChartItem
     * @return true if the specified object is equal to this CircularChartItem, false otherwise
     */
    @Override
    public final boolean equals(Object obj) {
        // The same instance is always equal. Otherwise the other object must be a
        // CircularChartItem with the same percentage and color.
        if (this != obj) {
            if (obj instanceof CircularChartItem) {
                CircularChartItem other = (CircularChartItem) obj;
                if (this.percentage == other.percentage && this.color == other.color) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Example: percentage 2 and color 3 give 2*31+3 = 65.
        return Integer.hashCode(color) + (Integer.hashCode(percentage) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Writes "title=" with no value because the item has no title field.
        builder.append("CircularChartItem(").append("title=");
        builder = builder.append(", percentage=").append(this.percentage).append(", color=");
        return CommonUtils.appendIntAndChar(builder, this.color, ')');
    }
}
