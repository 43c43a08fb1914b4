/*
 * Every field is non-null: a url, Double duration, preview string, dims Long list and Long size.
 */
package app.model

import com.google.gson.annotations.SerializedName


data class TinyWebm (
    @SerializedName("url")
    var url:String,
    @SerializedName("duration")
    var duration:Double,
    @SerializedName("preview")
    var preview:String,
    @SerializedName("dims")
    var dims:List<Long>,
    @SerializedName("size")
    var size:Long
)
