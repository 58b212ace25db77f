package com.valvorix.features.match.feature_match_home.presentation.screen.compose

import androidx.compose.ui.Modifier
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.extensions.requireValue
import com.valvorix.common.common_ui.presentation.bitmap.StatefulBitmapLoader
import com.valvorix.common_tool.share.bitmap_capture.compose.attachBitmapCapture

/**
 * Capture modifier for a table row. Three factories share the capture key "Match Home
 * Table"; dataKey (itemId) distinguishes their items.
 */
internal fun Modifier.matchHomeTableCaptureModifier(
    bitmapLoader: StatefulBitmapLoader?,
    uiModel: ListItem,
    index: Int,
): Modifier {
    // The capture key must stay in step with MatchHomeTableAltCaptureModifier and
    // MatchHomeTableThirdCaptureModifier, which use the same string.
    return attachBitmapCapture(
        capture = bitmapLoader.requireValue(),
        widgetKey = "Match Home Table",
        itemKey = uiModel.id,
        position = index
    )
}
