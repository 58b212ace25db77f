package com.valvorix.features.match.feature_match_home.presentation.screen.compose

import androidx.compose.ui.Modifier
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.extensions.requireValue
import com.valvorix.common.common_ui.presentation.bitmap.StatefulBitmapLoader
import com.valvorix.common_tool.share.bitmap_capture.compose.attachBitmapCapture

/**
 * Capture modifier for the match statistic widget. The capture key is fixed, so only
 * dataKey (the item's itemId) tells instances apart.
 */
internal fun Modifier.matchStatisticWidgetCaptureModifier(
    bitmapLoader: StatefulBitmapLoader?,
    uiModel: ListItem,
    index: Int,
): Modifier {
    return attachBitmapCapture(
        capture = bitmapLoader.requireValue(),
        widgetKey = "match_statistic_widget",
        itemKey = uiModel.id,
        position = index
    )
}
