/*
 * Declares sharing of an image from a BitmapLoader with accompanying text, tied to a
 * lifecycleOwner.
 */
package com.valvorix.common_tool.share;

import androidx.lifecycle.LifecycleOwner;

import com.valvorix.common.common_ui.presentation.bitmap.BitmapLoader;

public interface ImageShareHandler {
    void shareImage(String text, LifecycleOwner lifecycleOwner, BitmapLoader bitmapLoader);
}
