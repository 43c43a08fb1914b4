package app.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * id is nullable, but the goal, progress and reward counters are non-null. redeemed is an Int, not
 * a Boolean.
 */
data class DailyChallenge(
    @field:JsonField("id") var id:Int?,
    @field:JsonField("user_id") var userId:Int,
    @field:JsonField("type") var type:Int,
    @field:JsonField("goal") var goal:Int,
    @field:JsonField("progress") var progress:Int,
    @field:JsonField("reward") var reward:Int,
    @field:JsonField("date") var date:String?,
    @field:JsonField("redeemed") var redeemed:Int?
)
