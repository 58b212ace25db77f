/*
 * Bitmap key for per-side padding and a fill colour, all zero by default.
 */
package com.valvorix.common.common_ui.presentation.bitmap

data class PaddingTransformation(
    override val widgetKey: String = "",
    val topPx: Int = 0,
    val bottomPx: Int = 0,
    val startPx: Int = 0,
    val endPx: Int = 0,
    val color: Int = 0
) : BitmapKey
