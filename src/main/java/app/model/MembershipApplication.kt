package app.model

/**
 * Every field is nullable with no default; status is var, so it can change after parsing.
 */
data class MembershipApplication(
    @qh.b_2("id")
    val id: Int?,

    @qh.b_2("user_id")
    val userId: Int?,

    @qh.b_2("membership")
    val membership: String?,

    @qh.b_2("status")
    var status: Int?,

    @qh.b_2("date")
    val date: String?,

    @qh.b_2("user")
    val user: UserProfile?
)
