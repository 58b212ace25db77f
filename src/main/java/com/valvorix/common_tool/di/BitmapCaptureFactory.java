/*
 * Static entry point that asks CommonToolModule for a DispatcherHolder built from the given
 * dispatchers.
 */
package com.valvorix.common_tool.di;

import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers;
import com.valvorix.common_tool.share.bitmap_capture.DispatcherHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class BitmapCaptureFactory implements Factory<DispatcherHolder> {
    public static DispatcherHolder provideBitmapCapture(CommonToolModule module, CoroutineDispatchers coroutineDispatchers) {
        // checkNotNullFromProvides turns a null module result into an immediate failure instead of
        // returning null to callers.
        return Preconditions.checkNotNullFromProvides(module.provideBitmapCapturer(coroutineDispatchers));
    }
}
