package com.valvorix.features.match.feature_match_home.presentation.screen.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.extensions.requireValue
import com.valvorix.common.common_ui.presentation.bitmap.StatefulBitmapLoader
import com.valvorix.common_tool.share.bitmap_capture.compose.attachBitmapCapture

/**
 * Composable modifier factory, the third to use the "Match Home Table" capture key; its group key
 * and trace label are its own.
 */
internal class MatchHomeTableThirdCaptureModifier(
    private val bitmapLoader: StatefulBitmapLoader,
    private val listItem: ListItem,
    private val index: Int,
) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier =
        bitmapModifier(modifier, composer, changed)

    fun bitmapModifier(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        // Every return path must reach endReplaceableGroup. This key must stay distinct from
        // 920485423 and 1706123310, used by the other table factories.
        composer.startReplaceableGroup(-1803206099)
        if (isTraceInProgress()) traceEventStart(
            -1803206099,
            changed,
            -1,
            "com.valvorix.features.match.feature_match_home.presentation.screen.compose.MatchScreenData.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MatchScreen.kt:600)"
        )
        // The capture key matches the other table factories; items are told apart by dataKey, the
        // item's itemId.
        val modifier = modifier.attachBitmapCapture(
            bitmapLoader = bitmapLoader.requireValue(),
            key = "Match Home Table",
            dataKey = listItem.itemId,
            onCaptureFullyVisible = index
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceableGroup()
        return modifier
    }
}
