/*
 * Singleton factory that hands out ComposeBitmapCaptureImpl as a StatefulBitmapLoader.
 */
package com.valvorix.common_tool.share.bitmap_capture.compose;

import com.valvorix.common.common_ui.presentation.bitmap.StatefulBitmapLoader;

public final class ComposeBitmapCaptureFactory {
    public static final ComposeBitmapCaptureFactory INSTANCE = new ComposeBitmapCaptureFactory();

    private ComposeBitmapCaptureFactory() {
    }

    public final StatefulBitmapLoader createBitmapCapture() {
        // Creates a fresh instance per call, so callers never share capture state.
        return new ComposeBitmapCaptureImpl();
    }
}
