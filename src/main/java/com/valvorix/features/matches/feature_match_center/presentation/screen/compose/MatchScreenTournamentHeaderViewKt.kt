/*
 * Renders a 40dp header row for a tournament on a top-rounded background: an optional round
 * country flag, the tournament logo and a name of up to two lines. A tap anywhere on the
 * background passes the model's tagId to onTagClick. Both images go through the private Icon
 * helper, which loads them remotely at a fixed 24dp square.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_ui.presentation.compose.common.HorizontalSpace
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImageSize
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImageView
import com.valvorix.common.common_ui.presentation.compose.extensions.mainBackground
import com.valvorix.common.common_ui.presentation.compose.extensions.simpleClickable
import com.valvorix.common.common_ui.presentation.compose.extensions.optional
import com.valvorix.common.common_ui.presentation.compose.getColor
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.features.matches.feature_match_center.presentation.models.MatchCenterTournamentUIModel
import compose.AppTypography
import compose.ThemeColors

@Composable
fun TournamentHeader(
    modifier: Modifier = Modifier,
    model: MatchCenterTournamentUIModel,
    onTagClick: (String) -> Unit
) {
    // The first padding insets the rounded background from the edge. The second comes after
    // simpleClickable, so it insets only the content and the click area covers the whole background.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(40.dp)
            .padding(horizontal = 8.dp)
            .mainBackground(BackgroundMainType.TOP_ROUNDED)
            .simpleClickable(BackgroundMainType.TOP_ROUNDED) {
                // Only the tagId leaves this view, not the whole model, so the caller decides what
                // a tap opens.
                onTagClick.invoke(model.tagId)
            }
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An empty countryLogo drops both the flag and its spacer, so the tournament logo starts
        // right at the inner padding.
        if (model.countryLogo.isNotEmpty()) {
            // The circle clip arrives through the modifier rather than the shape parameter, and
            // Icon then appends its 24dp size after it.
            Icon(
                modifier = Modifier.clip(CircleShape),
                url = model.countryLogo
            )
            HorizontalSpace(8.dp)
        }
        // The tournament logo is always drawn and is given a placeholder drawable, while the flag
        // gets none.
        Icon(
            url = model.tournamentLogo,
            placeholderRes = DrawableIds.tournamentLogoPlaceholder
        )
        HorizontalSpace(8.dp)
        Text(
            text = model.tournamentName,
            color = getColor(ThemeColors.primaryTextColor),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTypography.bodyStyle
        )
    }
}

/**
 * Shows one remote image; the layout size and the RemoteImageSize request both use 24 by 24.
 */
@Composable
private fun Icon(
    modifier: Modifier = Modifier,
    url: String?,
    @DrawableRes placeholderRes: Int? = null,
    shape: Shape? = null
) {
    RemoteImageView(
        modifier = modifier
            .size(24.dp)
            .optional(shape != null) {
                // The shape!! call relies on optional running this block only when its condition,
                // shape != null, is true.
                clip(shape!!)
            },
        url = url,
        size = RemoteImageSize(24, 24),
        placeholder = placeholderRes
    )
}
