/*
 * A parcelable record of a conditional user property. It holds the app id and origin, the
 * UserAttribute to set, a creation time, an active flag, a trigger event name with its timeout,
 * the triggered time, and three FragmentObserver payloads for timeout, trigger and expiry.
 * writeToParcel writes fields 2 to 12 inside one safe-parcel object header. The copy constructor
 * assigns references directly, so the copy shares the same attribute and observer objects as its
 * source.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import dc.ParcelCreator;
import dc.Preconditions;
import ec.BaseParcelable;
import n6.SafeParcelWriter;

public final class ConditionalProperty extends BaseParcelable {
    /**
     * Android reads this static CREATOR field to rebuild instances from a parcel, so it must stay
     * public, static and named CREATOR.
     */
    public static final Parcelable.Creator<ConditionalProperty> CREATOR = new ParcelCreator(5);
    /**
     * Of the fields below, timeoutObserver, triggeredTime and expiredObserver are final and fixed
     * at construction; all the others can be reassigned after creation.
     */
    public String appId;
    public String origin;
    public UserAttribute attribute;
    public long createdTime;
    public boolean active;
    public String triggerName;
    public final FragmentObserver timeoutObserver;
    public long triggerTimeout;
    public FragmentObserver triggeredObserver;
    public final long triggeredTime;
    public final FragmentObserver expiredObserver;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here must be passed to finishObjectHeader once every field is
        // written, so the header can record the total length.
        int header = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeString(parcel, 2, this.appId);
        SafeParcelWriter.writeString(parcel, 3, this.origin);
        SafeParcelWriter.writeParcelable(parcel, 4, this.attribute, flags);
        long created = this.createdTime;
        // Primitive fields are written by hand as a field header with their id and byte size (8
        // for a long), followed by the raw value.
        SafeParcelWriter.writeFieldHeader(parcel, 5, 8);
        parcel.writeLong(created);
        boolean isActive = this.active;
        // The boolean travels as a 4-byte int, 1 for true and 0 for false.
        SafeParcelWriter.writeFieldHeader(parcel, 6, 4);
        parcel.writeInt(isActive ? 1 : 0);
        SafeParcelWriter.writeString(parcel, 7, this.triggerName);
        SafeParcelWriter.writeParcelable(parcel, 8, this.timeoutObserver, flags);
        long timeout = this.triggerTimeout;
        SafeParcelWriter.writeFieldHeader(parcel, 9, 8);
        parcel.writeLong(timeout);
        SafeParcelWriter.writeParcelable(parcel, 10, this.triggeredObserver, flags);
        long triggered = this.triggeredTime;
        SafeParcelWriter.writeFieldHeader(parcel, 11, 8);
        parcel.writeLong(triggered);
        SafeParcelWriter.writeParcelable(parcel, 12, this.expiredObserver, flags);
        // Closing the header must come last; a field written after this call would fall outside
        // the recorded object length.
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    public ConditionalProperty(ConditionalProperty conditionalProperty) {
        // A null source is rejected before any of its fields are read.
        Preconditions.checkNotNull(conditionalProperty);
        this.appId = conditionalProperty.appId;
        this.origin = conditionalProperty.origin;
        this.attribute = conditionalProperty.attribute;
        this.createdTime = conditionalProperty.createdTime;
        this.active = conditionalProperty.active;
        this.triggerName = conditionalProperty.triggerName;
        this.timeoutObserver = conditionalProperty.timeoutObserver;
        this.triggerTimeout = conditionalProperty.triggerTimeout;
        this.triggeredObserver = conditionalProperty.triggeredObserver;
        this.triggeredTime = conditionalProperty.triggeredTime;
        this.expiredObserver = conditionalProperty.expiredObserver;
    }

    /**
     * Assigns every argument as given, with no checks, so null strings, a null attribute or null
     * observers are all kept.
     */
    public ConditionalProperty(String appId, String origin, UserAttribute attribute, long createdTime, boolean active, String triggerName, FragmentObserver timeoutObserver, long triggerTimeout, FragmentObserver triggeredObserver, long triggeredTime, FragmentObserver expiredObserver) {
        this.appId = appId;
        this.origin = origin;
        this.attribute = attribute;
        this.createdTime = createdTime;
        this.active = active;
        this.triggerName = triggerName;
        this.timeoutObserver = timeoutObserver;
        this.triggerTimeout = triggerTimeout;
        this.triggeredObserver = triggeredObserver;
        this.triggeredTime = triggeredTime;
        this.expiredObserver = expiredObserver;
    }
}
