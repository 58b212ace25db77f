/*
 * Draws an ad teaser row for the match center. It shows a 1dp divider, then a 40dp bar with a
 * remote logo and up to two lines of centred text. The whole column is clickable, with a ripple
 * that has rounded bottom corners, and a click runs the model's onClickAd callback. Background and
 * text colours come from the model when it sets them; otherwise the theme's main background and
 * primary text colour are used.
 */
package com.valvorix.common.common_ui.presentation.compose.common.match_center

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_ui.presentation.compose.common.HorizontalSpace
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImageSize
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImageView
import com.valvorix.common.common_ui.presentation.compose.extensions.applyMainBackground
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithRipple
import com.valvorix.common.common_ui.presentation.compose.extensions.clipByMainBackground
import com.valvorix.common.common_ui.presentation.compose.extensions.optional
import com.valvorix.common.common_ui.presentation.compose.toColor
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.MatchTeaserItem
import compose.AppTypography
import compose.ThemeColors

/**
 * Uses with(model) so that backgroundColor, textColor, logoUrl and text can be read directly from
 * the teaser item.
 */
@Composable
fun AdMatchTeaserView(
    modifier: Modifier = Modifier,
    model: MatchTeaserItem,
) = with(model) {
    // The horizontal padding comes before clickableWithRipple, so the 8dp side margins fall
    // outside the click and ripple area. The ripple's bottom-rounded shape matches the
    // BOTTOM_ROUNDED background of the row below.
    Column(
        modifier = modifier
            .padding(horizontal = 8.dp)
            .clickableWithRipple(
                shape = RoundedCornerShape(bottomStart = 12.dp, bottomEnd = 12.dp),
                onClick = { onAdClick(model) },
            )
            .fillMaxWidth()
            .wrapContentHeight(),
    ) {
        // A full-width divider line sits above the teaser bar.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(ThemeColors.divider.toColor()),
        )

        // The 1dp top padding comes before the background modifiers, so a 1dp gap is left
        // unpainted between the divider and the bar.
        Row(
            modifier = Modifier
                .height(40.dp)
                .padding(top = 1.dp)
                .applyMainBackground(BackgroundMainType.BOTTOM_ROUNDED)
                // a custom background color from the model overrides the main background
                .optional(backgroundColor != null) {
                    // The clip comes first so the custom colour keeps the bottom-rounded corners.
                    // The !! assertion relies on the optional condition above, which checks that
                    // backgroundColor is not null.
                    clipByMainBackground(BackgroundMainType.BOTTOM_ROUNDED)
                        .background(Color(backgroundColor!!))
                }
                .fillMaxWidth()
                .padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(iconUrl = logoUrl)
            HorizontalSpace(8.dp)
            // If the model gives no textColor, the theme's primary text colour is used.
            Text(
                text = text,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                color = textColor?.let { Color(it) } ?: ThemeColors.textPrimary.toColor(),
                textAlign = TextAlign.Center,
                maxLines = 2,
                style = AppTypography.body,
            )
            HorizontalSpace(8.dp)
        }
    }
}

/**
 * Passes the click on to the callback carried by the model itself.
 */
private fun onAdClick(model: MatchTeaserItem) = model.onClickAd.invoke()

/**
 * Loads the logo from its URL at a fixed 24 by 24 size.
 */
@Composable
private fun Icon(modifier: Modifier = Modifier, iconUrl: String) = RemoteImageView(
    modifier = modifier,
    url = iconUrl,
    size = RemoteImageSize(24, 24)
)
