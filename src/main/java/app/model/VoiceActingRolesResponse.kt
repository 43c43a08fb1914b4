package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * data defaults to an empty list, so callers can iterate without a null check when roles are
 * absent.
 */
data class VoiceActingRolesResponse(
    @b_2("status")
    var status: Int? = null,

    @b_2("message")
    var message: String? = null,

    @b_2("data")
    var data: List<VoiceActingRole> = listOf()
)
