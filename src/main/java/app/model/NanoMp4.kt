package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Each field has a default, so a key missing from the payload leaves an empty string, zero or an
 * empty dims list instead of null.
 */
data class NanoMp4(
    @b_2("url")
    var url: String = "",

    @b_2("duration")
    var duration: Double = 0.0,

    @b_2("preview")
    var preview: String = "",

    @b_2("dims")
    var dims: List<Long> = listOf(),

    @b_2("size")
    var size: Long = 0
)
