/*
 * Holds one device record whose fields Gson binds to the wire keys in the annotations. Every field
 * is nullable and defaults to null, so keys missing from the input stay null.
 */
package app.model

import com.google.gson.annotations.SerializedName


data class Device(
    @SerializedName("msta_id") var mstaId: Int? = null,
    @SerializedName("owner_id") var ownerId: Int? = null,
    @SerializedName("model") var model: String? = null,
    @SerializedName("uuid") var uuid: String? = null,
    @SerializedName("manufacturer") var manufacturer: String? = null,
    @SerializedName("platform") var platform: String? = null,
    @SerializedName("registration_token") var registrationToken: String? = null,
    @SerializedName("status") var status: Int? = null,
    @SerializedName("first_login_date") var firstLoginDate: String? = null,
    @SerializedName("latest_activity") var latestActivity: String? = null
) {
    /**
     * Sets status to 2 in place, and equals and hashCode change with it, since both read status.
     */
    fun markActive() {
        status = 2
    }
}
