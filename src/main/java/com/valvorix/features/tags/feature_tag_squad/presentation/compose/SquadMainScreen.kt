/*
 * Turns a SquadScreenState into exactly one body: a loader, an error view, an empty placeholder or
 * the content of the selected tab. Every user action goes back out through callbacks, so these
 * composables hold no screen state of their own. SquadScreen wraps the body in a pull-to-refresh
 * Box and picks it by checking loading, then error, then empty render items. Otherwise it
 * delegates to SquadScreenContent, which switches on the selected squad button to the line-up,
 * statistics or best-players screen. The rank-stats bottom sheet and the refresh indicator come
 * after the body in the same Box, so they are drawn on top of it.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp

import com.valvorix.common.common_models.domain.statistics.PlayerStatAttribute
import com.valvorix.common.common_ui.presentation.bitmap.StatefulBitmapLoader
import com.valvorix.common.common_ui.presentation.compose.common.EmptyData
import com.valvorix.common.common_ui.presentation.compose.common.ErrorData
import com.valvorix.common.common_ui.presentation.compose.common.rank_stats.RankStatsPlayersBottomSheetDialog
import com.valvorix.common.common_ui.presentation.compose.themeColor
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.PlayerStatRowUi
import com.valvorix.common.common_ui.presentation.ui_model.squad.SelectorItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.squad.SquadStatItem
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadButtonType
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadScreenState

import compose.AppColors

/**
 * The opt-in is required because the Material pull-refresh API is experimental.
 * statefulBitmapLoader may be null and is handed unchanged to whichever tab is rendered.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SquadScreen(
    state: SquadScreenState,
    onPersonClick: (String) -> Unit,
    onYearSelected: (SelectorItemUIModel) -> Unit,
    onSeasonSelected: (SelectorItemUIModel) -> Unit,
    onTournamentSelected: (SelectorItemUIModel) -> Unit,
    onShowFullStatsClicked: (PlayerStatAttribute) -> Unit,
    onShowBestPlayersClick: () -> Unit,
    onFilterSelected: (Any) -> Unit,
    onStatSelectorClick: (SelectorItemUIModel) -> Unit,
    onStatSearch: (String) -> Unit,
    onOutfieldersHeaderItemClick: (SquadStatItem) -> Unit,
    onGoalkeepersHeaderItemClick: (SquadStatItem) -> Unit,
    onBottomDialogDismiss: () -> Unit,
    onRowItemClick: (SquadStatItem) -> Unit,
    onRetryClick: () -> Unit,
    onRefresh: () -> Unit,
    onSaveScrollState: (Int, Int) -> Unit,
    statefulBitmapLoader: StatefulBitmapLoader?,
) {
    // Because refreshing is fixed at false, the indicator never stays in its spinning state and
    // only follows the drag. Releasing past the threshold calls onRefresh, and progress is then
    // shown through state.loading rather than by this indicator.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = false,
        onRefresh = onRefresh,
    )
    // The background is applied before padding, so the 8dp horizontal inset is still painted in
    // the screen colour. The interop nested-scroll connection lets scrolls in this Compose content
    // cooperate with a scrolling parent built from Android Views.
    Box(
        modifier = Modifier
            .background(themeColor(AppColors.screenBackground))
            .padding(horizontal = 8.dp)
            .pullRefresh(pullRefreshState)
            .nestedScroll(rememberNestedScrollInteropConnection()),
    ) {
        // The branches are tested in order, so loading wins over an error, and an error wins over
        // empty data. For example, loading=true with error set still shows SquadScreenLoader.
        when {
            state.loading -> {
                SquadScreenLoader()
            }

            // Only the presence of an error is checked, not its kind; retry is left entirely to
            // onRetryClick.
            state.error != null -> {
                ErrorData(
                    modifier = Modifier.fillMaxSize(),
                    onRetry = onRetryClick,
                )
            }

            // This branch is reached only when the screen is not loading and has no error, so an
            // empty render list shows the placeholder instead of an empty tab.
            state.renderItems.items.isEmpty() -> {
                EmptyData(
                    text = com.valvorix.common.common_strings.R.string.empty_list_placeholder,
                    icon = com.valvorix.common.common_resources.R.drawable.ic_empty_placeholder,
                )
            }

            else -> {
                SquadScreenContent(
                    onPersonClick = onPersonClick,
                    onSeasonSelected = onSeasonSelected,
                    onTournamentSelected = onTournamentSelected,
                    onShowFullStatsClicked = onShowFullStatsClicked,
                    onShowBestPlayersClick = onShowBestPlayersClick,
                    onYearSelected = onYearSelected,
                    onStatSearch = onStatSearch,
                    onFilterSelected = onFilterSelected,
                    onRowItemClick = onRowItemClick,
                    onOutfieldersHeaderItemClick = onOutfieldersHeaderItemClick,
                    onGoalkeepersHeaderItemClick = onGoalkeepersHeaderItemClick,
                    onSaveScrollState = onSaveScrollState,
                    state = state,
                    statefulBitmapLoader = statefulBitmapLoader,
                )
            }
        }
        // The sheet sits outside the when block, so it is composed in every branch, including
        // loading and error. Its visibility depends only on its own dialog state. Player clicks
        // forward the row's tag, and rows that are not PlayerStatRowUi are silently ignored.
        RankStatsPlayersBottomSheetDialog(
            state = state.rankStatsPlayersBottomSheetDialogState,
            onPlayerClick = { row -> (row as? PlayerStatRowUi)?.let { onPersonClick(it.tag) } },
            // The sheet hands back the picked RankStatSelectorType; the view model reads it as the selector item's payload.
            onStatSelectorClick = { type -> onStatSelectorClick(SelectorItemUIModel(title = type.toString(), payload = type)) },
            onBottomDialogDismiss = onBottomDialogDismiss,
        )
        // Aligned to TopCenter and declared last, so the indicator overlays whichever body branch
        // is currently shown.
        PullRefreshIndicator(
            refreshing = false,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = themeColor(AppColors.refreshIndicator),
        )
    }
}

/**
 * Routes the shared callbacks to one tab per SquadButtonType. Each tab receives a different subset
 * of them, sometimes under different parameter names, so check the mapping here before renaming or
 * reusing a handler.
 */
