/*
 * Wraps TopicImage results with status and message; because every field has a default, an absent
 * data key leaves an empty list.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

data class TopicImagesResponse(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: List<TopicImage> = listOf()
)
