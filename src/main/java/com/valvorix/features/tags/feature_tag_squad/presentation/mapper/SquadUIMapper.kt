/*
 * Builds the ordered, flat list of UI items for the squad screen from a SquadLineUpScreenState,
 * with buildSquadItems as the only public entry point. That method appends, in order, a top
 * spacer, an optional ad banner, the squad buttons, a season or year selector, an optional
 * popular-lineup block, the per-position player table with its footer, a staff block and, only
 * while the season is active, the loaned-out players. The private builders keep no mutable state,
 * so each call produces fresh lists. Table item ids include the selected season or year title, so
 * changing the selection produces different ids for the same player.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.mapper

import com.valvorix.common.common_models.domain.TeamType
import com.valvorix.common.common_models.domain.extensions.toDisplayString
import com.valvorix.common.common_models.domain.line_up.LineUpPlayer
import com.valvorix.common.common_models.domain.line_up.TableItemOrderType
import com.valvorix.common.common_models.domain.match.PlayersPosition
import com.valvorix.common.common_models.domain.season.SeasonDataModel
import com.valvorix.common.common_models.domain.season.SeasonYearModel
import com.valvorix.common.common_models.domain.line_up.PlayerName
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
import com.valvorix.features.tags.feature_tag_squad.presentation.models.SeasonDropDownSelectorUIModel
import com.valvorix.features.tags.feature_tag_squad.presentation.models.SeasonUIModel
import com.valvorix.features.tags.feature_tag_squad.presentation.models.SquadStaffUIModel
import com.valvorix.features.tags.feature_tag_squad.presentation.models.StaffUIModel
import com.valvorix.features.tags.feature_tag_squad.presentation.models.TagTitleWithBackgroundUIModel
import com.valvorix.features.tags.feature_tag_squad.presentation.models.YearDropDownSelectorUIModel
import com.valvorix.features.tags.feature_tag_squad.presentation.models.YearUIModel
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadButtonType
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadLineUpScreenState

/**
 * The injected mappers supply the shared pieces: commonSquadUIMapper handles name picking, date
 * formatting, flags, countries and the squad buttons, while the other three cover loaned players,
 * staff names and the popular lineup.
 */
