/*
 * Draws the statistics tab purely from MatchStatisticsScreenState and sends every user action out
 * through one of its callback parameters; apart from the list's scroll position it holds no state.
 * loadingState picks one of four views: progress, a whole-screen error, the empty placeholder or
 * the list. The list renders state.renderItems.items by model type and ends with the optional
 * footer banner. Two private composables draw the last-five widget's team switch and its results.
 */
package com.valvorix.features.match.feature_match_statistics.presentation.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_models.domain.MatchResultState
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.compose.common.EmptyData
import com.valvorix.common.common_ui.presentation.compose.common.ErrorData
import com.valvorix.common.common_ui.presentation.compose.common.VerticalSpace
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchAvgGameStatsItemView
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchAvgGameStatsThreeButtons
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchAvgGameStatsTwoButtons
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchAvgGameStatsWidgetTeams
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchBestPlayersStatsTeamsView
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchBestPlayersStatsThreeButtons
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchBestPlayersStatsTwoButtons
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchBestPlayersStatsView
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchMeetingsHistoryMatches
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchMeetingsOverall
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchStatisticsWidgetItem
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchStatisticsWidgetTeams
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchSummaryStatsThreeButtons
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchSummaryStatsTwoButtons
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchSummaryStatsWidgetTeams
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchTeamsGoalPerQuarterWidgetTeamSwitcher
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchTeamsGoalsPerQuarterWidget
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchWidgetButton
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchWidgetHeader
import com.valvorix.common.common_ui.presentation.compose.extensions.backgroundMain
import com.valvorix.common.common_ui.presentation.compose.themeColor
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.common.common_ui.presentation.ui_model.ListScrollPosition
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.HeaderAdsBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchAvgGameStatsButtonType
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchAvgGameStatsItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchAvgGameStatsTeamsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchAvgGameStatsThreeButtonsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchAvgGameStatsTwoButtonsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBannerAdUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBestPlayersStatsButtonType
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBestPlayersStatsItemsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBestPlayersStatsTeamsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBestPlayersStatsThreeButtonsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBestPlayersStatsTwoButtonsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchLastFiveTeamsChooserUiModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchMeetingsHistoryMatchesUiModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchMeetingsOverallUiModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchStatisticsItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchStatisticsTeamsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSummaryStatsButtonType
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSummaryStatsTeamsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSummaryStatsThreeButtonsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSummaryStatsTwoButtonsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchTeamLastFiveResultsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchTeamsGoalsPerQuarterTeamsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchTeamsGoalsPerQuarterWidgetUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchWidgetButtonUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchWidgetTitleUIModel
import com.valvorix.core.core_ads.presentation.compose.footer.AdsFooterComponent
import com.valvorix.core.core_ads.presentation.compose.header.AdHeaderBanner
import com.valvorix.core.core_ads.presentation.compose.match.MatchBannerAdView
import com.valvorix.features.match.feature_match_statistics.presentation.state.MatchStatisticsScreenState
import compose.AppColors

/**
 * Passed to every ad composable as the screen name, so the header, in-list and footer banners of
 * this tab all report the same key.
 */
private const val SCREEN_KEY = "Match Statistics"

/**
 * The match page's statistics tab: the widget list MatchStatisticsMapper builds, each item drawn by
 * its match widget, with the loading and error states and the footer banner.
 */
