package com.valvorix.common.common_utils.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import java.io.File

/**
 * File helpers for picked images: a content Uri is copied into the cache so it has a path.
 */
class AppUtils(
    private val context: Context,
) {
    fun getPath(uri: Uri): String {
        if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path.orEmpty()
        val file = File(context.cacheDir, "picked_${System.currentTimeMillis()}")
        context.contentResolver.openInputStream(uri).use { input ->
            requireNotNull(input) { "can't open $uri" }
            file.outputStream().use { input.copyTo(it) }
        }
        return file.absolutePath
    }

    fun deleteFile(path: String): Boolean = File(path).delete()
}
