/*
 * Renders a ranked-stats bottom sheet: a header row with the state's title and a close icon, then
 * either a loader or a scrolling list built from the state's items. The caller supplies a height
 * in pixels, the state and three callbacks. The function keeps no state of its own, so what
 * appears depends only on state.isLoading, state.title and state.items. Each list item is sent by
 * its runtime type to a sort selector, a stat row or a no-data placeholder, and user actions go
 * back out through the callbacks.
 */
package com.valvorix.common.common_ui.presentation.compose.common.rank_stats

import androidx.compose.foundation.layout.Column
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

import com.valvorix.common.common_resources.R as ResourcesR
import com.valvorix.common.common_strings.R as StringsR
import com.valvorix.common.common_ui.presentation.compose.getColor
import com.valvorix.common.common_ui.presentation.compose.common.DropDownSelectorColumn
import com.valvorix.common.common_ui.presentation.compose.common.EmptyData
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.SortBottomSheet
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.PlayerStatRowUi
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.EmptyStatItem
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.RankStatsTeamsBottomSheetDialogState
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithLightRipple
import compose.AppTypography
import compose.ThemeColors

@Suppress("LongMethod", "LongParameterList")
@Composable
internal fun RankStatsTeamsBottomSheetDialog(
    heightDp: Int,
    state: RankStatsTeamsBottomSheetDialogState,
    onStatSelectorClick: (stat: Any) -> Unit,
    onTeamClick: (item: PlayerStatRowUi) -> Unit,
    onClose: () -> Unit,
) {
    Column(
        modifier = Modifier
            // the height is given in pixels and converted with the current density
            .height(height = with(LocalDensity.current) { heightDp.toDp() }),
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null title shows as empty text, and a long title is cut to one line with an
            // ellipsis.
            Text(
                text = state.title.orEmpty(),
                color = ThemeColors.SecondaryText.getColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTypography.P3,
            )
            // The weighted spacer takes the leftover width, which pushes the close icon to the end
            // of the row.
            Spacer(modifier = Modifier.weight(1f))
            Icon(
                painter = painterResource(ResourcesR.drawable.ic_close),
                contentDescription = "Close",
                tint = ThemeColors.IconPrimary.getColor,
                modifier = Modifier.clickableWithLightRipple(
                    onClick = { onClose() },
                ),
            )
        }
        // While loading, the loader replaces the whole list, including the sort selector and any
        // empty placeholder.
        if (state.isLoading) {
            ShowRankBottomSheetLoader()
        } else {
            LazyColumn(
                contentPadding = PaddingValues(16.dp),
            ) {
                // Each item's itemId is its key, so ids must be unique across state.items.
                // LazyColumn rejects duplicate keys, and stable keys let rows keep their state
                // when the list changes.
                items(
                    state.items,
                    key = { item -> item.itemId },
                    itemContent = { item ->
                        when (item) {
                            is SortBottomSheet -> {
                                // The stat chosen in the selector is forwarded unchanged to
                                // onStatSelectorClick. The bottom padding separates the selector
                                // from the first row.
                                DropDownSelectorColumn(
                                    modifier = Modifier.padding(
                                        bottom = 16.dp,
                                    ),
                                    sorts = item.sorts,
                                    onValueChange = onStatSelectorClick,
                                )
                            }

                            is PlayerStatRowUi -> {
                                // Top items and ordinary items use different row layouts, but both
                                // report clicks through the same onTeamClick.
                                if (item.isTopItem) {
                                    ShowBottomSheetTopRankStat(item, onTeamClick)
                                } else {
                                    ShowBottomSheetRankStat(item, onTeamClick)
                                }
                            }

                            is EmptyStatItem -> {
                                // Shown for an EmptyStatItem entry, using the shared no-data icon
                                // and text resources.
                                EmptyData(
                                    iconRes = ResourcesR.drawable.ic_no_data,
                                    textRes = StringsR.string.no_data,
                                )
                            }
                        }
                    },
                )
            }
        }
    }
}
