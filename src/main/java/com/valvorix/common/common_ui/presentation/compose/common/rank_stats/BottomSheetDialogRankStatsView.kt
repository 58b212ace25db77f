/*
 * Shows ranked player or team statistics in a Material 3 modal bottom sheet. Two public entry
 * points, one per state type, both hand their list to one private sheet, which is composed only
 * while that list has items. The sheet draws a title, then either a shimmering skeleton while
 * loading or a lazy list. That list picks each row's layout by item type: a stat selector, a
 * highlighted card, a plain ranked row or an empty placeholder. A row tap first runs the dismiss
 * callback and then passes the tapped row up, while a selector pick passes up the chosen option's
 * payload.
 */
package com.valvorix.common.common_ui.presentation.compose.common.rank_stats

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.valvorix.common.common_models.domain.line_up.TableItemOrderType
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.compose.common.DropDownSelectorColumn
import com.valvorix.common.common_ui.presentation.compose.common.EmptyData
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImageSize
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImageView
import com.valvorix.common.common_ui.presentation.compose.common.SpacerWidth
import com.valvorix.common.common_ui.presentation.compose.extensions.applyMainBackground
import com.valvorix.common.common_ui.presentation.compose.extensions.applyShimmer
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithLightRipple
import com.valvorix.common.common_ui.presentation.compose.extensions.drawTableBorder
import com.valvorix.common.common_ui.presentation.compose.getColor
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.EmptyStatItem
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.PlayerStatRowUi
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.RankStatsListItem
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.SortBottomSheet
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.PlayerRankStatsBlock
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.RankStatsTeamsBottomSheetDialogState

import compose.AppTypography
import compose.ThemeColors

