/*
 * Groups a possibly null user with their badges and won events, as Gson reads them.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class UserAchievements(
  @SerializedName("user") var user: User?,
  @SerializedName("badges") var badges: List<UserBadge>,
  @SerializedName("won_events") var wonEvents: List<UserWonEvent>,
)
