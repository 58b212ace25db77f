package com.valvorix.features.match.feature_match_home.presentation.screen.compose

import androidx.compose.ui.Modifier
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.extensions.requireValue
import com.valvorix.common.common_ui.presentation.bitmap.StatefulBitmapLoader
import com.valvorix.common_tool.share.bitmap_capture.compose.attachBitmapCapture

/**
 * Capture modifier. Its capture key is the same as MatchHomeMeetingsCaptureModifier's;
 * both can sit in one parent.
 */
internal fun Modifier.matchHomeMeetingsAltCaptureModifier(
    bitmapLoader: StatefulBitmapLoader?,
    uiModel: ListItem,
    index: Int,
): Modifier {
    // Changing this capture key makes it differ from MatchHomeMeetingsCaptureModifier's, so
    // the two would no longer share one key.
    return attachBitmapCapture(
        capture = bitmapLoader.requireValue(),
        widgetKey = "match_home_meetings_overall",
        itemKey = uiModel.id,
        position = index
    )
}
