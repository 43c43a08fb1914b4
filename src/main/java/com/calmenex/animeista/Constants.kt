/*
 * Builds full media URLs by joining a fixed base, a folder path for the kind of media and the
 * caller's file name. Catalogue items such as anime, manga, people, companies, news and genres get
 * a .jpg or .png extension appended here. User, community, chat, event and support files are used
 * exactly as passed, so their names must already carry an extension. Every function is a plain
 * string join with no checks or encoding, so the caller's value goes into the URL unchanged.
 */
package com.calmenex.animeista

/**
 * Addresses of the app's media on its CDN, written from the callers and the addresses that the
 * rest of the code spells out in full (for example ".../cdn/res/anime/images/default/" + image + ".jpg").
 */
object Constants {
    /**
     * Base for every function except getTenorGif; it ends with a slash, so each folder path below
     * is written without a leading one.
     */
    private const val CDN = "https://media.example/cdn/"

    /**
     * Example: an imagePath of abc gives the base followed by res/anime/images/default/abc.jpg.
     * Kotlin concatenation writes a null argument as the text null, here and in every function
     * below.
     */
    fun getAnimeImage(imagePath: String?): String = CDN + "res/anime/images/default/" + imagePath + ".jpg"
    fun getMangaImage(imagePath: String?): String = CDN + "res/manga/images/default/" + imagePath + ".jpg"
    fun getCharacterPhoto(imagePath: String?): String = CDN + "res/characters/photos/" + imagePath + ".jpg"
    fun getPersonPhoto(imagePath: String?): String = CDN + "res/people/photos/" + imagePath + ".jpg"
    fun getCompanyLogo(imagePath: String?): String = CDN + "res/companies/logos/" + imagePath + ".png"
    fun getNewsThumbnail(imagePath: String?): String = CDN + "res/news/thumbnails/" + imagePath + ".jpg"
    fun getArticleThumbnail(imagePath: String?): String = CDN + "res/articles/thumbnails/" + imagePath + ".jpg"
    fun getTrendingImage(imagePath: String?): String = CDN + "res/assets/home_slider/images/" + imagePath + ".jpg"
    fun getGenreBackground(genreId: Int?): String = CDN + "res/assets/genres/backgrounds/genre-" + genreId + ".jpg"
    /**
     * From here down no extension is added (apart from the favicon and GIF helpers), so imagePath
     * must carry its own.
     */
    fun getSticker(imagePath: String?): String = CDN + "res/stickers/" + imagePath
    fun getExternalLinkFavicon(imagePath: String?): String = CDN + "res/externals/favicons/" + imagePath + ".png"
    fun getProfilePicture(imagePath: String?): String = CDN + "users/profile_pictures/" + imagePath
    fun getProfileCover(imagePath: String?): String = CDN + "users/profile_covers/" + imagePath
    fun getPostPhoto(imagePath: String?): String = CDN + "community/posts/photos/" + imagePath
    fun getPostVideo(imagePath: String?): String = CDN + "community/posts/videos/" + imagePath
    fun getPostVideoThumbnail(imagePath: String?): String = CDN + "community/posts/videos/thumbnails/" + imagePath
    fun getCommentPhoto(imagePath: String?): String = CDN + "community/comments/photos/" + imagePath
    fun getCommentPhotos(imagePath: String?): String = CDN + "community/comments/photos/" + imagePath
    fun getEventImage(imagePath: String?): String = CDN + "events/images/" + imagePath
    fun getChatGroupIcon(imagePath: String?): String = CDN + "chat/groups/icons/" + imagePath
    fun getChatGroupWallpaper(imagePath: String?): String = CDN + "chat/groups/wallpapers/" + imagePath
    fun getMessagePhoto(imagePath: String?): String = CDN + "chat/messages/photos/" + imagePath
    fun getMessageVideoThumbnail(imagePath: String?): String = CDN + "chat/messages/videos/thumbnails/" + imagePath
    fun getMessageVoiceNotes(imagePath: String?): String = CDN + "chat/messages/voice_notes/" + imagePath
    fun getSupportTicketAttachment(imagePath: String?): String = CDN + "support/attachments/" + imagePath
    /**
     * Does not use the base at all; it builds a GIF URL on Tenor's media host from gifId.
     */
    fun getTenorGif(gifId: String?): String = "https://media.tenor.com/" + gifId + ".gif"
}
