package app.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Both key and value are nullable strings, so callers must handle either being absent.
 */
data class DashboardStat(
    @field:JsonField("dashboard_key") var dashboardKey:String?,
    @field:JsonField("dashboard_value") var dashboardValue:String?
)
