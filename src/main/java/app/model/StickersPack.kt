package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only mstaId is non-nullable; every other field is nullable, so each may be absent or null.
 */
data class StickersPack(
        @b_2("msta_id")
        var mstaId:Int,

        @b_2("name")
        var name:String?,

        @b_2("count")
        var count:Int?,

        @b_2("level")
        var level:Int?,

        @b_2("price")
        var price:Int?,

        @b_2("status")
        var status:Int?,

        @b_2("icon")
        var icon:String?

)
