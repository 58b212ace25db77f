package com.valvorix.common_tool.share

import androidx.lifecycle.LifecycleOwner
import com.valvorix.common.common_ui.presentation.bitmap.BitmapLoader

/**
 * Takes a screen widget's bitmap loader under its screen name (such as "match_header"), for as
 * long as lifecycleOwner lives, so that a later share can capture it.
 */
interface ImageShareHandler {
    fun shareImage(screenName: String, lifecycleOwner: LifecycleOwner, bitmapLoader: BitmapLoader)
}
