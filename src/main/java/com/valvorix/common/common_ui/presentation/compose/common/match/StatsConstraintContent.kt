/*
 * Lays out one head-to-head stat row inside a ConstraintLayout: a title, and for each of two
 * players an 80dp photo with a corner badge, a stat pill and a name, with a drawn divider between
 * the two pills. Every element is placed through constrainAs with a constraint block from a
 * helper, keyed on the references that block reads. Taps on photos, names and pills go to
 * onPlayerClick or onStatClick through remembered handler lambdas. Because it extends
 * ConstraintLayoutScope, it can only be called from inside a ConstraintLayout.
 */
package com.valvorix.common.common_ui.presentation.compose.common.match

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.valvorix.common.common_resources.R
import com.valvorix.common.common_ui.presentation.compose.getColor
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImageSize
import com.valvorix.common.common_ui.presentation.compose.common.ImageAsync
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithLightRipple
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBestPlayersStatsItemUIModel

import compose.AppColorPalette
import compose.AppTypography

@Composable
internal fun ConstraintLayoutScope.StatsConstraintContent(
    statItem: MatchBestPlayersStatsItemUIModel,
    onStatClick: (Any) -> Unit,
    onPlayerClick: (Any) -> Unit
) {
    // All eight references are created before anything is placed, so a constraint may point at an
    // element declared further down, as the first rating does with divider.
    val (title, firstImage, firstName, firstRating, divider, secondRating, secondName, secondImage) = createRefs()
    val typography = AppTypography
    val colorPalette = AppColorPalette

    Text(
        text = statItem.title,
        modifier = Modifier.constrainAs(title, StatsRowPrimaryConstraints),
        color = getColor(colorPalette.textPrimary),
        style = typography.titleStyle
    )

    // Constraint blocks are wrapped in remember keyed on the references they read, so each builder
    // runs again only when one of those references changes, not on every recomposition.
    Box(
        modifier = Modifier
            .size(80.dp)
            .constrainAs(firstImage, remember(title) { MatchBestPlayersStatsWidgetViewsKt_CenterBlock(title) })
    ) {
        // The photo forwards taps through PlayerClickAction; keying on both the callback and
        // statItem means a new item yields a lambda carrying the new first player id.
        ImageAsync(
            Modifier
                .size(80.dp)
                .clip(CircleShape)
                .clickableWithLightRipple(
                    shape = CircleShape,
                    onClick = remember(onPlayerClick, statItem) { PlayerClickAction(onPlayerClick, statItem) }
                ),
            statItem.firstPlayer.imageUrl,
            RemoteImageSize(80, 80),
            R.drawable.player_placeholder
        )
        // The badge sits at the photo's top-end corner, shifted 10dp further right so it overhangs
        // the 80dp circle; 32dp minus 4dp padding on each side leaves 24dp, the size requested
        // from RemoteImageSize.
        ImageAsync(
            Modifier
                .align(Alignment.TopEnd)
                .offset(x = 10.dp)
                .size(32.dp)
                .background(getColor(colorPalette.badgeBackground), CircleShape)
                .padding(4.dp),
            statItem.firstBadgeUrl,
            RemoteImageSize(24, 24),
            R.drawable.badge_placeholder
        )
    }

    // The first player's pill is filled with the accent colour; its tap goes through
    // StatClickAction, which sends firstPlayer.id to onStatClick.
    Box(
        modifier = Modifier
            .size(48.dp, 40.dp)
            .clickableWithLightRipple(
                shape = RoundedCornerShape(24.dp),
                onClick = remember(onStatClick, statItem) { StatClickAction(onStatClick, statItem) }
            )
            .background(getColor(colorPalette.ratingAccent), RoundedCornerShape(24.dp))
            .constrainAs(firstRating, remember(firstImage, divider) { FirstRatingConstraints(firstImage, divider) }),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = statItem.firstStatValue,
            color = getColor(colorPalette.onRatingAccent),
            textAlign = TextAlign.Center,
            style = typography.valueStyle
        )
    }

    // Names are capped at 90dp and one line, so a long name ends in an ellipsis within that width;
    // tapping it sends the same id as tapping the first photo.
    Text(
        text = statItem.firstPlayer.name,
        modifier = Modifier
            .widthIn(max = 90.dp)
            .constrainAs(firstName, remember(firstRating) { MatchBestPlayersStatsWidgetViewsKt_EndBlock(firstRating) })
            .clickableWithLightRipple(
                onClick = remember(onPlayerClick, statItem) { PlayerClickAction(onPlayerClick, statItem) }
            ),
        color = getColor(colorPalette.textPrimary),
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = typography.nameStyle
    )

    // The colour is resolved outside the draw lambda so it can serve as the remember key;
    // DividerLineDrawer's lambda is rebuilt only when that colour changes.
    val lineColor = getColor(colorPalette.dividerColor)
    Canvas(
        modifier = Modifier
            .size(24.dp)
            .constrainAs(divider, remember(title, firstImage) { DividerConstraints(title, firstImage) }),
        onDraw = remember(lineColor) { DividerLineDrawer(lineColor) }
    )

    // The second player's pill is outlined with a 1dp accent border instead of filled, and its
    // text uses textPrimary rather than onRatingAccent, so the two sides are styled differently.
    Box(
        modifier = Modifier
            .size(48.dp, 40.dp)
            .border(1.dp, getColor(colorPalette.ratingAccent), RoundedCornerShape(24.dp))
            .clickableWithLightRipple(
                shape = RoundedCornerShape(24.dp),
                onClick = remember(onStatClick, statItem) { StatClickHandler(onStatClick, statItem) }
            )
            .constrainAs(secondRating, remember(divider, secondImage) { BetweenBlocksConstraints(divider, secondImage) }),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = statItem.secondStatValue,
            color = getColor(colorPalette.textPrimary),
            textAlign = TextAlign.Center,
            style = typography.valueStyle
        )
    }

    // The second name mirrors the first, constrained from secondRating, with its tap routed
    // through PlayerPhotoClickHandler.
    Text(
        text = statItem.secondPlayer.name,
        modifier = Modifier
            .widthIn(max = 90.dp)
            .constrainAs(secondName, remember(secondRating) { MatchBestPlayersStatsWidgetViewsKt_StartBlock(secondRating) })
            .clickableWithLightRipple(
                onClick = remember(onPlayerClick, statItem) { PlayerPhotoClickHandler(onPlayerClick, statItem) }
            ),
        color = getColor(colorPalette.textPrimary),
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = typography.nameStyle
    )

    // The second photo's constraints are built from firstImage alone, so they are rebuilt only
    // when that reference changes.
    Box(
        modifier = Modifier
            .size(80.dp)
            .constrainAs(secondImage, remember(firstImage) { MatchBestPlayersStatsWidgetViewsKt_ScopeBlock(firstImage) })
    ) {
        ImageAsync(
            Modifier
                .size(80.dp)
                .clip(CircleShape)
                .clickableWithLightRipple(
                    shape = CircleShape,
                    onClick = remember(onPlayerClick, statItem) { PlayerStatsClickHandler(onPlayerClick, statItem) }
                ),
            statItem.secondPlayer.imageUrl,
            RemoteImageSize(80, 80),
            R.drawable.player_placeholder
        )
        // Mirror of the first badge: anchored at the top-start corner and shifted 10dp left, so it
        // overhangs the photo's outer edge on this side.
        ImageAsync(
            Modifier
                .align(Alignment.TopStart)
                .offset(x = (-10).dp)
                .size(32.dp)
                .background(getColor(colorPalette.badgeBackground), CircleShape)
                .padding(4.dp),
            statItem.secondBadgeUrl,
            RemoteImageSize(24, 24),
            R.drawable.badge_placeholder
        )
    }
}
