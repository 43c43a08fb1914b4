package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * remoteConfig is non-null while user may be null.
 */
data class Init(
    @b_2("user")
    var user: User?,
    @b_2("remote_config")
    var remoteConfig: RemoteConfig
)
