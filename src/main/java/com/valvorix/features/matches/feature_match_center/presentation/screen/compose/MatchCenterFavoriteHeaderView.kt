/*
 * Draws the header strip for the favorites section of the match center: one 40dp row holding a
 * decorative icon, a 10dp gap and a themed title. The caller's modifier comes first in the chain,
 * so outer sizing or placement from the caller applies before this view's own sizing and
 * background.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.compose.themeColor
import com.valvorix.common.common_ui.presentation.compose.common.HorizontalSpace
import com.valvorix.common.common_ui.presentation.compose.extensions.applyMainBackground
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import compose.AppTypography
import compose.ThemeColors

@Composable
fun MatchCenterFavoriteHeaderView(modifier: Modifier = Modifier) {
    // The two horizontal paddings do different jobs. The first insets the top-rounded background
    // 8dp from the row's edges. The second, applied after the background, keeps the icon and text
    // 8dp inside it. Moving either one changes where the background is drawn.
    Row(
        modifier = modifier
            .fillMaxWidth(fraction = 1f)
            .height(40.dp)
            .padding(horizontal = 8.dp)
            .applyMainBackground(BackgroundMainType.TOP_ROUNDED)
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With a null contentDescription, accessibility services treat the icon as decorative, so
        // only the title text is announced.
        Image(
            painter = painterResource(id = DrawableIds.favorite_header_icon),
            contentDescription = null,
        )
        HorizontalSpace(width = 10.dp)
        // A long localized title wraps to at most two lines and then ends with an ellipsis instead
        // of growing the row, whose height stays fixed at 40dp.
        Text(
            text = stringResource(id = StringResourceIds.favorite_header_title),
            color = themeColor(ThemeColors.text0),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTypography.p5
        )
    }
}
