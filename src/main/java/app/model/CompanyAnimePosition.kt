package app.model

/**
 * Both fields are non-null with no defaults, and positions is a single string.
 */
data class CompanyAnimePosition(
    @qh.b_2("anime")
    val anime: Anime,

    @qh.b_2("positions")
    val positions: String
)
