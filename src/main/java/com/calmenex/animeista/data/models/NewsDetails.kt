/*
 * Wraps a News with saved and followed flags; all three fields are mutable and may be null.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

data class NewsDetails(
    @SerializedName("news") var news: News?,
    @SerializedName("is_saved") var isSaved: Boolean?,
    @SerializedName("author_is_followed") var authorIsFollowed: Boolean?
    )
