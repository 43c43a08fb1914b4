/*
 * Holds a search filter: single status, type, season and rating values, plus lists of chosen year,
 * genre and studio ids, each mapped by Gson to the shown JSON key.
 */
package com.calmenex.animeista.ui.sheets

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class SearchFilterApplied(
    @SerializedName("status") var status    : Int,
    @SerializedName("type"  ) var type      : Int,
    @SerializedName("season") var season    : Int,
    @SerializedName("rating") var rating    : Int,
    @SerializedName("years" ) var years     : ArrayList<Int>,
    @SerializedName("genres") var genres    : ArrayList<Int>,
    @SerializedName("studios") var studios  : ArrayList<Int>
)
