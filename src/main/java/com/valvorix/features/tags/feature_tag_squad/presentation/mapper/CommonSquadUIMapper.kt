/*
 * Turns squad domain data into the display strings and selector models of the squad tab, with
 * localized text taken from the injected resource manager. Most methods are independent helpers.
 * The season selector is the one chain: buildSeasonSelector calls resolveSeasonTitle once for the
 * header title and once per season, and that method dispatches by team type to buildSeasonTitle or
 * pickSeasonName. Empty results become null or an empty list, and a null selector means that block
 * is left out.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.mapper

import com.valvorix.common.common_models.domain.TeamType
import com.valvorix.common.common_models.domain.country.Country
import com.valvorix.common.common_models.domain.line_up.PlayerName
import com.valvorix.common.common_models.domain.match.PlayersPosition
import com.valvorix.common.common_models.domain.season.SeasonTournament
import com.valvorix.common.common_models.domain.season.SeasonDataModel
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_ui.presentation.ui_model.squad.ButtonSwitcherUIModel
import com.valvorix.common.common_ui.presentation.ui_model.squad.NationalityUIModel
import com.valvorix.common.common_ui.presentation.ui_model.squad.SelectorItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.squad.SelectorUIModel
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.features.tags.feature_tag_squad.presentation.models.SeasonDropDownSelectorUIModel
import com.valvorix.features.tags.feature_tag_squad.presentation.models.SeasonUIModel
import com.valvorix.features.tags.feature_tag_squad.presentation.models.SquadButtonSwitcherUIModel
import com.valvorix.features.tags.feature_tag_squad.presentation.models.TournamentDropDownSelectorUIModel
import com.valvorix.features.tags.feature_tag_squad.presentation.models.TournamentUIModel
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadButtonType

/**
 * Holds no state besides the resource manager, so one instance can serve every build of the list.
 */
