/*
 * Carries an activity result code and an optional Intent across a Parcel. writeToParcel and
 * CREATOR must keep the same order: the result code, then a presence int, then the Intent only if
 * that int is 1. toString renders the code by name for RESULT_OK and RESULT_CANCELED.
 */
package app.intent

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

class ActivityResultParcel(val data: Intent?, val resultCode: Int) : Parcelable {

    /**
     * 0 reports no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        // Codes other than RESULT_OK and RESULT_CANCELED print as numbers, e.g. 5 gives
        // "resultCode=5".
        return "ActivityResult{" + "resultCode=" + (if (resultCode != Activity.RESULT_OK) (if (resultCode != Activity.RESULT_CANCELED) resultCode.toString() else "RESULT_CANCELED") else "RESULT_OK") + ", data=" + data + '}'
    }

    /**
     * Any change to this order must be mirrored in createFromParcel, or later reads pick up the
     * wrong ints.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(resultCode)
        // A presence flag precedes the optional intent.
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            data.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityResultParcel> = object : Parcelable.Creator<ActivityResultParcel> {
            override fun createFromParcel(source: Parcel): ActivityResultParcel {
                // The result code is read first to match the write order. A flag of 0 gives null
                // data, and any other value reads an Intent from the following bytes.
                val resultCode = source.readInt()
                return ActivityResultParcel(if (source.readInt() == 0) null else Intent.CREATOR.createFromParcel(source), resultCode)
            }
            override fun newArray(size: Int): Array<ActivityResultParcel?> = arrayOfNulls(size)
        }
    }
}
