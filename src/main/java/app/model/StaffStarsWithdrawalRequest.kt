package app.model

import com.google.gson.annotations.SerializedName


/*** Стафф ->Заявка на вывод звезд**/
data class StaffStarsWithdrawalRequest(
    @SerializedName(value = "id")
    val id: Int?,

    @SerializedName(value = "user_id")
    val userId: Int?,

    @SerializedName(value = "amount")
    val amount: Int?,

    @SerializedName(value = "note")
    val note: String?,

    @SerializedName(value = "status")
    var status: Int?,

    @SerializedName(value = "date")
    val date: String?,

    @SerializedName(value = "staff_user")
    val staffUser: User?
)
