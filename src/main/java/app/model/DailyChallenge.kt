/*
 * Maps one user's challenge record from JSON keys to Kotlin fields, with goal, progress and reward
 * kept as Int counts and redeemed as a nullable Int.
 */
package app.model

import com.google.gson.annotations.SerializedName


data class DailyChallenge(
    @field:SerializedName("id") var id:Int?,
    @field:SerializedName("user_id") var userId:Int,
    @field:SerializedName("type") var type:Int,
    @field:SerializedName("goal") var goal:Int,
    @field:SerializedName("progress") var progress:Int,
    @field:SerializedName("reward") var reward:Int,
    @field:SerializedName("date") var date:String?,
    @field:SerializedName("redeemed") var redeemed:Int?
)
