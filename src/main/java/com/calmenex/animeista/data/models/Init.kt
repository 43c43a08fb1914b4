/*
 * Pairs an optional user with remote configuration from one JSON object.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

data class Init(
    @SerializedName("user") val user: User?,
    @SerializedName("remote_config") val remoteConfig: RemoteConfig)
