package app.model

/**
 * Pack, stickers and ownership may each be null; isOwned is mutable.
 */
data class Stickers(
    @qh.b_2("pack")
    val pack: StickersPack?,

    @qh.b_2("stickers")
    val stickers: List<Sticker>?,

    @qh.b_2("is_owned")
    var isOwned: Boolean?
)
