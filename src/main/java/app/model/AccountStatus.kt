package app.model

import com.google.gson.annotations.SerializedName

/**
 * User options menu state: whether the profile is already reported or blocked by the viewer.
 */
data class AccountStatus(
    @SerializedName("reported") val isReported: Boolean,
    @SerializedName("blocked") val isBlocked: Boolean,
    @SerializedName("acct_deletion_marked") val acctDeletionMarked: Boolean? = null
)
