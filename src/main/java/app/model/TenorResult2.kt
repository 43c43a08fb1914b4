/*
 * Holds a list of Tenor items, a next string and an error object as Gson reads them, with value
 * equality over all three.
 */
package app.model

import com.google.gson.annotations.SerializedName

class TenorResult2 {
    @SerializedName("results")
    var results: List<Tenor>? = null

    @SerializedName("next")
    var next: String? = null

    @SerializedName("error")
    var error: Error? = null

    override fun toString(): String = "TenorResult(results=$results, next=$next, error=$error)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TenorResult2) return false

        // Lists compare element by element, so two results with equal Tenor items in the same
        // order count as equal, and two nulls also match.
        if (results != other.results) return false
        if (next != other.next) return false
        if (error != other.error) return false

        return true
    }

    // Any of the three fields may be null here
    override fun hashCode(): Int {
        var result = results?.hashCode() ?: 0
        result = 31 * result + (next?.hashCode() ?: 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }

}
