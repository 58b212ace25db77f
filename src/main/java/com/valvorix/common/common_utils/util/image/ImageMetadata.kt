/*
 * Reads image facts without decoding pixels: the MIME type and dimensions come from a bounds-only
 * BitmapFactory decode, and rotation from the EXIF orientation tag. readImageSize combines both,
 * swapping width and height for 90 and 270 degree orientations.
 */
package com.valvorix.common.common_utils.util.image

import android.graphics.BitmapFactory
import android.util.Size
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.IOException
import java.io.InputStream

object ImageMetadata {

    fun readMimeType(imageFile: File): String? {
        if (!imageFile.exists()) return null
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // With inJustDecodeBounds the decode allocates no pixels and only fills the out fields; an
        // undecodable file leaves outMimeType null.
        BitmapFactory.decodeFile(imageFile.absolutePath, options)
        return options.outMimeType
    }

    fun readImageSize(file: File): Size {
        val rotation = getRotationDegrees(file.absolutePath)
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.absolutePath, options)
        // Example: a 4000x3000 file tagged ROTATE_90 is reported as 3000x4000.
        return if (isQuarterTurn(rotation))
            Size(options.outHeight, options.outWidth)
        else
            Size(options.outWidth, options.outHeight)
    }

    /**
     * Only the three pure rotation tags map to degrees; any other orientation value, including
     * flips, gives 0.
     */
    private fun readRotationDegrees(stream: InputStream): Int {
        var degrees = 0
        try {
            stream.use {
                val exif = ExifInterface(stream)
                degrees = when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270
                    else -> 0
                }
            }
        } catch (e: IOException) {
            // Unreadable EXIF data keeps the rotation read so far
            return degrees
        }
        return degrees
    }

    /**
     * The stream opens here, outside the IOException handler, so a missing file throws rather than
     * returning 0.
     */
    fun getRotationDegrees(imagePath: String): Int = readRotationDegrees(File(imagePath).inputStream())

    fun isQuarterTurn(degrees: Int) = degrees == 90 || degrees == 270
}
