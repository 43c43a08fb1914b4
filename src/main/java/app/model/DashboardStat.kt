package app.model

import json.JsonField

/**
 * Both key and value are nullable strings, so callers must handle either being absent.
 */
data class SupportDashboardStat(
    @field:JsonField("dashboard_key") var dashboardKey:String?,
    @field:JsonField("dashboard_value") var dashboardValue:String?
)
