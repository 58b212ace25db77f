package com.valvorix.features.match.feature_match_home.presentation.screen.compose

import androidx.compose.ui.Modifier
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.extensions.requireValue
import com.valvorix.common.common_ui.presentation.bitmap.StatefulBitmapLoader
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchStatisticsTeamsUIModel
import com.valvorix.common_tool.share.bitmap_capture.compose.attachBitmapCapture

/**
 * Capture modifier for a MatchStatisticsTeamsUIModel row.
 */
internal fun Modifier.matchTableCaptureModifier(
    bitmapLoader: StatefulBitmapLoader?,
    uiModel: ListItem,
    index: Int,
): Modifier {
    // The cast throws ClassCastException unless uiModel is a MatchStatisticsTeamsUIModel. The
    // capture key is then read from that item.
    return attachBitmapCapture(
        capture = bitmapLoader.requireValue(),
        widgetKey = (uiModel as MatchStatisticsTeamsUIModel).captureWidgetKey,
        itemKey = uiModel.id,
        position = index
    )
}
