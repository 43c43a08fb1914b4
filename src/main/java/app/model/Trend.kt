package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Carries both topic and topicId as separate non-null ints, while language, title, body and image
 * may be null.
 */
data class Trend(

    @b_2(value = "id")
    val id: Int,

    @b_2(value = "topic")
    val topic: Int,

    /**
     * ID темы.
     */
    @b_2(value = "topic_id")
    val topicId: Int,
    /** Идентификатор языка.
     *
     */
    @b_2(value = "language")
    val language: Int?,

    /** Заголовок.
     *
     */
    @b_2(value = "title")
    val title: String?,
    /**Описание.
     *
     */
    @b_2(value = "body")
    val body: String?,

    /** Обложка или изображение.
     *
     */
    @b_2(value = "image")
    val image: String?

)
