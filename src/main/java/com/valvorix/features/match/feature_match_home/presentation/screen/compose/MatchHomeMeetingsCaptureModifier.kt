package com.valvorix.features.match.feature_match_home.presentation.screen.compose

import androidx.compose.ui.Modifier
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.extensions.requireValue
import com.valvorix.common.common_ui.presentation.bitmap.StatefulBitmapLoader
import com.valvorix.common_tool.share.bitmap_capture.compose.attachBitmapCapture

/**
 * Capture modifier for the meetings widget. It shares the capture key
 * "match_home_meetings_overall" with MatchHomeMeetingsAltCaptureModifier, so itemId is what
 * separates them.
 */
internal fun Modifier.matchHomeMeetingsCaptureModifier(
    bitmapLoader: StatefulBitmapLoader?,
    uiModel: ListItem,
    index: Int,
): Modifier {
    return attachBitmapCapture(
        capture = bitmapLoader.requireValue(),
        widgetKey = "match_home_meetings_overall",
        itemKey = uiModel.id,
        position = index
    )
}
