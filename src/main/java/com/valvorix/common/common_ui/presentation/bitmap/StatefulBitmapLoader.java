/*
 * A BitmapLoader that also exposes a Compose State for observers.
 */
package com.valvorix.common.common_ui.presentation.bitmap;

import androidx.compose.runtime.State;

public interface StatefulBitmapLoader extends BitmapLoader {

    State getState();
}
