package app.model

import com.google.gson.annotations.SerializedName


/**
 * Модель для принятия ответа от сервера со списком картинок темы
 */
data class TopicImagesResponse(
    /**
     * Состояние.
     */
    @SerializedName(value = "status")
    var status: Int? = null,

    /**
     * Информация о состоянии запроса.
     */
    @SerializedName(value = "message")
    var message: String? = null,

    /**
     * Картинки темы.
     */
    @SerializedName(value = "data")
    var data: List<TopicImage> = emptyList(),
)