@Composable
fun MatchStatisticsScreen(
    state: MatchStatisticsScreenState,
    sendClickOrTapModelState: (String) -> Unit,
    sendClickedPlayerModelState: (String) -> Unit,
    sendCommandButtonsScrollState: (String) -> Unit,
    sendSummaryButtonsScrollState: (String) -> Unit,
    sendTryAgainSummaryClicked: () -> Unit,
    sendDashSummaryClicked: () -> Unit,
    sendNavigationSummaryListItemClicked: (String) -> Unit,
    sendNavigationGameBestPlayersListItemClicked: (String) -> Unit,
    sendTryAgainGameBestPlayersClicked: () -> Unit,
    sendBestPlayersScrollStateChange: (ListScrollPosition) -> Unit,
    sendSummaryStatsButtonClicked: (MatchSummaryStatsButtonType) -> Unit,
    sendAvgGameStatsButtonClicked: (MatchAvgGameStatsButtonType) -> Unit,
    sendBestPlayersStatsButtonClicked: (MatchBestPlayersStatsButtonType) -> Unit,
    sendBestPlayersPlayerClicked: (String) -> Unit,
) {
    // rememberNestedScrollInteropConnection forwards the list's scrolling to a nested-scrolling
    // parent in the View system. This lets a Compose tab hosted in a fragment scroll together with
    // View-based containers around it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(rememberNestedScrollInteropConnection()),
    ) {
        // While loadingState is LOADING or ERROR no list is drawn, even if renderItems still holds
        // items from an earlier load.
        when (state.loadingState) {
            // Centred in the Box, which fills the tab.
            LoadUIStateType.LOADING -> CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            // The whole-screen error retries through sendTryAgainSummaryClicked.
            LoadUIStateType.ERROR -> ErrorData(onRetry = sendTryAgainSummaryClicked)
            // An empty item list shows the placeholder even when a footer banner is set, because
            // the footer is only added inside the list branch.
            LoadUIStateType.NONE -> if (state.renderItems.items.isEmpty()) {
                // Fixed icon and text from the shared resources; nothing from the state is shown.
                EmptyData(icon = DrawableIds.emptyStateImage, text = StringResourceIds.emptyStateText)
            } else {
                // rememberLazyListState uses the index and offset only when it first creates the
                // state, so later changes to initialScrollState do not move a list already shown.
                // The state is dropped when this branch leaves composition, such as during
                // LOADING, so the list rebuilds from initialScrollState afterwards.
                val listState = rememberLazyListState(state.initialScrollState.index, state.initialScrollState.offset)
                // Every row type needs a branch in the when below. A model with none throws
                // UnsupportedOperationException while composing, so each new UI model the mapper
                // can emit needs a branch here. The 8 dp horizontal padding applies to every row,
                // banners included.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 8.dp),
                    state = listState,
                ) {
                    // The String callbacks of the statistics teams, meetings overall, summary
                    // teams and average teams rows all go to sendNavigationSummaryListItemClicked.
                    // The goals-per-quarter team switch goes to sendSummaryButtonsScrollState and
                    // the last-five switch to sendCommandButtonsScrollState. The best-players
                    // teams row goes to sendNavigationGameBestPlayersListItemClicked. Taps on
                    // meeting-history or last-five matches go to sendClickOrTapModelState, and the
                    // widget header button calls sendDashSummaryClicked.
                    val items = state.renderItems.items
                    // Keys come from itemId, and LazyColumn throws on a duplicate key, so itemId
                    // must be unique across the list. contentType is the model's class, so only
                    // rows of the same type reuse each other's composition. In the best-players
                    // pager, a player tap on page p sends the home player id of stats[p], or
                    // nothing when p is past the end; a stat tap sends ListScrollPosition(index =
                    // p). Meeting history always gets scroll position 0.
                    items(
                        count = items.size,
                        key = { items[it].itemId },
                        contentType = { items[it]::class },
                    ) { index ->
                        when (val item = items[index]) {
                            is VerticalSpaceUIModel -> VerticalSpace(item.sizeDp.dp)
                            is HeaderAdsBannerUIModel -> AdHeaderBanner(Modifier.fillMaxWidth(), SCREEN_KEY, item)
                            is MatchBannerAdUIModel -> MatchBannerAdView(model = item, screenKey = SCREEN_KEY)
                            is MatchWidgetTitleUIModel -> MatchWidgetHeader(model = item)
                            is MatchWidgetButtonUIModel -> MatchWidgetButton(model = item, onWidgetButtonClick = sendDashSummaryClicked)
                            is MatchStatisticsTeamsUIModel -> MatchStatisticsWidgetTeams(
                                model = item,
                                onTeamClick = sendNavigationSummaryListItemClicked,
                            )
                            is MatchStatisticsItemUIModel -> MatchStatisticsWidgetItem(item = item)
                            is MatchMeetingsOverallUiModel -> MatchMeetingsOverall(
                                model = item,
                                onTeamClick = sendNavigationSummaryListItemClicked,
                            )
                            is MatchMeetingsHistoryMatchesUiModel -> MatchMeetingsHistoryMatches(
                                model = item,
                                onMatchClick = sendClickOrTapModelState,
                                scrollPosition = 0,
                            )
                            is MatchLastFiveTeamsChooserUiModel -> LastFiveTeamsChooser(item, sendCommandButtonsScrollState)
                            is MatchTeamLastFiveResultsUIModel -> LastFiveResults(item, sendClickOrTapModelState)
                            is MatchSummaryStatsThreeButtonsUIModel -> MatchSummaryStatsThreeButtons(item, sendSummaryStatsButtonClicked)
                            is MatchSummaryStatsTwoButtonsUIModel -> MatchSummaryStatsTwoButtons(item, sendSummaryStatsButtonClicked)
                            is MatchSummaryStatsTeamsUIModel -> MatchSummaryStatsWidgetTeams(item, sendNavigationSummaryListItemClicked)
                            is MatchTeamsGoalsPerQuarterTeamsUIModel -> MatchTeamsGoalPerQuarterWidgetTeamSwitcher(
                                model = item,
                                onTeamClick = sendSummaryButtonsScrollState,
                            )
                            is MatchTeamsGoalsPerQuarterWidgetUIModel -> MatchTeamsGoalsPerQuarterWidget(item)
                            is MatchAvgGameStatsThreeButtonsUIModel -> MatchAvgGameStatsThreeButtons(item, sendAvgGameStatsButtonClicked)
                            is MatchAvgGameStatsTwoButtonsUIModel -> MatchAvgGameStatsTwoButtons(item, sendAvgGameStatsButtonClicked)
                            is MatchAvgGameStatsTeamsUIModel -> MatchAvgGameStatsWidgetTeams(item, sendNavigationSummaryListItemClicked)
                            is MatchAvgGameStatsItemUIModel -> MatchAvgGameStatsItemView(item)
                            is MatchBestPlayersStatsThreeButtonsUIModel -> MatchBestPlayersStatsThreeButtons(item, sendBestPlayersStatsButtonClicked)
                            is MatchBestPlayersStatsTwoButtonsUIModel -> MatchBestPlayersStatsTwoButtons(item, sendBestPlayersStatsButtonClicked)
                            is MatchBestPlayersStatsTeamsUIModel -> MatchBestPlayersStatsTeamsView(item, sendNavigationGameBestPlayersListItemClicked)
                            is MatchBestPlayersStatsItemsUIModel -> MatchBestPlayersStatsView(
                                model = item,
                                onPlayerClick = { page -> item.stats.getOrNull(page)?.let { sendBestPlayersPlayerClicked(it.homePlayer.id) } },
                                onStatClick = { page -> sendBestPlayersScrollStateChange(ListScrollPosition(index = page)) },
                            )
                            else -> throw UnsupportedOperationException("Unknown item type ${item::class} in MatchStatisticsScreen LazyList")
                        }
                    }
                    // Added after the mapped rows only when the state has a footer. Its key
                    // footer.id shares the key space with the rows' itemId values, so it must
                    // differ from all of them.
                    state.adsFooterBannerUIModel?.let { footer ->
                        item(key = footer.id) {
                            AdsFooterComponent(modifier = Modifier.fillMaxWidth(), screenName = SCREEN_KEY, item = footer)
                        }
                    }
                }
            }
        }
    }
}

