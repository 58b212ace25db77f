/*
 * Copies an existing image file into the shared Pictures collection and returns the content Uri of
 * the new entry. saveImage picks a timestamped name that keeps the source extension, then on
 * Android Q and later inserts a MediaStore row with a relative path and streams the bytes into it.
 * On older versions it copies the file into the public Pictures directory and registers that path.
 * Both routes describe the image through createContentValues, which gathers size, rotation and
 * MIME type via ImageMetadata.
 */
package com.valvorix.common.common_utils.util.image

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.valvorix.common.common_utils.date.DateUtils
import java.io.File

class MediaStoreImageSaver(
    private val context: Context,
    private val dateFormat: DateUtils,
) {

    /**
     * readImageSize already swaps sides for quarter turns, and the lines below swap them back, so
     * WIDTH and HEIGHT hold the stored pixel size: a 4000x3000 file tagged ROTATE_90 gets width
     * 4000 and height 3000. DATE_ADDED is in seconds, DATE_TAKEN in milliseconds.
     */
    private fun createContentValues(file: File, fileName: String, addData: Boolean): ContentValues {
        val size = ImageMetadata.readImageSize(file)
        val rotation = ImageMetadata.getRotationDegrees(file.absolutePath)
        val isRotated = ImageMetadata.isQuarterTurn(rotation)
        val type = ImageMetadata.readMimeType(file)
        val imageHeight = if (isRotated) size.width else size.height
        val imageWidth = if (isRotated) size.height else size.width

        return ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            put(MediaStore.Images.Media.MIME_TYPE, type)
            put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
            put(MediaStore.Images.Media.HEIGHT, imageHeight)
            put(MediaStore.Images.Media.WIDTH, imageWidth)
            // DATA is set only on the pre-Q route, where the image sits at a real file path.
            if (addData)
                put(MediaStore.Images.Media.DATA, file.absolutePath)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
        }
    }

    private fun saveViaMediaStore(imageFile: File, fileName: String): Uri {
        val resolver = context.contentResolver
        val contentValues = createContentValues(imageFile, fileName, false)
        val imageContentUri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        // A failed insert or an unopenable stream throws IllegalStateException; both streams are
        // closed by use.
        val imageUrl = resolver.insert(imageContentUri, contentValues) ?: throw IllegalStateException("invalid uri")
        val output = resolver.openOutputStream(imageUrl) ?: throw IllegalStateException("can't open output stream for uri: $imageUrl")
        imageFile.inputStream().use { input ->
            output.use { input.copyTo(it) }
        }
        return imageUrl
    }

    private fun saveToPicturesDirectory(imageFile: File, fileName: String): Uri {
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), fileName)
        if (file.parentFile != null && file.parentFile?.exists() == false) {
            file.parentFile?.mkdir()
        }
        // Kotlin's copyTo does not overwrite by default, so an existing target file makes this
        // throw.
        imageFile.copyTo(file)
        return context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, createContentValues(file, fileName, true))
            ?: throw IllegalStateException("invalid uri")
    }

    fun saveImage(imageFile: File): Uri {
        // The name is IMAGE_ plus the formatted current time plus the source extension; a file
        // without an extension yields a name ending in a dot.
        val imageFileName = "IMAGE_${dateFormat.formatTimestamp(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss.SSSSSS")}.${imageFile.extension}"
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveViaMediaStore(imageFile, imageFileName)
        } else {
            saveToPicturesDirectory(imageFile, imageFileName)
        }
    }
}
