package app.model

/**
 * Every field has a default, so a missing "data" leaves data null.
 */
data class UserAchievementsResponse(
    @qh.b_2("status")
    val status: Int? = null,

    @qh.b_2("message")
    val message: String? = null,

    @qh.b_2("data")
    val data: UserAchievements? = null
)
