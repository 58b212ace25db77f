package com.valvorix.features.match.feature_match_home.presentation.screen.compose

import androidx.compose.ui.Modifier
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.extensions.requireValue
import com.valvorix.common.common_ui.presentation.bitmap.StatefulBitmapLoader
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchWidgetTitleUIModel
import com.valvorix.common_tool.share.bitmap_capture.compose.attachBitmapCapture

/**
 * Capture modifier for a MatchWidgetTitleUIModel row.
 */
internal fun Modifier.matchOverviewCaptureModifier(
    bitmapLoader: StatefulBitmapLoader?,
    uiModel: ListItem,
    index: Int,
): Modifier {
    // The cast throws ClassCastException unless uiModel is a MatchWidgetTitleUIModel. The
    // capture key comes from the item rather than a fixed string.
    return attachBitmapCapture(
        capture = bitmapLoader.requireValue(),
        widgetKey = (uiModel as MatchWidgetTitleUIModel).captureWidgetKey,
        itemKey = uiModel.id,
        position = index
    )
}
