/*
 * Parcelable user attribute with a name, timestamp, origin and integer type, plus a value held in
 * nullable long, double or string fields. Instances come from a raw Object value, from an
 * AttributeRecord, or from the all-fields constructor. getValue returns the first non-null value,
 * checking long, then double, then string. writeToParcel leaves field writing to
 * ParcelCreator.writeFields.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import dc.ParcelCreator;
import dc.Preconditions;
import ec.BaseParcelable;

public final class UserAttribute extends BaseParcelable {
    public static final Parcelable.Creator<UserAttribute> CREATOR = new ParcelCreator(13);
    public final int type;
    public final String name;
    public final long timestamp;
    public final Long longValue;
    public final Double doubleValue;
    public final String stringValue;
    public final String origin;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        ParcelCreator.writeFields(this, parcel);
    }

    /**
     * Delegates to the raw-value constructor, so the record's name must be non-empty and its value
     * must be null, Long, String or Double.
     */
    public UserAttribute(AttributeRecord record) {
        this(record.timestamp, record.value, record.name, record.origin);
    }

    /**
     * Example: type 1 with floatValue 1.5f yields doubleValue 1.5, and the doubleValue argument is
     * ignored. Type 2 with doubleValue 2.0 keeps 2.0, and floatValue is ignored.
     */
    public UserAttribute(int type, String name, long timestamp, Long longValue, Float floatValue, String stringValue, String origin, Double doubleValue) {
        this.type = type;
        this.name = name;
        this.timestamp = timestamp;
        this.longValue = longValue;
        // Type 1 carries its number as a float instead of a double.
        this.doubleValue = type == 1 ? floatValue != null ? floatValue.doubleValue() : null : doubleValue;
        this.stringValue = stringValue;
        this.origin = origin;
    }

    /**
     * Always produces type 2. Only Long, String and Double values are accepted; an Integer 5 or a
     * Float throws IllegalArgumentException.
     */
    public UserAttribute(long timestamp, Object value, String name, String origin) {
        // The name is checked before the value is examined, so a bad name fails first.
        Preconditions.checkNotEmpty(name);
        this.type = 2;
        this.name = name;
        this.timestamp = timestamp;
        this.origin = origin;
        // A null value leaves all three value fields null, and getValue then returns null.
        if (value == null) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = null;
        } else if (value instanceof Long) {
            this.longValue = (Long) value;
            this.doubleValue = null;
            this.stringValue = null;
        } else if (value instanceof String) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = (String) value;
        } else if (value instanceof Double) {
            this.longValue = null;
            this.doubleValue = (Double) value;
            this.stringValue = null;
        } else {
            throw new IllegalArgumentException("User attribute given of un-supported type");
        }
    }

    /**
     * The order matters when several fields are set, which only the all-fields constructor allows.
     * For example, longValue 3 with doubleValue 2.0 returns 3.
     */
    public final Object getValue() {
        Long longValue = this.longValue;
        if (longValue != null) {
            return longValue;
        }
        Double doubleValue = this.doubleValue;
        if (doubleValue != null) {
            return doubleValue;
        }
        String stringValue = this.stringValue;
        if (stringValue != null) {
            return stringValue;
        }
        return null;
    }
}
