/*
 * Bitmap key that asks for a resize to the given width.
 */
package com.valvorix.common.common_ui.presentation.bitmap

data class ResizeByWidthTransformation(
    override val widgetKey: String = "",
    val width: Int
) : BitmapKey
