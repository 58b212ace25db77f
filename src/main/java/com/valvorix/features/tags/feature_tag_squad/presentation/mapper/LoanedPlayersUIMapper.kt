package com.valvorix.features.tags.feature_tag_squad.presentation.mapper

import com.valvorix.common.common_models.domain.extensions.toText
import com.valvorix.common.common_models.domain.line_up.LineUpPlayer
import com.valvorix.common.common_models.domain.line_up.TableItemOrderType
import com.valvorix.common.common_models.domain.match.PlayersPosition
import com.valvorix.common.common_resources.ColorIds
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundType
import com.valvorix.common.common_ui.presentation.ui_model.squad.PlayerFooterItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.squad.SquadPlayer
import com.valvorix.common.common_ui.presentation.ui_model.squad.SquadStatItem
import com.valvorix.common.common_ui.presentation.ui_model.squad.SquadTableFooterUIModel
import com.valvorix.common.common_ui.presentation.ui_model.squad.SquadTableHeaderUIModel
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.features.tags.feature_tag_squad.presentation.models.LoanedPlayersTableHeaderUIModel
import com.valvorix.features.tags.feature_tag_squad.presentation.models.LoanedPlayersTableItemUIModel
import com.valvorix.features.tags.feature_tag_squad.presentation.models.PlayersStatType

/**
 * Builds the flat row list for the loaned players table: one header per position followed by that
 * position's player rows, then a single footer at the end.
 */
