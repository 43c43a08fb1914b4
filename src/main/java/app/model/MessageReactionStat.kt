package app.model

import qh.b_2

/**
 * The non-null fields leave no default when the payload omits a key.
 */
data class MessageReactionStat(
    @b_2("id") var id: Int,
    @b_2("emoji") var emoji: String,
    @b_2("stat") var stat: Int
)
