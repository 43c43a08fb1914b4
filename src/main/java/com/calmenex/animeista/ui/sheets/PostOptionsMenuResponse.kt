/*
 * Gson-mapped response envelope: a nullable status and message, plus a nullable PostOptionsMenu
 * under the "data" key.
 */
package com.calmenex.animeista.ui.sheets

import com.google.gson.annotations.SerializedName

data class PostOptionsMenuResponse(

    @SerializedName("status"  ) var status  : Int?  = null,
    @SerializedName("message" ) var message : String? = null,
    @SerializedName("data"    ) var data    : PostOptionsMenu?   = null

)
