package app.model

import com.google.gson.annotations.SerializedName


/*** Стафф ->Ответ сервера со списком заявок на вывод звезд**/
data class StaffStarsWithdrawalRequestsResponse(

    @SerializedName(value = "status")
    val status: Int? = null,

    @SerializedName(value = "message")
    val message: String? = null,

    @SerializedName(value = "data")
    val data: List<StaffStarsWithdrawalRequest> = emptyList()
)
