package com.valvorix.common_tool.share

import android.content.Context
import androidx.lifecycle.LifecycleOwner

/**
 * Shares a screen as one image: the registered widgets named in items are captured in that
 * order, stacked top to bottom and sent with the text. The share runs while the lifecycle bound
 * with bindLifecycle lives.
 */
interface ScreenWidgetsImageShareHandler : ScreenWidgetsCaptureRegister {
    fun bindLifecycle(lifecycleOwner: LifecycleOwner)
    fun shareFiles(items: List<String>, text: String, context: Context)

    /** Captures and stacks the widgets as shareFiles does, into a picture in the app's cache, and hands on its path (empty when nothing was captured). */
    fun captureFiles(items: List<String>, onCaptured: (String) -> Unit)

    /** Sends the captured picture at path with the text, as shareFiles does; with no picture (an empty path) nothing is sent. */
    fun sharePicture(path: String, text: String, context: Context)

    /** Stores the captured picture at path in the gallery; an empty path stores nothing. */
    fun savePicture(path: String)
}
