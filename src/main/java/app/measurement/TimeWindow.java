/*
 * Holds two long bounds, an inclusive flag and a payload of type b3, all final. The constructor
 * stores them as given and does not check that the start is not greater than the end.
 */
package app.measurement;

public final class TimeWindow {
    public final long endMillis;
    public final boolean inclusive;
    public final com.google.android.gms.internal.measurement.b3 payload;
    public final long startMillis;

    public TimeWindow(
            long startMillis,
            long endMillis,
            boolean inclusive,
            com.google.android.gms.internal.measurement.b3 payload) {

        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.inclusive = inclusive;
        this.payload = payload;
    }
}
