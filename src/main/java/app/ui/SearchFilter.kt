/*
 * Holds search filters as three lists of ids plus four integer codes, each with a Gson field name.
 * The four codes are declared in the body, so Kotlin's generated equals, hashCode and toString
 * would skip them, and all three are overridden to cover all seven fields.
 */
package app.ui

import com.google.gson.annotations.SerializedName


/** Search filters that have been applied */
data class SearchFilter(

    /** Release year(s) to restrict search with */
    @SerializedName("years")
    var years: ArrayList<Int>,

    /** Media genre(s) to restrict search with */
    @SerializedName("genres")
    var genres: ArrayList<Int>,

    /** Studio(s) to restrict search with */
    @SerializedName("studios")
    var studios: ArrayList<Int>
) {

    /**
     * The four codes start at 0 and are not constructor parameters, so copy() and componentN() do
     * not carry them.
     */
    @SerializedName("status")
    var status: Int = 0

    @SerializedName("type")
    var type: Int = 0

    @SerializedName("season")
    var season: Int = 0

    @SerializedName("rating")
    var rating: Int = 0

    /**
     * ArrayList equality is order-sensitive, so years [1, 2] and [2, 1] make two filters unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchFilter) return false
        if(status != other.status) return false
        if(type != other.type) return false
        if(season != other.season) return false
        if(rating != other.rating) return false
        if(years != other.years) return false
        if(genres != other.genres) return false
        if(studios != other.studios) return false
        return true
    }

    /**
     * Example: all codes 0 and three empty lists (hash 1 each) give 0, 0, 0, 0, then 1, 32 and
     * 993.
     */
    override fun hashCode(): Int {
        var result = status.hashCode()
        result = result * 31 + type.hashCode()
        result = result * 31 + season.hashCode()
        result = result * 31 + rating.hashCode()
        result = result * 31 + years.hashCode()
        result = result * 31 + genres.hashCode()
        result = result * 31 + studios.hashCode()
        return result
    }

    override fun toString(): String {
        return "SearchFilterApplied(status=" + status + ", type=" + type + ", season=" + season +
            ", rating=" + rating + ", years=" + years + ", genres=" + genres + ", studios=" + studios + ")"
    }
}
