package com.valvorix.common_tool.share.bitmap_capture

import android.graphics.Bitmap

// Data Classes
data class BitmapCaptureResult(
    val key: String,
    val position: Int,
    val bitmap: Bitmap?
)
