/*
 * View saved state holding a pager's position, scroll state and adapter state; writeToParcel
 * appends the two ints and then the adapter state after the base class's data, and Android
 * rebuilds instances through CREATOR.
 */
package app.pager;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import app.callbacks.ButtonClickListener;

public final class PagerSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<PagerSavedState> CREATOR = new ButtonClickListener(7);
    public Parcelable adapterState;
    public int position;
    public int scrollState;
    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        // Anything reading this parcel must take position, scrollState and then adapterState, in
        // this order.
        parcel.writeInt(this.position);
        parcel.writeInt(this.scrollState);
        parcel.writeParcelable(this.adapterState, i);
    }

    public PagerSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
    }

    public PagerSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
