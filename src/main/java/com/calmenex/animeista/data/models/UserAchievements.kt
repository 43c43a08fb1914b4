/*
 * Groups a nullable User with lists of UserBadge and UserWonEvent entries.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

data class UserAchievements(
    @SerializedName("user") val user: User?,
    @SerializedName("badges") val badges: List<UserBadge>,
    @SerializedName("won_events") val wonEvents: List<UserWonEvent>
)
