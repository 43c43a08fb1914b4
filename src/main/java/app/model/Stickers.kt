/*
 * Groups a sticker pack, its stickers and an ownership flag. Only isOwned is mutable.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class Stickers(
    @SerializedName("pack")
    val pack: StickersPack?,

    @SerializedName("stickers")
    val stickers: List<Sticker>?,

    @SerializedName("is_owned")
    var isOwned: Boolean?
)
