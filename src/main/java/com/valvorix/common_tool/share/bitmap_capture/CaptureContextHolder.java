/*
 * Returns the value from the current common tool component's DispatcherHolder, for use in bitmap
 * capture.
 */
package com.valvorix.common_tool.share.bitmap_capture;

import com.valvorix.common_tool.di.CommonToolComponent;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class CaptureContextHolder {
    public static final CoroutineDispatcher getCaptureScope() {
        DispatcherHolder dispatcherHolderOrNull;
        CommonToolComponent instance = CommonToolComponent.Companion.getInstance();
        // Returns null when the component is not set up or yields no holder, so callers must
        // handle null.
        if (instance == null || (dispatcherHolderOrNull = instance.getBitmapCapture()) == null) {
            return null;
        }
        return dispatcherHolderOrNull.getDispatcherIO();
    }
}
