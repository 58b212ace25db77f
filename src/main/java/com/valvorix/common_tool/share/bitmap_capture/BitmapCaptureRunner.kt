/*
 * Pairs a suspend capture function with its key, widget key, position and optional callbacks.
 */
package com.valvorix.common_tool.share.bitmap_capture

data class BitmapCaptureRunner(
    val key: String,
    val widgetKey: String,
    val runner: suspend () -> BitmapCaptureResult,
    val position: Int,
    val onCaptureStart: (() -> Unit)? = null,
    val onFinishCapture: (() -> Unit)? = null
)
