/*
 * Exposes a string key; BitmapLoader takes it as the owner in attach and detach.
 */
package com.valvorix.common.common_ui.presentation.bitmap;

public interface BitmapKey {
    String getKey();
}
