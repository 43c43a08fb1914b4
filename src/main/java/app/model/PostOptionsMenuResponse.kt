/*
 * Gson-mapped response envelope whose data holds a PostOptionsMenu from the UI sheets package, or
 * null.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class PostOptionsMenuResponse(
  @SerializedName("status") var status: Int? = null,
  @SerializedName("message") var message: String? = null,
  @SerializedName("data") var data: com.calmenex.animeista.ui.sheets.PostOptionsMenu? = null,
)
