package app.ui.adapter;

import app.ui.callbacks.CommonUtils;

import hashing.Hashes;

/**
 * Represents an item in a statistical chart, containing display properties and data.
 * Used to structure chart elements with title, weight, color and result values.
 */
public final class StatChartItem {

    public final String title;
    public final int weight;
    public final int weightColor;
    public final int result;

    /**
     * Creates a new instance of StatChartItem with the specified properties.
     *
     * @param weight The relative weight or size of the item in the chart
     * @param weightColor The color used to represent the weight
     * @param result The numerical value or result associated with this item
     * @param title The display title of the item
     */
    public StatChartItem(int weight, int weightColor, int result, String title) {
        this.title = title;
        this.weight = weight;
        this.weightColor = weightColor;
        this.result = result;
    }

    /**
     * Compares this StatChartItem with another object for equality.
     *
     * @param obj The object to compare with this StatChartItem
     * @return true if the objects are the same or have the same property values, false otherwise
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // A null or non-StatChartItem object is never equal. title must not be null, because
        // title.equals would throw.
        if (!(obj instanceof StatChartItem statChartItem)) {
            return false;
        }

        return title.equals(statChartItem.title) && weight == statChartItem.weight && weightColor == statChartItem.weightColor && result == statChartItem.result;
    }

    /**
     * Generates a hash code value for this StatChartItem from its title, weight,
     * weightColor and result.
     *
     * @return A hash code value for this StatChartItem
     */
    @Override
    public final int hashCode() {
        // Uses the same fields as equals, so equal items always produce equal hashes. A null title
        // throws.
        int hash = title.hashCode();
        hash = Hashes.mix(weight, hash * 31, 31);
        hash = Hashes.mix(weightColor, hash, 31);
        return Integer.hashCode(result) + hash;
    }

    /**
     * Returns a string representation of the StatChartItem.
     * The returned string includes the title, weight, weightColor, and result of the item.
     *
     * @return String representation of the StatChartItem.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("StatChartItem(title=").append(title);
        builder.append(", weight=");
        builder.append(weight);
        builder.append(", weightColor=");
        builder.append(weightColor);
        builder.append(", result=");

        // Appends the result followed by ')' to finish the text.
        return CommonUtils.appendIntAndChar(builder, result, ')');
    }
}
