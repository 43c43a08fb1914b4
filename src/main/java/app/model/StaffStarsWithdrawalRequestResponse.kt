package app.model

import com.google.gson.annotations.SerializedName


/*** Стафф ->Ответ сервера на заявку на вывод звезд**/
data class StaffStarsWithdrawalRequestResponse(

    @SerializedName(value = "status")
    val status: Int? = null,

    @SerializedName(value = "message")
    val message: String? = null,

    @SerializedName(value = "data")
    val data: StaffStarsWithdrawalRequest? = null
)
