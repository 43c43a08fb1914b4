/*
 * Wraps a status code and message around at most one decoded notification.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null when absent.
 */
data class UserNotificationResponse(
        @SerializedName("status")
        var status: Int? = null,
        @SerializedName("message")
        var message: String? = null,
        @SerializedName("data")
        var data: UserNotification? = null)
