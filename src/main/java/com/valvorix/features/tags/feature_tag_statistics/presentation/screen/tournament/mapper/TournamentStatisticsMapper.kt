/*
 * Turns one TournamentStatisticsScreenState snapshot into the ordered list of items that the
 * tournament statistics screen renders. toViewRenderItems is the only public entry point. It calls
 * the two private builders for the players/teams switcher and the season drop-down. It then asks
 * the injected RankStatsGroupMapper to map either player or team stat groups, depending on the
 * state's statEntityType. The mapper keeps no state of its own, so every change has to arrive as a
 * new state passed to toViewRenderItems.
 */
package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.mapper

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.ViewRenderItems
import com.valvorix.common.common_models.domain.season.NamedIdModel
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.mapper.rank_stats.RankStatsGroupMapper
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsFooterBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.HeaderAdsBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.squad.ButtonSwitcherUIModel
import com.valvorix.common.common_ui.presentation.ui_model.squad.SelectorItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.squad.SelectorUIModel
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.model.SeasonDropDownSelectorUIModel
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.model.SeasonSelectedEvent
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.model.SearchFieldUIModel
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.model.StatEntityType
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.model.TournamentButtonsSwitcherUIModel
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.state.TournamentStatisticsScreenState

class TournamentStatisticsMapper(
    private val resourceManager: ResourceManager,
    private val rankStatsUIMapper: RankStatsGroupMapper,
) {
    /**
     * Builds the switcher with the PLAYERS button first and the TEAMS button second. A button's
     * selected flag is a plain equality check against the current type, and its payload carries
     * the type that button switches to.
     */
    private fun buildEntityTypeSwitcher(type: StatEntityType): TournamentButtonsSwitcherUIModel {
        return TournamentButtonsSwitcherUIModel(
            listOf(
                ButtonSwitcherUIModel(
                    title = resourceManager.getString(StringResourceIds.stringIdLowC9),
                    selected = type == StatEntityType.PLAYERS,
                    payload = StatEntityType.PLAYERS
                ),
                ButtonSwitcherUIModel(
                    title = resourceManager.getString(StringResourceIds.stringIdUb),
                    selected = type == StatEntityType.TEAMS,
                    payload = StatEntityType.TEAMS
                )
            ),
            backgroundMainType = BackgroundMainType.ROUNDED
        )
    }

    private fun buildSeasonSelector(
        selectedSeasonId: String?,
        seasons: List<NamedIdModel>?
    ): SeasonDropDownSelectorUIModel {
        // The title is the name of the season whose id equals selectedSeasonId, falling back to
        // the first season's name and then to an empty string. For example, with seasons A (id 1)
        // and B (id 2), id 2 gives B, id 9 gives A, and a null or empty list gives "".
        val selectedSeason = seasons?.find { season ->
            season.id == selectedSeasonId
        }?.name ?: seasons?.firstOrNull()?.name.orEmpty()
        return SeasonDropDownSelectorUIModel(
            selector = SelectorUIModel(
                id = "tournament_statistics_season_selector_item_id",
                title = selectedSeason,
                items = seasons?.map {
                    // Each season becomes one entry whose payload is a SeasonSelectedEvent built
                    // from the season's name, not its id. A null seasons list yields no entries.
                    SelectorItemUIModel(
                        title = it.name,
                        payload = SeasonSelectedEvent(it.name)
                    )
                }.orEmpty()
            ),
            backgroundMainType = BackgroundMainType.TOP_ROUNDED
        )
    }

    /**
     * Items are added in a fixed order: the optional header ad, the switcher, a spacer, the season
     * selector, the search field, the filtered stat groups for the current type, and finally the
     * optional footer ad.
     */
    fun toViewRenderItems(
        state: TournamentStatisticsScreenState
    ): ViewRenderItems {
        val items = buildList<ListItem> {
            // The header banner is added only when both the banner model and its adUnitId are
            // non-null.
            state.adsHeaderBannerModel?.adUnitId?.let {
                add(HeaderAdsBannerUIModel("ads_header_banner_item_id", it, 16))
            }
            add(buildEntityTypeSwitcher(state.statEntityType))
            // The spacer's id embeds statEntityType, so the spacer carries a different id in the
            // players view than in the teams view.
            add(
                VerticalSpaceUIModel(
                    "tournament_statistics_buttons_bottom_space_item_id ${state.statEntityType}", 16
                )
            )
            add(buildSeasonSelector(state.selectedSeasonId, state.seasons))
            add(SearchFieldUIModel(state.searchFieldText, BackgroundMainType.FLAT))
            // Only the data set matching the current type is mapped. A null playersData or
            // teamsData becomes an empty list, and a null result from the mapper is treated as no
            // groups.
            val entityItems = when (state.statEntityType) {
                StatEntityType.PLAYERS -> {
                    val data = state.playersData?.stats ?: emptyList()
                    rankStatsUIMapper.mapPlayerGroups(
                        data = data,
                    ).orEmpty().filter {
                        // Keeps a group when its statAttributeTitle contains the search text,
                        // ignoring case; for example "ass" keeps "Assists". An empty search text
                        // matches every title, so all groups stay.
                        it.statAttributeTitle.contains(state.searchFieldText, ignoreCase = true)
                    }
                }

                StatEntityType.TEAMS -> {
                    val data = state.teamsData?.groups ?: emptyList()
                    rankStatsUIMapper.mapTeamGroups(
                        data = data
                    ).orEmpty().filter {
                        it.statAttributeTitle.contains(state.searchFieldText, ignoreCase = true)
                    }
                }
            }
            addAll(entityItems)
            // Follows the same non-null rule as the header banner, and the footer is always placed
            // after every stat group.
            state.adsFooterBannerModel?.adUnitId?.let {
                add(AdsFooterBannerUIModel("ads_footer_banner_item_id", it, 16, 0))
            }
        }
        return ViewRenderItems(items)
    }
}
