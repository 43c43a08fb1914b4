/*
 * Wraps a status, a message and a single Library payload as Gson reads them, with value equality
 * written out by hand.
 */
package app.model

import com.google.gson.annotations.SerializedName

class LibraryResponse {

    @SerializedName("status") var status: Int? = null
    @SerializedName("message") var message: String? = null
    @SerializedName("data") var data: Library? = null

    override fun toString(): String =
        "LibraryResponse(status=$status, message=$message, data=$data)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LibraryResponse) return false

        if (status != other.status) return false
        if (message != other.message) return false
        if (data != other.data) return false

        return true
    }

    /**
     * Combines the three hashes with the usual 31 multiplier and counts null as 0, so status=1
     * with the others null gives 31*(31*1+0)+0 = 961.
     */
    override fun hashCode(): Int {
        var result = status?.hashCode() ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }
}
