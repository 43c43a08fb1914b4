/*
 * Holds how many stars a user gave a post; every field is nullable.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class GivenStars(
    @SerializedName("user_id") var userId: Int?,
    @SerializedName("post_id") var postId: Int?,
    @SerializedName("stars") val stars: Int?
) {
    /**
     * Prints the stars value under the label type, so log output shows type= rather than stars=.
     */
    override fun toString(): String = "GivenStars(userId=$userId, postId=$postId, type=$stars)"
}
