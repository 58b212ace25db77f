/*
 * Composables for rank-stat blocks: the players' widget made of ranked groups, a shared group
 * frame, a player row, and the parts of a ranking's leading card (backdrop, label, images, name
 * and value). The widget walks statsList in order. For each group it picks a capture modifier or a
 * plain one, then draws the group through RankStatsGroup, which supplies the title row and runs
 * the rows slot under it. Nothing is stored here; every tap goes out through a callback with a tag
 * id or a stat attribute.
 */
package com.valvorix.common.common_ui.presentation.compose.common.rank_stats

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.valvorix.common.common_models.domain.statistics.PlayerStatAttribute
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.R as StringsR
import com.valvorix.common.common_ui.presentation.bitmap.StatefulBitmapLoader
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImageSize
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImageView
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithLightRipple
import com.valvorix.common.common_ui.presentation.compose.extensions.drawBorder
import com.valvorix.common.common_ui.presentation.compose.getColor
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.PlayerRankStatItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.RankStatsItem
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.TopPlayersRankStatsUIModel

import compose.AppTypography
import compose.ThemeColors

/**
 * The players' rank stats block: its title, then one group per stat attribute with the group's
 * title and its ranked players. A group that can be captured (and only while a bitmap loader is
 * given) gets the capture modifier [bitmapModifier] makes from the group title and its index. A
 * player row opens the player; a group's "full stats" link opens that attribute's ranking, and
 * the block's title link opens the best players.
 */
@Composable
fun RankStatsPlayersWidget(
    bitmapCache: StatefulBitmapLoader?,
    modifier: Modifier,
    bitmapModifier: (Modifier, String, Int) -> Modifier,
    item: RankStatsItem,
    onShowFullStatsClicked: (PlayerStatAttribute) -> Unit,
    onPersonClick: (String) -> Unit,
    onShowBestPlayersClick: () -> Unit,
) {
    // The caller's modifier is applied before fillMaxWidth, so it wraps the title row and every
    // group.
    Column(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                modifier = Modifier.weight(1f),
                text = item.title,
                color = ThemeColors.widgetHeaderText().getColor(),
                style = AppTypography.widgetHeader(),
            )
            // This link reuses the show_full_stats string but calls onShowBestPlayersClick rather
            // than a per-attribute handler.
            Text(
                modifier = Modifier.clickableWithLightRipple { onShowBestPlayersClick() },
                text = stringResource(StringsR.string.show_full_stats),
                color = ThemeColors.accent.getColor(),
                style = AppTypography.body,
            )
        }
        // The index is the group's position in statsList and goes to bitmapModifier along with the
        // group's title. Each group starts from a fresh Modifier, not from the widget's modifier.
        item.statsList.forEachIndexed { index, group ->
            val groupModifier = if (bitmapCache != null && group.canBeCaptured) {
                // Both conditions must hold. With bitmapCache null, a group marked canBeCaptured
                // still gets a plain Modifier, and with a loader present, a group that cannot be
                // captured gets one too.
                bitmapModifier(Modifier, group.statAttributeTitle, index)
            } else {
                Modifier
            }
            // Groups are drawn one under another in list order, with no divider between them.
            RankStatsPlayersGroup(groupModifier, group, onShowFullStatsClicked, onPersonClick)
        }
    }
}

/**
 * The group binds its own statAttribute into the frame's no-argument callback, so the full-stats
 * tap reports which attribute to open.
 */
@Composable
internal fun RankStatsPlayersGroup(
    modifier: Modifier,
    group: TopPlayersRankStatsUIModel,
    onShowFullStatsClicked: (PlayerStatAttribute) -> Unit,
    onPersonClick: (String) -> Unit,
) = RankStatsGroup(modifier, group.statAttributeTitle, group.showFullStatsButton, { onShowFullStatsClicked(group.statAttribute) }) {
    // Each player row gets the group's showTeamLogo flag, so the team logo is shown for all rows
    // of a group or for none.
    group.players.forEach { player -> RankStatsPlayerRow(player, group.showTeamLogo, onPersonClick) }
}

// A ranking group's frame (players' or teams'): its title with the full-stats link, then its rows.
@Composable
internal fun RankStatsGroup(
    modifier: Modifier,
    title: String,
    showFullStatsButton: Boolean,
    onShowFullStatsClicked: () -> Unit,
    rows: @Composable () -> Unit,
) {
    // The passed modifier comes before fillMaxWidth and the padding, so a capture modifier covers
    // the padded area of the title and all the rows.
    Column(modifier = modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp)) {
        Row(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(
                modifier = Modifier.weight(1f),
                text = title,
                color = ThemeColors.textSecondary.getColor(),
                style = AppTypography.caption,
            )
            // Without this flag the title stretches alone across the row, and no full-stats link
            // is drawn.
            if (showFullStatsButton) {
                Text(
                    modifier = Modifier.clickableWithLightRipple { onShowFullStatsClicked() },
                    text = stringResource(StringsR.string.show_full_stats),
                    color = ThemeColors.accent.getColor(),
                    style = AppTypography.caption,
                )
            }
        }
        // The caller's rows are emitted last, inside the same Column, directly under the title
        // row.
        rows()
    }
}

