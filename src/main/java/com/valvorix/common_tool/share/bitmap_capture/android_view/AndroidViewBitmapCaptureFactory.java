/*
 * Singleton factory that hands out AndroidViewBitmapCaptureImpl as a CheckableBitmapLoader.
 */
package com.valvorix.common_tool.share.bitmap_capture.android_view;

import com.valvorix.common.common_ui.presentation.bitmap.CheckableBitmapLoader;

public final class AndroidViewBitmapCaptureFactory {
    public static final AndroidViewBitmapCaptureFactory INSTANCE = new AndroidViewBitmapCaptureFactory();

    private AndroidViewBitmapCaptureFactory() {
    }

    public final CheckableBitmapLoader createBitmapCapture() {
        // Creates a fresh instance per call, so callers never share capture state.
        return new AndroidViewBitmapCaptureImpl();
    }
}
