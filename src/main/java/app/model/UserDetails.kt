package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * isDevicesLoading carries no key annotation, unlike user and devices; devices may be null.
 */
data class UserDetails(

        @b_2("user")
        var user: User,

        @b_2("devices")
        var devices: List<Device>?,

        var isDevicesLoading: Boolean

)
