/*
 * Wraps a JSON reply holding a status code, a message and voice acting roles, which default to an
 * empty list.
 */
package app.model

import com.google.gson.annotations.SerializedName


data class VoiceActingRolesResponse(
    @SerializedName("status")
    var status: Int? = null,

    @SerializedName("message")
    var message: String? = null,

    @SerializedName("data")
    var data: List<VoiceActingRole> = listOf()
)
