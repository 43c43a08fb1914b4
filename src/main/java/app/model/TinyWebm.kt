package app.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * No field has a default, so every listed JSON key must be present.
 */
data class TinyWebm (
    @JsonField("url")
    var url:String,
    @JsonField("duration")
    var duration:Double,
    @JsonField("preview")
    var preview:String,
    @JsonField("dims")
    var dims:List<Long>,
    @JsonField("size")
    var size:Long
)
