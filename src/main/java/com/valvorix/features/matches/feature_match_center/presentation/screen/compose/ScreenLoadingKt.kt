/*
 * Draws a vertically scrolling skeleton placeholder of five rounded cards, each holding three grey
 * 40dp bars, with one shimmer modifier on the outer column so that every card shares it. It takes
 * no data and only a caller's modifier, so its layout is fixed.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_ui.presentation.compose.extensions.applyMainBackground
import com.valvorix.common.common_ui.presentation.compose.extensions.applyShimmer
import com.valvorix.common.common_ui.presentation.compose.getColor
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import compose.ThemeColors

@Composable
internal fun ScreenLoadingView(modifier: Modifier = Modifier) {
    // The shimmer is applied once to the outer column, so it covers every card and bar below. The
    // scroll state is remembered here, so scroll position survives recomposition.
    Column(
        modifier = modifier
            .verticalScroll(state = rememberScrollState())
            .fillMaxWidth()
            .applyShimmer(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        repeat(5) {
            // Padding comes before and after the background, so the outer 8dp is transparent
            // spacing between cards and the inner 8dp insets the bars inside each rounded
            // background.
            Column(
                modifier = Modifier
                    .padding(8.dp)
                    .applyMainBackground(BackgroundMainType.ROUNDED)
                    .padding(8.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Each pass adds a 2dp gap and then a 40dp bar, so a card's content is 3 × 42 =
                // 126dp tall, or 142dp with the inner padding.
                repeat(3) {
                    Spacer(
                        modifier = Modifier
                            .height(2.dp)
                            .fillMaxWidth()
                    )
                    // Passing the shape to background rounds only the painted grey area to 8dp
                    // corners. The spacer still measures as a full-width rectangle.
                    Spacer(
                        modifier = Modifier
                            .height(40.dp)
                            .background(
                                color = getColor(ThemeColors.placeholderBackground),
                                shape = RoundedCornerShape(8.dp)
                            )
                            .fillMaxWidth()
                    )
                }
            }
        }
    }
}
