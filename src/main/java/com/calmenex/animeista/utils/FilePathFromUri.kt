package com.calmenex.animeista.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

fun getFilePathFromUri(context: Context, uri: Uri, uniqueName: Boolean, tmpFileName: String): String {
    return if (uri.path?.contains("file://") == true) {
        uri.path!!
    } else {
        getFileFromContentUri(context, uri, uniqueName, tmpFileName).path
    }
}

// Copies the content behind the URI into a file in the cache directory
private fun getFileFromContentUri(context: Context, contentUri: Uri, uniqueName: Boolean, tmpFileName: String): File {
    val fileExtension = getFileExtension(context, contentUri)
    // With uniqueName false every call writes "temp_file_.jpg" (for a jpg), overwriting earlier
    // copies. With tmpFileName "a" the name is "temp_file_a.jpg". A null extension leaves a
    // trailing dot.
    val fileName = "temp_file_${if (uniqueName) tmpFileName else ""}.${fileExtension ?: ""}"
    val tempFile = File(context.cacheDir, fileName)
    tempFile.createNewFile()
    var oStream: FileOutputStream? = null
    var inputStream: InputStream? = null
    try {
        oStream = FileOutputStream(tempFile)
        inputStream = context.contentResolver.openInputStream(contentUri)
        if (inputStream != null) {
            copy(inputStream, oStream)
        }
        oStream.flush()
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        inputStream?.close()
        oStream?.close()
    }
    return tempFile
}

private fun getFileExtension(context: Context, uri: Uri): String? {
    return if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
        val mime = MimeTypeMap.getSingleton()
        mime.getExtensionFromMimeType(context.contentResolver.getType(uri))
    } else {
        uri.path?.let { MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(it)).toString()) }
    }
}

@Throws(IOException::class)
private fun copy(`is`: InputStream, os: OutputStream) {
    val buffer = ByteArray(8 * 1024)
    var read: Int
    // read returns -1 at end of stream, and the loop also stops on 0.
    while (`is`.read(buffer).also { read = it } > 0) {
        os.write(buffer, 0, read)
    }
}
