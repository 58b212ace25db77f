/*
 * Attaches bitmap capture to a list row under the fixed key "Match Home Table", identified by the
 * row item's id and its list index.
 */
package com.valvorix.features.match.feature_match_home.presentation.screen.compose

import androidx.compose.ui.Modifier
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.extensions.requireValue
import com.valvorix.common.common_ui.presentation.bitmap.StatefulBitmapLoader
import com.valvorix.common_tool.share.bitmap_capture.compose.attachBitmapCapture

/**
 * Capture modifier sharing the "Match Home Table" capture key with two sibling
 * factories.
 */
internal fun Modifier.matchHomeTableAltCaptureModifier(
    bitmapLoader: StatefulBitmapLoader?,
    uiModel: ListItem,
    index: Int,
): Modifier {
    // Every argument matches those of the other two table factories, so only uiModel.id and index
    // tell captures made here apart from theirs.
    return attachBitmapCapture(
        capture = bitmapLoader.requireValue(),
        widgetKey = "Match Home Table",
        itemKey = uiModel.id,
        position = index
    )
}
