/*
 * Renders at most the first eight playoff duels in a column. Each one gets a bitmap-capture
 * modifier keyed by "playoff_pairs", its item id and its index, and its click and expand handlers
 * are empty lambdas.
 */
package com.valvorix.features.tags.feature_tag_table.presentation.screen.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.valvorix.common.common_ui.presentation.bitmap.StatefulBitmapLoader
import com.valvorix.common.common_ui.presentation.compose.common.playoff_duels.PlayoffDuels
import com.valvorix.common.common_ui.presentation.ui_model.playoff_duels.PlayoffDuelUiModel
import com.valvorix.common_tool.share.bitmap_capture.compose.attachBitmapCapture

@Composable
fun PlayoffScreenRender(
    items: List<PlayoffDuelUiModel>,
    bitmapCapture: StatefulBitmapLoader,
) {
    Column {
        // take(8) caps the output, so twelve duels render only indices 0 to 7, and an empty list
        // renders an empty column.
        items.take(8).forEachIndexed { index, item ->
            PlayoffDuels(
                model = item,
                modifier = Modifier.attachBitmapCapture(bitmapCapture, "playoff_pairs", item.itemId, index),
                onDuelExpandToggle = { _, _ -> },
                onMatchClick = {},
            )
        }
    }
}
