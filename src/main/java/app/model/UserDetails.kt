/*
 * Pairs a user with an optional device list and an unannotated flag for whether devices are
 * loading.
 */
package app.model

import com.google.gson.annotations.SerializedName


data class UserDetails(

        @SerializedName("user")
        var user: User,

        @SerializedName("devices")
        var devices: List<Device>?,

        var isDevicesLoading: Boolean

)