// Photo, name, the team logo when the group shows it, then the value; the row's border follows its place in the group.
@Composable
private fun RankStatsPlayerRow(
    player: PlayerRankStatItemUIModel,
    showTeamLogo: Boolean,
    onPersonClick: (String) -> Unit,
) {
    // The border is drawn with a hairline width, and its shape comes from the row's itemOrderType.
    // clickable comes before padding, so the whole padded row responds with the player's tag id.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .drawBorder(player.itemOrderType, ThemeColors.tableBorder.getColor(), Dp.Hairline)
            .clickableWithLightRipple { onPersonClick(player.tagId) }
            .padding(horizontal = 8.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The photo is clipped to a circle and requested at 32 by 32, with the player photo
        // placeholder passed in.
        RemoteImageView(
            Modifier.size(32.dp).clip(CircleShape),
            player.playerLogo,
            RemoteImageSize(32, 32),
            DrawableIds.playerPhotoPlaceholder
        )
        // The name takes all free width and is cut to one line with an ellipsis, which keeps the
        // value pinned to the row's end.
        Text(
            modifier = Modifier.weight(1f),
            text = player.playerName,
            color = ThemeColors.primaryText.getColor(),
            style = AppTypography.rowTextStyle,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // When the group hides team logos, no slot is kept, so the value moves up next to the
        // name.
        if (showTeamLogo) {
            RemoteImageView(Modifier.size(24.dp), player.teamLogo, RemoteImageSize(24, 24), DrawableIds.teamLogoPlaceholder)
        }
        // The value is drawn as given, in the row number style.
        Text(text = player.statValue, color = ThemeColors.primaryText.getColor(), style = AppTypography.rowNumberStyle)
    }
}

/** The backdrop of a ranking's leading card: the card colour with an accent band along its top. */
@Composable
fun RankStatTopBackground(modifier: Modifier) {
    // The Column fills with the card colour, and the 32dp band draws the accent at 20% alpha over
    // it, so the band is a blend of the two. The card's height beyond the band comes from the
    // caller's modifier.
    Column(modifier = modifier.background(ThemeColors.cardBackground.getColor())) {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(32.dp)
                .background(ThemeColors.accent.getColor().copy(alpha = 0.2f))
        )
    }
}

/** The leading card's label (the stat's name) in its top-start corner. */
@Composable
fun PlayerDetailsElement(title: String) {
    // The label is cut to one line with an ellipsis; where it sits on the card is up to the
    // caller.
    Text(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
        text = title,
        color = ThemeColors.textSecondary.getColor(),
        style = AppTypography.caption,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

/** The leading entry's photo with, when [showSecondary], the second image (team logo) over its bottom-end corner. */
@Composable
fun StatTitleTeamImageTop(
    imageUrl: String,
    placeholder: Int,
    secondaryImageUrl: String,
    secondaryPlaceholder: Int,
    showSecondary: Boolean,
) {
    // The 50dp box is slightly larger than the 48dp photo, so the 20dp second image placed at
    // BottomEnd overlaps the photo's corner.
    Box(modifier = Modifier.size(50.dp)) {
        RemoteImageView(Modifier.size(48.dp).clip(CircleShape), imageUrl, RemoteImageSize(48, 48), placeholder)
        if (showSecondary) {
            RemoteImageView(
                Modifier.size(20.dp).align(Alignment.BottomEnd),
                secondaryImageUrl,
                RemoteImageSize(20, 20),
                secondaryPlaceholder
            )
        }
    }
}

/** The smaller image of the other entries. */
@Composable
fun StatTitleTeamImageTopShimmer(imageUrl: String) {
    // The placeholder is always the team-logo one, whatever the image shows.
    RemoteImageView(Modifier.size(32.dp).clip(CircleShape), imageUrl, RemoteImageSize(32, 32), DrawableIds.teamLogoPlaceholder)
}

/**
 * Draws a name on one line with an ellipsis; the caller's modifier supplies the width and
 * placement.
 */
@Composable
fun StatTextDetails(modifier: Modifier, statName: String) {
    Text(
        modifier = modifier,
        text = statName,
        color = ThemeColors.primaryText.getColor(),
        style = AppTypography.rowTextStyle,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

/**
 * Draws the value in the primary colour; the caller picks the text style.
 */
@Composable
fun StatValue(style: TextStyle, value: String) {
    Text(text = value, color = ThemeColors.primaryText.getColor(), style = style)
}
