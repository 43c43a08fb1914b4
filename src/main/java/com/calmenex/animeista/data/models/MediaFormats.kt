/*
 * Gson maps a JSON object of fourteen media formats onto typed fields, each field bound to its
 * lowercase JSON key through SerializedName.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

/**
 * Every field is a non-null Kotlin type, but Gson sets fields by reflection, so a format missing
 * from the JSON can still leave its field null at runtime.
 */
data class MediaFormats(
    @SerializedName("nanogif")
    val nanoGif: NanoGif,

    @SerializedName("gifpreview")
    val gifPreview: GifPreview,

    @SerializedName("mp4")
    val mp4: Mp4,

    @SerializedName("nanomp4")
    val nanoMp4: NanoMp4,

    @SerializedName("tinygifpreview")
    val tinyGifPreview: TinyGifPreview,

    @SerializedName("tinymp4")
    val tinyMp4: TinyMp4,

    @SerializedName("tinywebm")
    val tinyWebm: TinyWebm,

    @SerializedName("nanogifpreview")
    val nanoGifPreview: NanoGifPreview,

    @SerializedName("webm")
    val webm: Webm,

    @SerializedName("nanowebm")
    val nanoWebm: NanoWebm,

    @SerializedName("mediumgif")
    val mediumGif: MediumGif,

    @SerializedName("loopedmp4")
    val loopedMp4: LoopedMp4,

    @SerializedName("gif")
    val gif: Gif,

    @SerializedName("tinygif")
    val tinyGif: TinyGif
)
