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
}
