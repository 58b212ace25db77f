/*
 * Turns tournaments page state and group contents into flat ListItem lists for the adapter.
 * buildItems lays the page out top to bottom: optional header banner, then recommended tournaments
 * under a title, then the search field. Next come the international club, national team and
 * country groups filtered by the search text, then a bottom-rounded background piece, spacing and
 * an optional footer banner. buildTournamentGroup separately lays out the tournaments of one
 * opened group. Rows carry BackgroundMainType values so that a run of them draws as one card:
 * top-rounded first, flat in the middle, bottom-rounded last.
 */
package com.valvorix.features.feature_tournaments.presentation.mapper

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.tournaments.TournamentModel
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsFooterBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsHeaderBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.help.MainBackgroundUiModel
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.features.feature_tournaments.presentation.model.EmptySearchResultItem
import com.valvorix.features.feature_tournaments.presentation.model.TournamentGroupType
import com.valvorix.features.feature_tournaments.presentation.model.TournamentGroupUIModel
import com.valvorix.features.feature_tournaments.presentation.model.TournamentSearchUIModel
import com.valvorix.features.feature_tournaments.presentation.model.TournamentUIModel
import com.valvorix.features.feature_tournaments.presentation.model.TournamentsTitleUIModel
import com.valvorix.features.feature_tournaments.presentation.screen.page.state.TournamentsPageState

class TournamentsMapper(private val resourceManager: ResourceManager) {

    /**
     * The order of the adds is the order on screen. The fixed string ids stay the same from one
     * build to the next.
     */
    fun buildItems(state: TournamentsPageState): List<ListItem> {
        val list = mutableListOf<ListItem>()

        // The header banner is added only when both the banner model and its adUnitId are
        // non-null. Otherwise the list starts with the recommended block or the search field.
        state.adsHeaderBannerModel?.adUnitId?.also { adsId ->
            list.add(
                AdsHeaderBannerUIModel(
                    id = "header_banner_item_id",
                    adUnitId = adsId,
                    bottomMarginDp = 16,
                )
            )
        }

        list.addAll(buildRecommendedTournaments(state))
        list.addAll(buildSearchAndGroups(state))

        // Added on every build, whatever the search and recommended results.
        list.add(
            MainBackgroundUiModel(
                id = "main_background_bottom_item_id",
                heightDp = 8,
                backgroundMainType = BackgroundMainType.BOTTOM_ROUNDED,
            )
        )

        list.add(
            VerticalSpaceUIModel(
                id = "vertical_bottom_space_item_id",
                sizeDp = 8,
            )
        )

        // Same null rule as the header banner.
        state.adsFooterBannerModel?.adUnitId?.also { adsId ->
            list.add(
                AdsFooterBannerUIModel(
                    id = "footer_banner_item_id",
                    adUnitId = adsId,
                    0,
                    8,
                )
            )
        }

        return list
    }

    /**
     * Returns nothing at all when there are no top tournaments, not even the title or the top
     * spacer.
     */
    private fun buildRecommendedTournaments(state: TournamentsPageState): List<ListItem> {
        if (state.topTournaments.isEmpty()) return emptyList()

        val list = mutableListOf<ListItem>()

        list.add(
            VerticalSpaceUIModel(
                id = "top_tournaments_top_space_item_id",
                sizeDp = 16,
            )
        )

        list.add(
            TournamentsTitleUIModel(
                id = "recommended_tournaments_title_item_id",
                title = resourceManager.getString(StringResourceIds.recommendedTournaments),
                horizontalPadding = 8,
                renderType = BackgroundMainType.TOP_ROUNDED,
            )
        )

        list.addAll(
            state.topTournaments.mapIndexed { index, tournament ->
                TournamentUIModel(
                    id = tournament.id + TournamentUIModel::class.simpleName,
                    name = tournament.name,
                    tournamentTagId = tournament.tournamentTagId,
                    icon = tournament.icon,
                    renderType = when (index) {
                        // Only the last row is bottom-rounded, closing the card that the
                        // TOP_ROUNDED title opens. With 3 tournaments, indices 0 and 1 are FLAT
                        // and index 2 is BOTTOM_ROUNDED. A single tournament is BOTTOM_ROUNDED.
                        state.topTournaments.lastIndex -> BackgroundMainType.BOTTOM_ROUNDED
                        else -> BackgroundMainType.FLAT
                    },
                )
            }
        )

        return list
    }

    private fun buildSearchAndGroups(state: TournamentsPageState): List<ListItem> {
        val listItems = mutableListOf<ListItem>()
        // Capacity is sized for the countries only; the list grows if the international groups are
        // added as well.
        val tournamentGroupItems = ArrayList<ListItem>(state.tournamentCountries.size)

        // The search field is added whatever the filter result, so it stays on screen when nothing
        // matches.
        listItems.add(
            TournamentSearchUIModel(
                id = "tournament_search_item_id",
                inputText = state.inputText,
            )
        )

        // The order is fixed: the club group, then the national team group, then countries in the
        // order of state.tournamentCountries.
        addInternationalClubTournaments(state, tournamentGroupItems)
        addInternationalTeamTournaments(state, tournamentGroupItems)
        tournamentGroupItems.addAll(buildCountryGroups(state))

        if (tournamentGroupItems.isNotEmpty()) {
            listItems.addAll(tournamentGroupItems)
        } else {
            // Shown instead of groups when the query filters out every group, or when every source
            // is empty and the query is blank.
            listItems.add(EmptySearchResultItem.INSTANCE)
        }

        return listItems
    }

