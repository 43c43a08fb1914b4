/*
 * Turns picked media into upload-ready parts and resizes images. Uris are resolved to local files
 * with getFilePathFromUri. Images can be shrunk with Compressor to JPEG at width 1920, and files
 * are wrapped as OkHttp multipart parts under fixed form field names. When anything in an image
 * helper's try block throws, the helper falls back to the uncompressed file, so the caller still
 * gets a part as long as the file exists. Video helpers read a frame or the duration with
 * MediaMetadataRetriever, and two Bitmap extensions produce 128 by 128 images masked to an oval or
 * a rounded square.
 */
package com.calmenex.animeista.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.media.MediaMetadataRetriever
import android.net.Uri
import com.calmenex.animeista.utils.files.getFilePathFromUri
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.default
import java.io.File
import java.io.FileOutputStream
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Stateless holder whose extension functions are members, so callers bring them into scope by
 * importing them from Media or by running inside with(Media).
 */
object Media {
    // List of Uri images to a list of File images
    fun List<Uri>.toImagesFilesList(
        context: Context,
    ): List<File> {
        // Uris whose resolved file does not exist are skipped silently, so the result can be
        // shorter than the input and its positions may no longer match the Uri indexes.
        val mediaFiles = mutableListOf<File>()
        this.forEachIndexed { i, it ->
            val file = File(getFilePathFromUri(context = context, uri = it, uniqueName = true, tmpFileName = "img_$i"))
            if (file.exists()){
                mediaFiles.add(file)
            }}
        return mediaFiles
    }


