/*
 * Holds the article being edited together with its translations, read from the JSON keys article
 * and localizations.
 */
package app.model

import com.google.gson.annotations.SerializedName


data class ArticleEditor(
    /**
     * Текущая статья редактируемая.
     */
    @SerializedName(value = "article")
    val article: Article,

    /**
     * Переводы
     */
    @SerializedName(value = "localizations")
    val localization: List<Article>
)
