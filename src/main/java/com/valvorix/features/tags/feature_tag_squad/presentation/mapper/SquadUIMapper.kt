package com.valvorix.features.tags.feature_tag_squad.presentation.mapper

import com.valvorix.common.common_models.domain.TeamType
import com.valvorix.common.common_models.domain.extensions.toDisplayString
import com.valvorix.common.common_models.domain.line_up.LineUpPlayer
import com.valvorix.common.common_models.domain.line_up.TableItemOrderType
import com.valvorix.common.common_models.domain.match.PlayersPosition
import com.valvorix.common.common_models.domain.season.SeasonDataModel
import com.valvorix.common.common_models.domain.season.SeasonYear
import com.valvorix.common.common_resources.ColorIds
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.mapper.PersonNameUIMapper
import com.valvorix.common.common_ui.presentation.mapper.team.TeamPopularLineupMapper
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundType
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.HeaderAdsBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.squad.PlayerFooterItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.squad.SelectorItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.squad.SelectorUIModel
import com.valvorix.common.common_ui.presentation.ui_model.squad.SquadPlayer
import com.valvorix.common.common_ui.presentation.ui_model.squad.SquadStatItem
import com.valvorix.common.common_ui.presentation.ui_model.squad.SquadTableFooterUIModel
import com.valvorix.common.common_ui.presentation.ui_model.squad.SquadTableHeaderUIModel
import com.valvorix.common.common_ui.presentation.ui_model.team.TeamPopularLineupLegendUIModel
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.features.tags.feature_tag_squad.presentation.models.NumberedTitleUIModel
import com.valvorix.features.tags.feature_tag_squad.presentation.models.PlayersStatType
import com.valvorix.features.tags.feature_tag_squad.presentation.models.SeasonDropDownSelectorItem
import com.valvorix.features.tags.feature_tag_squad.presentation.models.SeasonUIModel
import com.valvorix.features.tags.feature_tag_squad.presentation.models.SquadStaffUIModel
import com.valvorix.features.tags.feature_tag_squad.presentation.models.StaffUIModel
import com.valvorix.features.tags.feature_tag_squad.presentation.models.TagTitleWithBackgroundUIModel
import com.valvorix.features.tags.feature_tag_squad.presentation.models.YearDropDownSelectorUIModel
import com.valvorix.features.tags.feature_tag_squad.presentation.models.YearUIModel
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadButtonType
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadLineUpScreenState

