/*
 * Holds one snapshot of app and session settings in thirty-one final fields and writes it to an
 * Android Parcel as fields tagged by id. Two constructors fill the same fields. The first checks
 * packageName and turns an empty appInstanceId into null. The second assigns every argument
 * exactly as given. writeToParcel opens an object header, writes each field under its id with a
 * size of 4 for ints and booleans or 8 for longs, and closes the header last. Reading back goes
 * through CREATOR.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import common.ParcelCreator;
import common.Preconditions;
import parcelable.BaseParcelable;
import writer.ParcelWriter;

import java.util.ArrayList;
import java.util.List;

public final class SessionRecord extends BaseParcelable {
    /**
     * Reading is handled by the shared ParcelCreator, so the field ids written in writeToParcel
     * must stay in step with what it reads.
     */
    public static final Parcelable.Creator<SessionRecord> CREATOR = new ParcelCreator(14);

    public final String packageName;
    /**
     * The first constructor stores null here, never an empty string.
     */
    public final String appInstanceId;
    public final String firebaseInstanceId;
    public final long firstOpenTimestamp;
    public final String appVersion;
    public final long startTimestamp;
    public final long endTimestamp;
    public final String gmpAppId;

    public final boolean analyticsEnabled;
    public final boolean measurementEnabled;

    public final String appStore;
    public final long timeOffset;

    public final int eventCount;
    public final boolean debugMode;
    public final boolean usageEnabled;

    /**
     * This is a Boolean rather than a boolean so it can be null, which writeToParcel encodes by
     * leaving field 21 out entirely.
     */
    public final Boolean consent;
    public final long sessionId;
    /**
     * This is a raw list that keeps the caller's reference without a copy, so later changes the
     * caller makes to its contents show through this record.
     */
    public final List eventList;

    public final String language;
    public final String countryCode;
    public final String deviceModel;
    public final boolean crashed;
    public final long durationMillis;

    public final int userType;
    public final String platform;

    public final int sessionNumber;

    public final long firstTimestamp;
    public final String userId;
    public final String appName;

    public final long sampleRate;
    public final int trackingMode;

    /**
     * This checked constructor takes firstOpenTimestamp fourth, right after firebaseInstanceId. A
     * call with the arguments in field-id order would bind to the other constructor, so keep the
     * two orders apart.
     */
    public SessionRecord(
            String packageName,
            String appInstanceId,
            String firebaseInstanceId,
            long firstOpenTimestamp,
            String appVersion,
            long startTimestamp,
            long endTimestamp,
            String gmpAppId,
            boolean analyticsEnabled,
            boolean measurementEnabled,
            String appStore,
            long timeOffset,
            int eventCount,
            boolean debugMode,
            boolean usageEnabled,
            Boolean consent,
            long sessionId,
            List eventList,
            String language,
            String countryCode,
            String deviceModel,
            boolean crashed,
            long durationMillis,
            int userType,
            String platform,
            int sessionNumber,
            long firstTimestamp,
            String userId,
            String appName,
            long sampleRate,
            int trackingMode) {
        // packageName is validated before any field is set; the second constructor does no such
        // check.
        Preconditions.checkNotEmpty(packageName);
        this.packageName = packageName;
        // TextUtils.isEmpty is true for both null and a zero-length string, so "" becomes null,
        // null stays null, and "abc" is kept.
        this.appInstanceId = true == TextUtils.isEmpty(appInstanceId) ? null : appInstanceId;
        this.firebaseInstanceId = firebaseInstanceId;
        this.firstOpenTimestamp = firstOpenTimestamp;
        this.appVersion = appVersion;
        this.startTimestamp = startTimestamp;
        this.endTimestamp = endTimestamp;
        this.gmpAppId = gmpAppId;
        this.analyticsEnabled = analyticsEnabled;
        this.measurementEnabled = measurementEnabled;
        this.appStore = appStore;
        this.timeOffset = timeOffset;
        this.eventCount = eventCount;
        this.debugMode = debugMode;
        this.usageEnabled = usageEnabled;
        this.consent = consent;
        this.sessionId = sessionId;
        this.eventList = eventList;
        this.language = language;
        this.countryCode = countryCode;
        this.deviceModel = deviceModel;
        this.crashed = crashed;
        this.durationMillis = durationMillis;
        this.userType = userType;
        this.platform = platform;
        this.sessionNumber = sessionNumber;
        this.firstTimestamp = firstTimestamp;
        this.userId = userId;
        this.appName = appName;
        this.sampleRate = sampleRate;
        this.trackingMode = trackingMode;
    }

    /**
     * Fields are tagged by id instead of position, so the ids need not follow declaration order
     * and are not contiguous. For example, firstOpenTimestamp, declared fourth, is written as id
     * 11, after id 10.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here is passed to finishObjectHeader at the end, which must come
        // after every field is written.
        int headerStart = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, this.packageName);
        ParcelWriter.writeString(parcel, 3, this.appInstanceId);
        ParcelWriter.writeString(parcel, 4, this.firebaseInstanceId);
        ParcelWriter.writeString(parcel, 5, this.appVersion);
        // A primitive field is a header with its id and byte size, then the raw value. A long
        // takes 8 bytes and an int takes 4, so the size must match the write that follows.
        ParcelWriter.writeHeader(parcel, 6, 8);
        parcel.writeLong(this.startTimestamp);
        ParcelWriter.writeHeader(parcel, 7, 8);
        parcel.writeLong(this.endTimestamp);
        ParcelWriter.writeString(parcel, 8, this.gmpAppId);
        // Booleans are written as 4-byte ints, 1 for true and 0 for false.
        ParcelWriter.writeHeader(parcel, 9, 4);
        parcel.writeInt(this.analyticsEnabled ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 10, 4);
        parcel.writeInt(this.measurementEnabled ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 11, 8);
        parcel.writeLong(this.firstOpenTimestamp);
        ParcelWriter.writeString(parcel, 12, this.appStore);
        ParcelWriter.writeHeader(parcel, 14, 8);
        parcel.writeLong(this.timeOffset);
        ParcelWriter.writeHeader(parcel, 15, 4);
        parcel.writeInt(this.eventCount);
        ParcelWriter.writeHeader(parcel, 16, 4);
        parcel.writeInt(this.debugMode ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 18, 4);
        parcel.writeInt(this.usageEnabled ? 1 : 0);
        // consent is read once into a local. When it is null, no header is written, so false
        // writes id 21 with value 0 while null writes nothing.
        Boolean bool = this.consent;
        if (bool != null) {
            ParcelWriter.writeHeader(parcel, 21, 4);
            parcel.writeInt(bool.booleanValue() ? 1 : 0);
        }
        ParcelWriter.writeHeader(parcel, 22, 8);
        parcel.writeLong(this.sessionId);
        // Strings and the list use their own writer calls, which need no explicit size.
        ParcelWriter.writeList(parcel, 23, this.eventList);
        ParcelWriter.writeString(parcel, 25, this.language);
        ParcelWriter.writeString(parcel, 26, this.countryCode);
        ParcelWriter.writeString(parcel, 27, this.deviceModel);
        ParcelWriter.writeHeader(parcel, 28, 4);
        parcel.writeInt(this.crashed ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 29, 8);
        parcel.writeLong(this.durationMillis);
        ParcelWriter.writeHeader(parcel, 30, 4);
        parcel.writeInt(this.userType);
        ParcelWriter.writeString(parcel, 31, this.platform);
        ParcelWriter.writeHeader(parcel, 32, 4);
        parcel.writeInt(this.sessionNumber);
        ParcelWriter.writeHeader(parcel, 34, 8);
        parcel.writeLong(this.firstTimestamp);
        ParcelWriter.writeString(parcel, 35, this.userId);
        ParcelWriter.writeString(parcel, 36, this.appName);
        ParcelWriter.writeHeader(parcel, 37, 8);
        parcel.writeLong(this.sampleRate);
        ParcelWriter.writeHeader(parcel, 38, 4);
        parcel.writeInt(this.trackingMode);
        // This closes the object that beginObjectHeader opened; no field may be written after it.
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    /**
     * This constructor assigns every argument unchanged, with no packageName check and no
     * empty-to-null step for appInstanceId. Its parameter order follows the field ids in
     * writeToParcel, from 2 for packageName up to 38 for trackingMode. It takes eventList as an
     * ArrayList.
     */
    public SessionRecord(
            String packageName,
            String appInstanceId,
            String firebaseInstanceId,
            String appVersion,
            long startTimestamp,
            long endTimestamp,
            String gmpAppId,
            boolean analyticsEnabled,
            boolean measurementEnabled,
            long firstOpenTimestamp,
            String appStore,
            long timeOffset,
            int eventCount,
            boolean debugMode,
            boolean usageEnabled,
            Boolean consent,
            long sessionId,
            ArrayList eventList,
            String language,
            String countryCode,
            String deviceModel,
            boolean crashed,
            long durationMillis,
            int userType,
            String platform,
            int sessionNumber,
            long firstTimestamp,
            String userId,
            String appName,
            long sampleRate,
            int trackingMode) {
        this.packageName = packageName;
        this.appInstanceId = appInstanceId;
        this.firebaseInstanceId = firebaseInstanceId;
        this.firstOpenTimestamp = firstOpenTimestamp;
        this.appVersion = appVersion;
        this.startTimestamp = startTimestamp;
        this.endTimestamp = endTimestamp;
        this.gmpAppId = gmpAppId;
        this.analyticsEnabled = analyticsEnabled;
        this.measurementEnabled = measurementEnabled;
        this.appStore = appStore;
        this.timeOffset = timeOffset;
        this.eventCount = eventCount;
        this.debugMode = debugMode;
        this.usageEnabled = usageEnabled;
        this.consent = consent;
        this.sessionId = sessionId;
        this.eventList = eventList;
        this.language = language;
        this.countryCode = countryCode;
        this.deviceModel = deviceModel;
        this.crashed = crashed;
        this.durationMillis = durationMillis;
        this.userType = userType;
        this.platform = platform;
        this.sessionNumber = sessionNumber;
        this.firstTimestamp = firstTimestamp;
        this.userId = userId;
        this.appName = appName;
        this.sampleRate = sampleRate;
        this.trackingMode = trackingMode;
    }
}
