package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Картинка темы из ответа сервера
 */
data class TopicImage(

    @b_2(value = "id")
    val id: Int,

    /**Id темы
     */
    @b_2(value = "topic_id")
    val topicId: Int,

    /**Ссылка на ресурс
     */
    @b_2(value = "image")
    val image: String,


    ) {

}
