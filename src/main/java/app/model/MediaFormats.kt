package app.model

import com.google.gson.annotations.SerializedName


/**
 * All fourteen format fields are non-null vars with no defaults, so every one must be supplied at
 * construction. Each key in SerializedName differs from its property name in case, for example nanogif
 * against nanoGif.
 */
data class MediaFormats(
    @field:SerializedName("nanogif")
    var nanoGif: NanoGif,
    @field:SerializedName("gifpreview")
    var gifPreview: GifPreview,
    @field:SerializedName("mp4")
    var mp4: Mp4,
    @field:SerializedName("nanomp4")
    var nanoMp4: NanoMp4,
    @field:SerializedName("tinygifpreview")
    var tinyGifPreview: TinyGifPreview,
    @field:SerializedName("tinymp4")
    var tinyMp4: TinyMp4,
    @field:SerializedName("tinywebm")
    var tinyWebm: TinyWebm,
    @field:SerializedName("nanogifpreview")
    var nanoGifPreview: NanoGifPreview,
    @field:SerializedName("webm")
    var webm: Webm,
    @field:SerializedName("nanowebm")
    var nanoWebm: NanoWebm,
    @field:SerializedName("mediumgif")
    var mediumGif: MediumGif,
    @field:SerializedName("loopedmp4")
    var loopedMp4: LoopedMp4,
    @field:SerializedName("gif")
    var gif: Gif,
    @field:SerializedName("tinygif")
    var tinyGif: TinyGif
)
