package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to null, so a Device can be built empty and filled in piece by piece.
 */
data class Device(
    @b_2("msta_id") var mstaId: Int? = null,
    @b_2("owner_id") var ownerId: Int? = null,
    @b_2("model") var model: String? = null,
    @b_2("uuid") var uuid: String? = null,
    @b_2("manufacturer") var manufacturer: String? = null,
    @b_2("platform") var platform: String? = null,
    @b_2("registration_token") var registrationToken: String? = null,
    @b_2("status") var status: Int? = null,
    @b_2("first_login_date") var firstLoginDate: String? = null,
    @b_2("latest_activity") var latestActivity: String? = null
) {
    /**
     * Sets status to 2 in place; no other field is touched.
     */
    fun markActive() {
        status = 2
    }
}
