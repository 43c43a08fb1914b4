/*
 * Gson-mapped response envelope whose three properties default to null when their keys are absent.
 */
package app.model

import com.google.gson.annotations.SerializedName


data class PersonDetailsResponse(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: PersonDetails? = null
)
