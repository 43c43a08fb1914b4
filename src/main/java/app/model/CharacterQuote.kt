package app.model

/**
 * Name is read from the "name" key; likes, dislikes, reaction and photo default to null.
 * userReaction is var, so it can change after parsing.
 */
data class CharacterQuote(
    @qh.b_2("quote_id")
    val quoteId: Int,

    @qh.b_2("character_id")
    val characterId: Int,

    @qh.b_2("name")
    val characterName: String,

    @qh.b_2("locale_name")
    val characterLocaleName: String? = null,

    @qh.b_2("photo")
    val characterPhoto: String? = null,

    @qh.b_2("quote")
    val quote: String,

    @qh.b_2("likes")
    val likes: Int? = null,

    @qh.b_2("dislikes")
    val dislikes: Int? = null,

    @qh.b_2("user_reaction")
    var userReaction: Int? = null
)