    private fun addInternationalClubTournaments(
        state: TournamentsPageState,
        items: MutableList<ListItem>,
    ) {
        val text = resourceManager.getString(StringResourceIds.internationalClubTournaments)
        // The group needs both a title that matches the query and at least one tournament. An
        // empty list hides it even when the query is blank.
        val shouldInclude = matchesSearch(state, text) && state.internationalClubTournaments.isNotEmpty()
        if (shouldInclude) {
            items.add(
                TournamentGroupUIModel(
                    id = "international_club_tournaments_item_id",
                    groupId = "internationalClubTournamentsGroup",
                    type = TournamentGroupType.BY_CLUB_INTERNATIONAL,
                    name = text,
                )
            )
        }
    }

    private fun addInternationalTeamTournaments(
        state: TournamentsPageState,
        items: MutableList<ListItem>,
    ) {
        val text = resourceManager.getString(StringResourceIds.internationalTeamTournaments)
        // Same two conditions as the club group, checked against internationalTeamsTournaments.
        val isIntTeamGroupVisible = matchesSearch(state, text) && state.internationalTeamsTournaments.isNotEmpty()
        if (isIntTeamGroupVisible) {
            items.add(
                TournamentGroupUIModel(
                    id = "international_team_tournaments_item_id",
                    groupId = "internationalTeamTournamentsGroup",
                    type = TournamentGroupType.BY_NATIONAL_TEAM,
                    name = text,
                )
            )
        }
    }

    private fun matchesSearch(state: TournamentsPageState, text: String): Boolean {
        val inputText = state.inputText
        // A blank query matches every text, and that includes one made only of spaces. Otherwise
        // the query must appear as a case-insensitive substring without trimming: "cup" matches
        // "World Cup", but " cup " does not.
        return inputText.isBlank() || text.contains(inputText, ignoreCase = true)
    }

    private fun buildCountryGroups(state: TournamentsPageState): List<ListItem> {
        // Applies the same rule as matchesSearch to each country name and keeps the original
        // order.
        val filteredCountries = state.tournamentCountries.filter { country ->
            val inputText = state.inputText
            inputText.isBlank() || country.name.contains(inputText, ignoreCase = true)
        }

        return filteredCountries.map { country ->
            TournamentGroupUIModel(
                id = country.id + TournamentGroupUIModel::class.simpleName,
                groupId = country.id,
                type = TournamentGroupType.BY_COUNTRY,
                name = country.name,
            )
        }
    }

    /**
     * Returns an empty list for no tournaments. Otherwise it returns a title row, or a 16dp spacer
     * when groupTitle is empty, then the tournament rows, then a 16dp bottom spacer.
     */
    fun buildTournamentGroup(
        groupTitle: String,
        tournaments: List<TournamentModel>,
    ): List<ListItem> {

        val list = mutableListOf<ListItem>()

        // Only a one-item group gets a fully rounded first row, because that row is also the last.
        val backgroundType = when (tournaments.size) {
            1 -> BackgroundMainType.ROUNDED
            else -> BackgroundMainType.TOP_ROUNDED
        }

        val itemModels = tournaments.mapIndexed { index, tournament ->
            TournamentUIModel(
                id = tournament.id + TournamentUIModel::class.simpleName,
                name = tournament.name,
                tournamentTagId = tournament.tournamentTagId,
                icon = tournament.icon,
                renderType = when (index) {
                    // The 0 branch is checked before lastIndex, so one tournament gives a single
                    // ROUNDED row. Two give TOP_ROUNDED, BOTTOM_ROUNDED, and four give
                    // TOP_ROUNDED, FLAT, FLAT, BOTTOM_ROUNDED.
                    0 -> backgroundType
                    tournaments.lastIndex -> BackgroundMainType.BOTTOM_ROUNDED
                    else -> BackgroundMainType.FLAT
                },
            )
        }

        // Checked after mapping, so an empty input yields neither the title nor any spacer.
        if (itemModels.isEmpty()) return emptyList()

        if (groupTitle.isNotEmpty()) {
            // Unlike the recommended title, this one has no render type and no horizontal padding.
            list.add(
                TournamentsTitleUIModel(
                    id = "tournament_title_item_id",
                    title = groupTitle,
                    renderType = null,
                    horizontalPadding = 0,
                )
            )
        } else {
            list.add(
                VerticalSpaceUIModel(
                    id = "top_space_tournaments_id",
                    sizeDp = 16,
                )
            )
        }

        list.addAll(itemModels)

        list.add(
            VerticalSpaceUIModel(
                id = "bottom_space_tournaments_id",
                sizeDp = 16,
            )
        )

        return list
    }
}
