package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field has a default, so an empty object still binds, with data an empty list.
 */
data class SupportDashboardStatsResponse(
    @b_2("status") var status: Int? = null,
    @b_2("message") var message: String? = null,
    @b_2("data") var data: List<DashboardStat> = emptyList()
)
