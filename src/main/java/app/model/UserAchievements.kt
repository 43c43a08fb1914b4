package app.model

import com.google.gson.annotations.SerializedName

/**
 * User profile with its badges and won events; user may be null.
 */
data class UserAchievements(
  @SerializedName("user") var user: UserProfile?,
  @SerializedName("badges") var badges: List<TermVerificationItem>,
  @SerializedName("won_events") var wonEvents: List<UserWonEvent>,
)
