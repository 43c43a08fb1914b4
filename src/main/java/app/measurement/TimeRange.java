/*
 * A Parcelable value holding a type and two long times, written as a framed object of three
 * numbered fields.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import app.creator.ParcelCreator;
import app.parcelio.ParcelWriter;
import app.safeparcel.ParcelableBase;

public final class TimeRange extends ParcelableBase {
    public static final Parcelable.Creator<TimeRange> CREATOR = new ParcelCreator(4);
    public final long startTime;
    public final int type;
    public final long endTime;

    /**
     * The constructor order is type, start, end, while the field ids put startTime first as 1,
     * type as 2 and endTime as 3.
     */
    public TimeRange(int type, long startTime, long endTime) {
        this.startTime = startTime;
        this.type = type;
        this.endTime = endTime;
    }

    @Override // app.safeparcel.ParcelableBase
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = ParcelWriter.beginObject(parcel, 20293);
        // field id, then value size in bytes
        ParcelWriter.writeHeader(parcel, 1, 8);
        parcel.writeLong(this.startTime);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.type);
        ParcelWriter.writeHeader(parcel, 3, 8);
        parcel.writeLong(this.endTime);
        // Closes the object using the position that beginObject returned.
        ParcelWriter.finishObject(parcel, headerPosition);
    }
}
