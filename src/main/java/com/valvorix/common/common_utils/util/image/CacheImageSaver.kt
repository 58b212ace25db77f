/*
 * Writes a bitmap as a quality-100 JPEG to images/fileName under the app's cache directory and
 * returns that file, or logs the IOException and returns null.
 */
package com.valvorix.common.common_utils.util.image

import android.content.Context
import android.graphics.Bitmap
import com.valvorix.common.common_utils.logger.Logger
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object CacheImageSaver {

    fun saveToCache(context: Context, bitmap: Bitmap, fileName: String): File? {
        val imagesFolder = File(context.cacheDir, "images")
        // The mkdirs result is unchecked; a missing folder surfaces as an IOException when the
        // stream opens.
        if (!imagesFolder.exists()) {
            imagesFolder.mkdirs()
        }
        val file = File(imagesFolder, fileName)
        return try {
            // An existing file with the same name is overwritten.
            FileOutputStream(file).use { fileOutputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
            }
            file
        } catch (e: IOException) {
            Logger.logError(e)
            null
        }
    }
}
