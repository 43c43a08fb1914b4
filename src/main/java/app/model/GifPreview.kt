package app.model

/**
 * Same fields and keys as Gif, but a distinct type, so neither can be passed as the other.
 */
data class GifPreview(
    @qh.b_2("url")
    val url: String,

    @qh.b_2("duration")
    val duration: Double,

    @qh.b_2("preview")
    val preview: String,

    @qh.b_2("dims")
    val dims: List<Long>,

    @qh.b_2("size")
    val size: Long
)
