package app.model

import com.google.gson.annotations.SerializedName as b_2

/*** Стафф ->Ответ сервера на заявку на вывод звезд**/
data class StaffStarsWithdrawalRequestResponse(

    @b_2(value = "status")
    val status: Int? = null,

    @b_2(value = "message")
    val message: String? = null,

    @b_2(value = "data")
    val data: StaffStarsWithdrawalRequest? = null
)
