package com.valvorix.features.match.feature_match_home.presentation.screen.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.extensions.requireValue
import com.valvorix.common.common_ui.presentation.bitmap.StatefulBitmapLoader
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchWidgetTitleUIModel
import com.valvorix.common_tool.share.bitmap_capture.compose.attachBitmapCapture

/**
 * Composable modifier factory for a MatchWidgetTitleUIModel row. The (Modifier, Composer, Int) ->
 * Modifier shape lets an instance be passed wherever such a factory is taken.
 */
internal class MatchOverviewCaptureModifier(
    private val bitmapLoader: StatefulBitmapLoader,
    private val listItem: ListItem,
    private val index: Int,
) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier =
        bitmapModifier(modifier, composer, changed)

    fun bitmapModifier(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        // This group must be closed by endReplaceableGroup on every return path. The key must
        // differ from sibling groups so the composer matches this group across recompositions.
        composer.startReplaceableGroup(-1182104063)
        if (isTraceInProgress()) traceEventStart(
            -1182104063,
            changed,
            -1,
            "com.valvorix.features.match.feature_match_home.presentation.screen.compose.MatchScreenData.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MatchScreen.kt:473)"
        )
        // The cast throws ClassCastException unless listItem is a MatchWidgetTitleUIModel. The
        // capture key comes from the item rather than a fixed string.
        val modifier = modifier.attachBitmapCapture(
            bitmapLoader = bitmapLoader.requireValue(),
            key = (listItem as MatchWidgetTitleUIModel).captureWidgetKey,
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
