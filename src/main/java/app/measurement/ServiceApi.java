/*
 * Binder interface to the measurement service. Most calls take a SessionRecord and start, end,
 * ping or disconnect a session, set consent, reset data or clear storage. Other calls store user
 * attributes, conditional properties and events. Query methods return user properties or
 * conditional properties as lists, while fetchConfiguration hands its result to a ListCallback.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface ServiceApi extends IInterface {
    void setConsent(Bundle bundle, SessionRecord sessionRecord) throws RemoteException;

    RatingApi getAppInstanceId(SessionRecord sessionRecord);

    void endSession(SessionRecord sessionRecord) throws RemoteException;

    void pingServer(SessionRecord sessionRecord) throws RemoteException;

    void startSession(SessionRecord sessionRecord) throws RemoteException;

    /**
     * getUserPropertiesByOrigin, getFilteredUserProperties and getUserProperties differ in whether
     * they take an appId, a SessionRecord and an includeAll flag.
     */
    List getUserPropertiesByOrigin(String appId, String origin, String name);

    /**
     * Returns nothing itself; its result is delivered through the callback's sendList.
     */
    void fetchConfiguration(SessionRecord sessionRecord, Bundle application, ListCallback callback) throws RemoteException;

    void fetchBatch(SessionRecord sessionRecord, BatchType baseType, AdminOptionsFragment sqlRowModelFragment) throws RemoteException;

    void resetAnalyticsData(SessionRecord sessionRecord) throws RemoteException;

    void clearStorage(SessionRecord sessionRecord) throws RemoteException;

    /**
     * The ConditionalProperty crosses the binder in the field layout written by its writeToParcel.
     */
    void createConditionalProperty(ConditionalProperty conditionalProperty, SessionRecord sessionRecord) throws RemoteException;

    List getFilteredUserProperties(String origin, String name, boolean includeAll, SessionRecord sessionRecord);

    void retrieveBundles(SessionRecord sessionRecord, AlphabetViewHolder year16Fragment) throws RemoteException;

    /**
     * The timestamp comes first here, ahead of the three strings.
     */
    void logEventWithTimestamp(long timestamp, String name, String value, String appId) throws RemoteException;

    List getUserProperties(String appId, String origin, String name, boolean includeAll);

    List getConditionalProperties(String origin, String name, SessionRecord sessionRecord);

    void logEvent(FragmentObserver fragmentObserver, SessionRecord sessionRecord) throws RemoteException;

    void getGmpAppId(SessionRecord sessionRecord) throws RemoteException;

    void disconnect(SessionRecord sessionRecord) throws RemoteException;

    /**
     * Unlike the other event calls, this one takes an appId instead of a SessionRecord and returns
     * bytes.
     */
    byte[] serializeEvent(FragmentObserver fragmentObserver, String appId);

    void setUserAttribute(UserAttribute userAttribute, SessionRecord sessionRecord) throws RemoteException;

    String getAppId(SessionRecord sessionRecord);
}
