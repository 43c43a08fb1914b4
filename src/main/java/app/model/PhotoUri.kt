package app.model

import com.google.gson.annotations.SerializedName


// Wrapper данных для ссылок существующих фоток
data class PhotoUri(
    @SerializedName(value = "id")
    val id: Int,
    @SerializedName(value = "label")
    val label: String,
    @SerializedName(value = "uri")
    val uri: String
)