@Composable
fun SquadScreenContent(
    onPersonClick: (String) -> Unit,
    onSeasonSelected: (SelectorItemUIModel) -> Unit,
    onTournamentSelected: (SelectorItemUIModel) -> Unit,
    onShowFullStatsClicked: (PlayerStatAttribute) -> Unit,
    onShowBestPlayersClick: () -> Unit,
    onYearSelected: (SelectorItemUIModel) -> Unit,
    onStatSearch: (String) -> Unit,
    onFilterSelected: (Any) -> Unit,
    onRowItemClick: (SquadStatItem) -> Unit,
    onOutfieldersHeaderItemClick: (SquadStatItem) -> Unit,
    onGoalkeepersHeaderItemClick: (SquadStatItem) -> Unit,
    onSaveScrollState: (Int, Int) -> Unit,
    state: SquadScreenState,
    statefulBitmapLoader: StatefulBitmapLoader?,
) {
    when (state.selectedButton) {
        SquadButtonType.LINE_UP -> {
            // The line-up's row-item handler is wired to onFilterSelected, while its
            // player-stats-view handler is wired to onRowItemClick. Goalkeeper header clicks and
            // tournament selection are not passed to this tab.
            SquadLineUpScreen(
                onPersonClick = onPersonClick,
                onSeasonSelected = onSeasonSelected,
                onYearSelected = onYearSelected,
                onRowItemClick = onFilterSelected,
                onOutfieldersHeaderItemClick = onOutfieldersHeaderItemClick,
                onPlayerStatsViewClick = onRowItemClick,
                renderItems = state.renderItems,
                adsFooterBannerModel = state.adsFooterBannerModel,
                onSaveScrollState = onSaveScrollState,
                state = state,
                statefulBitmapLoader = statefulBitmapLoader,
            )
        }

        SquadButtonType.STATISTICS -> {
            // This is the only tab that receives onGoalkeepersHeaderItemClick and
            // onShowBestPlayersClick. The bitmap loader is passed here under the name
            // bitmapCapture.
            SquadStatisticsContent(
                onPersonClick = onPersonClick,
                onSeasonSelected = onSeasonSelected,
                onTournamentSelected = onTournamentSelected,
                onShowFullStatsClicked = onShowFullStatsClicked,
                onShowBestPlayersClick = onShowBestPlayersClick,
                onFilterSelected = onFilterSelected,
                onOutfieldersHeaderItemClick = onOutfieldersHeaderItemClick,
                onGoalkeepersHeaderItemClick = onGoalkeepersHeaderItemClick,
                items = state.renderItems,
                adsItem = state.adsFooterBannerModel,
                onSaveScrollState = onSaveScrollState,
                state = state,
                bitmapCapture = statefulBitmapLoader,
            )
        }

        SquadButtonType.BEST -> {
            // As in the line-up tab, row clicks here go to onFilterSelected. This is the only tab
            // given onStatSearch, which feeds the stat search text back out.
            SquadBestScreen(
                onPersonClick = onPersonClick,
                onSeasonSelected = onSeasonSelected,
                onTournamentSelected = onTournamentSelected,
                onShowFullStatsClicked = onShowFullStatsClicked,
                onRowItemClick = onFilterSelected,
                onStatSearch = onStatSearch,
                renderItems = state.renderItems,
                adsFooterBannerModel = state.adsFooterBannerModel,
                onSaveScrollState = onSaveScrollState,
                state = state,
                statefulBitmapLoader = statefulBitmapLoader,
            )
        }
    }
}
