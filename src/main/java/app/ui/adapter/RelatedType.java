/*
 * Value object pairing an integer type code with a mutable selected flag. equals and hashCode both
 * use the two fields, and toString shows them in the form RelatedType(type=..., selected=...).
 */
package app.ui.adapter;

public final class RelatedType {
    public final int type;
    public boolean selected;

    public RelatedType(int type, boolean selected) {
        this.type = type;
        this.selected = selected;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RelatedType)) {
            return false;
        }
        RelatedType relatedType = (RelatedType) other;
        return this.type == relatedType.type && this.selected == relatedType.selected;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Uses the usual 31-multiplier combination: type 2 with selected true gives 2 * 31 +
        // Boolean.hashCode(true), which is 62 + 1231 = 1293.
        int hashCode = Integer.hashCode(this.type) * 31;
        return Boolean.hashCode(this.selected) + hashCode;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "RelatedType(type=" + this.type + ", selected=" + this.selected + ')';
    }
}
