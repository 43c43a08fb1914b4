/*
 * Holds one dashboard entry as a string key and value pair.
 */
package app.model

import com.google.gson.annotations.SerializedName


data class DashboardStat(
    @field:SerializedName("dashboard_key") var dashboardKey:String?,
    @field:SerializedName("dashboard_value") var dashboardValue:String?
)
