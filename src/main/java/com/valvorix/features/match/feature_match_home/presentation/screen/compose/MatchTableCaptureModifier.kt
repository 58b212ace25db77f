package com.valvorix.features.match.feature_match_home.presentation.screen.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.extensions.requireValue
import com.valvorix.common.common_ui.presentation.bitmap.StatefulBitmapLoader
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchStatisticsTeamsUIModel
import com.valvorix.common_tool.share.bitmap_capture.compose.attachBitmapCapture

/**
 * Composable modifier factory for a MatchStatisticsTeamsUIModel row. The (Modifier, Composer, Int)
 * -> Modifier shape lets an instance be passed as a modifier factory.
 */
internal class MatchTableCaptureModifier(
    private val bitmapLoader: StatefulBitmapLoader,
    private val listItem: ListItem,
    private val index: Int,
) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier =
        bitmapModifier(modifier, composer, changed)

    fun bitmapModifier(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        // Every return path must reach endReplaceableGroup. The key must differ from sibling
        // groups so the composer can match this group across recompositions.
        composer.startReplaceableGroup(-942729455)
        if (isTraceInProgress()) traceEventStart(
            -942729455,
            changed,
            -1,
            "com.valvorix.features.match.feature_match_home.presentation.screen.compose.MatchScreenData.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MatchScreen.kt:500)"
        )
        // The cast throws ClassCastException unless listItem is a MatchStatisticsTeamsUIModel. The
        // capture key is then read from that item.
        val modifier = modifier.attachBitmapCapture(
            bitmapLoader = bitmapLoader.requireValue(),
            key = (listItem as MatchStatisticsTeamsUIModel).captureWidgetKey,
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