class SquadUIMapper(
    private val resourceManager: ResourceManager,
    private val commonSquadUIMapper: CommonSquadUIMapper,
    private val squadLoanPlayersUIMapper: LoanedPlayersUIMapper,
    private val personNameUIMapper: PersonNameUIMapper,
    private val teamPopularLineupUIMapper: TeamPopularLineupMapper
) {

    private val positions = listOf(
        PlayersPosition.GOALKEEPER,
        PlayersPosition.DEFENDER,
        PlayersPosition.MIDFIELDER,
        PlayersPosition.FORWARD
    )

    /**
     * These headers use the same type order as buildPlayerStats (age, weight, height, years in
     * team, trophies). Keep the two lists in step.
     */
    private fun buildStatHeaders(): List<SquadStatItem> {
        return listOf(
            SquadStatItem(resourceManager.getString(StringResourceIds.ageShort), ColorIds.statHeaderText, type = PlayersStatType.AGE),
            SquadStatItem(resourceManager.getString(StringResourceIds.weight), ColorIds.statHeaderText, type = PlayersStatType.WEIGHT),
            SquadStatItem(resourceManager.getString(StringResourceIds.height), ColorIds.statHeaderText, type = PlayersStatType.HEIGHT),
            SquadStatItem(resourceManager.getString(StringResourceIds.yearsInTeamShort), ColorIds.statHeaderText, type = PlayersStatType.TIME_IN_TEAM_IN_YEARS),
            SquadStatItem(resourceManager.getString(StringResourceIds.trophiesShort), ColorIds.statHeaderText, type = PlayersStatType.TROPHIES)
        )
    }

    private fun buildPlayerStats(
        player: LineUpPlayer,
        selectedSeasonEndDate: String?,
        isSeasonActive: Boolean
    ): List<SquadStatItem> {
        // Null or empty age output becomes "-", matching the other missing stats.
        val age = commonSquadUIMapper.formatDateOfBirth(
            isSeasonActive = isSeasonActive,
            selectedEndDate = selectedSeasonEndDate,
            dateOfBirth = player.birthDate
        ).orEmpty().ifEmpty { "-" }

        val weight = player.weight?.toDisplayString() ?: "-"
        val height = player.height?.toDisplayString() ?: "-"
        val years = player.timeInTeamInYears?.toString() ?: "-"
        val trophies = player.trophies?.toDisplayString() ?: "-"

        return listOf(
            SquadStatItem(text = age, textColorId = ColorIds.statValueText, type = PlayersStatType.AGE),
            SquadStatItem(text = weight, textColorId = ColorIds.statValueText, type = PlayersStatType.WEIGHT),
            SquadStatItem(text = height, textColorId = ColorIds.statValueText, type = PlayersStatType.HEIGHT),
            SquadStatItem(text = years, textColorId = ColorIds.statValueText, type = PlayersStatType.TIME_IN_TEAM_IN_YEARS),
            SquadStatItem(
                text = trophies,
                textColorId = ColorIds.statValueText,
                type = PlayersStatType.TROPHIES,
                playerId = player.playerId
            )
        )
    }

    private fun buildFooterItem(teamType: TeamType): SquadTableFooterUIModel {
        val items = mutableListOf<PlayerFooterItemUIModel>()
        items += PlayerFooterItemUIModel(
            name = resourceManager.getString(StringResourceIds.age),
            short = "${resourceManager.getString(StringResourceIds.ageShort)}:"
        )
        items += PlayerFooterItemUIModel(
            name = resourceManager.getString(StringResourceIds.yearsInTeam),
            short = "${resourceManager.getString(StringResourceIds.yearsInTeamShort)}:"
        )
        items += PlayerFooterItemUIModel(
            name = resourceManager.getString(StringResourceIds.trophies),
            short = "${resourceManager.getString(StringResourceIds.trophiesShort)}:"
        )

        // The three club legend entries appear only for clubs. The common legend entry is always
        // last.
        if(teamType == TeamType.CLUB) {
            items += PlayerFooterItemUIModel(
                name = resourceManager.getString(StringResourceIds.legendClubFirst),
                icon = DrawableIds.legendClubFirst
            )
            items += PlayerFooterItemUIModel(
                name = resourceManager.getString(StringResourceIds.legendClubSecond),
                icon = DrawableIds.legendClubSecond
            )
            items += PlayerFooterItemUIModel(
                name = resourceManager.getString(StringResourceIds.legendClubThird),
                icon = DrawableIds.legendClubThird
            )
        }
        items += PlayerFooterItemUIModel(
            name = resourceManager.getString(StringResourceIds.legendCommon),
            icon = DrawableIds.legendCommon
        )

        // The footer id is fixed, so there is only one footer per list.
        return SquadTableFooterUIModel(
            id = "line_up_footer_item_id",
            items = items,
            orderType = TableItemOrderType.BOTTOM
        )
    }

    private fun buildPositionHeader(
        position: PlayersPosition,
        index: Int,
        state: SquadLineUpScreenState
    ): SquadTableHeaderUIModel {
        val title = commonSquadUIMapper.positionTitle(position)
        // The header id includes the active season or year title, so the same position gets a
        // distinct id after the selector changes.
        val idFormat = if (state.teamType == TeamType.CLUB) {
            state.seasonSelectorTitle
        } else {
            state.yearSelectorTitle
        }

        return SquadTableHeaderUIModel(
            id = "line_up_players_header_item_id $title $idFormat",
            headerTitle = title,
            statHeaders = buildStatHeaders(),
            orderType = if (index == 0) TableItemOrderType.TOP else TableItemOrderType.MIDDLE
        )
    }

    private fun buildPlayerItems(
        state: SquadLineUpScreenState,
        players: List<LineUpPlayer>
    ): List<SquadPlayer> {
        return players.map { player ->
            val (firstName, lastName) = commonSquadUIMapper.pickPlayerName(
                firstName = player.firstName,
                lastName = player.lastName
            )
            val clubsFlagEnabled = commonSquadUIMapper.isClubFlagEnabled(player.clubFlagEnabled, state.teamType)
            val clubsFlagVisible = commonSquadUIMapper.isClubFlagVisible(
                state.isSeasonActive, player.clubFlag, state.teamType
            )
            val isNoteAvailable = player.note.isNullOrEmpty().not()

            // The season or year title is part of the id, so one player listed under two seasons
            // produces two different ids.
            val id = if (state.teamType == TeamType.CLUB) {
                "line_up_player_item_id ${player.playerId} ${state.seasonSelectorTitle}"
            } else {
                "line_up_player_item_id ${player.playerId} ${state.yearSelectorTitle}"
            }

            SquadPlayer(
                id = id,
                playerId = player.playerId,
                logo = player.image,
                number = player.jerseyNumber,
                clubsFlagEnabled = clubsFlagEnabled,
                clubFlagVisible = clubsFlagVisible,
                isNoteAvailable = isNoteAvailable,
                height = player.height?.toString().orEmpty(),
                weight = player.weight?.toString().orEmpty(),
                isCaptain = state.isSeasonActive && player.isCaptain,
                stats = buildPlayerStats(
                    player = player,
                    selectedSeasonEndDate = state.selectedSeasonEndDate,
                    isSeasonActive = state.isSeasonActive
                ),
                nationalityLogo = commonSquadUIMapper.mapCountries(player.nationalities),
                backgroundType = BackgroundType.MIDDLE,
                firstName = firstName,
                lastName = lastName,
                nationalFlagEnabled = state.isSeasonActive
                    && state.teamType == TeamType.NATIONAL_TEAM
                    && player.countryCode.isNotEmpty(),
                nationalFlagCode = player.countryCode,
                isNotNationalTeam = state.teamType != TeamType.NATIONAL_TEAM,
                isLastNamePresent = lastName.isNotEmpty(),
                hasDescription = player.description.isNullOrEmpty().not(),
                description = player.description.orEmpty(),
                orderType = TableItemOrderType.MIDDLE
            )
        }
    }

    private fun buildLineUpItems(state: SquadLineUpScreenState): List<Any> {
        // When data or its player list is null, no position sections are built, but the footer
        // below is still added.
        val players = state.data?.players?.filter { it.role == ROLE_PLAYER }
        val items = mutableListOf<Any>()

        // Sorting by the index in positions, then grouping, yields sections in goalkeeper,
        // defender, midfielder, forward order, because groupBy keeps first-seen key order and
        // sortedBy is stable. A position not in that list has index -1, so its group sorts first
        // and gets the TOP header.
        players
            ?.sortedBy { player -> positions.indexOf(player.position) }
            ?.groupBy { player -> player.position }
            ?.entries
            ?.forEachIndexed { index, entry ->
                val position = entry.key
                val positionPlayers = entry.value

                items += buildPositionHeader(position, index, state)
                items += buildPlayerItems(state, positionPlayers)
            }

        items += buildFooterItem(state.teamType)

        return items
    }

    private fun buildStaffItems(
        staff: List<LineUpPlayer>?,
        isSeasonActive: Boolean,
        selectedSeasonEndDate: String?
    ): SquadStaffUIModel {
        // A null staff list becomes an empty SquadStaffUIModel, and the block is still added.
        val staffItems = staff?.mapNotNull { player ->
            val role = when (player.role) {
                ROLE_PLAYER -> resourceManager.getString(StringResourceIds.player)
                ROLE_ASSISTANT_COACH -> resourceManager.getString(StringResourceIds.assistantCoach)
                ROLE_COACH -> resourceManager.getString(StringResourceIds.coach)
                else -> ""
            }

            val name = personNameUIMapper.mapName(
                firstName = player.firstName,
                lastName = player.lastName
            )

            // Entries with a role outside the three constants, or with an empty mapped name, are
            // dropped rather than shown blank.
            if (role.isEmpty() || name.isEmpty()) return@mapNotNull null

            // Unlike the squad table, a missing staff age stays an empty string instead of "-".
            val age = commonSquadUIMapper.formatDateOfBirth(
                isSeasonActive = isSeasonActive,
                selectedEndDate = selectedSeasonEndDate,
                dateOfBirth = player.birthDate
            ).orEmpty()

            StaffUIModel(
                id = player.playerId,
                name = name,
                logo = player.image,
                role = role,
                age = age,
                number = player.jerseyNumber,
                nationalityLogo = commonSquadUIMapper.mapCountries(player.nationalities)
            )
        }.orEmpty()

        return SquadStaffUIModel(staff = staffItems)
    }

    private fun buildYearSelector(
        years: List<SeasonYear>?,
        selectedYearTitle: String?
    ): YearDropDownSelectorUIModel? {
        // An explicit selection wins. Otherwise the first year's value is used. If both are
        // missing or empty, no selector is emitted.
        val targetYearTitle = (selectedYearTitle ?: years?.firstOrNull()?.year).orEmpty()
        if (targetYearTitle.isEmpty()) return null
        return YearDropDownSelectorUIModel(
            selector = SelectorUIModel(
                id = "squad_line_up_year_selector_item_id $targetYearTitle",
                selectedItem = targetYearTitle,
                items = years?.map { year ->
                    SelectorItemUIModel(
                        id = year.title,
                        value = YearUIModel(title = year.year, endDate = year.endDate)
                    )
                }.orEmpty()
            )
        )
    }

    private fun buildSeasonSelector(
        seasons: List<SeasonDataModel>?,
        selectedSeasonTitle: String?
    ): SeasonDropDownSelectorItem? {
        // Same fallback as the year selector: selected title, then the first season's name. If
        // neither is present, no selector is added.
        val targetSeasonTitle = (selectedSeasonTitle ?: seasons?.firstOrNull()?.name).orEmpty()
        if (targetSeasonTitle.isEmpty()) return null
        return SeasonDropDownSelectorItem(
            selector = SelectorUIModel(
                id = "squad_season_selector_item_id $targetSeasonTitle",
                selectedItem = targetSeasonTitle,
                items = seasons?.map { season ->
                    SelectorItemUIModel(
                        id = season.name,
                        value = SeasonUIModel(title = season.name, startDate = season.startDate, endDate = season.endDate)
                    )
                }.orEmpty()
            )
        )
    }

    fun buildSquadItems(
        state: SquadLineUpScreenState,
        selectedButton: SquadButtonType,
        teamType: TeamType,
        headerAds: HeaderAdsBannerUIModel?
    ): List<Any> {
        val squadItems = mutableListOf<Any>()

        // Items are appended in display order: spacer, optional ads, buttons, selector, popular
        // lineup, position table, staff, then loaned players.
        squadItems += VerticalSpaceUIModel(id = "top_space_squad_line_up_vertical_item_id", dp = 8)

        headerAds?.let { item ->
            squadItems += item
        }

        squadItems += with(commonSquadUIMapper) { buildSquadButtons(selectedButton = selectedButton) }

        squadItems += VerticalSpaceUIModel(
            id = "squad_line_up_buttons_bottom_vertical_space_item_id", dp = 16
        )

        // Staff members, plus the selected player while the season is active
        val filteredPlayers = state.data?.players?.filter { player ->
            if (state.isSeasonActive) {
                player.playerId == state.data.selectedPlayerId || player.role != ROLE_PLAYER
            } else {
                player.role != ROLE_PLAYER
            }
        }

        if (teamType == TeamType.CLUB) {
            buildSeasonSelector(
                seasons = state.seasons,
                selectedSeasonTitle = state.seasonSelectorTitle
            )?.let { item ->
                squadItems += item
            }
        } else {
            buildYearSelector(
                years = state.years,
                selectedYearTitle = state.yearSelectorTitle
            )?.let { item ->
                squadItems += item
            }
        }

        // popularLineup may be null, since teamId is read with ?. below. The lineup titles and
        // legend appear only when the mapped list is non-empty.
        val lineup = state.popularLineup.let { lineup ->
            teamPopularLineupUIMapper.mapLineup(lineup)
        }

        if (lineup.isNotEmpty()) {
            squadItems += NumberedTitleUIModel(
                id = "squad_table_starting_lineup_item_id ${state.popularLineup?.teamId}",
                spaceSize = 16,
                bottomSpace = 8,
                title = resourceManager.getString(StringResourceIds.startingLineup)
            )
            squadItems += lineup

            squadItems += TeamPopularLineupLegendUIModel(
                id = "squad_line_up_popular_lineup_legend_item_id",
            )

            squadItems += NumberedTitleUIModel(
                id = "squad_table_whole_team_lineup_item_id ${state.popularLineup?.teamId}",
                spaceSize = 8,
                bottomSpace = 8,
                title = resourceManager.getString(StringResourceIds.wholeTeam)
            )
        }

        squadItems += buildLineUpItems(state)

        squadItems += buildStaffItems(
            staff = filteredPlayers,
            isSeasonActive = state.isSeasonActive,
            selectedSeasonEndDate = state.selectedSeasonEndDate
        )

        // Loaned-out players appear only for an active season. Otherwise the list ends after
        // staff.
        if (state.isSeasonActive.not()) return squadItems
        val loanedPlayers = squadLoanPlayersUIMapper.toUIItems(
            loanedPlayers = state.loanPlayers,
            isSeasonActive = state.isSeasonActive,
            selectedSeasonEndDate = state.selectedSeasonEndDate
        )
        // The spacer and title are added only when there is at least one loaned player.
        if (loanedPlayers.isNotEmpty()) {
            squadItems += VerticalSpaceUIModel(id = "squad_line_up_vertical_item_id", dp = 16)
            squadItems += TagTitleWithBackgroundUIModel(
                id = "squad_table_loaned_out_players_title",
                text = resourceManager.getString(StringResourceIds.loanedOutPlayers)
            )
            squadItems += loanedPlayers
        }

        return squadItems
    }

    /**
     * Roles are matched by exact, case-sensitive string equality.
     */
    private companion object {
        const val ROLE_PLAYER = "player"
        const val ROLE_COACH = "coach"
        const val ROLE_ASSISTANT_COACH = "assistant coach"
    }
}
