package app.model

/**
 * Only date is optional and defaults to null; ids and badge are required.
 */
data class UserBadge(
    @qh.b_2("id")
    val id: Int,

    @qh.b_2("user_id")
    val userId: Int,

    @qh.b_2("badge")
    val badge: Int,

    @qh.b_2("date")
    val date: String? = null
)
