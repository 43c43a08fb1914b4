/*
 * Describes one trend entry parsed from JSON, with required integer id, topic and topic_id, and
 * optional language, title, body and image. The keys topic and topic_id are mapped to separate
 * fields, and no parameter has a default, so each value must be passed when the object is built in
 * code.
 */
package app.model

import com.google.gson.annotations.SerializedName


data class Trend(

    @SerializedName(value = "id")
    val id: Int,

    @SerializedName(value = "topic")
    val topic: Int,

    /**
     * ID темы.
     */
    @SerializedName(value = "topic_id")
    val topicId: Int,
    /** Идентификатор языка.
     *
     */
    @SerializedName(value = "language")
    val language: Int?,

    /** Заголовок.
     *
     */
    @SerializedName(value = "title")
    val title: String?,
    /**Описание.
     *
     */
    @SerializedName(value = "body")
    val body: String?,

    /** Обложка или изображение.
     *
     */
    @SerializedName(value = "image")
    val image: String?

)
