package com.valvorix.common_tool.share.bitmap_capture.android_view

import com.valvorix.common.common_ui.presentation.bitmap.CheckableBitmapLoader

object AndroidViewBitmapCaptureFactory {
    // Creates a fresh instance per call, so callers never share capture state.
    fun createBitmapCapture(): CheckableBitmapLoader = AndroidViewBitmapCaptureImpl()
}
