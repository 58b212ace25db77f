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
 * Composable modifier factory for the meetings widget. It shares the capture key
 * "match_home_meetings_overall" with MatchHomeMeetingsAltCaptureModifier, so itemId is what
 * separates them.
 */
internal class MatchHomeMeetingsCaptureModifier(
    private val bitmapLoader: StatefulBitmapLoader,
    private val listItem: ListItem,
    private val index: Int,
) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier =
        bitmapModifier(modifier, composer, changed)

    fun bitmapModifier(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        // Every return path must reach endReplaceableGroup. The key must differ from sibling
        // groups so the composer can match this group across recompositions.
        composer.startReplaceableGroup(262179949)
        if (isTraceInProgress()) traceEventStart(
            262179949,
            changed,
            -1,
            "com.valvorix.features.match.feature_match_home.presentation.screen.compose.MatchScreenData.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MatchScreen.kt:522)"
        )
        // Tracing runs only while isTraceInProgress() is true; the capture modifier is built
        // either way.
        val modifier = modifier.attachBitmapCapture(
            bitmapLoader = bitmapLoader.requireValue(),
            key = "match_home_meetings_overall",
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
