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
 * Composable modifier factory sharing the "Match Home Table" capture key with two sibling
 * factories; only its group key and trace label differ.
 */
internal class MatchHomeTableAltCaptureModifier(
    private val bitmapLoader: StatefulBitmapLoader,
    private val listItem: ListItem,
    private val index: Int,
) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier =
        bitmapModifier(modifier, composer, changed)

    fun bitmapModifier(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        // Every return path must reach endReplaceableGroup. This key must stay distinct from the
        // other table factories' keys, 920485423 and -1803206099.
        composer.startReplaceableGroup(1706123310)
        if (isTraceInProgress()) traceEventStart(
            1706123310,
            changed,
            -1,
            "com.valvorix.features.match.feature_match_home.presentation.screen.compose.MatchScreenData.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MatchScreen.kt:586)"
        )
        // The capture key must stay identical across the three table factories.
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
