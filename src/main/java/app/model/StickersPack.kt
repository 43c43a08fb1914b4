/*
 * Describes a sticker pack by msta_id, with an optional name, count, level, price, status and
 * icon.
 */
package app.model

import com.google.gson.annotations.SerializedName


/**
 * Every field is a var, so a parsed pack can be changed in place.
 */
data class StickersPack(
        @SerializedName("msta_id")
        var mstaId:Int,

        @SerializedName("name")
        var name:String?,

        @SerializedName("count")
        var count:Int?,

        @SerializedName("level")
        var level:Int?,

        @SerializedName("price")
        var price:Int?,

        @SerializedName("status")
        var status:Int?,

        @SerializedName("icon")
        var icon:String?

)
