/*
 * Gson maps the status, message and data JSON fields here; each is nullable and stays null when
 * its field is absent.
 */
package com.calmenex.animeista.ui.sheets

import com.google.gson.annotations.SerializedName

data class CommentOptionsMenuResponse(
        @SerializedName("status")
        var status: Int? = null,

        @SerializedName("message")
        var message: String? = null,

        @SerializedName("data")
        var data: CommentOptionsMenu? = null
)
