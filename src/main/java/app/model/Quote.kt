package app.model

/**
 * Both the quote text and its language code are required, non-null strings.
 */
data class Quote(
    @qh.b_2("quote")
    val quote: String,

    @qh.b_2("language_code")
    val languageCode: String
)
