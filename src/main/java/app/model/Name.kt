/*
 * Gson-mapped name with a numeric type and a language code.
 */
package app.model

import com.google.gson.annotations.SerializedName


data class Name(

	@SerializedName("name")
	val name: String,

	@SerializedName("type")
	val type: Int,

	@SerializedName("language_code")
	val languageCode: String

)
