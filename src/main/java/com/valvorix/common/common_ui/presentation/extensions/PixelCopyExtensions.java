package com.valvorix.common.common_ui.presentation.extensions;

import android.view.PixelCopy.OnPixelCopyFinishedListener;

public abstract class PixelCopyExtensions {

    /**
     * A null listener comes back as null; any other object that is not a listener throws
     * ClassCastException.
     */
    public static OnPixelCopyFinishedListener asPixelCopyListener(Object listener) {
        return (OnPixelCopyFinishedListener) listener;
    }
}
