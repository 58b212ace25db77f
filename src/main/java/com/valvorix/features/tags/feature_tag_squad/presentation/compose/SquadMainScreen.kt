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

import com.valvorix.common.common_ui.presentation.bitmap.StatefulBitmapLoader
import com.valvorix.common.common_ui.presentation.compose.common.PlaceholderScreenView
import com.valvorix.common.common_ui.presentation.compose.common.PlaceholderScreenViewWithTryAgain
import com.valvorix.common.common_ui.presentation.compose.common.rank_stats.BottomSheetDialogRankStatsView
import com.valvorix.common.common_ui.presentation.compose.themeColor
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadButtonType
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadScreenState

import compose.AppColors

/**
 * This composable is stateless. It renders from state and sends every user action out through the
 * callbacks.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SquadScreen(
    state: SquadScreenState,
    onPersonClick: (String) -> Unit,
    onYearSelected: (String) -> Unit,
    onSeasonSelected: (String) -> Unit,
    onTournamentSelected: (String) -> Unit,
    onShowFullStatsClicked: (String) -> Unit,
    onShowBestPlayersClick: () -> Unit,
    onFilterSelected: (String) -> Unit,
    onStatSelectorClick: (String) -> Unit,
    onStatSearch: (String) -> Unit,
    onOutfieldersHeaderItemClick: (String) -> Unit,
    onGoalkeepersHeaderItemClick: (String) -> Unit,
    onBottomDialogDismiss: () -> Unit,
    onRowItemClick: (String) -> Unit,
    onRetryClick: () -> Unit,
    onRefresh: () -> Unit,
    onSaveScrollState: (Int, Int) -> Unit,
    statefulBitmapLoader: StatefulBitmapLoader,
) {
    // refreshing is fixed at false, so the indicator springs back as soon as the gesture is
    // released and never shows the reload's progress. A reload shows up only through
    // state.loading.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = false,
        onRefresh = onRefresh,
    )
    // The nested scroll interop connection lets scrolling inside this Compose tree work together
    // with a hosting View's nested scrolling. The 8.dp horizontal padding applies to every branch
    // below, including the placeholders.
    Box(
        modifier = Modifier
            .background(themeColor(AppColors.screenBackground))
            .padding(horizontal = 8.dp)
            .pullRefresh(pullRefreshState)
            .nestedScroll(rememberNestedScrollInteropConnection()),
    ) {
        // The branch order sets priority: loading hides any error or old items, and an error hides
        // items. The empty placeholder appears only when the screen is neither loading nor failed.
        when {
            state.loading -> {
                SquadScreenLoader()
            }

            state.error != null -> {
                PlaceholderScreenViewWithTryAgain(
                    modifier = Modifier.fillMaxSize(),
                    onRetryClick = onRetryClick,
                )
            }

            state.renderItems.items.isEmpty() -> {
                PlaceholderScreenView(
                    message = com.valvorix.common.common_strings.R.string.empty_list_placeholder,
                    drawable = com.valvorix.common.common_resources.R.drawable.ic_empty_placeholder,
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
        // The sheet is composed in every branch, after the content so it draws above it. Whether
        // it shows is driven only by its own state, not by loading or error.
        BottomSheetDialogRankStatsView(
            state = state.rankStatsPlayersBottomSheetDialogState,
            onPlayerClick = onPersonClick,
            checkboxOnClick = onStatSelectorClick,
            onDialogDismiss = onBottomDialogDismiss,
        )
        // The indicator is placed last so it draws above both the content and the bottom sheet.
        PullRefreshIndicator(
            refreshing = false,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = themeColor(AppColors.refreshIndicator),
        )
    }
}

/**
 * This picks the body for the selected tab. It is only reached when the squad is not loading, has
 * no error and has at least one render item.
 */
@Composable
fun SquadScreenContent(
    onPersonClick: (String) -> Unit,
    onSeasonSelected: (String) -> Unit,
    onTournamentSelected: (String) -> Unit,
    onShowFullStatsClicked: (String) -> Unit,
    onShowBestPlayersClick: () -> Unit,
    onYearSelected: (String) -> Unit,
    onStatSearch: (String) -> Unit,
    onFilterSelected: (String) -> Unit,
    onRowItemClick: (String) -> Unit,
    onOutfieldersHeaderItemClick: (String) -> Unit,
    onGoalkeepersHeaderItemClick: (String) -> Unit,
    onSaveScrollState: (Int, Int) -> Unit,
    state: SquadScreenState,
    statefulBitmapLoader: StatefulBitmapLoader,
) {
    // The selected tab decides which screen is built. Each screen gets only the callbacks it uses:
    // onTournamentSelected is not passed to LINE_UP, onGoalkeepersHeaderItemClick goes only to
    // STATISTICS, and onStatSearch goes only to BEST.
    when (state.selectedButton) {
        SquadButtonType.LINE_UP -> {
            // The names shift here: the child's onRowItemClick receives onFilterSelected, and this
            // screen's onRowItemClick goes in as onPlayerStatsViewClick.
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
            SquadStatisticsScreen(
                onPersonClick = onPersonClick,
                onSeasonSelected = onSeasonSelected,
                onTournamentSelected = onTournamentSelected,
                onShowFullStatsClicked = onShowFullStatsClicked,
                onShowBestPlayersClick = onShowBestPlayersClick,
                onRowItemClick = onFilterSelected,
                onOutfieldersHeaderItemClick = onOutfieldersHeaderItemClick,
                onGoalkeepersHeaderItemClick = onGoalkeepersHeaderItemClick,
                renderItems = state.renderItems,
                adsFooterBannerModel = state.adsFooterBannerModel,
                onSaveScrollState = onSaveScrollState,
                state = state,
                statefulBitmapLoader = statefulBitmapLoader,
            )
        }

        SquadButtonType.BEST -> {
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