class CommonSquadUIMapper(
    private val resourceManager: ResourceManager,
) {
    /**
     * With isAge the text is derived from the birth date alone. Otherwise it spans from birth to
     * dateUntil, and a null dateUntil is passed as an empty string. Whatever text DateFormatter
     * returns, an empty result becomes null.
     */
    fun formatDateOfBirth(
        isAge: Boolean,
        dateUntil: String?,
        dateOfBirth: String,
    ): String? {
        val text = if (isAge) {
            DateFormatter.getAgeYears(
                time = dateOfBirth,
            )
        } else {
            DateFormatter.getYearsBetween(
                from = dateOfBirth,
                to = dateUntil.orEmpty(),
            )
        }
        return text.ifEmpty { null }
    }

    /**
     * The stats name wins when either of its parts is non-empty, so a stats name with only a last
     * name still beats a full tag name. If both names are blank, the localized placeholder becomes
     * the first name and the last name is empty.
     */
    fun pickPlayerName(
        nameFromStat: PlayerName,
        nameFromTag: PlayerName,
    ): Pair<String, String> = when {
        nameFromStat.firstName.isNotEmpty() || nameFromStat.lastName.isNotEmpty() ->
            nameFromStat.firstName to nameFromStat.lastName
        nameFromTag.firstName.isNotEmpty() || nameFromTag.lastName.isNotEmpty() ->
            nameFromTag.firstName to nameFromTag.lastName
        else -> (resourceManager.getString(StringResourceIds.player_name_placeholder) to "")
    }

    /**
     * Null cup-victory data counts as false, and national teams never get the flag.
     */
    fun isClubFlagEnabled(hasCupVictories: Boolean?, teamType: TeamType): Boolean = (teamType == TeamType.CLUB && hasCupVictories == true)

    /**
     * Visible only for clubs, only while the detailed squad is hidden, and only when the flag is
     * explicitly true.
     */
    fun isClubFlagVisible(showDetailSquad: Boolean, hasDetailSquadFlag: Boolean?, teamType: TeamType): Boolean = (teamType == TeamType.CLUB && !showDetailSquad && hasDetailSquadFlag == true)

    /**
     * The three tabs come in fixed order: line-up, statistics, best. A tab is marked selected when
     * its payload equals selectedButton.
     */
    fun buildSquadButtons(selectedButton: SquadButtonType): SquadButtonSwitcherUIModel {
        val buttons = listOf(
            ButtonSwitcherUIModel(
                title = resourceManager.getString(StringResourceIds.squad_line_up),
                selected = selectedButton == SquadButtonType.LINE_UP,
                payload = SquadButtonType.LINE_UP,
            ),
            ButtonSwitcherUIModel(
                title = resourceManager.getString(StringResourceIds.squad_statistics),
                selected = selectedButton == SquadButtonType.STATISTICS,
                payload = SquadButtonType.STATISTICS,
            ),
            ButtonSwitcherUIModel(
                title = resourceManager.getString(StringResourceIds.squad_best),
                selected = selectedButton == SquadButtonType.BEST,
                payload = SquadButtonType.BEST,
            ),
        )
        return SquadButtonSwitcherUIModel(
            buttons = buttons,
        )
    }

    /**
     * A null list maps to an empty one, and each country's flag URL becomes its flag.
     */
    fun mapCountries(countries: List<Country>?) =
        countries?.map {
            NationalityUIModel(
                id = it.id,
                name = it.name,
                flag = it.flagUrl,
            )
        } ?: emptyList()

    /**
     * Null, or any position other than the four listed, gives an empty title rather than a
     * placeholder.
     */
    fun positionTitle(position: PlayersPosition?): String = when (position) {
        PlayersPosition.GOALKEEPER -> resourceManager.getString(StringResourceIds.position_goalkeeper)
        PlayersPosition.DEFENDER -> resourceManager.getString(StringResourceIds.position_defender)
        PlayersPosition.MIDFIELDER -> resourceManager.getString(StringResourceIds.position_midfielder)
        PlayersPosition.FORWARD -> resourceManager.getString(StringResourceIds.position_forward)
        else -> ""
    }

    /**
     * The header title is resolved from the selected titles, with the season list as fallback, and
     * if none results no selector is built. Each item then resolves its own title from that
     * season's name and first tournament, with no fallback list. Seasons whose title comes out
     * null are dropped.
     */
    fun buildSeasonSelector(
        seasons: List<SeasonDataModel>?,
        seasonSelectorTitle: String?,
        tournamentSelectorTitle: String?,
        teamType: TeamType,
    ): SeasonDropDownSelectorUIModel? {
        val seasonTitle = resolveSeasonTitle(teamType, seasonSelectorTitle, tournamentSelectorTitle, seasons)
        return if (seasonTitle.isNullOrEmpty()) {
            null
        } else {
            // The id embeds the header title, so it changes whenever that title changes.
            val itemId = "squad_season_selector_item_id $seasonTitle"
            val seasonsItemList =
                seasons?.mapNotNull { seasonDataModel ->
                    val title = resolveSeasonTitle(
                        teamType,
                        seasonDataModel.name,
                        seasonDataModel.tournaments.firstOrNull()?.name,
                        null,
                    )
                    if (title == null) {
                        null
                    } else {
                        SelectorItemUIModel(
                            title = title,
                            payload = SeasonUIModel(
                                name = seasonDataModel.name,
                                startDate = seasonDataModel.startDate,
                                endDate = seasonDataModel.endDate,
                            ),
                        )
                    }
                } ?: emptyList()
            SeasonDropDownSelectorUIModel(
                selector = SelectorUIModel(
                    id = itemId,
                    title = seasonTitle,
                    items = seasonsItemList,
                ),
            )
        }
    }

    /**
     * Clubs show only a season name, while national teams combine season and tournament.
     */
    private fun resolveSeasonTitle(
        teamType: TeamType,
        seasonTitle: String?,
        tournamentTitle: String?,
        seasons: List<SeasonDataModel>?,
    ): String? = when (teamType) {
        TeamType.NATIONAL_TEAM -> {
            buildSeasonTitle(seasonTitle, tournamentTitle, seasons)
        }
        TeamType.CLUB -> {
            pickSeasonName(seasonTitle, seasons)
        }
    }

    // National teams show the season together with its tournament, falling back to the first season's data.
    private fun buildSeasonTitle(seasonTitle: String?, tournamentTitle: String?, seasons: List<SeasonDataModel>?): String? {
        val seasonDataModel = seasons?.firstOrNull()
        val tournament = seasonDataModel?.tournaments?.firstOrNull()
        // For example, seasonTitle "S1" with tournament "Cup" gives "S1 - Cup", and "S1" alone is
        // returned unchanged. A tournament without a season falls through to the first season's
        // data.
        return if (!tournamentTitle.isNullOrEmpty() && !seasonTitle.isNullOrEmpty()) {
            "$seasonTitle - $tournamentTitle"
        } else if (!seasonTitle.isNullOrEmpty()) {
            seasonTitle
        } else if (seasonDataModel?.name.isNullOrEmpty() || tournament?.name.isNullOrEmpty()) {
            // Reached when no season title was given and the first season lacks a name or a
            // first-tournament name. Its name is then returned alone, or null when that name is
            // empty too.
            if (seasonDataModel?.name.isNullOrEmpty()) {
                null
            } else {
                seasonDataModel?.name
            }
        } else {
            "${seasonDataModel?.name} - ${tournament?.name}"
        }
    }

    /**
     * An empty selected title counts as missing and falls back to the first season's name. An
     * empty name there also yields null.
     */
    private fun pickSeasonName(seasonTitle: String?, seasons: List<SeasonDataModel>?): String? = seasonTitle?.takeIf { it.isNotEmpty() }
        ?: seasons?.firstOrNull()?.name?.takeIf { it.isNotEmpty() }

    /**
     * A null selected title falls back to the last tournament's name. An empty but non-null title
     * is kept as it is, which suppresses the selector.
     */
    fun buildTournamentSelector(
        tournaments: List<SeasonTournament>?,
        tournamentSelectorTitle: String?,
    ): TournamentDropDownSelectorUIModel? {
        val title = tournamentSelectorTitle ?: tournaments?.lastOrNull()?.name.orEmpty()
        val tournamentsItems =
            tournaments?.map { tournamentDataModel ->
                SelectorItemUIModel(
                    title = tournamentDataModel.name,
                    payload = TournamentUIModel(
                        id = tournamentDataModel.id,
                        name = tournamentDataModel.name,
                    ),
                )
            } ?: emptyList()
        // With exactly one tournament there is nothing to choose, so no selector is built. Zero
        // tournaments with a non-empty title still build a selector with no items.
        return if (title.isEmpty() || tournamentsItems.size == 1) {
            null
        } else {
            TournamentDropDownSelectorUIModel(
                selector = SelectorUIModel(
                    id = "squad_tournament_selector_item_id $title",
                    title = title,
                    items = tournamentsItems,
                ),
            )
        }
    }
}
