package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Модель для принятия ответа от сервера со списком картинок темы
 */
data class TopicImagesResponse(
    /**
     * Состояние.
     */
    @b_2(value = "status")
    var status: Int? = null,

    /**
     * Информация о состоянии запроса.
     */
    @b_2(value = "message")
    var message: String? = null,

    /**
     * Картинки темы.
     */
    @b_2(value = "data")
    var data: List<TopicImage> = emptyList(),
)
