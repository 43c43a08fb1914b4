package app.model

import com.google.gson.annotations.SerializedName as b_2

// Wrapper данных для ссылок существующих фоток
data class PhotoUri(
    @b_2(value = "id")
    val id: Int,
    @b_2(value = "label")
    val label: String,
    @b_2(value = "uri")
    val uri: String
)
