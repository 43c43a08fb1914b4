package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Current article plus its translations under key "localizations"; neither may be null.
 */
data class ArticleEditor(
    /**
     * Текущая статья редактируемая.
     */
    @b_2(value = "article")
    val article: Article,

    /**
     * Переводы
     */
    @b_2(value = "localizations")
    val localization: List<Article>
)
