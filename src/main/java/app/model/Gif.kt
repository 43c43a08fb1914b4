package app.model

/**
 * All fields are required; dims is a list, not a fixed pair.
 */
data class Gif(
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
