package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * The non-null fields leave no default when the payload omits a key.
 */
data class MessageReactionStat(
    @b_2("id") var id: Int,
    @b_2("emoji") var emoji: String,
    @b_2("stat") var stat: Int
)