/** The last-five widget's team switch: the two teams, the selected one highlighted. */
@Composable
private fun LastFiveTeamsChooser(model: MatchLastFiveTeamsChooserUiModel, onTeamClick: (String) -> Unit) {
    // The team whose id equals selectedTeamId gets the selected colour. If neither matches, both
    // show as unselected; if both ids are equal, both show as selected.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .backgroundMain(BackgroundMainType.FLAT)
            .padding(8.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        // Always home first, then away. A tap sends the tapped team's id even when it is already
        // selected.
        listOf(model.homeTeamId to model.homeTeamName, model.awayTeamId to model.awayTeamName).forEach { (id, name) ->
            Text(
                text = name,
                color = themeColor(if (id == model.selectedTeamId) AppColors.selectedText else AppColors.unselectedText),
                modifier = Modifier
                    .clickable { onTeamClick(id) }
                    .padding(8.dp),
            )
        }
    }
}

/** The selected team's last five results (W/D/L, newest marked) and those matches. */
@Composable
private fun LastFiveResults(model: MatchTeamLastFiveResultsUIModel, onMatchClick: (String) -> Unit) {
    // The background type comes from the model, while the chooser always uses FLAT.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .backgroundMain(model.backgroundMainType)
            .padding(8.dp),
    ) {
        // One letter per entry of results, in the list's order; how many there are is decided by
        // the model.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            model.results.forEach { result ->
                val letter = when (result.result) {
                    // This when is an expression with no else, so it compiles only while these
                    // three branches cover every MatchResultState.
                    MatchResultState.WIN -> "W"
                    MatchResultState.DRAW -> "D"
                    MatchResultState.LOSE -> "L"
                }
                // Entries flagged matchIsMostRecent use the selected colour and the rest use the
                // secondary one.
                Text(
                    text = letter,
                    color = themeColor(if (result.matchIsMostRecent) AppColors.selectedText else AppColors.secondaryText),
                )
            }
        }
        // Each row joins the date, the home name and score, and the away score and name, plus the
        // penalty score in brackets only when it is non-empty. For date D, Reds 2, Blues 1 and
        // penalty 4:3 it reads 'D  Reds 2 : 1 Blues (4:3)', and with an empty penalty just 'D
        // Reds 2 : 1 Blues'. Tapping anywhere on the row sends the match id.
        model.matches.forEach { match ->
            Text(
                text = "${match.date}  ${match.homeTeam.name} ${match.homeTeam.score} : ${match.awayTeam.score} ${match.awayTeam.name}" +
                    match.penaltyScore.takeIf { it.isNotEmpty() }?.let { " ($it)" }.orEmpty(),
                color = themeColor(AppColors.onBackgroundHigh),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onMatchClick(match.id) }
                    .padding(vertical = 4.dp),
            )
        }
    }
}
