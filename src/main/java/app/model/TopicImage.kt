package app.model

import com.google.gson.annotations.SerializedName


/**
 * Картинка темы из ответа сервера
 */
data class TopicImage(

    @SerializedName(value = "id")
    val id: Int,

    /**Id темы
     */
    @SerializedName(value = "topic_id")
    val topicId: Int,

    /**Ссылка на ресурс
     */
    @SerializedName(value = "image")
    val image: String,


    ) {

}
