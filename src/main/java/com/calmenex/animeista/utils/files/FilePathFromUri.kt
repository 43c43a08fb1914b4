package com.calmenex.animeista.utils.files

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

/*Return a local file path for the uri, copying its content to the cache dir when needed*/
fun getFilePathFromUri(
    context: Context,
    uri: Uri,
    uniqueName: Boolean,
    tmpFileName: String
): String {
    // Only the raw path string is checked, so a null path and every other Uri take the copy
    // branch.
    if (uri.path != null && uri.path?.contains("file://") == true)
        return uri.path!!
    else
        return getFileFromContentUri(context, uri, uniqueName, tmpFileName).path

}

/*Copy the uri content into a temp file in the cache dir, named with the uri's file extension*/
private fun getFileFromContentUri(
    context: Context,
    contentUri: Uri,
    uniqueName: Boolean,
    tmpFileName: String
): File {
    val extension: String = getFileExtension(context, contentUri) ?: ""
    // Example: extension "pdf", uniqueName true and tmpFileName "a1" give "temp_file_a1.pdf". With
    // uniqueName false the name is "temp_file_.pdf", so those calls reuse one file per extension.
    val fileName = "temp_file" + "_" + (if (uniqueName) tmpFileName else "") + "." + extension
    val tempFile = File(context.cacheDir, fileName)
    tempFile.createNewFile()
    var oStream: FileOutputStream? = null
    var inputStream: InputStream? = null
    try {
        oStream = FileOutputStream(tempFile)
        inputStream = context.contentResolver.openInputStream(contentUri)
        // If openInputStream returns null, the copy is skipped and the file is left empty.
        inputStream?.let {
            oStream.let { out ->
                copy(
                    inputStream,
                    out
                )
            }
        }
        oStream.flush()
    } catch (e: Exception) {
        // Failures are only printed. The file is still returned, possibly empty or partly written.
        e.printStackTrace()
    } finally {
        inputStream?.close()
        oStream?.close()
    }
    return tempFile
}

/*Get file extension i.e: mp4, pdf */
private fun getFileExtension(context: Context, uri: Uri): String? {
    // content Uris map the resolver's MIME type to an extension; other Uris take it from their
    // path, and either way null becomes "" in the caller.
    return if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
        val mime = MimeTypeMap.getSingleton()
        mime.getExtensionFromMimeType(context.contentResolver.getType(uri))
    } else uri.path?.let {
        MimeTypeMap.getFileExtensionFromUrl(
            Uri.fromFile(
                File(it)
            ).toString()
        )
    }

}

private fun copy(source: InputStream?, target: OutputStream?) {
    val buf = ByteArray(8192)
    var length: Int
    // read returns -1 at the end of the stream, which ends the loop. Each pass writes only the
    // length bytes just read.
    while (source?.read(buf).also { length = it!! }!! > 0) {
        target?.write(buf, 0, length)
    }
}
