/*
 * Loads audio into memory as a byte array, either whole from a local file path or by an HTTP GET
 * read on the IO dispatcher; both print the exception and return null on failure instead of
 * throwing.
 */
package com.calmenex.animeista.utils.audio

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AudioUtils {

    fun audioFileToByteArray(filePath: String): ByteArray? {
        val file = File(filePath)
        return try {
            val inputStream: InputStream = FileInputStream(file)
            val buffer = ByteArray(file.length().toInt())
            inputStream.read(buffer)
            inputStream.close()
            buffer
        } catch (exception: IOException) {
            exception.printStackTrace()
            null
        }
    }

    suspend fun audioUriToByteArray(urlString: String): ByteArray? {
        // Blocking network reads run off the caller's thread; a non-2xx response makes
        // connection.inputStream throw, which yields null.
        return withContext(Dispatchers.IO) {
            try {
                val url = URL(urlString)
                val connection = url.openConnection() as HttpURLConnection
                connection.requestMethod = "GET"
                connection.connect()

                val inputStream = connection.inputStream
                val byteArrayOutputStream = ByteArrayOutputStream()

                val buffer = ByteArray(1024)
                var bytesRead: Int
                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    // Writes only bytesRead bytes, so a short final chunk adds no leftover data
                    // from the previous read.
                    byteArrayOutputStream.write(buffer, 0, bytesRead)
                }

                inputStream.close()
                byteArrayOutputStream.toByteArray()
            } catch (exception: Exception) {
                exception.printStackTrace()
                null
            }
        }
    }

}
