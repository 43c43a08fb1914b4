/*
 * Gson-mapped response envelope carrying a status code, a message and a list of companies.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class CompaniesResponse(
  @SerializedName("status") var status: Int? = null,
  @SerializedName("message") var message: String? = null,
  @SerializedName("data") var data: List<Company> = emptyList(),
)
