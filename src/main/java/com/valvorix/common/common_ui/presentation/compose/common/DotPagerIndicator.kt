/*
 * Draws a row of 6dp round dots, one for each page of the PagerState, spaced 6dp apart. It reads
 * pageCount and currentPage during composition, so it recomposes as they change.
 */
package com.valvorix.common.common_ui.presentation.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_ui.presentation.compose.getColor
import compose.ThemeColors

/** One dot per page of the pager; the current page's dot is in the accent colour. */
@Composable
fun DotPagerIndicator(modifier: Modifier = Modifier, pagerState: PagerState) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        repeat(pagerState.pageCount) { page ->
            val color = if (page == pagerState.currentPage) ThemeColors.accent else ThemeColors.divider
            // An empty Row acts as the dot; its CircleShape background is all that is drawn.
            Row(modifier = Modifier.size(6.dp).background(getColor(color), CircleShape)) {}
        }
    }
}
