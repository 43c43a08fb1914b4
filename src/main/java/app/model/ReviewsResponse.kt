/*
 * Wraps a status, a message and a list of Review items from a JSON reply, with hand-written value
 * equality over all three.
 */
package app.model

import com.google.gson.annotations.SerializedName

class ReviewsResponse {

    @SerializedName("status") var status: Int? = null
    @SerializedName("message") var message: String? = null
    /**
     * Starts as an empty list, so when Gson builds the object through the no-arg constructor and
     * the reply lacks "data", callers see no reviews instead of null.
     */
    @SerializedName("data") var data: List<Review> = emptyList()

    override fun toString(): String =
        "ReviewsResponse(status=$status, message=$message, data=$data)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReviewsResponse) return false

        if (status != other.status) return false
        if (message != other.message) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = status?.hashCode() ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + data.hashCode()
        return result
    }
}