class SquadUIMapper(
    private val resourceManager: ResourceManager,
    private val commonSquadUIMapper: CommonSquadUIMapper,
    private val squadLoanPlayersUIMapper: LoanedPlayersUIMapper,
    private val personNameUIMapper: PersonNameUIMapper,
    private val teamPopularLineupUIMapper: TeamPopularLineupMapper
) {

    /**
     * Fixes the order of the position groups in the table. A position missing from this list,
     * including null, gets indexOf -1, so those players sort ahead of goalkeepers.
     */
    private val positions = listOf(
        PlayersPosition.GOALKEEPER,
        PlayersPosition.DEFENDER,
        PlayersPosition.MIDFIELDER,
        PlayersPosition.FORWARD
    )

    /**
     * Column order and payloads here must match buildPlayerStats so each value lines up under its
     * header. The list is rebuilt for every position header.
     */
    private fun buildStatHeaders(): List<SquadStatItem> {
        return listOf(
            SquadStatItem(resourceManager.getString(StringResourceIds.ageShort), ColorIds.statHeaderText, payload = PlayersStatType.AGE),
            SquadStatItem(resourceManager.getString(StringResourceIds.weight), ColorIds.statHeaderText, payload = PlayersStatType.WEIGHT),
            SquadStatItem(resourceManager.getString(StringResourceIds.height), ColorIds.statHeaderText, payload = PlayersStatType.HEIGHT),
            SquadStatItem(resourceManager.getString(StringResourceIds.yearsInTeamShort), ColorIds.statHeaderText, payload = PlayersStatType.TIME_IN_TEAM_IN_YEARS),
            SquadStatItem(resourceManager.getString(StringResourceIds.trophiesShort), ColorIds.statHeaderText, payload = PlayersStatType.TROPHIES)
        )
    }

    private fun buildPlayerStats(
        player: LineUpPlayer,
        selectedSeasonEndDate: String?,
        isSeasonActive: Boolean
    ): List<SquadStatItem> {
        // A missing birth date is passed as an empty string. A null or empty formatted result is
        // shown as "-", and isAge follows whether the season is active.
        val age = commonSquadUIMapper.formatDateOfBirth(
            isAge = isSeasonActive,
            dateUntil = selectedSeasonEndDate,
            dateOfBirth = player.birthDate.orEmpty()
        ).orEmpty().ifEmpty { "-" }

        // Any missing measurement shows "-". Years in team uses plain toString, while the other
        // values use toDisplayString.
        val weight = player.weight?.toDisplayString() ?: "-"
        val height = player.height?.toDisplayString() ?: "-"
        val years = player.timeInTeamInYears?.toString() ?: "-"
        val trophies = player.trophies?.toDisplayString() ?: "-"

        // Same order as buildStatHeaders. Only the trophies cell carries the player id as itemId.
        return listOf(
            SquadStatItem(title = age, textColor = ColorIds.statValueText, payload = PlayersStatType.AGE),
            SquadStatItem(title = weight, textColor = ColorIds.statValueText, payload = PlayersStatType.WEIGHT),
            SquadStatItem(title = height, textColor = ColorIds.statValueText, payload = PlayersStatType.HEIGHT),
            SquadStatItem(title = years, textColor = ColorIds.statValueText, payload = PlayersStatType.TIME_IN_TEAM_IN_YEARS),
            SquadStatItem(
                title = trophies,
                textColor = ColorIds.statValueText,
                payload = PlayersStatType.TROPHIES,
                itemId = player.playerId
            )
        )
    }

    /**
     * The legend rows are the age, years-in-team and trophies abbreviations (for example "Age:"),
     * then three club legend icons for CLUB only, then the common legend. A club footer therefore
     * has 7 entries and any other team type has 4. Weight and height get no legend entry.
     */
    private fun buildFooterItem(teamType: TeamType): SquadTableFooterUIModel {
        val items = mutableListOf<PlayerFooterItemUIModel>()
        items += PlayerFooterItemUIModel(
            name = resourceManager.getString(StringResourceIds.age),
            abbreviation = "${resourceManager.getString(StringResourceIds.ageShort)}:"
        )
        items += PlayerFooterItemUIModel(
            name = resourceManager.getString(StringResourceIds.yearsInTeam),
            abbreviation = "${resourceManager.getString(StringResourceIds.yearsInTeamShort)}:"
        )
        items += PlayerFooterItemUIModel(
            name = resourceManager.getString(StringResourceIds.trophies),
            abbreviation = "${resourceManager.getString(StringResourceIds.trophiesShort)}:"
        )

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

        // The fixed id and BOTTOM order type close the table that starts with the first position
        // header.
        return SquadTableFooterUIModel(
            id = "line_up_footer_item_id",
            items = items,
            tableItemOrderType = TableItemOrderType.BOTTOM
        )
    }

    /**
     * Builds one header per position group. Only the first group (index 0) is TOP, and every later
     * group is MIDDLE.
     */
    private fun buildPositionHeader(
        position: PlayersPosition?,
        index: Int,
        state: SquadLineUpScreenState
    ): SquadTableHeaderUIModel {
        val title = commonSquadUIMapper.positionTitle(position)
        // Clubs key on the season title and other team types on the year title. If the title is
        // null, the string template writes "null" into the id.
        val idFormat = if (state.teamType == TeamType.CLUB) {
            state.seasonSelectorTitle
        } else {
            state.yearSelectorTitle
        }

        return SquadTableHeaderUIModel(
            id = "line_up_players_header_item_id $title $idFormat",
            positionName = title,
            items = buildStatHeaders(),
            tableItemOrderType = if (index == 0) TableItemOrderType.TOP else TableItemOrderType.MIDDLE
        )
    }

    private fun buildPlayerItems(
        state: SquadLineUpScreenState,
        players: List<LineUpPlayer>
    ): List<SquadPlayer> {
        // The stat name is first and last name, and the tag name is just the nickname.
        // pickPlayerName chooses between them.
        return players.map { player ->
            val (firstName, lastName) = commonSquadUIMapper.pickPlayerName(
                nameFromStat = PlayerName(firstName = player.firstName, lastName = player.lastName),
                nameFromTag = PlayerName(firstName = player.nickname)
            )
            // Status icon 1 depends on the player's club-flag setting and the team type. Icon 2
            // depends on the active season, a non-empty clubFlag and the team type.
            val clubsFlagEnabled = commonSquadUIMapper.isClubFlagEnabled(player.clubFlagEnabled, state.teamType)
            val clubsFlagVisible = commonSquadUIMapper.isClubFlagVisible(
                state.seasonActive, !player.clubFlag.isNullOrEmpty(), state.teamType
            )
            // Icon 3 appears only when a note is present and non-empty.
            val isNoteAvailable = player.note.isNullOrEmpty().not()

            // The player id plus the selected season or year title keeps ids unique per selection.
            val id = if (state.teamType == TeamType.CLUB) {
                "line_up_player_item_id ${player.playerId} ${state.seasonSelectorTitle}"
            } else {
                "line_up_player_item_id ${player.playerId} ${state.yearSelectorTitle}"
            }

            // Empty name parts are dropped before joining, so ("", "Silva") becomes "Silva" rather
            // than " Silva". Every player row is MIDDLE, between its header and the footer.
            SquadPlayer(
                id = id,
                playerId = player.playerId,
                name = listOf(firstName, lastName).filter { it.isNotEmpty() }.joinToString(" "),
                image = player.image,
                jerseyNumber = player.jerseyNumber,
                items = buildPlayerStats(
                    player = player,
                    selectedSeasonEndDate = state.selectedSeasonEndDate,
                    isSeasonActive = state.seasonActive
                ),
                tableItemOrderType = TableItemOrderType.MIDDLE,
                // A national team's players show their country flags.
                nationalities = commonSquadUIMapper.mapCountries(player.nationalities),
                showNationalities = state.seasonActive
                    && state.teamType == TeamType.NATIONAL_TEAM
                    && player.countryCode.isNotEmpty(),
                firstLine = player.description.orEmpty(),
                showFirstStatusIcon = clubsFlagEnabled,
                showSecondStatusIcon = clubsFlagVisible,
                showThirdStatusIcon = isNoteAvailable,
                showFourthStatusIcon = state.seasonActive && player.isCaptain,
            )
        }
    }

    /**
     * Only entries whose role is exactly "player" enter the table. Sorting before groupBy matters
     * because groupBy keeps first-appearance order. For example, forward, goalkeeper, defender
     * sorts to goalkeeper, defender, forward, giving three groups with the goalkeeper header as
     * TOP.
     */
    private fun buildLineUpItems(state: SquadLineUpScreenState): List<Any> {
        val players = state.data?.players?.filter { it.role == ROLE_PLAYER }
        val items = mutableListOf<Any>()

        players
            ?.sortedBy { player -> positions.indexOf(player.position) }
            ?.groupBy { player -> player.position }
            ?.entries
            ?.forEachIndexed { index, entry ->
                val position = entry.key
                // Players within a group keep their input order, because sortedBy is stable.
                val positionPlayers = entry.value

                items += buildPositionHeader(position, index, state)
                items.addAll(buildPlayerItems(state, positionPlayers))
            }

        // The footer is added even when players is null or empty, so the table then shows the
        // legend only.
        items += buildFooterItem(state.teamType)

        return items
    }

    /**
     * Turns the filtered entries into staff cards. Any entry whose role is not one of the three
     * known strings, or whose formatted name is empty, is dropped. A null list yields a
     * SquadStaffUIModel with no staff, not a missing item.
     */
    private fun buildStaffItems(
        staff: List<LineUpPlayer>?,
        isSeasonActive: Boolean,
        selectedSeasonEndDate: String?
    ): SquadStaffUIModel {
        val staffItems = staff?.mapNotNull { player ->
            val role = when (player.role) {
                // A selected player passed in from buildSquadItems shows up here labelled with the
                // player role string.
                ROLE_PLAYER -> resourceManager.getString(StringResourceIds.player)
                ROLE_ASSISTANT_COACH -> resourceManager.getString(StringResourceIds.assistantCoach)
                ROLE_COACH -> resourceManager.getString(StringResourceIds.coach)
                else -> ""
            }

            val name = personNameUIMapper.formatPlayerName(
                nameFromStat = PlayerName(firstName = player.firstName, lastName = player.lastName),
                nameFromTag = PlayerName(nickname = player.nickname)
            )

            // The role is checked after the name is formatted, and both must be non-empty for the
            // entry to be kept.
            if (role.isEmpty() || name.isEmpty()) return@mapNotNull null

            // Unlike the table cells, a missing age stays an empty string instead of "-".
            val age = commonSquadUIMapper.formatDateOfBirth(
                isAge = isSeasonActive,
                dateUntil = selectedSeasonEndDate,
                dateOfBirth = player.birthDate.orEmpty()
            ).orEmpty()

            StaffUIModel(
                id = player.playerId,
                name = name,
                image = player.image,
                role = role,
                age = age,
                jerseyNumber = player.jerseyNumber,
                nationalities = player.nationalities?.map { it.flagUrl }.orEmpty()
            )
        }.orEmpty()

        return SquadStaffUIModel(staff = staffItems)
    }

    /**
     * The title is the selected year, or else the first year's name. If both are absent or empty,
     * null is returned and no selector is shown. Each option carries the year name and its date as
     * endDate.
     */
    private fun buildYearSelector(
        years: List<SeasonYearModel>?,
        selectedYearTitle: String?
    ): YearDropDownSelectorUIModel? {
        val targetYearTitle = (selectedYearTitle ?: years?.firstOrNull()?.name).orEmpty()
        if (targetYearTitle.isEmpty()) return null
        return YearDropDownSelectorUIModel(
            selector = SelectorUIModel(
                id = "squad_line_up_year_selector_item_id $targetYearTitle",
                title = targetYearTitle,
                items = years?.map { year ->
                    SelectorItemUIModel(
                        title = year.name,
                        payload = YearUIModel(year = year.name, endDate = year.date)
                    )
                }.orEmpty()
            )
        )
    }

    /**
     * Works like buildYearSelector but for club seasons. Each option carries the season's name,
     * start date and end date.
     */
    private fun buildSeasonSelector(
        seasons: List<SeasonDataModel>?,
        selectedSeasonTitle: String?
    ): SeasonDropDownSelectorUIModel? {
        val targetSeasonTitle = (selectedSeasonTitle ?: seasons?.firstOrNull()?.name).orEmpty()
        if (targetSeasonTitle.isEmpty()) return null
        return SeasonDropDownSelectorUIModel(
            selector = SelectorUIModel(
                id = "squad_season_selector_item_id $targetSeasonTitle",
                title = targetSeasonTitle,
                items = seasons?.map { season ->
                    SelectorItemUIModel(
                        title = season.name,
                        payload = SeasonUIModel(name = season.name, startDate = season.startDate, endDate = season.endDate)
                    )
                }.orEmpty()
            )
        )
    }

    /**
     * The selector type follows the teamType argument. The player table ids, flags and footer
     * follow state.teamType instead.
     */
    fun buildSquadItems(
        state: SquadLineUpScreenState,
        selectedButton: SquadButtonType,
        teamType: TeamType,
        headerAds: HeaderAdsBannerUIModel?
    ): List<Any> {
        val squadItems = mutableListOf<Any>()

        // Item sizes are in dp: 8 above the buttons and 16 below them.
        squadItems += VerticalSpaceUIModel(id = "top_space_squad_line_up_vertical_item_id", sizeDp = 8)

        headerAds?.let { item ->
            squadItems += item
        }

        // buildSquadButtons is resolved in the scope of commonSquadUIMapper.
        squadItems += with(commonSquadUIMapper) { buildSquadButtons(selectedButton = selectedButton) }

        squadItems += VerticalSpaceUIModel(
            id = "squad_line_up_buttons_bottom_vertical_space_item_id", sizeDp = 16
        )

        // Staff members, plus the selected player while the season is active
        val filteredPlayers = state.data?.players?.filter { player ->
            if (state.seasonActive) {
                // The smart cast on state.data relies on the safe call above having passed. While
                // the season is active, the selected player is kept even though its role is
                // "player", so it also appears in the staff block.
                player.playerId == state.data.selectedPlayerId || player.role != ROLE_PLAYER
            } else {
                player.role != ROLE_PLAYER
            }
        }

        // Clubs get the season selector and every other team type gets the year selector. A null
        // builder result adds nothing.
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

        // The nullable popularLineup is passed straight to mapLineup, and only a non-empty result
        // adds the block below.
        val lineup = state.popularLineup.let { lineup ->
            teamPopularLineupUIMapper.mapLineup(lineup)
        }

        // The two numbered titles are 1 of 2 ("starting lineup") and 2 of 2 ("whole team"). They
        // wrap the lineup and its legend, and the second title introduces the full table. Both ids
        // embed the lineup's tournament id.
        if (lineup.isNotEmpty()) {
            squadItems += NumberedTitleUIModel(
                id = "squad_table_starting_lineup_item_id ${state.popularLineup?.tournamentId}",
                count = 2,
                index = 1,
                title = resourceManager.getString(StringResourceIds.startingLineup)
            )
            squadItems.addAll(lineup)

            squadItems += TeamPopularLineupLegendUIModel(
                id = "squad_line_up_popular_lineup_legend_item_id",
            )

            squadItems += NumberedTitleUIModel(
                id = "squad_table_whole_team_lineup_item_id ${state.popularLineup?.tournamentId}",
                count = 2,
                index = 2,
                title = resourceManager.getString(StringResourceIds.wholeTeam)
            )
        }

        // The position table always follows the selector and optional lineup, ending with its
        // footer.
        squadItems.addAll(buildLineUpItems(state))

        // The staff block comes after the table and is always added, even when it has no entries.
        squadItems += buildStaffItems(
            staff = filteredPlayers,
            isSeasonActive = state.seasonActive,
            selectedSeasonEndDate = state.selectedSeasonEndDate
        )

        // Loaned-out players are shown only for an active season. Otherwise the list ends with the
        // staff block.
        if (state.seasonActive.not()) return squadItems
        // Null loan groups are dropped and the rest are flattened into one list. Because of the
        // early return, showBirthDate is always true here, and the season end date serves as the
        // reference day.
        val loanedPlayers = squadLoanPlayersUIMapper.toUIItems(
            players = state.loanPlayers?.filterNotNull()?.flatMap { it.players },
            showBirthDate = state.seasonActive,
            todayRaw = state.selectedSeasonEndDate.orEmpty()
        )
        // The spacer and title are added only when at least one loaned player item exists.
        if (loanedPlayers.isNotEmpty()) {
            squadItems += VerticalSpaceUIModel(id = "squad_line_up_vertical_item_id", sizeDp = 16)
            squadItems += TagTitleWithBackgroundUIModel(
                id = "squad_table_loaned_out_players_title",
                title = resourceManager.getString(StringResourceIds.loanedOutPlayers)
            )
            squadItems.addAll(loanedPlayers)
        }

        return squadItems
    }

    /**
     * Roles are matched by exact, case-sensitive string equality against these values.
     */
    private companion object {
        const val ROLE_PLAYER = "player"
        const val ROLE_COACH = "coach"
        const val ROLE_ASSISTANT_COACH = "assistant coach"
    }
}
