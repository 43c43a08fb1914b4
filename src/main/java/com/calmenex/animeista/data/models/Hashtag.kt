/*
 * Gson-mapped hashtag record, in which stats is the only field declared nullable.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

data class Hashtag(
    @SerializedName("msta_id")
    val mstaId: String,
    @SerializedName("hashtag")
    val hashtag: String,
    @SerializedName("stats")
    val stats: Int?
)