    //     List of Files images to a List of MultipartBody.Part photos for API usage
    suspend fun List<File>.toPhotosMultipartBodyList(context: Context): List<MultipartBody.Part>{
        return try {
            val multipartBodies = mutableListOf<MultipartBody.Part>()
            this.forEach { file ->
                if (file.exists()) {
                    // Compressor.compress is a suspend call, which is why this function must run
                    // in a coroutine.
                    val compressedImageFile = Compressor.compress(context, file){
                        default(width = 1920, format = Bitmap.CompressFormat.JPEG)
                    }
                    // Each compressed file becomes a separate part under the same repeated field
                    // name photos[].
                    val requestFile = compressedImageFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                    val multipartBody = MultipartBody.Part.createFormData(
                        "photos[]",
                        compressedImageFile.name,
                        requestFile
                    )
                    multipartBodies.add(multipartBody)
                }
            }
            multipartBodies
        }catch (e: Exception){
            // Any exception in the try block discards the partly built list and rebuilds it from
            // every existing original file, with none compressed, even if only the last file
            // failed.
            val multipartBodies = mutableListOf<MultipartBody.Part>()
            this.forEach { file ->
                if (file.exists()) {
                    val requestFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                    val multipartBody = MultipartBody.Part.createFormData(
                        "photos[]",
                        file.name,
                        requestFile
                    )
                    multipartBodies.add(multipartBody)
                }
            }
            multipartBodies
        }
    }

//     Uri to MultipartBody.Part for API usage
    suspend fun Uri.toPhotoMultipartBody(context: Context, compress: Boolean = true): MultipartBody.Part?{
        // The try block resolves the Uri to a file with the fixed temporary name tmp_photo and
        // returns null when that file does not exist.
        return try {
            val file = File(
                getFilePathFromUri(
                    context = context,
                    uri = this,
                    uniqueName = true,
                    tmpFileName = "tmp_photo"
                )
            )
            if (file.exists()) {
                // compress defaults to true, so callers must pass false to upload the original
                // bytes.
                val finalFile = if (compress)
                     Compressor.compress(context, file){
                        default(width = 1920, format = Bitmap.CompressFormat.JPEG)
                    }
                else file

                val requestFile = finalFile.asRequestBody("photo/*".toMediaTypeOrNull())
                val multipartBody = MultipartBody.Part.createFormData(
                    "photo",
                    finalFile.name,
                    requestFile
                )
                multipartBody
            } else null
        }catch (e: Exception){
            // The fallback resolves the Uri a second time. If the failure came from that
            // resolution, this call throws again and the exception leaves the function.
            val file = File(
                getFilePathFromUri(
                    context = context,
                    uri = this,
                    uniqueName = true,
                    tmpFileName = "tmp_photo"
                )
            )
            if (file.exists()) {
                val requestFile = file.asRequestBody("photo/*".toMediaTypeOrNull())
                val multipartBody = MultipartBody.Part.createFormData(
                    "photo",
                    file.name,
                    requestFile
                )
                multipartBody
            } else null
        }
    }

//    Uri to MultipartBody.Part "picture" for API usage, optionally compressed
    suspend fun Uri.toPictureMultipartBody(context: Context, compress: Boolean): MultipartBody.Part?{
        // Works like toPhotoMultipartBody, but the part goes under the field name picture and the
        // temporary file is tmp_picture. compress has no default here, so every caller chooses.
        return try {
            val file = File(
                getFilePathFromUri(
                    context = context,
                    uri = this,
                    uniqueName = true,
                    tmpFileName = "tmp_picture"
                )
            )
            if (file.exists()) {
                val finalFile = if(compress){
                    Compressor.compress(context, file){
                        default(width = 1920, format = Bitmap.CompressFormat.JPEG)
                    }
                }else file

                val requestFile = finalFile.asRequestBody("picture/*".toMediaTypeOrNull())
                val multipartBody = MultipartBody.Part.createFormData(
                    "picture",
                    finalFile.name,
                    requestFile
                )
                multipartBody
            } else null
        }catch (e: Exception){
            val file = File(
                getFilePathFromUri(
                    context = context,
                    uri = this,
                    uniqueName = true,
                    tmpFileName = "tmp_picture"
                )
            )
            // The fallback sends the uncompressed file, so a compression failure still yields a
            // part when the file exists.
            if (file.exists()) {
                val requestFile = file.asRequestBody("picture/*".toMediaTypeOrNull())
                val multipartBody = MultipartBody.Part.createFormData(
                    "picture",
                    file.name,
                    requestFile
                )
                multipartBody
            } else null
        }

    }

//     File to MultipartBody.Part for API usage
    fun File.toVideoMultipartBody(): MultipartBody.Part {
        // Unlike the image helpers, there is no existence check and no compression. The file is
        // wrapped as it is under the field name video.
        val requestFile = this.asRequestBody("video/*".toMediaTypeOrNull())
        val multipartBody = MultipartBody.Part.createFormData(
            "video",
            this.name,
            requestFile
        )

        return multipartBody
    }

//     File to MultipartBody.Part for API usage
    fun File.toVoiceNoteMultipartBody(): MultipartBody.Part {
        // Same wrapping as the video helper, using the field name voice_note.
        val requestFile = this.asRequestBody("voice_note/*".toMediaTypeOrNull())
        val multipartBody = MultipartBody.Part.createFormData(
            "voice_note",
            this.name,
            requestFile
        )

        return multipartBody
    }

