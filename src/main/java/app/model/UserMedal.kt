/*
 * Describes a medal by id and name, with its icon and achievement held as integers and an optional
 * date.
 */
package app.model

import com.google.gson.annotations.SerializedName


/**
 * Only date is mutable and defaults to null.
 */
data class UserMedal(

        @SerializedName("id")
        val id:Int,

        @SerializedName("name")
        val name:String,

        @SerializedName("icon")
        val icon:Int,

        @SerializedName("achievement")
        val achievement:Int,

        @SerializedName("date")
        var date:String? = null
)
