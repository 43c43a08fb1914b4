/*
 * Gson-mapped response envelope carrying a status code, an optional message and a list of Anime
 * records.
 */
package app.model

import com.google.gson.annotations.SerializedName


/**
 * Every property has a default, so absent fields stay null or empty.
 */
data class AnimeResponse(
	
	@SerializedName("status")
    val status: Int? = null,
    
    @SerializedName("message")
    val message: String? = null,
    
    @SerializedName("data")
    val data: List<Anime> = emptyList()

)
