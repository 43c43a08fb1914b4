package app.model

import com.google.gson.annotations.SerializedName as b_2

/*** Стафф ->Заявка на вывод звезд**/
data class StaffStarsWithdrawalRequest(
    @b_2(value = "id")
    val id: Int?,

    @b_2(value = "user_id")
    val userId: Int?,

    @b_2(value = "amount")
    val amount: Int?,

    @b_2(value = "note")
    val note: String?,

    @b_2(value = "status")
    var status: Int?,

    @b_2(value = "date")
    val date: String?,

    @b_2(value = "staff_user")
    val staffUser: User?
)
