package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * date is the only var and the only field with a default, which is null.
 */
data class UserMedal(

        @b_2("id")
        val id:Int,

        @b_2("name")
        val name:String,

        @b_2("icon")
        val icon:Int,

        @b_2("achievement")
        val achievement:Int,

        @b_2("date")
        var date:String? = null
)
