/*
 * Wraps the Media extension functions in one object so callers pass URIs, files and paths as plain
 * arguments; every member delegates straight to Media and keeps no state.
 */
package com.calmenex.animeista.utils

import android.content.Context
import android.net.Uri
import com.calmenex.animeista.utils.Media.toImagesFilesList
import com.calmenex.animeista.utils.Media.toPhotoMultipartBody
import com.calmenex.animeista.utils.Media.toPhotosMultipartBodyList
import com.calmenex.animeista.utils.Media.toVideoMultipartBody
import okhttp3.MultipartBody
import java.io.File

/** [Media]'s upload helpers called as plain functions, the way the view model jobs call them. */
object ImageProcessor {
    @Suppress("UNCHECKED_CAST")
    fun toImagesFilesList(uris: List<Uri?>, context: Context): List<File> = (uris as List<Uri>).toImagesFilesList(context)

    /**
     * A suspend function, so it is called from a coroutine; each file becomes one part through
     * Media's list helper.
     */
    suspend fun toImagesMultipartBodyList(files: List<File>, context: Context): List<MultipartBody.Part> =
        files.toPhotosMultipartBodyList(context)

    fun toVideoMultipartBody(file: File): MultipartBody.Part = file.toVideoMultipartBody()

    fun getVideoDuration(videoPath: String): Long? = Media.getVideoDuration(videoPath)

    /**
     * May be null, and that null passed on to toImageMultipartBody yields a null part rather than
     * an exception.
     */
    fun getVideoThumbnailFile(context: Context, videoPath: String): File? = Media.getVideoThumbnailFile(context, videoPath)

    /** A missing thumbnail gives no part, and the post is still sent without it. */
    suspend fun toImageMultipartBody(file: File?, context: Context): MultipartBody.Part? =
        file?.let { Uri.fromFile(it).toPhotoMultipartBody(context) }
}
