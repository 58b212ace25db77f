/*
 * Turns a team's loaned players into the rows of a squad table: a header for each position group,
 * that group's players, and a closing legend footer. toUIItems sorts the players by the fixed
 * position order, groups them, and for each group emits a header from createPositionHeader and
 * rows from createPlayerItems. The header columns and the row cells line up because both list age,
 * weight, height, time in team and trophies in the same order. Name picking, date formatting,
 * position titles and country mapping go to CommonSquadUIMapper, and every label is read through
 * ResourceManager.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.mapper

import com.valvorix.common.common_models.domain.extensions.toText
import com.valvorix.common.common_models.domain.line_up.LineUpPlayer
import com.valvorix.common.common_models.domain.line_up.PlayerName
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

class LoanedPlayersUIMapper(
    private val resourceManager: ResourceManager,
    private val commonSquadUIMapper: CommonSquadUIMapper,
) {

    /**
     * Returns headers, rows and the footer in one List<Any> because they are different model
     * types. A null or empty players list gives an empty list and no footer. Example: [FORWARD A,
     * GOALKEEPER B, FORWARD C] gives a goalkeeper header (TOP), then B, then a forward header
     * (MIDDLE), then A and C, then the footer.
     */
    fun toUIItems(
        players: List<LineUpPlayer>?,
        showBirthDate: Boolean,
        todayRaw: String,
    ): List<Any> {
        val items = mutableListOf<Any>()

        // A position missing from positions, null included, has index -1 and so sorts before
        // goalkeepers. sortedWith is stable, so players of one position keep their input order.
        // groupBy keeps keys in the order it first sees them, so the groups follow the sorted
        // order and the first group gets index 0.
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
                    items.addAll(
                        createPlayerItems(
                            players = positionGroup.value,
                            showBirthDate = showBirthDate,
                            todayRaw = todayRaw,
                        )
                    )
                }
        }
        // The footer is added only when at least one group produced a header, so an empty table
        // gets no legend.
        if (items.isNotEmpty()) {
            items += createLoanPlayersFooter()
        }
        return items
    }

    /**
     * These are the header labels. Their order and payloads must match createPlayerStatCells so
     * that each value sits under its own column. A new list with freshly read strings is built for
     * every header.
     */
    private fun createStatColumns(): List<SquadStatItem> {
        return listOf(
            SquadStatItem(
                title = resourceManager.getString(StringResourceIds.ageAbbreviation),
                textColor = ColorIds.statHeader,
                payload = PlayersStatType.AGE,
            ),
            SquadStatItem(
                title = resourceManager.getString(StringResourceIds.weightAbbreviation),
                textColor = ColorIds.statHeader,
                payload = PlayersStatType.WEIGHT,
            ),
            SquadStatItem(
                title = resourceManager.getString(StringResourceIds.heightAbbreviation),
                textColor = ColorIds.statHeader,
                payload = PlayersStatType.HEIGHT,
            ),
            SquadStatItem(
                title = resourceManager.getString(StringResourceIds.timeInTeamAbbreviation),
                textColor = ColorIds.statHeader,
                payload = PlayersStatType.TIME_IN_TEAM_IN_YEARS,
            ),
            SquadStatItem(
                title = resourceManager.getString(StringResourceIds.trophiesAbbreviation),
                textColor = ColorIds.statHeader,
                payload = PlayersStatType.TROPHIES,
            ),
        )
    }

    /**
     * The id embeds the position title, so two groups get distinct ids only if positionTitle gives
     * them distinct titles. Only the group at index 0 is marked TOP and later headers are MIDDLE;
     * the footer supplies the BOTTOM end.
     */
    private fun createPositionHeader(
        position: PlayersPosition?,
        index: Int,
    ): LoanedPlayersTableHeaderUIModel {
        val title = commonSquadUIMapper.positionTitle(position)
        return LoanedPlayersTableHeaderUIModel(
            SquadTableHeaderUIModel(
                id = "loan_players_header_item_id $title",
                positionName = title,
                items = createStatColumns(),
                tableItemOrderType = if (index == 0) {
                    TableItemOrderType.TOP
                } else {
                    TableItemOrderType.MIDDLE
                },
            ),
        )
    }

    /**
     * Builds the five value cells in the header's column order. Any missing value shows as "-": a
     * null or empty formatted date, or a null weight, height, time in team or trophies. Only the
     * trophies cell carries the player's id as itemId.
     */
    private fun createPlayerStatCells(
        player: LineUpPlayer,
        todayRaw: String,
        showBirthDate: Boolean,
    ): List<SquadStatItem> {
        // showBirthDate is passed as isAge, so this single cell shows whichever form
        // formatDateOfBirth returns for that flag. A null birth date is sent as an empty string.
        val age = commonSquadUIMapper.formatDateOfBirth(
            isAge = showBirthDate,
            dateUntil = todayRaw,
            dateOfBirth = player.dateOfBirth.orEmpty(),
        ).orEmpty().let { value -> if (value.isEmpty()) "-" else value }
        val weight = player.weight?.toText() ?: "-"
        val height = player.height?.toText() ?: "-"
        val timeInTeamInYears = player.timeInTeamInYears?.toString() ?: "-"
        val trophies = player.trophies?.toText() ?: "-"

        return listOf(
            SquadStatItem(
                title = age,
                textColor = ColorIds.statValue,
                payload = PlayersStatType.AGE,
            ),
            SquadStatItem(
                title = weight,
                textColor = ColorIds.statValue,
                payload = PlayersStatType.WEIGHT,
            ),
            SquadStatItem(
                title = height,
                textColor = ColorIds.statValue,
                payload = PlayersStatType.HEIGHT,
            ),
            SquadStatItem(
                title = timeInTeamInYears,
                textColor = ColorIds.statValue,
                payload = PlayersStatType.TIME_IN_TEAM_IN_YEARS,
            ),
            SquadStatItem(
                title = trophies,
                textColor = ColorIds.statValue,
                payload = PlayersStatType.TROPHIES,
                itemId = player.id,
            ),
        )
    }

    private fun createPlayerItems(
        players: List<LineUpPlayer>,
        showBirthDate: Boolean,
        todayRaw: String,
    ): List<LoanedPlayersTableItemUIModel> {
        // The nickname is offered to pickPlayerName as an alternative first name. The chosen parts
        // are joined with empty ones skipped: ("Ana", "Silva") gives "Ana Silva" and ("", "Silva")
        // gives "Silva".
        return players.map { player ->
            val (firstName, lastName) = commonSquadUIMapper.pickPlayerName(
                nameFromStat = PlayerName(firstName = player.firstName, lastName = player.lastName),
                nameFromTag = PlayerName(firstName = player.nickname),
            )
            // Every player row is marked MIDDLE. The fourth status icon shows only when
            // showBirthDate is true and the player is flagged on loan. A null description becomes
            // an empty first line.
            LoanedPlayersTableItemUIModel(
                SquadPlayer(
                    id = "loan_players_item_id ${player.id}",
                    playerId = player.playerId,
                    name = listOf(firstName, lastName).filter { it.isNotEmpty() }.joinToString(" "),
                    image = player.imageUrl,
                    jerseyNumber = player.number,
                    items = createPlayerStatCells(
                        player = player,
                        todayRaw = todayRaw,
                        showBirthDate = showBirthDate,
                    ),
                    tableItemOrderType = TableItemOrderType.MIDDLE,
                    nationalities = commonSquadUIMapper.mapCountries(player.nationalities),
                    firstLine = player.description.orEmpty(),
                    showFourthStatusIcon = showBirthDate && player.isOnLoan,
                ),
            )
        }
    }

    /**
     * The legend below the table pairs the abbreviations for age, time in team and trophies, each
     * followed by a colon, with their full descriptions. A last entry pairs the legend icon with
     * its text and has no abbreviation. It is marked BOTTOM with a bottom-rounded background to
     * close the table that the TOP header opened.
     */
    private fun createLoanPlayersFooter(): SquadTableFooterUIModel {
        return SquadTableFooterUIModel(
            id = "loan_players_footer_item_id",
            items = mutableListOf<PlayerFooterItemUIModel>().also { footerStatItems ->
                footerStatItems.add(
                    element = PlayerFooterItemUIModel(
                        abbreviation = resourceManager.getString(StringResourceIds.ageAbbreviation) + ":",
                        name = resourceManager.getString(StringResourceIds.ageDescription),
                    ),
                )
                footerStatItems.add(
                    element = PlayerFooterItemUIModel(
                        abbreviation = resourceManager.getString(StringResourceIds.timeInTeamAbbreviation) + ":",
                        name = resourceManager.getString(StringResourceIds.timeInTeamDescription),
                    ),
                )
                footerStatItems.add(
                    element = PlayerFooterItemUIModel(
                        abbreviation = resourceManager.getString(StringResourceIds.trophiesAbbreviation) + ":",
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
            tableItemOrderType = TableItemOrderType.BOTTOM,
            backgroundMainType = BackgroundMainType.BOTTOM_ROUNDED,
        )
    }

    /**
     * This is the display order of the position groups, and each position's index here is the sort
     * key in toUIItems. It is set during construction, before any public method can run, even
     * though it is declared last.
     */
    private val positions = listOf(
        PlayersPosition.GOALKEEPER,
        PlayersPosition.DEFENDER,
        PlayersPosition.MIDFIELDER,
        PlayersPosition.FORWARD,
    )
}
