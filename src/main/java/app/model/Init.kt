/*
 * Pairs an optional user with the remote config, both mapped by Gson.
 */
package app.model

import com.google.gson.annotations.SerializedName


data class Init(
    @SerializedName("user")
    var user: User?,
    @SerializedName("remote_config")
    var remoteConfig: RemoteConfig
)