internal class LoanedPlayersUIMapper(
    private val resourceManager: ResourceManager,
    private val commonSquadUIMapper: CommonSquadUIMapper,
) {

    /**
     * A null or empty player list gives an empty result with no footer. The result mixes header,
     * row and footer models, hence List<Any>.
     */
    fun toUIItems(
        players: List<LineUpPlayer>?,
        showBirthDate: Boolean,
        todayRaw: String,
    ): List<Any> {
        val items = mutableListOf<Any>()

        // A position missing from `positions` has index -1 and sorts before goalkeepers. The sort
        // is stable, so players in one position keep their input order. groupBy keeps keys in
        // first-seen order, so groups follow the sorted order.
        players?.let {
            // Players are grouped by position, ordered as in `positions`
            it
                .sortedWith { t1, t2 -> positions.indexOf(t1.position).compareTo(positions.indexOf(t2.position)) }
                .groupBy { it.position }
                .onEachIndexed { index, positionGroup ->
                    items += createPositionHeader(
                        position = positionGroup.key,
                        index = index,
                    )
                    items += createPlayerItems(
                        players = positionGroup.value,
                        showBirthDate = showBirthDate,
                        todayRaw = todayRaw,
                    )
                }
        }
        // The footer is only added once at least one header exists, so an empty table shows
        // nothing at all.
        if (items.isNotEmpty()) {
            items += createLoanPlayersFooter()
        }
        return items
    }

    /**
     * The column order here (age, weight, height, time in team, trophies) must match
     * createPlayerStatCells, or the values end up under the wrong headers. A new list is built for
     * every header.
     */
    private fun createStatColumns(): List<SquadStatItem> {
        return listOf(
            SquadStatItem(
                title = resourceManager.getString(StringResourceIds.ageAbbreviation),
                color = ColorIds.statHeader,
                type = PlayersStatType.AGE,
            ),
            SquadStatItem(
                title = resourceManager.getString(StringResourceIds.weightAbbreviation),
                color = ColorIds.statHeader,
                type = PlayersStatType.WEIGHT,
            ),
            SquadStatItem(
                title = resourceManager.getString(StringResourceIds.heightAbbreviation),
                color = ColorIds.statHeader,
                type = PlayersStatType.HEIGHT,
            ),
            SquadStatItem(
                title = resourceManager.getString(StringResourceIds.timeInTeamAbbreviation),
                color = ColorIds.statHeader,
                type = PlayersStatType.TIME_IN_TEAM_IN_YEARS,
            ),
            SquadStatItem(
                title = resourceManager.getString(StringResourceIds.trophiesAbbreviation),
                color = ColorIds.statHeader,
                type = PlayersStatType.TROPHIES,
            ),
        )
    }

    /**
     * The header id is built from the position title, so it depends on what positionTitle returns.
     * Only the first group is marked TOP; every later header is MIDDLE.
     */
    private fun createPositionHeader(
        position: PlayersPosition,
        index: Int,
    ): LoanedPlayersTableHeaderUIModel {
        val title = commonSquadUIMapper.positionTitle(position)
        return LoanedPlayersTableHeaderUIModel(
            SquadTableHeaderUIModel(
                id = "loan_players_header_item_id $title",
                title = title,
                headerStatItems = createStatColumns(),
                orderType = if (index == 0) {
                    TableItemOrderType.TOP
                } else {
                    TableItemOrderType.MIDDLE
                },
            ),
        )
    }

    /**
     * Each missing value is shown as "-". For example, a player with no weight gets "-" in the
     * WEIGHT column.
     */
    private fun createPlayerStatCells(
        player: LineUpPlayer,
        todayRaw: String,
        showBirthDate: Boolean,
    ): List<SquadStatItem> {
        // A null or empty formatted date both fall back to "-".
        val age = commonSquadUIMapper.formatDateOfBirth(
            showBirthDate = showBirthDate,
            todayRaw = todayRaw,
            dateOfBirth = player.dateOfBirth,
        ).orEmpty().let { value -> if (value.isEmpty()) "-" else value }
        val weight = player.weight?.toText() ?: "-"
        val height = player.height?.toText() ?: "-"
        // This value uses toString rather than toText, unlike the other numeric cells.
        val timeInTeamInYears = player.timeInTeamInYears?.toString() ?: "-"
        val trophies = player.trophies?.toText() ?: "-"

        return listOf(
            SquadStatItem(
                title = age,
                color = ColorIds.statValue,
                type = PlayersStatType.AGE,
            ),
            SquadStatItem(
                title = weight,
                color = ColorIds.statValue,
                type = PlayersStatType.WEIGHT,
            ),
            SquadStatItem(
                title = height,
                color = ColorIds.statValue,
                type = PlayersStatType.HEIGHT,
            ),
            SquadStatItem(
                title = timeInTeamInYears,
                color = ColorIds.statValue,
                type = PlayersStatType.TIME_IN_TEAM_IN_YEARS,
            ),
            SquadStatItem(
                id = player.id,
                title = trophies,
                color = ColorIds.statValue,
                type = PlayersStatType.TROPHIES,
            ),
        )
    }

    /**
     * Row ids are "loan_players_item_id " plus the player id. Two players with the same id in the
     * input would produce rows with the same id.
     */
    private fun createPlayerItems(
        players: List<LineUpPlayer>,
        showBirthDate: Boolean,
        todayRaw: String,
    ): List<LoanedPlayersTableItemUIModel> {
        return players.map { player ->
            val (firstName, lastName) = commonSquadUIMapper.pickPlayerName(
                firstName = player.firstName,
                lastName = player.lastName,
            )
            LoanedPlayersTableItemUIModel(
                SquadPlayer(
                    id = "loan_players_item_id ${player.id}",
                    firstName = firstName,
                    lastName = lastName,
                    number = player.number,
                    isCaptain = false,
                    isInjured = false,
                    isSuspended = false,
                    commandRole = "",
                    height = player.height?.let { it.toString() }.orEmpty(),
                    weight = player.weight?.let { it.toString() }.orEmpty(),
                    isOnLoan = showBirthDate && player.isOnLoan,
                    icon = player.imageUrl,
                    stats = createPlayerStatCells(
                        player = player,
                        todayRaw = todayRaw,
                        showBirthDate = showBirthDate,
                    ),
                    countriesItems = commonSquadUIMapper.mapCountries(player.countries),
                    itemBackgroundType = BackgroundType.MIDDLE,
                    isSelected = false,
                    isClickable = true,
                    hasTopSeparator = lastName.isNotEmpty(),
                    orderType = TableItemOrderType.MIDDLE,
                    isPlayer = !player.description.isNullOrEmpty(),
                    playerBirthDate = player.description.orEmpty(),
                    playerId = player.id,
                ),
            )
        }
    }

    /**
     * The footer is a legend for age, time in team and trophies, each abbreviation followed by
     * ":", plus one icon entry with no description. Weight and height get no entry. It uses a
     * fixed id and always closes the table with BOTTOM order and a rounded bottom.
     */
    private fun createLoanPlayersFooter(): SquadTableFooterUIModel {
        return SquadTableFooterUIModel(
            id = "loan_players_footer_item_id",
            footerStatItems = mutableListOf<PlayerFooterItemUIModel>().also { footerStatItems ->
                footerStatItems.add(
                    element = PlayerFooterItemUIModel(
                        description = resourceManager.getString(StringResourceIds.ageAbbreviation) + ":",
                        name = resourceManager.getString(StringResourceIds.ageDescription),
                    ),
                )
                footerStatItems.add(
                    element = PlayerFooterItemUIModel(
                        description = resourceManager.getString(StringResourceIds.timeInTeamAbbreviation) + ":",
                        name = resourceManager.getString(StringResourceIds.timeInTeamDescription),
                    ),
                )
                footerStatItems.add(
                    element = PlayerFooterItemUIModel(
                        description = resourceManager.getString(StringResourceIds.trophiesAbbreviation) + ":",
                        name = resourceManager.getString(StringResourceIds.trophiesDescription),
                    ),
                )
                footerStatItems.add(
                    element = PlayerFooterItemUIModel(
                        name = resourceManager.getString(StringResourceIds.iconLegendDescription),
                        icon = DrawableIds.legendIcon,
                    ),
                )
            },
            orderType = TableItemOrderType.BOTTOM,
            backgroundMainType = BackgroundMainType.BOTTOM_ROUNDED,
        )
    }

    /**
     * This order decides the order of the position groups. It is a property initialised at
     * construction and is only read later, when the methods run.
     */
    private val positions = listOf(
        PlayersPosition.GOALKEEPER,
        PlayersPosition.DEFENDER,
        PlayersPosition.MIDFIELDER,
        PlayersPosition.FORWARD,
    )
}
