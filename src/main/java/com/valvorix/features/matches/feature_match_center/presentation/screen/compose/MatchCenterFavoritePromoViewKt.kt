/*
 * Draws a promotional block for favorites: a thin divider above a horizontally scrolling strip
 * that holds two cards, each 145dp high. The block records its own measured size in a shared
 * state. The second card reads that width back, so it is nearly as wide as the block and pushes
 * the strip past the visible area, which makes it scroll. One ScrollState and one enabled flag are
 * shared by the nested-scroll modifier and horizontalScroll.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.compose.common.HorizontalSpace
import com.valvorix.common.common_ui.presentation.compose.common.VerticalSpace
import com.valvorix.common.common_ui.presentation.compose.extensions.captureSize
import com.valvorix.common.common_ui.presentation.compose.extensions.mainBackground
import com.valvorix.common.common_ui.presentation.compose.extensions.nestedHorizontalScroll
import com.valvorix.common.common_ui.presentation.compose.extensions.pxToDp
import com.valvorix.common.common_ui.presentation.compose.extensions.rememberSizeMutableState
import com.valvorix.common.common_ui.presentation.compose.getColor
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import compose.AppTypography
import compose.ThemeColors

@Composable
fun MatchCenterFavoritePromoView(modifier: Modifier = Modifier) {
    // Measured size of the whole block; the second card's width is derived from it
    val sizeState = rememberSizeMutableState()
    Column(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(horizontal = 8.dp)
            .captureSize(sizeState)
    ) {
        // A 1dp divider in the theme's divider colour sits above the scrolling strip and spans the
        // padded width.
        Spacer(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(getColor(ThemeColors.dividerColor))
        )
        val scrollState = rememberScrollState()
        // This MutableState is handed to nestedHorizontalScroll and also read by horizontalScroll,
        // so any value written through it turns the row's own scrolling on or off at the next
        // recomposition.
        val isScrollEnabled = remember { mutableStateOf(true) }
        // Background and vertical padding come before the scroll modifiers, so they stay fixed
        // while the content moves. Both scroll modifiers share scrollState, so they act on one
        // scroll position.
        Row(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .mainBackground(BackgroundMainType.BOTTOM_ROUNDED)
                .padding(vertical = 8.dp)
                .nestedHorizontalScroll(scrollState, isScrollEnabled)
                .horizontalScroll(scrollState, enabled = isScrollEnabled.value)
        ) {
            HorizontalSpace(8.dp)
            // The first card is a fixed 240dp by 145dp box with inner padding, which leaves its
            // content 208dp of width.
            Column(
                modifier = Modifier
                    .height(145.dp)
                    .width(240.dp)
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp)
            ) {
                Image(
                    painter = painterResource(DrawableIds.favoritePromoFirstImage),
                    contentDescription = null,
                    modifier = Modifier
                        .height(30.dp)
                        .width(35.dp)
                )
                VerticalSpace(16.dp)
                // No maxLines is set, so the ellipsis appears only when the text runs out of the
                // card's fixed height.
                Text(
                    text = stringResource(StringResourceIds.favoritePromoFirstText),
                    color = getColor(ThemeColors.primaryTextColor),
                    overflow = TextOverflow.Ellipsis,
                    style = AppTypography.titleStyle
                )
            }
            HorizontalSpace(8.dp)
            // Width example: a measured width of 360dp gives a 344dp card, so the row holds 8 +
            // 240 + 8 + 344 + 8 = 608dp and scrolls past the block.
            Column(
                modifier = Modifier
                    .height(145.dp)
                    .width(sizeState.value.width.pxToDp() - 16.dp)
                    .background(
                        color = getColor(ThemeColors.cardBackgroundColor),
                        shape = RoundedCornerShape(25.dp)
                    )
            ) {
                Image(
                    painter = painterResource(DrawableIds.favoritePromoSecondImage),
                    contentDescription = null,
                    modifier = Modifier
                        .height(30.dp)
                        .width(30.dp)
                )
                VerticalSpace(16.dp)
                Text(
                    text = stringResource(StringResourceIds.favoritePromoSecondText),
                    modifier = Modifier.padding(start = 24.dp, end = 24.dp),
                    color = getColor(ThemeColors.primaryTextColor),
                    overflow = TextOverflow.Ellipsis,
                    style = AppTypography.bodyStyle
                )
            }
            // This trailing gap keeps the second card off the strip's right edge when the strip is
            // scrolled fully to the end.
            HorizontalSpace(8.dp)
        }
    }
}