/**
 * Player entry point that forwards the block's title, loading flag and list to the shared sheet
 * and routes player taps to onPlayerClick. Whether the sheet is composed depends only on
 * state.list being non-empty.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RankStatsPlayersBottomSheetDialog(
    state: PlayerRankStatsBlock,
    onPlayerClick: (Any) -> Unit,
    onStatSelectorClick: (Any) -> Unit,
    onBottomDialogDismiss: () -> Unit,
) {
    // Only reset on dismiss; the sheet is shown whenever there are stats
    val showBottomDialog = remember { mutableStateOf(false) }
    // An empty list composes nothing at all, not even the loading skeleton, so a loading state
    // with no items shows no sheet.
    if (state.list.isNotEmpty()) {
        // A null title becomes an empty string, which leaves a blank header line.
        RankStatsSheet(
            title = state.title.orEmpty(),
            isLoading = state.isLoading,
            items = state.list,
            onRowClick = onPlayerClick,
            onStatSelectorClick = onStatSelectorClick,
            onDismiss = {
                showBottomDialog.value = false
                onBottomDialogDismiss()
            },
        )
    }
}

/**
 * Team entry point with the same flow as the player dialog, except that it reads state.teams and
 * routes taps to onTeamClick.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RankStatsTeamsBottomSheetDialog(
    state: RankStatsTeamsBottomSheetDialogState,
    onTeamClick: (Any) -> Unit,
    onStatSelectorClick: (Any) -> Unit,
    onBottomDialogDismiss: () -> Unit,
) {
    // Only reset on dismiss; the sheet is shown whenever there are stats
    val showBottomDialog = remember { mutableStateOf(false) }
    // As with players, the sheet is composed only while state.teams has entries.
    if (state.teams.isNotEmpty()) {
        RankStatsSheet(
            title = state.title.orEmpty(),
            isLoading = state.isLoading,
            items = state.teams,
            onRowClick = onTeamClick,
            onStatSelectorClick = onStatSelectorClick,
            onDismiss = {
                showBottomDialog.value = false
                onBottomDialogDismiss()
            },
        )
    }
}

/**
 * The sheet both dialogs share: the title, then the list rows by type (the ALL/PER_GAME selector,
 * the first three places as cards, the other places as rows, or the empty placeholder). A row tap
 * dismisses the sheet and reports the row; a selector pick reports the chosen [RankStatSelectorType].
 * While loading, the skeleton replaces the list.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun RankStatsSheet(
    title: String,
    isLoading: Boolean,
    items: List<RankStatsListItem>,
    onRowClick: (Any) -> Unit,
    onStatSelectorClick: (Any) -> Unit,
    onDismiss: () -> Unit,
) {
    // The outer box exists to read the largest height its parent allows, given in pixels.
    BoxWithConstraints {
        val maxHeightPx = constraints.maxHeight
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            containerColor = ThemeColors.cardBackground.getColor(),
        ) {
            // The pixel limit becomes the Column's maximum height, so the lazy list gets a bounded
            // height to scroll within. For example, 2400 px at density 3.0 gives 800.dp.
            val sheetMaxHeight = with(LocalDensity.current) { maxHeightPx.toDp() }
            Column(
                modifier = Modifier
                    .heightIn(max = sheetMaxHeight)
                    .padding(bottom = 16.dp, start = 8.dp, end = 8.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // The title is kept to one line and a long name ends in an ellipsis, so it cannot
                // push the list down.
                Text(
                    text = title,
                    style = AppTypography.widgetHeader(),
                    color = ThemeColors.primaryText.getColor(),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                // While loading, the skeleton replaces the whole list, the selector included, and
                // only the title stays.
                if (isLoading) {
                    RankBottomSheetLoader()
                } else {
                    LazyColumn {
                        // Each row is keyed by itemId, so ids must be unique across the list; the
                        // lazy list rejects a repeated key at runtime. A selector pick maps the
                        // chosen index back into sortingSelectors.items and reports that entry's
                        // payload, so the index must fall within that list.
                        items(items, key = { it.itemId }) { item ->
                            when (item) {
                                is SortBottomSheet -> DropDownSelectorColumn(
                                    modifier = Modifier.padding(bottom = 16.dp),
                                    model = item.sortingSelectors,
                                    onItemSelected = { index -> onStatSelectorClick(item.sortingSelectors.items[index].payload) },
                                )

                                is PlayerStatRowUi -> {
                                    // This wraps the caller's click so that onDismiss runs first:
                                    // the parent's dismiss callback fires before onRowClick
                                    // receives the tapped row. Both the card and the row layout
                                    // share this lambda.
                                    val onClick: (Any) -> Unit = {
                                        onDismiss()
                                        onRowClick(it)
                                    }
                                    // isTopPlacedItem alone chooses the layout: true gives the
                                    // highlighted card and false gives the compact table row.
                                    if (item.isTopPlacedItem) {
                                        BottomSheetTopRankStat(item = item, onClick = onClick)
                                    } else {
                                        BottomSheetRankStat(item = item, onClick = onClick)
                                    }
                                }

                                is EmptyStatItem -> EmptyData(icon = DrawableIds.emptySquad, text = StringResourceIds.emptyDataMessage)
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Card for a top-placed row, built from three layers: a background drawn first, a content row over
 * it, and a rank badge drawn last in the top-start corner so it sits above both. A tap anywhere on
 * the card passes the whole item to onClick.
 */
