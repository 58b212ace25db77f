/*
 * Renders the contents of a bottom sheet that lists ranked player statistics from a
 * PlayerRankStatsBlock. The class holds the block and three callbacks. Its modalSheetContent
 * extension on ColumnScope draws a fixed-height column with a title row and a close icon, then
 * either a loader or a lazy list. The list picks a layout for each item by its type: a sort
 * selector row passes selector clicks up, player rows pass taps to onPlayerClick, and an empty
 * item shows a placeholder.
 */
package com.valvorix.common.common_ui.presentation.compose.common.rank_stats

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.compose.common.EmptyData
import com.valvorix.common.common_ui.presentation.compose.common.dropDownSelectorColumn
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithLightRipple
import com.valvorix.common.common_ui.presentation.compose.getColor
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.EmptyStatItem
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.PlayerRankStatsBlock
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.PlayerStatRowUi
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.SortBottomSheet

import compose.AppTypography
import compose.ThemeColors

/**
 * All inputs are private immutable constructor values, so showing a different block needs a new
 * instance.
 */
private class RankStatsPlayersSheetContent(
    private val maxHeight: Int,
    private val block: PlayerRankStatsBlock,
    private val onStatSelectorClick: (Any?) -> Unit,
    private val onPlayerClick: (PlayerStatRowUi) -> Unit,
    private val onDismiss: () -> Unit,
) {
    @Suppress("LongMethod")
    @Composable
    fun ColumnScope.modalSheetContent() {
        // The height is set, not just capped, so the sheet keeps its size whatever the list
        // length; for example, 800 px at density 2.0 becomes 400 dp.
        Column(
            modifier = Modifier
                // maxHeight is given in pixels
                .height(with(LocalDensity.current) { maxHeight.toDp() }),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .padding(horizontal = 16.dp),
            ) {
                // A null title is drawn as an empty string, and a long title is cut to one line
                // with an ellipsis.
                Text(
                    modifier = Modifier.weight(1f),
                    text = block.title ?: "",
                    color = ThemeColors.textPrimary().getColor(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.titleStyle(),
                )
                // The weighted title takes the width left over, pushing the close icon to the
                // row's end when the title is shorter.
                Spacer(Modifier)
                // The tap only invokes onDismiss; actually hiding the sheet is left to the caller.
                Icon(
                    painter = painterResource(DrawableIds.icClose),
                    contentDescription = "Close",
                    modifier = Modifier.clickableWithLightRipple { onDismiss() },
                    tint = ThemeColors.iconTint().getColor(),
                )
            }
            // While loading, the loader replaces the whole list, including the sort selectors.
            if (block.isLoading) {
                showRankBottomSheetLoader()
            } else {
                LazyColumn(
                    contentPadding = PaddingValues(16.dp),
                ) {
                    // Keying by itemId lets rows keep their identity when a new sort reorders
                    // them; itemIds must be unique within block.items, because LazyColumn rejects
                    // duplicate keys.
                    items(
                        items = block.items,
                        key = { it.itemId },
                    ) { item ->
                        when (item) {
                            is SortBottomSheet -> {
                                // The selected value reaches onStatSelectorClick untyped as Any?,
                                // so the receiver must check its type.
                                dropDownSelectorColumn(
                                    Modifier.padding(bottom = 16.dp),
                                    item.selectors,
                                    onStatSelectorClick,
                                )
                            }
                            is PlayerStatRowUi -> {
                                // isTop chooses the highlighted row layout; both layouts receive
                                // the same onPlayerClick.
                                if (item.isTop) {
                                    showBottomSheetTopRankStat(
                                        item,
                                        onPlayerClick,
                                    )
                                } else {
                                    showBottomSheetRankStat(
                                        item,
                                        onPlayerClick,
                                    )
                                }
                            }
                            is EmptyStatItem -> {
                                // The placeholder is an ordinary list item, so it sits below any
                                // selector row instead of replacing it.
                                EmptyData(
                                    iconId = DrawableIds.icEmpty,
                                    textId = StringResourceIds.noStatsData,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
