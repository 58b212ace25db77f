/*
 * A BitmapLoader that can also report whether its bitmap has loaded.
 */
package com.valvorix.common.common_ui.presentation.bitmap;

public interface CheckableBitmapLoader extends BitmapLoader {

    boolean isLoaded();
}