@Composable
private fun BottomSheetTopRankStat(
    item: PlayerStatRowUi,
    onClick: (Any) -> Unit,
) {
    // Modifier order matters here. The bottom padding comes first, so it lies outside the
    // background and spaces cards apart. The border follows borderDrawItemType. The clip precedes
    // the click handler, so the ripple stays inside the 8.dp rounded corners.
    Box(
        modifier = Modifier
            .padding(bottom = 8.dp)
            .background(ThemeColors.cardBackground.getColor(), shape = RoundedCornerShape(8.dp))
            .drawTableBorder(Dp.Hairline, ThemeColors.tableBorder.getColor(), item.borderDrawItemType)
            .clip(RoundedCornerShape(8.dp))
            .clickableWithLightRipple {
                onClick(item)
            },
    ) {
        // Because it is drawn first, the background layer lies beneath the content row and the
        // badge.
        RankStatTopBackground(Modifier.fillMaxSize())
        // The 40.dp top padding leaves a strip above the content for the rank badge, which sits at
        // the Box's top-start corner.
        Row(
            modifier = Modifier
                .padding(start = 8.dp, top = 40.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A missing team logo is passed as an empty string, together with a flag that is false
            // for both a null and an empty imageTeam.
            StatTitleTeamImageTop(
                item.imagePlayer,
                DrawableIds.playerPhotoPlaceholder,
                item.imageTeam.orEmpty(),
                DrawableIds.teamLogoPlaceholder,
                !item.imageTeam.isNullOrEmpty(),
            )
            // The name is the weighted child, so it takes the width left after the images and the
            // value, and it is cut to one line.
            Text(
                modifier = Modifier
                    .weight(1F)
                    .padding(horizontal = 8.dp),
                text = item.playerName,
                style = AppTypography.topNameStyle,
                color = ThemeColors.primaryText.getColor(),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            Text(
                modifier = Modifier
                    .padding(horizontal = 8.dp),
                text = item.statValue,
                style = AppTypography.topValueStyle,
                color = ThemeColors.primaryText.getColor(),
            )
        }
        // No badge is drawn when rank is null.
        if (item.rank != null) {
            Text(
                modifier = Modifier
                    .padding(4.dp)
                    .background(
                        when (item.rank) {
                            // Only rank 1 gets the first-place background; every other rank, such
                            // as 2 or 3, uses the general place background.
                            1 -> ThemeColors.firstPlaceBadgeBackground.getColor()
                            else -> ThemeColors.placeBadgeBackground.getColor()
                        },
                        shape = RoundedCornerShape(4.dp)
                    )
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                text = item.rank.toString(),
                style = AppTypography.rowTextStyle,
                color = when (item.rank) {
                    // The text colour follows the same split as the background, so rank 1 keeps
                    // its own badge colour pair.
                    1 -> ThemeColors.firstPlaceBadgeText.getColor()
                    else -> ThemeColors.placeBadgeText.getColor()
                },
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

/**
 * Compact table row for rows that are not top-placed: rank, name, optional team logo and value on
 * one line, 8.dp apart. A tap passes the whole item to onClick.
 */
@Composable
private fun BottomSheetRankStat(
    item: PlayerStatRowUi,
    onClick: (Any) -> Unit,
) {
    // Padding comes after the clickable modifier, so the touch target and the ripple include the
    // 12.dp vertical and 8.dp horizontal inset.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .drawTableBorder(Dp.Hairline, ThemeColors.tableBorder.getColor(), item.borderDrawItemType)
            .clip(RoundedCornerShape(8.dp))
            .clickableWithLightRipple {
                onClick(item)
            }.padding(
                horizontal = 8.dp,
                vertical = 12.dp,
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // A null rank is replaced by a spacer of the same 25.dp minimum width, so names in
        // unranked rows line up with those in ranked rows.
        if (item.rank != null) {
            Text(
                modifier = Modifier
                    .widthIn(min = 25.dp),
                text = item.rank.toString(),
                style = AppTypography.rowNumberStyle,
                color = ThemeColors.secondaryText.getColor(),
                textAlign = TextAlign.Start,
            )
        } else {
            SpacerWidth(25.dp)
        }
        // The name is the only weighted child, so it absorbs all spare width and the value stays
        // at the row's end.
        Text(
            modifier = Modifier
                .weight(1F),
            text = item.playerName,
            style = AppTypography.rowTextStyle,
            color = ThemeColors.primaryText.getColor(),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        // For a null or empty imageTeam the logo slot is dropped entirely, and the name gains that
        // 24.dp plus one 8.dp gap.
        if (!item.imageTeam.isNullOrEmpty()) {
            RemoteImageView(
                Modifier
                    .size(24.dp),
                item.imageTeam,
                RemoteImageSize(24, 24),
                DrawableIds.teamLogoPlaceholder
            )
        }
        // The 40.dp minimum width keeps a short value, such as a single digit, from narrowing the
        // last column; longer values widen it.
        Text(
            modifier = Modifier
                .widthIn(min = 40.dp),
            text = item.statValue,
            style = AppTypography.rowNumberStyle,
            color = ThemeColors.primaryText.getColor(),
            textAlign = TextAlign.Start,
        )
    }
}

/**
 * Skeleton shown in place of the list while loading. Its blocks follow the loaded layout in order:
 * a selector bar, three card placeholders, then a bordered table of rows.
 */
@Composable
private fun RankBottomSheetLoader() {
    // The first vertical padding sits outside the rounded main background and the second sits
    // inside it, giving the panel an outer margin and its content inner spacing.
    Column(
        modifier = Modifier
            .padding(vertical = 16.dp)
            .applyMainBackground(BackgroundMainType.ROUNDED)
            .padding(horizontal = 8.dp, vertical = 16.dp)
            .applyShimmer()
    ) {
        // Selector placeholder: a grey bar takes the spare width beside the real selector icon,
        // inside a single bordered 46.dp row.
        Row(
            modifier = Modifier
                .height(46.dp)
                .fillMaxWidth()
                .padding(bottom = 8.dp)
                .drawTableBorder(Dp.Hairline, ThemeColors.tableBorder.getColor(), TableItemOrderType.SINGLE)
                .padding(10.dp)
                .applyShimmer(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Spacer(
                modifier = Modifier
                    .weight(1F)
                    .padding(end = 16.dp)
                    .height(20.dp)
                    .background(ThemeColors.placeholderBlock.getColor(), shape = RoundedCornerShape(8.dp))
            )
            Icon(
                painter = painterResource(DrawableIds.statSelectorIcon),
                contentDescription = null,
            )
        }

        // Three card placeholders, each with a round 50.dp avatar, a text bar and a 40.dp square.
        // The count is fixed and does not depend on any data.
        repeat(3) {
            Row(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .height(80.dp)
                    .drawTableBorder(Dp.Hairline, ThemeColors.tableBorder.getColor(), TableItemOrderType.SINGLE)
                    .padding(horizontal = 4.dp)
                    .applyShimmer(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Spacer(
                    modifier = Modifier
                        .size(50.dp)
                        .clip(CircleShape)
                        .background(ThemeColors.placeholderBlock.getColor(), shape = RoundedCornerShape(8.dp))
                        .applyShimmer()
                )
                Spacer(
                    modifier = Modifier
                        .padding(4.dp)
                        .weight(1F)
                        .height(20.dp)
                        .background(ThemeColors.placeholderBlock.getColor(), shape = RoundedCornerShape(8.dp))
                        .applyShimmer()
                )
                Spacer(
                    modifier = Modifier
                        .padding(4.dp)
                        .size(40.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(ThemeColors.placeholderBlock.getColor(), shape = RoundedCornerShape(8.dp))
                        .applyShimmer()
                )
            }
        }
        // The table placeholder is twelve 40.dp rows: this one with the TOP border type, then ten
        // MIDDLE rows, then one BOTTOM row, so their borders join into one table outline.
        Box(
            modifier = Modifier
                .padding(top = 16.dp)
                .height(40.dp)
                .drawTableBorder(Dp.Hairline, ThemeColors.tableBorder.getColor(), TableItemOrderType.TOP)
                .applyShimmer(),
            contentAlignment = Alignment.Center,
        ) {
            Spacer(
                modifier = Modifier
                    .padding(4.dp)
                    .height(20.dp)
                    .fillMaxWidth()
                    .background(ThemeColors.placeholderBlock.getColor(), shape = RoundedCornerShape(8.dp))
                    .applyShimmer()
            )
        }
        // The middle rows use the MIDDLE border type, which joins them between the top and bottom
        // rows.
        repeat(10) {
            Box(
                modifier = Modifier
                    .height(40.dp)
                    .drawTableBorder(Dp.Hairline, ThemeColors.tableBorder.getColor(), TableItemOrderType.MIDDLE)
                    .applyShimmer(),
                contentAlignment = Alignment.Center,
            ) {
                Spacer(
                    modifier = Modifier
                        .padding(4.dp)
                        .fillMaxWidth()
                        .height(20.dp)
                        .background(ThemeColors.placeholderBlock.getColor(), shape = RoundedCornerShape(8.dp))
                )
            }
        }
        // This BOTTOM-bordered row closes the table outline that the TOP row opened.
        Box(
            modifier = Modifier
                .height(40.dp)
                .drawTableBorder(Dp.Hairline, ThemeColors.tableBorder.getColor(), TableItemOrderType.BOTTOM)
                .applyShimmer(),
            contentAlignment = Alignment.Center,
        ) {
            Spacer(
                modifier = Modifier
                    .padding(4.dp)
                    .fillMaxWidth()
                    .height(20.dp)
                    .background(ThemeColors.placeholderBlock.getColor(), shape = RoundedCornerShape(8.dp))
            )
        }
    }
}

