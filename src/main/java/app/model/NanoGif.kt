/*
 * Carries one GIF's url, preview, dimensions, duration and size as Gson reads them, and compares
 * two instances by all five fields.
 */
package app.model

import com.google.gson.annotations.SerializedName

class NanoGif {

    @SerializedName("url")
    var url: String? = null

    @SerializedName("duration")
    var duration: Double = 0.0

    @SerializedName("preview")
    var preview: String? = null

    @SerializedName("dims")
    var dims: List<Long>? = null

    // Serialized under "size", reported as size
    @SerializedName("size")
    var size: Long = 0

    override fun toString(): String {
        return "NanoGif(url=$url, duration=$duration, preview=$preview, dims=$dims, size=$size)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NanoGif) return false

        if (url != other.url) return false
        // Double.compareTo treats NaN as equal to itself and 0.0 and -0.0 as different, which
        // agrees with duration.hashCode below, so equal objects keep equal hashes.
        if (duration.compareTo(other.duration) != 0) return false
        if (preview != other.preview) return false
        // Compared element by element, so [480, 270] equals any list holding the same longs in
        // that order.
        if (dims != other.dims) return false
        if (size != other.size) return false

        return true
    }

    // url, preview and dims may be null here
    override fun hashCode(): Int {
        var result = url?.hashCode() ?: 0
        result = 31 * result + duration.hashCode()
        result = 31 * result + (preview?.hashCode() ?: 0)
        result = 31 * result + (dims?.hashCode() ?: 0)
        result = 31 * result + size.hashCode()
        return result
    }
}
