/*
 * Maps a JSON reply to a mutable status, message and people list; the people default to an empty
 * list.
 */
package app.model

import com.google.gson.annotations.SerializedName


data class PeopleResponse(
    @SerializedName("status") var status : Int? = null,
    @SerializedName("message") var message : String? = null,
    @SerializedName("data") var data: List<Person> = emptyList(),
)
