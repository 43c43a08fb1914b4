/*
 * Groups related anime and manga entries, which Gson reads from the anime and manga keys.
 */
package app.model

import com.google.gson.annotations.SerializedName


data class Relateds(
		@SerializedName("anime") var anime: List<Related>,
		@SerializedName("manga") var manga: List<Related>
)
