package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Same shape as NanoMp4. Defaults keep every field non-null, and dims may be empty.
 */
data class TinyGif(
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
