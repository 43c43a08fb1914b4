package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

// Represents Given Stars (data)
data class GivenStars(
    @SerializedName("user_id") var userId: Int?,
    @SerializedName("post_id") var postId: Int?,
    @SerializedName("stars") var type: Int? // stars given
)
