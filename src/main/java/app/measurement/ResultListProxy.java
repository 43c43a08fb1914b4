/*
 * Implements ListCallback over a binder. sendList writes the list into the parcel obtained from h1
 * and passes that parcel to S1.
 */
package app.measurement;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.pd_2;

import java.util.List;

public final class ResultListProxy extends pd_2 implements ListCallback {
    public ResultListProxy(IBinder iBinder, String descriptor, int i) {
        super(iBinder, descriptor, i);
    }

    @Override
    public final void sendList(List list) {
        Parcel parcel = h1();
        // writeTypedList expects Parcelable elements; a null list is written as -1 rather than as
        // a count.
        parcel.writeTypedList(list);
        S1(parcel);
    }
}
