/*
 * Wraps status, message and a Person list; absent keys keep the null or empty defaults.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

data class PeopleResponse(
 @SerializedName("status") var status: Int? = null,
 @SerializedName("message") var message: String? = null,
 @SerializedName("data") var data: List<Person> = emptyList()
)
