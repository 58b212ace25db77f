/*
 * Assembles the ordered, mixed item list for the best-players squad tab from the screen state. The
 * order is a top spacer, the optional header ad, the tab switcher, a spacer, the season selector,
 * the tournament selector and the search field. Last come the stat groups from
 * RankStatsGroupMapper, filtered by the search text. Selectors that CommonSquadUIMapper returns as
 * null are left out, so the list shrinks rather than holding placeholders.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.mapper

import com.valvorix.common.common_models.domain.TeamType
import com.valvorix.common.common_ui.presentation.mapper.rank_stats.RankStatsGroupMapper
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.HeaderAdsBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.TopPlayersRankStatsUIModel
import com.valvorix.features.tags.feature_tag_squad.presentation.models.SearchFieldUIModel
import com.valvorix.features.tags.feature_tag_squad.presentation.models.SeasonDropDownSelectorUIModel
import com.valvorix.features.tags.feature_tag_squad.presentation.models.TournamentDropDownSelectorUIModel
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadBestPlayersScreenState
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadButtonType

class SquadBlocksUIMapper(
    private val rankStatsUIMapper: RankStatsGroupMapper,
    private val commonSquadUIMapper: CommonSquadUIMapper,
) {
    /**
     * Returns List<Any> because the items are unrelated UI model types, and each call builds a
     * fresh list.
     */
    fun buildSquadItems(
        state: SquadBestPlayersScreenState,
        selectedButton: SquadButtonType,
        teamType: TeamType,
        headerAdvBannerUiModel: HeaderAdsBannerUIModel?,
    ): List<Any> {
        val newItemList = mutableListOf<Any>()
        newItemList.add(
            VerticalSpaceUIModel(
                id = "top_space_squad_best_players_vertical_item_id",
                sizeDp = 8,
            ),
        )
        if (headerAdvBannerUiModel != null) {
            newItemList.add(headerAdvBannerUiModel)
        }
        newItemList.add(
            commonSquadUIMapper.buildSquadButtons(
                selectedButton = selectedButton,
            ),
        )
        newItemList.add(
            VerticalSpaceUIModel(
                id = "squad_best_players_buttons_bottom_vertical_space_item_id",
                sizeDp = 16,
            ),
        )

        // Tournaments of the selected season, or of the last season when none matches.
        val tournaments =
            state.seasons?.firstOrNull { it.name == state.seasonSelectorTitle }?.tournaments
                ?: state.seasons?.lastOrNull()?.tournaments
        // Missing player stats map as an empty list, and a null result from the group mapper also
        // ends in no stat rows.
        val statsForPosition = state.playersStats?.stats ?: listOf()
        val stats: List<TopPlayersRankStatsUIModel>? =
            rankStatsUIMapper.mapPlayerGroups(
                data = statsForPosition,
            )
        // Keeps the stat groups whose title contains the search text, ignoring case; the empty
        // search of a freshly opened tab keeps them all.
        val selectedStats =
            stats?.filter { it.statAttributeTitle.contains(state.searchFieldText, true) } ?: emptyList()
        // This variable holds the season selector, which is added before the tournament selector
        // below.
        val tournamentDropDownSelectorUIModel: SeasonDropDownSelectorUIModel? =
            commonSquadUIMapper.buildSeasonSelector(
                seasons = state.seasons,
                seasonSelectorTitle = state.seasonSelectorTitle,
                tournamentSelectorTitle = state.tournamentSelectorTitle,
                teamType = teamType,
            )
        tournamentDropDownSelectorUIModel?.let { newItemList.add(it) }
        // This variable holds the tournament selector, built from the tournaments picked above for
        // the selected or last season.
        val seasonDropDownSelectorUIModel: TournamentDropDownSelectorUIModel? =
            commonSquadUIMapper.buildTournamentSelector(
                tournaments = tournaments,
                tournamentSelectorTitle = state.tournamentSelectorTitle,
            )
        seasonDropDownSelectorUIModel?.let { newItemList.add(it) }
        // The search field is always added, even when the filter leaves no stats, so its text
        // stays on screen.
        newItemList.add(
            SearchFieldUIModel(
                title = state.searchFieldText,
            ),
        )
        if (selectedStats.isNotEmpty()) {
            newItemList.addAll(selectedStats)
        }
        return newItemList
    }
}
