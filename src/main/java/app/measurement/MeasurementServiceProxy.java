/*
 * Wraps an IBinder for the interface named by the descriptor string and implements ServiceApi over
 * it. Each method writes its arguments into the Parcel from h1 in a fixed order. It then passes
 * that Parcel with an integer code either to y1, with no reply read, or to g1, whose reply Parcel
 * is read and then recycled. Parcel data is read back in the order written, so argument order and
 * codes must stay in step with the receiving side. Strings, ints and longs are written directly,
 * other objects go through y_2.b, and the AdminOptionsFragment and PageRepository arguments go
 * through y_2.c.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.pd_2;
import com.google.android.gms.internal.measurement.y_2;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends pd_2 implements ServiceApi {
    public MeasurementServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService", 1);
    }

    @Override // app.measurement.ServiceApi
    public final List getUserProperties(String appId, String origin, String prefix, boolean flag) {
        Parcel data = h1();
        data.writeString(null);
        data.writeString(origin);
        data.writeString(prefix);
        ClassLoader classLoader = y_2.a;
        data.writeInt(flag ? 1 : 0);
        Parcel reply = g1(data, 15);
        // The list is created from the reply before recycle, since a recycled Parcel must not be
        // read again.
        ArrayList list = reply.createTypedArrayList(UserAttribute.CREATOR);
        reply.recycle();
        return list;
    }

    @Override // app.measurement.ServiceApi
    public final void resetAnalyticsData(SessionRecord sessionRecord) throws RemoteException {
        Parcel data = h1();
        y_2.b(data, sessionRecord);
        y1(data, 25);
    }

    @Override // app.measurement.ServiceApi
    public final void logEvent(FragmentObserver fragmentObserver, SessionRecord sessionRecord) throws RemoteException {
        // Code 1 writes the fragment observer before the session record.
        Parcel data = h1();
        y_2.b(data, fragmentObserver);
        y_2.b(data, sessionRecord);
        y1(data, 1);
    }

    @Override // app.measurement.ServiceApi
    public final void disconnect(SessionRecord sessionRecord) throws RemoteException {
        Parcel data = h1();
        y_2.b(data, sessionRecord);
        y1(data, 18);
    }

    @Override // app.measurement.ServiceApi
    public final void createConditionalProperty(ConditionalProperty conditionalProperty, SessionRecord sessionRecord) throws RemoteException {
        Parcel data = h1();
        y_2.b(data, conditionalProperty);
        y_2.b(data, sessionRecord);
        y1(data, 12);
    }

    @Override
    public final byte[] serializeEvent(FragmentObserver fragmentObserver, String appId) {
        Parcel data = h1();
        y_2.b(data, fragmentObserver);
        data.writeString(appId);
        Parcel reply = g1(data, 9);
        byte[] bytes = reply.createByteArray();
        reply.recycle();
        return bytes;
    }

    @Override // app.measurement.ServiceApi
    public final RatingApi getAppInstanceId(SessionRecord sessionRecord) {
        Parcel data = h1();
        y_2.b(data, sessionRecord);
        Parcel reply = g1(data, 21);
        RatingApi ratingApi = (RatingApi) y_2.a(reply, RatingApi.CREATOR);
        reply.recycle();
        return ratingApi;
    }

    @Override // app.measurement.ServiceApi
    public final void endSession(SessionRecord sessionRecord) throws RemoteException {
        Parcel data = h1();
        y_2.b(data, sessionRecord);
        y1(data, 27);
    }

    @Override // app.measurement.ServiceApi
    public final void startSession(SessionRecord sessionRecord) throws RemoteException {
        Parcel data = h1();
        y_2.b(data, sessionRecord);
        y1(data, 20);
    }

    @Override // app.measurement.ServiceApi
    public final void fetchBatch(SessionRecord sessionRecord, EventBatch eventBatch, AdminOptionsFragment AdminOptionsFragment) throws RemoteException {
        Parcel data = h1();
        y_2.b(data, sessionRecord);
        y_2.b(data, eventBatch);
        y_2.c(data, AdminOptionsFragment);
        y1(data, 29);
    }

    @Override // app.measurement.ServiceApi
    public final List getConditionalProperties(String origin, String prefix, SessionRecord sessionRecord) {
        Parcel data = h1();
        data.writeString(origin);
        data.writeString(prefix);
        y_2.b(data, sessionRecord);
        Parcel reply = g1(data, 16);
        ArrayList list = reply.createTypedArrayList(ConditionalProperty.CREATOR);
        reply.recycle();
        return list;
    }

    @Override // app.measurement.ServiceApi
    public final void pingServer(SessionRecord sessionRecord) throws RemoteException {
        Parcel data = h1();
        y_2.b(data, sessionRecord);
        y1(data, 4);
    }

    @Override // app.measurement.ServiceApi
    public final void logEventWithTimestamp(long timestamp, String name, String origin, String value) throws RemoteException {
        Parcel data = h1();
        data.writeLong(timestamp);
        data.writeString(name);
        data.writeString(origin);
        data.writeString(value);
        y1(data, 10);
    }

    @Override // app.measurement.ServiceApi
    public final String getAppId(SessionRecord sessionRecord) {
        Parcel data = h1();
        y_2.b(data, sessionRecord);
        Parcel reply = g1(data, 11);
        String result = reply.readString();
        reply.recycle();
        return result;
    }

    @Override // app.measurement.ServiceApi
    public final void clearStorage(SessionRecord sessionRecord) throws RemoteException {
        Parcel data = h1();
        y_2.b(data, sessionRecord);
        y1(data, 6);
    }

    @Override // app.measurement.ServiceApi
    public final void setUserAttribute(UserAttribute userAttribute, SessionRecord sessionRecord) throws RemoteException {
        Parcel data = h1();
        y_2.b(data, userAttribute);
        y_2.b(data, sessionRecord);
        y1(data, 2);
    }

    @Override // app.measurement.ServiceApi
    public final void getGmpAppId(SessionRecord sessionRecord) throws RemoteException {
        Parcel data = h1();
        y_2.b(data, sessionRecord);
        y1(data, 26);
    }

    @Override // app.measurement.ServiceApi
    public final void retrieveBundles(SessionRecord sessionRecord, TimeRange timeRange) throws RemoteException {
        Parcel data = h1();
        y_2.b(data, sessionRecord);
        y_2.b(data, timeRange);
        y1(data, 30);
    }

    @Override // app.measurement.ServiceApi
    public final void setConsent(Bundle bundle, SessionRecord sessionRecord) throws RemoteException {
        Parcel data = h1();
        y_2.b(data, bundle);
        y_2.b(data, sessionRecord);
        y1(data, 19);
    }

    @Override // app.measurement.ServiceApi
    public final List getUserPropertiesByOrigin(String appId, String origin, String prefix) {
        Parcel data = h1();
        data.writeString(null);
        data.writeString(origin);
        data.writeString(prefix);
        Parcel reply = g1(data, 17);
        ArrayList list = reply.createTypedArrayList(ConditionalProperty.CREATOR);
        reply.recycle();
        return list;
    }

    @Override // app.measurement.ServiceApi
    public final void fetchConfiguration(SessionRecord sessionRecord, Bundle bundle, PageRepository pageRepository) throws RemoteException {
        Parcel data = h1();
        y_2.b(data, sessionRecord);
        y_2.b(data, bundle);
        y_2.c(data, pageRepository);
        y1(data, 31);
    }

    @Override // app.measurement.ServiceApi
    public final List getFilteredUserProperties(String origin, String prefix, boolean flag, SessionRecord sessionRecord) {
        Parcel data = h1();
        data.writeString(origin);
        data.writeString(prefix);
        ClassLoader classLoader = y_2.a;
        data.writeInt(flag ? 1 : 0);
        y_2.b(data, sessionRecord);
        Parcel reply = g1(data, 14);
        ArrayList list = reply.createTypedArrayList(UserAttribute.CREATOR);
        reply.recycle();
        return list;
    }
}
