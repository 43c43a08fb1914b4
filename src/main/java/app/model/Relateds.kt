package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both lists are non-null, unlike the fields in Message.
 */
data class Relateds(
		@b_2("anime") var anime: List<Related>,
		@b_2("manga") var manga: List<Related>
)
