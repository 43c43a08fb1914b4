package app.model

/**
 * Every field has a default, so a missing "data" yields an empty list, not null.
 */
data class GenresResponse(
    @qh.b_2("status")
    val status: Int? = null,

    @qh.b_2("message")
    val message: String? = null,

    @qh.b_2("data")
    val data: List<Genre> = emptyList()
)
