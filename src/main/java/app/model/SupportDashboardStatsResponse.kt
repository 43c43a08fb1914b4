/*
 * Holds a Gson-bound support dashboard reply: status code, optional message and a DashboardStat
 * list.
 */
package app.model

import com.google.gson.annotations.SerializedName


/**
 * Every parameter has a default, so an absent "data" key leaves an empty list.
 */
data class SupportDashboardStatsResponse(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: List<DashboardStat> = emptyList()
)
