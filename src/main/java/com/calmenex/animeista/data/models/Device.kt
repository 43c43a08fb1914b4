/*
 * Holds one device record parsed by Gson, mapping each snake_case JSON key to a property through
 * SerializedName.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON stays null; only status is var and
 * can change after parsing.
 */
data class Device (
    @SerializedName("msta_id")
    val mstaId: Int?,

    @SerializedName("owner_id")
    val ownerId: Int?,

    @SerializedName("model")
    val model: String?,

    @SerializedName("uuid")
    val uuid: String?,

    @SerializedName("manufacturer")
    val manufacturer: String?,

    @SerializedName("platform")
    val platform: String?,

    @SerializedName("registration_token")
    val registrationToken: String?,

    @SerializedName("status")
    var status: Int?,

    @SerializedName("first_login_date")
    val firstLoginDate: String?,

    @SerializedName("latest_activity")
    val latestActivity: String?
)