    /**
     * Returns a JPEG of the frame nearest the one second mark of the video, or null if reading or
     * writing throws.
     */
    fun getVideoThumbnailFile(
        context: Context,
        videoPath: String,
    ): File? {
        return try {
            val retriever = MediaMetadataRetriever()
            retriever.setDataSource(videoPath)
            // getFrameAtTime takes microseconds. 2nd param is the option.
            // OPTION_CLOSEST_SYNC is fast but inaccurate. OPTION_CLOSEST is slower but precise.
            val bitmap = retriever.getFrameAtTime(1000000, MediaMetadataRetriever.OPTION_CLOSEST)
            // The retriever is released as soon as the frame is taken, before the file is written.
            retriever.release()
            // The name is fixed, so each call overwrites the previous thumbnail in the cache
            // directory.
            val file = File(context.cacheDir, "thumb.jpg")
            val out = FileOutputStream(file)
            // Quality 100 keeps the frame at the highest JPEG quality.
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, out)
            out.flush()
            out.close()
            file
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Reads the duration metadata, which MediaMetadataRetriever reports in milliseconds, and
     * returns null when it is absent or when anything throws.
     */
    fun getVideoDuration(videoPath: String): Long? {
        return try {
            val retriever = MediaMetadataRetriever()
            retriever.setDataSource(videoPath)
            // A non-numeric value makes toLong throw, and the catch below turns that into null.
            val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong()
            retriever.release()
            duration
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Example: a 400 by 200 bitmap scales by 0.32 to 128 by 64. The centre 64 by 64 square is kept
     * and stretched onto a 128 by 128 canvas inside an oval.
     */
    fun Bitmap.cropToOval128Px(): Bitmap {
        val width = this.width
        val height = this.height
        
        // 1. Calculate scaling factor to fit within 128px square
        val scaleX = 128f / width
        val scaleY = 128f / height
        // The smaller factor makes the longer side exactly 128, so the shorter side ends up at or
        // below 128.
        val scale = minOf(scaleX, scaleY)

        // 2. Scale the bitmap
        val matrix = Matrix().apply { postScale(scale, scale) }
        // The final true turns on bilinear filtering while scaling.
        val scaledBitmap = Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)

        // 3. Calculate center offset to crop to a centered square
        val size = minOf(scaledBitmap.width, scaledBitmap.height)
        // Half the excess on each axis centres the square. For 128 by 64, xOffset is 32 and
        // yOffset is 0.
        val xOffset = (scaledBitmap.width - size) / 2
        val yOffset = (scaledBitmap.height - size) / 2

        val croppedBitmap = Bitmap.createBitmap(scaledBitmap, xOffset, yOffset, size, size)

        // 4. Create output bitmap
        val output = Bitmap.createBitmap(128, 128, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        
        // 5. Draw Oval Mask
        val rect = RectF(0f, 0f, 128f, 128f)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        
        // The mask has to be drawn first, because SRC_IN keeps the image only where destination
        // pixels already exist.
        canvas.drawOval(rect, paint)

        // 6. Draw Cropped Image into Oval
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        // A null source rect draws the whole crop scaled to the 128 pixel rect. SRC_IN leaves the
        // area outside the oval transparent.
        canvas.drawBitmap(croppedBitmap, null, rect, paint)

        return output
    }

    /**
     * Same scale, centre-crop and mask steps as cropToOval128Px, but the mask is a rounded
     * rectangle.
     */
    fun Bitmap.cropToSquare128Px(): Bitmap {
        val width = this.width
        val height = this.height
        
        // 1. Calculate scaling factor to fit within 128px square
        val scaleX = 128f / width
        val scaleY = 128f / height
        val scale = minOf(scaleX, scaleY)

        // 2. Scale the bitmap
        val matrix = Matrix().apply { postScale(scale, scale) }
        val scaledBitmap = Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)

        // 3. Calculate center offset to crop to a centered square
        val size = minOf(scaledBitmap.width, scaledBitmap.height)
        val xOffset = (scaledBitmap.width - size) / 2
        val yOffset = (scaledBitmap.height - size) / 2

        val croppedBitmap = Bitmap.createBitmap(scaledBitmap, xOffset, yOffset, size, size)

        // 4. Create output bitmap
        val output = Bitmap.createBitmap(128, 128, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)

        // 5. Draw Rounded Rect Mask (Squircle)
        val rect = RectF(0f, 0f, 128f, 128f)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // On a 128 pixel side, a 45 pixel corner radius leaves a 38 pixel straight run on each
        // edge.
        val radius = 45f // 45px radius for a nice rounded square
        
        canvas.drawRoundRect(rect, radius, radius, paint)

        // 6. Draw Cropped Image into Rounded Rect
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        // Pixels outside the rounded corners stay transparent because of SRC_IN.
        canvas.drawBitmap(croppedBitmap, null, rect, paint)

        return output
    }
}
