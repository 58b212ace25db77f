package com.valvorix.common.common_ui.presentation.bitmap

import android.graphics.Bitmap
import androidx.compose.runtime.State

// The Kotlin sources of BitmapCallbacks.java, BitmapLoader.java, CheckableBitmapLoader.java and
// StatefulBitmapLoader.java (same interfaces; the Java copies stay out of the build): the loader
// suspends, which only a Kotlin interface can declare for Kotlin implementers.

/** Completion callbacks of a bitmap load. */
interface BitmapCallbacks {
    fun addOnComplete(callback: () -> Unit)
}

/**
 * Loads the bitmaps of the widgets attached to it (each a [BitmapKey] owner), at most [setTarget]'s
 * limit per widget.
 */
interface BitmapLoader {
    val callbacks: BitmapCallbacks

    fun release()

    fun attach(owner: BitmapKey)

    fun detach(owner: BitmapKey)

    fun setTarget(widgetKey: String, limit: Int)

    suspend fun loadBitmap(): List<Bitmap>

    fun addOnLoadedListener(callback: () -> Unit)
}

/** A loader that tells whether its bitmaps are loaded. */
interface CheckableBitmapLoader : BitmapLoader {
    val isLoaded: Boolean
}

/** A loader whose loaded flag is Compose state, so a screen recomposes when it flips. */
interface StatefulBitmapLoader : BitmapLoader {
    val state: State<Boolean>
}
