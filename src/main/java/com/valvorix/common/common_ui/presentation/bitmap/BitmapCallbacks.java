/*
 * Lets callers register a no-argument callback to run on completion.
 */
package com.valvorix.common.common_ui.presentation.bitmap;

import kotlin.jvm.functions.Function0;

public interface BitmapCallbacks {
    void addOnComplete(Function0 callback);
}
