/*
 * Builds a tournament-promotion block comparing both teams' places tour by tour: a title with the
 * tournament name, the current tour's place, a tours chart with the selected and the opposing
 * team, and a team switcher. mapTournamentPromotion maps both teams' tours through
 * mapTournamentTours first and shows nothing unless both lists have entries. The selected team id
 * decides which list is the highlighted series, and a passed-in selectedTournament overrides the
 * default current tour.
 */
package com.valvorix.common.common_ui.presentation.mapper.match

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.match_new.MatchTeamsPromotionData
import com.valvorix.common.common_models.domain.match_new.MatchTeamsPromotionTours
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.match.TeamTournamentPromotionCurrentTourUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.TeamTournamentPromotionSwitcherUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.TeamTournamentPromotionTitleUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.TeamTournamentPromotionTourUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.TeamTournamentPromotionToursUIModel
import com.valvorix.common.common_utils.resource_manager.ResourceManager

class TournamentPromotionUIMapper(
    private val resourceManager: ResourceManager,
) {

    fun mapTournamentPromotion(
        model: MatchTeamsPromotionData?,
        selectedTeamId: String,
        selectedTournament: TeamTournamentPromotionTourUIModel?,
    ): List<ListItem> {
        // A null model yields no items.
        val teams = model ?: return emptyList()
        val consignList = mutableListOf<ListItem>()

        val homeTeamTours = mapTournamentTours(teams.homeTeamTours)
        val awayTeamTours = mapTournamentTours(teams.awayTeamTours)

        // Both teams need at least one tour; if either list is empty, the whole block is dropped,
        // title and switcher included.
        if (awayTeamTours.isEmpty() || homeTeamTours.isEmpty()) return emptyList()

        // Only the exact away id makes the away tours the chosen list; any other id, empty or
        // unknown, makes the home team the chosen one.
        val (chosenTeamPlace, opposingTeamPlace) =
            if (selectedTeamId == teams.awayTeamInfo.id) {
                awayTeamTours to homeTeamTours
            } else homeTeamTours to awayTeamTours

        // Without an explicitly chosen tour, the last tour with a shown place is used.
        val currentPlace = selectedTournament ?: chosenTeamPlace.last { it.isShowPlace }
        // When selectedTournament is null and no tour of the chosen team has isShowPlace set, the last
        // call above throws NoSuchElementException.
        consignList.add(
            TeamTournamentPromotionTitleUIModel(
                id = "teams_tournament_promotion_header_item_id", title = resourceManager.getString(
                    StringResourceIds.tournamentPromotionTitle, teams.tournamentName
                )
            )
        )

        // The item's tourName receives the formatted place text, the placeText built by
        // mapTournamentTours, not a tour name. Its id carries the selected team id, like the ids
        // of the items below.
        consignList.add(
            TeamTournamentPromotionCurrentTourUIModel(
                id = "teams_tournament_promotion_current_tour_item_id $selectedTeamId",
                tourName = currentPlace.placeText
            )
        )

        // numberOfTours counts all season tour names, not the mapped tours. For example, 38 names
        // and 10 tours give 38 slots with 10 filled.
        consignList.add(
            TeamTournamentPromotionToursUIModel(
                id = "teams_tournament_promotion_tours_item_id $selectedTeamId",
                numberOfTournamentParticipants = teams.numberOfTournamentParticipants,
                numberOfTours = teams.allSeasonToursNames.size,
                selectedTeamTours = chosenTeamPlace,
                unselectedTeamTours = opposingTeamPlace
            )
        )

        // An empty selected id shows the home team as selected, which agrees with the home tours
        // chosen above.
        consignList.add(
            TeamTournamentPromotionSwitcherUIModel(
                id = "teams_tournament_promotion_tours_switcher_item_id $selectedTeamId",
                selectedTeamId = selectedTeamId.ifEmpty { teams.homeTeamInfo.id },

                homeTeamLogo = teams.homeTeamInfo.logo,
                homeTeamId = teams.homeTeamInfo.id,
                homeTeamName = teams.homeTeamInfo.name,

                awayTeamId = teams.awayTeamInfo.id,
                awayTeamLogo = teams.awayTeamInfo.logo,
                awayTeamName = teams.awayTeamInfo.name,

                backgroundMainType = BackgroundMainType.BOTTOM_ROUNDED
            )
        )

        return consignList
    }


    /**
     * Each tour keeps its raw place and a resource-formatted placeText; index is the tour's
     * position in the input list, starting at 0.
     */
    private fun mapTournamentTours(
        tours: List<MatchTeamsPromotionTours>,
    ): List<TeamTournamentPromotionTourUIModel> =
        tours.mapIndexed { index, model ->
            TeamTournamentPromotionTourUIModel(
                place = model.place,
                placeText = resourceManager.getString(
                    StringResourceIds.tournamentPlaceFormat,
                    model.place
                ),
                tourName = model.tourName,
                index = index
            )
        }
}
