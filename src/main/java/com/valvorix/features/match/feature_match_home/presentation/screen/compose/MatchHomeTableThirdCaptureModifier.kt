/*
 * Attaches bitmap capture to a list row, passing the loader, the row's id and its index to
 * attachBitmapCapture under the shared table key.
 */
package com.valvorix.features.match.feature_match_home.presentation.screen.compose

import androidx.compose.ui.Modifier
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.extensions.requireValue
import com.valvorix.common.common_ui.presentation.bitmap.StatefulBitmapLoader
import com.valvorix.common_tool.share.bitmap_capture.compose.attachBitmapCapture

/**
 * Capture modifier, the third to use the "Match Home Table" capture key.
 */
internal fun Modifier.matchHomeTableThirdCaptureModifier(
    bitmapLoader: StatefulBitmapLoader?,
    uiModel: ListItem,
    index: Int,
): Modifier {
    // Any ListItem works here, unlike the overview and statistics-teams factories, which cast
    // uiModel to read their key from it.
    return attachBitmapCapture(
        capture = bitmapLoader.requireValue(),
        widgetKey = "Match Home Table",
        itemKey = uiModel.id,
        position = index
    )
}
