package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * All fourteen format fields are non-null vars with no defaults, so every one must be supplied at
 * construction. Each key in b_2 differs from its property name in case, for example nanogif
 * against nanoGif.
 */
data class MediaFormats(
    @field:b_2("nanogif")
    var nanoGif: NanoGif,
    @field:b_2("gifpreview")
    var gifPreview: GifPreview,
    @field:b_2("mp4")
    var mp4: Mp4,
    @field:b_2("nanomp4")
    var nanoMp4: NanoMp4,
    @field:b_2("tinygifpreview")
    var tinyGifPreview: TinyGifPreview,
    @field:b_2("tinymp4")
    var tinyMp4: TinyMp4,
    @field:b_2("tinywebm")
    var tinyWebm: TinyWebm,
    @field:b_2("nanogifpreview")
    var nanoGifPreview: NanoGifPreview,
    @field:b_2("webm")
    var webm: Webm,
    @field:b_2("nanowebm")
    var nanoWebm: NanoWebm,
    @field:b_2("mediumgif")
    var mediumGif: MediumGif,
    @field:b_2("loopedmp4")
    var loopedMp4: LoopedMp4,
    @field:b_2("gif")
    var gif: Gif,
    @field:b_2("tinygif")
    var tinyGif: TinyGif
)
