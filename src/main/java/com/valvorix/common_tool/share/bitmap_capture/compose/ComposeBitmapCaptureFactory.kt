package com.valvorix.common_tool.share.bitmap_capture.compose

import com.valvorix.common.common_ui.presentation.bitmap.StatefulBitmapLoader

object ComposeBitmapCaptureFactory {
    // Creates a fresh instance per call, so callers never share capture state.
    fun createBitmapCapture(): StatefulBitmapLoader = ComposeBitmapCaptureImpl()
}
