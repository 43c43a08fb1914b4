package app.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Data defaults to an empty list, so a missing key yields no items rather than null.
 */
data class AnimeResponse(
	
	@JsonField("status")
    val status: Int? = null,
    
    @JsonField("message")
    val message: String? = null,
    
    @JsonField("data")
    val data: List<Anime> = emptyList()

)
