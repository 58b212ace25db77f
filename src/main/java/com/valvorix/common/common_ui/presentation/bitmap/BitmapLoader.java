/*
 * Contract for loading a bitmap, where loadBitmap has the Java shape of a Kotlin suspend function:
 * it takes a Continuation and returns Object.
 */
package com.valvorix.common.common_ui.presentation.bitmap;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

public interface BitmapLoader {
    BitmapCallbacks getCallbacks();

    void release();

    void attach(BitmapKey owner);

    void detach(BitmapKey owner);

    void setTarget(String key, int placeholderResId);

    Object loadBitmap(Continuation continuation);

    void addOnLoadedListener(Function0 callback);
}
