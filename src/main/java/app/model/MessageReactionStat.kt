/*
 * Holds one emoji with its id and stat value; all three are non-null and mutable var properties.
 */
package app.model

import com.google.gson.annotations.SerializedName


data class MessageReactionStat(
    @SerializedName("id") var id: Int,
    @SerializedName("emoji") var emoji: String,
    @SerializedName("stat") var stat: Int
)
