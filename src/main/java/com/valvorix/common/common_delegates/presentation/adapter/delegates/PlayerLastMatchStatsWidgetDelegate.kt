/*
 * Renders one PlayerLastMatchStatsUIModel item as a Compose column inside a view-binding row,
 * drawing each entry of its items list in list order. Each entry is matched by its runtime type to
 * one composable, so the caller shapes the block only through what it puts in the list and in what
 * order. Both callbacks reach the UI unchanged: onMatchClick goes to the header view and
 * onFullMatchStatsClick is wrapped in the button's click handler.
 */
package com.valvorix.common.common_delegates.presentation.adapter.delegates

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.valvorix.common.common_delegates.databinding.ComposeBinding
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.compose.common.VerticalSpace
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchPlayerStatGroupHeader
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchPlayerStatGroupItem
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchPlayerStatsEmptyItemView
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchWidgetButton
import com.valvorix.common.common_ui.presentation.compose.common.player_match_stats.PersonMatchStatsBottomSheetHeaderView
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.EmptyPlayerStatsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchStatsTableUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchStatsTitleUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchWidgetButtonUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.PersonMatchStatsBottomSheetHeaderUIModel
import com.valvorix.common.common_ui.presentation.ui_model.player_last_match_stats.PlayerLastMatchStatsButtonUIModel
import com.valvorix.common.common_ui.presentation.ui_model.player_last_match_stats.PlayerLastMatchStatsHeaderUIModel
import com.valvorix.common.common_ui.presentation.ui_model.player_last_match_stats.PlayerLastMatchStatsUIModel
import compose.AppTypography

/**
 * A person tag's last-match stats block: its rows drawn in order, the match header opening the
 * match and the show-more button opening the full stats of that match.
 */
object PlayerLastMatchStatsWidgetDelegate {
    /**
     * Handles only PlayerLastMatchStatsUIModel items of a List<Any> adapter; items of other types
     * fall to whatever other delegates the adapter holds. Both lambdas are captured once, when the
     * delegate is created, and are shared by every row it binds.
     */
    fun createDelegate(
        onFullMatchStatsClick: (String) -> Unit,
        onMatchClick: (String) -> Unit,
    ): AdapterDelegate<List<Any>> =
        adapterDelegateViewBinding<PlayerLastMatchStatsUIModel, Any, ComposeBinding>(
            { inflater, root -> ComposeBinding.inflate(inflater, root, false) },
        ) {
            // bind runs each time the adapter binds this row and reads the item bound at that
            // moment.
            bind {
                // setContent replaces the whole composition of this ComposeView on each bind, so a
                // recycled row shows only the newly bound item's entries.
                binding.composeView.setContent {
                    // The button entry takes its title from the statisticsAllButton string, gets a
                    // bottom-rounded background and keeps row.id as its widget id, but a click
                    // reports row.matchId, a different field. A VerticalSpaceUIModel with sizeDp
                    // 12 becomes a 12.dp spacer.
                    Column {
                        // An empty items list gives an empty column, and an entry of any type not
                        // matched below draws nothing through the else branch rather than failing.
                        item.items.forEach { row ->
                            when (row) {
                                is PlayerLastMatchStatsHeaderUIModel -> Text(
                                    text = stringResource(StringResourceIds.statistics),
                                    style = AppTypography.title,
                                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                                )
                                is PersonMatchStatsBottomSheetHeaderUIModel ->
                                    PersonMatchStatsBottomSheetHeaderView(Modifier.padding(horizontal = 8.dp), row, onMatchClick)
                                is MatchStatsTableUIModel -> MatchPlayerStatGroupHeader(Modifier.padding(horizontal = 8.dp), row)
                                is MatchStatsTitleUIModel -> MatchPlayerStatGroupItem(Modifier.padding(horizontal = 8.dp), row)
                                is EmptyPlayerStatsUIModel -> MatchPlayerStatsEmptyItemView()
                                is VerticalSpaceUIModel -> VerticalSpace(row.sizeDp.dp)
                                is PlayerLastMatchStatsButtonUIModel -> MatchWidgetButton(
                                    model = MatchWidgetButtonUIModel(
                                        id = row.id,
                                        title = stringResource(StringResourceIds.statisticsAllButton),
                                        backgroundMainType = BackgroundMainType.BOTTOM_ROUNDED,
                                    ),
                                    onWidgetButtonClick = { onFullMatchStatsClick(row.matchId) },
                                )
                                else -> Unit
                            }
                        }
                    }
                }
            }
        }
}
