/*
 * Turns the squad statistics screen state into the flat, ordered list of UI models that the screen
 * renders: spacing, an optional ad banner, squad buttons, season and tournament selectors, a rank
 * stats block, and separate field-player and goalkeeper tables closed by a legend footer.
 * buildStatisticsItems drives the flow and hands the player tables to buildPlayersSection, which
 * splits entries with role "player" into field players and goalkeepers. Each table is a header row
 * followed by mapped, optionally sorted player rows. A StatsVisibility computed per group decides
 * which optional columns exist, and the header builder and the cell builder must apply the same
 * flags in the same order. Sorting reads each row's numeric value back out of its cells through
 * the PlayersStatType payload.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.mapper

import com.valvorix.common.common_models.domain.TeamType
import com.valvorix.common.common_models.domain.line_up.LineUpPlayer
import com.valvorix.common.common_models.domain.line_up.PlayerName
import com.valvorix.common.common_models.domain.season.SeasonTournament
import com.valvorix.common.common_models.domain.line_up.LineUpPlayerStats
import com.valvorix.common.common_models.domain.line_up.TableItemOrderType
import com.valvorix.common.common_models.domain.match.PlayersPosition
import com.valvorix.common.common_models.domain.season.SeasonDataModel
import com.valvorix.common.common_resources.ColorIds
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.mapper.rank_stats.RankStatsGroupMapper
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundType
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.HeaderAdsBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.squad.PlayerFooterItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.squad.SquadPlayer
import com.valvorix.common.common_ui.presentation.ui_model.squad.SquadStatItem
import com.valvorix.common.common_ui.presentation.ui_model.squad.SquadTableFooterUIModel
import com.valvorix.common.common_ui.presentation.ui_model.squad.SquadTableHeaderUIModel
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.features.tags.feature_tag_squad.presentation.models.EmptySquadItem
import com.valvorix.features.tags.feature_tag_squad.presentation.models.GoalkeepersTableHeaderUIModel
import com.valvorix.features.tags.feature_tag_squad.presentation.models.GoalkeepersTableUIModel
import com.valvorix.features.tags.feature_tag_squad.presentation.models.PlayersStatType
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.PlayersSortState
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadButtonType
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadStatisticScreenState

/**
 * Flags for the four optional stat columns, produced by computeStatColumns and passed unchanged to
 * the header, cell and footer builders so all three agree on which columns exist. hasAssists only
 * turns on for a non-null, non-zero value, so a group whose assists are all 0 hides that column.
 * The other three flags turn on for any non-null value, including 0.
 */
private data class StatsVisibility(
    val hasDuels: Boolean,
    val hasAssists: Boolean,
    val hasCreated: Boolean,
    val hasSaves: Boolean,
)

/**
 * Holds no state beyond its three injected collaborators, so each call derives its items only from
 * the arguments and those collaborators.
 */
class SquadStatisticsUIMapper(
    private val resourceManager: ResourceManager,
    private val rankStatsUIMapper: RankStatsGroupMapper,
    private val commonSquadUIMapper: CommonSquadUIMapper,
) {
    /**
     * Returns a List<Any> whose element order is the on-screen order. The fixed top part is
     * emitted before the method branches on state.data: the 8dp space, the banner if given, the
     * squad buttons and the 16dp space. Because of this, the buttons also appear on the empty
     * screen.
     */
    fun buildStatisticsItems(
        state: SquadStatisticScreenState,
        selectedButton: SquadButtonType,
        teamType: TeamType,
        headerAdUIModel: HeaderAdsBannerUIModel?,
    ): List<Any> {
        val items = mutableListOf<Any>()
        items.add(
            VerticalSpaceUIModel(
                id = "top_space_squad_statistics_vertical_item_id",
                sizeDp = 8,
            ),
        )
        // A null banner adds nothing, and no placeholder slot is reserved for it.
        headerAdUIModel?.let { items.add(it) }
        items.add(
            commonSquadUIMapper.buildSquadButtons(
                selectedButton = selectedButton,
            ),
        )
        items.add(
            VerticalSpaceUIModel(
                id = "squad_statistics_buttons_bottom_vertical_space_item_id",
                sizeDp = 16,
            ),
        )


        // Without squad data the list ends with a single EmptySquadItem after the buttons, and the
        // selectors, rank stats and tables are all skipped.
        if (state.data == null) {
            items.add(EmptySquadItem.INSTANCE)
            return items
        }
        // The tournaments of the selected season feed the tournament selector. findSeasonPlayers
        // falls back to the first season when no season name equals the selected title.
        val seasonPlayers = state.seasons.findSeasonPlayers(state.seasonSelectorTitle)
        // The rank stats block is optional: a null result from the rank mapper adds nothing
        // further down.
        val rankStats =
            rankStatsUIMapper.mapPlayerStatsBlock(
                statsData = state.topPlayersStatsData,
                onlyRank = false,
            )
        // Players are built here but added last, after the selectors and rank stats. Only the add
        // calls below decide the on-screen order.
        val players = buildPlayersSection(state)
        val seasonSelector =
            commonSquadUIMapper.buildSeasonSelector(
                seasons = state.seasons,
                seasonSelectorTitle = state.seasonSelectorTitle,
                tournamentSelectorTitle = state.tournamentSelectorTitle,
                teamType = teamType,
            )
        // Either selector may be null and is then left out without leaving a gap. The season
        // selector always comes before the tournament selector.
        seasonSelector?.let { items.add(it) }
        val tournamentSelector =
            commonSquadUIMapper.buildTournamentSelector(
                tournaments = seasonPlayers,
                tournamentSelectorTitle = state.tournamentSelectorTitle,
            )
        tournamentSelector?.let { items.add(it) }

        rankStats?.let { items.add(it) }
        // Data can be present yet yield no rows, for example when no entry has role "player".
        // buildPlayersSection then returns an empty list, and the empty placeholder takes the
        // place of both tables and the footer.
        if (players.isEmpty()) {
            items.add(EmptySquadItem.INSTANCE)
        } else {
            items.addAll(players)
        }
        return items
    }

    /**
     * Picks the season whose name equals seasonName, otherwise the first season. The Elvis applies
     * to the whole chain, so a matching season whose tournaments is null also falls back to the
     * first season's tournaments. A null or empty season list yields null.
     */
    private fun List<SeasonDataModel>?.findSeasonPlayers(seasonName: String?): List<SeasonTournament>? =
        this
            ?.find { it.name == seasonName }
            ?.tournaments
            ?: this?.firstOrNull()?.tournaments

    /**
     * Builds the field table, then the goalkeeper table, then one shared footer. Entries whose
     * role is not "player" never reach a table.
     */
    private fun buildPlayersSection(state: SquadStatisticScreenState): List<Any> {
        val items = mutableListOf<Any>()
        val playerItems =
            state.data
                ?.players
                ?.filter { it.role == "player" }
                .orEmpty()

        // outerVisibility spans both groups and is used only for the footer, while each table gets
        // flags from its own group. For example, if only a goalkeeper has saves, the saves column
        // appears only in the goalkeeper table, but the saves legend entry is still listed in the
        // footer.
        val outerVisibility = playerItems.computeStatColumns()
        // Every position other than GOALKEEPER goes into the field-player group, so the two lists
        // together contain each filtered entry exactly once.
        val goalkeepers =
            playerItems.filter { it.position == PlayersPosition.GOALKEEPER }
        val fieldPlayers =
            playerItems.filter { it.position != PlayersPosition.GOALKEEPER }

        // Field players come first. When both groups exist, the field header is the top of the
        // table and the goalkeeper header switches to MIDDLE in buildGoalkeeperHeader. An empty
        // group produces no header at all.
        if (fieldPlayers.isNotEmpty()) {
            items.addAll(
                buildFieldPlayerSection(
                    state = state,
                    fieldPlayers = fieldPlayers,
                    visibility = fieldPlayers.computeStatColumns(),
                ),
            )
        }
        if (goalkeepers.isNotEmpty()) {
            items.addAll(
                buildGoalkeeperSection(
                    goalkeepers = goalkeepers,
                    state = state,
                    visibility = goalkeepers.computeStatColumns(),
                ),
            )
        }
        // items is non-empty exactly when some entry passed the role filter, so the footer never
        // appears without a table above it. The team type falls back to CLUB when none is
        // available, and that adds the club icon legend entries.
        if (items.isNotEmpty()) {
            items.add(buildStatisticsFooter(state.data?.teamType ?: TeamType.CLUB, outerVisibility))
        }

        return items
    }

    /**
     * Emits the header row first, then the player rows. Rows are mapped before sorting because the
     * sort reads the numeric values stored in the mapped cells.
     */
    private fun buildFieldPlayerSection(
        state: SquadStatisticScreenState,
        fieldPlayers: List<LineUpPlayer>,
        visibility: StatsVisibility,
    ): List<Any> {
        val items = mutableListOf<Any>()
        val header =
            buildFieldPlayerHeader(
                visibility = visibility,
                state = state,
            )

        // Each row's cells use the same visibility as the header, which keeps the row's cell list
        // in the same order and length as the header's column list.
        val playerUIModels =
            fieldPlayers.map { player ->
                mapPlayerItem(
                    player = player,
                    statItems = buildOutfieldStatCells(player, visibility),
                    state = state,
                )
            }
        val sortedPlayers =
            playerUIModels.sortFieldPlayers(state.fieldPlayersSortData)

        // The header must precede the rows; the table order types (TOP on the header, MIDDLE on
        // the rows) rely on this sequence.
        items.add(header)
        items.addAll(sortedPlayers)
        return items
    }

    /**
     * Shared by both tables; only statItems differs between them. The display name comes from
     * commonSquadUIMapper.pickPlayerName, which chooses between the first and last name from the
     * stats and the nickname-only tag name.
     */
    private fun mapPlayerItem(
        player: LineUpPlayer,
        statItems: List<SquadStatItem>,
        state: SquadStatisticScreenState,
    ): SquadPlayer {
        val (firstName, lastName) =
            commonSquadUIMapper.pickPlayerName(
                nameFromStat = PlayerName(firstName = player.firstName, lastName = player.lastName),
                nameFromTag = PlayerName(firstName = player.nickname),
            )

        // The team type defaults to CLUB when unknown. Both status-icon flags are decided by the
        // common mapper from this team type and the player's club-flag data.
        val teamType = state.data?.teamType ?: TeamType.CLUB
        val isClubFlagEnabled = commonSquadUIMapper.isClubFlagEnabled(player.clubFlagEnabled, teamType)
        // This flag feeds showSecondStatusIcon. It depends on seasonActive and on the player
        // having a non-empty clubFlag.
        val isCloseButtonVisible =
            commonSquadUIMapper.isClubFlagVisible(
                showDetailSquad = state.seasonActive,
                hasDetailSquadFlag = !player.clubFlag.isNullOrEmpty(),
                teamType = teamType,
            )

        // The id embeds the player id plus the season and tournament titles, so a different
        // selection yields new ids for the same player. Empty name parts are dropped before
        // joining: firstName "" and lastName "Silva" give "Silva" with no leading space. extraInfo
        // shows the nickname unless it equals the chosen first name.
        return SquadPlayer(
            id =
                "statistics_player_item_id ${player.playerId} " +
                    "${state.seasonSelectorTitle} ${state.tournamentSelectorTitle}",
            playerId = player.playerId,
            name = listOf(firstName, lastName).filter { it.isNotEmpty() }.joinToString(" "),
            image = player.avatar,
            jerseyNumber = player.number,
            items = statItems,
            tableItemOrderType = TableItemOrderType.MIDDLE,
            nationalities = commonSquadUIMapper.mapCountries(player.nationalities),
            showNationalities =
                state.seasonActive &&
                    state.data?.teamType == TeamType.NATIONAL_TEAM &&
                    player.countryCode.isNotEmpty(),
            extraInfo = player.nickname.takeIf { it != firstName }.orEmpty(),
            firstLine = commonSquadUIMapper.positionTitle(player.position),
            showFirstStatusIcon = isClubFlagEnabled,
            showSecondStatusIcon = isCloseButtonVisible,
        )
    }

    /**
     * The header id combines the localized field-players title with the season and tournament
     * titles, following the same scheme as the row ids. The sort icons come from
     * fieldPlayersSortData. The header is always TOP because the field table is always first when
     * it exists.
     */
    private fun buildFieldPlayerHeader(
        visibility: StatsVisibility,
        state: SquadStatisticScreenState,
    ): SquadTableHeaderUIModel =
        SquadTableHeaderUIModel(
            id =
                "statistics_players_header_item_id " +
                    "${resourceManager.getString(StringResourceIds.fieldPlayersTitle)} " +
                    "${state.seasonSelectorTitle} ${state.tournamentSelectorTitle}",
            positionName = resourceManager.getString(StringResourceIds.fieldPlayersTitle),
            items = buildOutfieldStatItems(state.fieldPlayersSortData, visibility),
            tableItemOrderType = TableItemOrderType.TOP,
        )

    /**
     * Mirrors buildFieldPlayerSection but wraps the rows in GoalkeepersTableUIModel and the header
     * in GoalkeepersTableHeaderUIModel. It sorts with its own goalkeepersSortData, independent of
     * the field table.
     */
    private fun buildGoalkeeperSection(
        goalkeepers: List<LineUpPlayer>,
        state: SquadStatisticScreenState,
        visibility: StatsVisibility,
    ): List<Any> {
        val items = mutableListOf<Any>()
        val header =
            buildGoalkeeperHeader(
                state = state,
                visibility = visibility,
            )
        val unsortedGoalkeepers =
            goalkeepers.map { player ->
                GoalkeepersTableUIModel(
                    tableUIModel =
                        mapPlayerItem(
                            player = player,
                            statItems = buildGoalkeeperStatCells(player, visibility),
                            state = state,
                        ),
                )
            }
        val sortedGoalkeepers =
            unsortedGoalkeepers.sortGoalkeepers(
                sortState = state.goalkeepersSortData,
            )

        items.add(header)
        items.addAll(sortedGoalkeepers)
        return items
    }

    /**
     * Same comparator logic as sortFieldPlayers, but it reaches the cells through tableUIModel.
     */
    private fun List<GoalkeepersTableUIModel>.sortGoalkeepers(
        sortState: PlayersSortState?,
    ): List<GoalkeepersTableUIModel> {
        // With no sort state the rows keep mapping order, which is the order of the incoming
        // goalkeeper list.
        sortState ?: return this
        // Descending swaps the operands and maps a missing value to -Double.MAX_VALUE, so rows
        // without a value end up last here too.
        return if (sortState.isSortByDescending) {
            this.sortedWith { item, item2 ->
                val firstValue =
                    item2.tableUIModel.items.findStatValue(
                        sortState.sortAttribute,
                    ) ?: -Double.MAX_VALUE
                val secondValue =
                    item.tableUIModel.items.findStatValue(
                        sortState.sortAttribute,
                    ) ?: -Double.MAX_VALUE
                firstValue.compareTo(secondValue)
            }
        } else {
            this.sortedWith { item, item2 ->
                val firstValue =
                    item.tableUIModel.items.findStatValue(
                        sortState.sortAttribute,
                    ) ?: Double.MAX_VALUE
                val secondValue =
                    item2.tableUIModel.items.findStatValue(
                        sortState.sortAttribute,
                    ) ?: Double.MAX_VALUE
                firstValue.compareTo(secondValue)
            }
        }
    }

    private fun List<SquadPlayer>.sortFieldPlayers(
        sortState: PlayersSortState?,
    ): List<SquadPlayer> {
        // With no sort state the rows keep mapping order, which is the order of the incoming
        // player list.
        sortState ?: return this
        return if (sortState.isSortByDescending) {
            // Sorting descending, item2 is compared against item, so rows run from highest to lowest
            // value. A missing value becomes -Double.MAX_VALUE and sinks to the end. sortedWith is
            // stable, so equal values keep their incoming order.
            this.sortedWith { item, item2 ->
                val firstValue =
                    item2.items.findStatValue(
                        sortState.sortAttribute,
                    ) ?: -Double.MAX_VALUE
                val secondValue =
                    item.items.findStatValue(
                        sortState.sortAttribute,
                    ) ?: -Double.MAX_VALUE
                firstValue.compareTo(secondValue)
            }
        } else {
            // Ascending compares item against item2, and a missing value becomes Double.MAX_VALUE,
            // so it still sinks to the end. For example, values 3, missing, 1 sort to 1, 3,
            // missing in ascending order and to 3, 1, missing in descending order.
            this.sortedWith { item, item2 ->
                val firstValue =
                    item.items.findStatValue(
                        sortState.sortAttribute,
                    ) ?: Double.MAX_VALUE
                val secondValue =
                    item2.items.findStatValue(
                        sortState.sortAttribute,
                    ) ?: Double.MAX_VALUE
                firstValue.compareTo(secondValue)
            }
        }
    }

    /**
     * The localized goalkeepers title appears in both the id and the visible position name, so the
     * id follows the field header's scheme.
     */
    private fun buildGoalkeeperHeader(
        state: SquadStatisticScreenState,
        visibility: StatsVisibility,
    ): GoalkeepersTableHeaderUIModel {
        val goalkeeperString = resourceManager.getString(StringResourceIds.goalkeepersTitle)
        return GoalkeepersTableHeaderUIModel(
            tableHeaderUIModel =
                SquadTableHeaderUIModel(
                    id =
                        "statistics_players_header_item_id $goalkeeperString " +
                            "${state.seasonSelectorTitle} ${state.tournamentSelectorTitle}",
                    positionName = goalkeeperString,
                    items =
                        buildGoalkeeperStatItems(
                            sortState = state.goalkeepersSortData,
                            visibility = visibility,
                        ),
                    tableItemOrderType =
                        if (state.data?.players.orEmpty().none { it.role == "player" && it.position != PlayersPosition.GOALKEEPER }) {
                            // TOP only when no entry with role "player" is a non-goalkeeper,
                            // meaning the goalkeeper table is the first table. This condition must
                            // stay in step with the split in buildPlayersSection.
                            TableItemOrderType.TOP
                        } else {
                            TableItemOrderType.MIDDLE
                        },
                ),
        )
    }

    /**
     * Legend entries follow the goalkeeper columns first (matches, goals conceded, clean sheets,
     * saves), then goals scored, assists, created moments and duels, then cards, then the icon
     * legends. Optional entries use the combined visibility of both groups.
     */
    private fun buildStatisticsFooter(
        teamType: TeamType,
        visibility: StatsVisibility,
    ): SquadTableFooterUIModel {
        val footerItems = mutableListOf<PlayerFooterItemUIModel>()
        fun add(
            abbName: String,
            fullName: String,
        ) = footerItems.add(
            PlayerFooterItemUIModel(
                abbreviation = abbName,
                name = fullName,
            ),
        )
        // Legend entries that explain an icon instead of an abbreviation
        fun addIcon(
            fullName: String,
            iconResId: Int,
        ) = footerItems.add(
            PlayerFooterItemUIModel(
                name = fullName,
                icon = iconResId,
            ),
        )
        // The matches entry reads "<full name> (<substitute note in lowercase>)". It explains the
        // bracketed substitute count that formatMatchesValue produces, as in "12 (3)".
        add(
            abbName = resourceManager.getString(StringResourceIds.matchesAbbreviation),
            fullName =
                "${resourceManager.getString(StringResourceIds.matchesFullName)} " +
                    "(${resourceManager.getString(StringResourceIds.matchesSubstituteNote).lowercase()})",
        )
        add(
            abbName = resourceManager.getString(StringResourceIds.goalsConcededAbbreviation),
            fullName = resourceManager.getString(StringResourceIds.goalsConcededFullName),
        )
        add(
            abbName = resourceManager.getString(StringResourceIds.cleanSheetAbbreviation),
            fullName = resourceManager.getString(StringResourceIds.cleanSheetFullName),
        )
        if (visibility.hasSaves) {
            add(
                abbName = resourceManager.getString(StringResourceIds.savesAbbreviation),
                fullName = resourceManager.getString(StringResourceIds.savesFullName),
            )
        }
        add(
            abbName = resourceManager.getString(StringResourceIds.goalsScoredAbbreviation),
            fullName = resourceManager.getString(StringResourceIds.goalsScoredFullName),
        )
        if (visibility.hasAssists) {
            add(
                abbName = resourceManager.getString(StringResourceIds.assistsAbbreviation),
                fullName = resourceManager.getString(StringResourceIds.assistsFullName),
            )
        }
        if (visibility.hasCreated) {
            add(
                abbName = resourceManager.getString(StringResourceIds.createdMomentsAbbreviation),
                fullName = resourceManager.getString(StringResourceIds.createdMomentsFullName),
            )
        }
        if (visibility.hasDuels) {
            add(
                abbName = resourceManager.getString(StringResourceIds.duelsWonAbbreviation),
                fullName = resourceManager.getString(StringResourceIds.duelsWonFullName),
            )
        }
        add(
            abbName = resourceManager.getString(StringResourceIds.yellowCardsAbbreviation),
            fullName = resourceManager.getString(StringResourceIds.yellowCardsFullName),
        )
        add(
            abbName = resourceManager.getString(StringResourceIds.redCardsAbbreviation),
            fullName = resourceManager.getString(StringResourceIds.redCardsFullName),
        )
        // The two club icon entries are added only for CLUB. The two player icon entries always
        // close the list.
        if (teamType == TeamType.CLUB) {
            addIcon(
                fullName = resourceManager.getString(StringResourceIds.clubLegendLabel),
                iconResId = DrawableIds.clubLegendIcon,
            )
            addIcon(
                fullName = resourceManager.getString(StringResourceIds.clubExtraLegendLabel),
                iconResId = DrawableIds.clubExtraLegendIcon,
            )
        }
        addIcon(
            fullName = resourceManager.getString(StringResourceIds.playerLegendLabel),
            iconResId = DrawableIds.playerLegendIcon,
        )
        addIcon(
            fullName = resourceManager.getString(StringResourceIds.playerExtraLegendLabel),
            iconResId = DrawableIds.playerExtraLegendIcon,
        )

        // The footer is always BOTTOM with a bottom-rounded background, so it closes whichever
        // table came last.
        return SquadTableFooterUIModel(
            id = "statistics_footer_item_id",
            items = footerItems,
            tableItemOrderType = TableItemOrderType.BOTTOM,
            backgroundMainType = BackgroundMainType.BOTTOM_ROUNDED,
        )
    }

    /**
     * Order and conditions mirror buildOutfieldStatCells. Changing one without the other makes the
     * header and row lists differ in order or length. Each payload is the PlayersStatType that
     * sortFieldPlayers looks up in the cells and that sortIconResource checks against the sort
     * state.
     */
    private fun buildOutfieldStatItems(
        sortState: PlayersSortState?,
        visibility: StatsVisibility,
    ): List<SquadStatItem> =
        buildList {
            // The matches column uses its own background color, different from the other stat
            // columns, in both the header and the cells.
            add(
                SquadStatItem(
                    title = resourceManager.getString(StringResourceIds.matchesColumn),
                    textColor = ColorIds.statHeaderText,
                    backgroundColor = ColorIds.matchesColumnBackground,
                    icon = sortIconResource(sortState, PlayersStatType.MATCHES),
                    payload = PlayersStatType.MATCHES,
                ),
            )
            add(
                SquadStatItem(
                    title = resourceManager.getString(StringResourceIds.goalsScoredColumn),
                    textColor = ColorIds.statHeaderText,
                    backgroundColor = ColorIds.statColumnBackground,
                    icon =
                        sortIconResource(
                            sortState,
                            PlayersStatType.GOALS_SCORED,
                        ),
                    payload = PlayersStatType.GOALS_SCORED,
                ),
            )
            if (visibility.hasAssists) {
                add(
                    SquadStatItem(
                        title = resourceManager.getString(StringResourceIds.assistsColumn),
                        textColor = ColorIds.statHeaderText,
                        backgroundColor = ColorIds.statColumnBackground,
                        icon =
                            sortIconResource(
                                sortState,
                                PlayersStatType.ASSISTS,
                            ),
                        payload = PlayersStatType.ASSISTS,
                    ),
                )
            }
            if (visibility.hasCreated) {
                add(
                    SquadStatItem(
                        title = resourceManager.getString(StringResourceIds.createdMomentsColumn),
                        textColor = ColorIds.statHeaderText,
                        backgroundColor = ColorIds.statColumnBackground,
                        icon =
                            sortIconResource(
                                sortState,
                                PlayersStatType.CREATED_MOMENTS,
                            ),
                        payload = PlayersStatType.CREATED_MOMENTS,
                    ),
                )
            }
            if (visibility.hasDuels) {
                add(
                    SquadStatItem(
                        title = resourceManager.getString(StringResourceIds.duelsWonColumn),
                        textColor = ColorIds.statHeaderText,
                        backgroundColor = ColorIds.statColumnBackground,
                        icon =
                            sortIconResource(
                                sortState,
                                PlayersStatType.DUELS_WON_PERCENTAGE,
                            ),
                        payload = PlayersStatType.DUELS_WON_PERCENTAGE,
                    ),
                )
            }
            add(
                SquadStatItem(
                    title = resourceManager.getString(StringResourceIds.yellowCardsColumn),
                    textColor = ColorIds.statHeaderText,
                    backgroundColor = ColorIds.statColumnBackground,
                    icon =
                        sortIconResource(
                            sortState,
                            PlayersStatType.YELLOW_CARDS,
                        ),
                    payload = PlayersStatType.YELLOW_CARDS,
                ),
            )
            add(
                SquadStatItem(
                    title = resourceManager.getString(StringResourceIds.redCardsColumn),
                    textColor = ColorIds.statHeaderText,
                    backgroundColor = ColorIds.statColumnBackground,
                    icon =
                        sortIconResource(
                            sortState,
                            PlayersStatType.RED_CARDS,
                        ),
                    payload = PlayersStatType.RED_CARDS,
                ),
            )
        }

    /**
     * Goalkeeper column order is matches, goals conceded, clean sheets, optional saves, yellow
     * cards, red cards, then optional assists last. buildGoalkeeperStatCells must follow the same
     * sequence.
     */
    private fun buildGoalkeeperStatItems(
        sortState: PlayersSortState?,
        visibility: StatsVisibility,
    ): List<SquadStatItem> =
        buildList {
            add(
                SquadStatItem(
                    title = resourceManager.getString(StringResourceIds.matchesColumn),
                    textColor = ColorIds.statHeaderText,
                    backgroundColor = ColorIds.matchesColumnBackground,
                    icon =
                        sortIconResource(
                            sortState,
                            PlayersStatType.MATCHES,
                        ),
                    payload = PlayersStatType.MATCHES,
                ),
            )
            add(
                SquadStatItem(
                    title = resourceManager.getString(StringResourceIds.goalsConcededColumn),
                    textColor = ColorIds.statHeaderText,
                    backgroundColor = ColorIds.statColumnBackground,
                    icon =
                        sortIconResource(
                            sortState,
                            PlayersStatType.GOALS_CONCEDED,
                        ),
                    payload = PlayersStatType.GOALS_CONCEDED,
                ),
            )
            add(
                SquadStatItem(
                    title = resourceManager.getString(StringResourceIds.cleanSheetColumn),
                    textColor = ColorIds.statHeaderText,
                    backgroundColor = ColorIds.statColumnBackground,
                    icon =
                        sortIconResource(
                            sortState,
                            PlayersStatType.CLEAN_SHEET,
                        ),
                    payload = PlayersStatType.CLEAN_SHEET,
                ),
            )
            if (visibility.hasSaves) {
                add(
                    SquadStatItem(
                        title = resourceManager.getString(StringResourceIds.savesColumn),
                        textColor = ColorIds.statHeaderText,
                        backgroundColor = ColorIds.statColumnBackground,
                        icon =
                            sortIconResource(
                                sortState,
                                PlayersStatType.SAVES,
                            ),
                        payload = PlayersStatType.SAVES,
                    ),
                )
            }
            add(
                SquadStatItem(
                    title = resourceManager.getString(StringResourceIds.yellowCardsColumn),
                    textColor = ColorIds.statHeaderText,
                    backgroundColor = ColorIds.statColumnBackground,
                    icon =
                        sortIconResource(
                            sortState,
                            PlayersStatType.YELLOW_CARDS,
                        ),
                    payload = PlayersStatType.YELLOW_CARDS,
                ),
            )
            add(
                SquadStatItem(
                    title = resourceManager.getString(StringResourceIds.redCardsColumn),
                    textColor = ColorIds.statHeaderText,
                    backgroundColor = ColorIds.statColumnBackground,
                    icon =
                        sortIconResource(
                            sortState,
                            PlayersStatType.RED_CARDS,
                        ),
                    payload = PlayersStatType.RED_CARDS,
                ),
            )
            if (visibility.hasAssists) {
                add(
                    SquadStatItem(
                        title = resourceManager.getString(StringResourceIds.assistsColumn),
                        textColor = ColorIds.statHeaderText,
                        backgroundColor = ColorIds.statColumnBackground,
                        icon =
                            sortIconResource(
                                sortState,
                                PlayersStatType.ASSISTS,
                            ),
                        payload = PlayersStatType.ASSISTS,
                    ),
                )
            }
        }

    /**
     * Picks the ascending icon when this column is sorted ascending and the descending icon when
     * it is sorted descending. Every other column, or a null sort state, gets the inactive icon.
     * The direct sortState access on the right is allowed because a match against the non-null
     * type implies sortState is non-null.
     */
    private fun sortIconResource(
        sortState: PlayersSortState?,
        type: PlayersStatType,
    ): Int =
        when {
            sortState?.sortAttribute == type && !sortState.isSortByDescending ->
                DrawableIds.sortAscendingIcon
            sortState?.sortAttribute == type -> DrawableIds.sortDescendingIcon
            else -> DrawableIds.sortInactiveIcon
        }

    /**
     * Produces one cell per visible outfield column, each carrying display text and the raw value.
     * A missing stat shows "-" and keeps value null, which the sort then treats as missing.
     */
    private fun buildOutfieldStatCells(
        player: LineUpPlayer,
        visibility: StatsVisibility,
    ): List<SquadStatItem> {
        val stats = player.stats
        return buildList {
            add(SquadStatItem(stats.formatMatchesValue(), textColor = ColorIds.statValueText, backgroundColor = ColorIds.matchesColumnBackground, payload = PlayersStatType.MATCHES, value = stats?.matches))
            add(SquadStatItem(stats?.goals?.toString() ?: "-", textColor = ColorIds.statValueText, backgroundColor = ColorIds.fieldPlayerStatBackground, payload = PlayersStatType.GOALS_SCORED, value = stats?.goals))
            if (visibility.hasAssists) add(SquadStatItem(stats?.assists?.toString() ?: "-", textColor = ColorIds.statValueText, backgroundColor = ColorIds.fieldPlayerStatBackground, payload = PlayersStatType.ASSISTS, value = stats?.assists))
            if (visibility.hasCreated) add(SquadStatItem(stats?.createdMoments?.toString() ?: "-", textColor = ColorIds.statValueText, backgroundColor = ColorIds.fieldPlayerStatBackground, payload = PlayersStatType.CREATED_MOMENTS, value = stats?.createdMoments))
            // The duels percentage is formatted with "%.1f%%" in the default locale, so 62.5
            // becomes "62.5%", and the decimal separator follows the locale.
            if (visibility.hasDuels) add(SquadStatItem(stats?.duelsWonPercentage?.let { "%.1f%%".format(it) } ?: "-", textColor = ColorIds.statValueText, backgroundColor = ColorIds.fieldPlayerStatBackground, payload = PlayersStatType.DUELS_WON_PERCENTAGE, value = stats?.duelsWonPercentage))
            add(SquadStatItem(stats?.yellowCards?.toString() ?: "-", textColor = ColorIds.statValueText, backgroundColor = ColorIds.fieldPlayerStatBackground, payload = PlayersStatType.YELLOW_CARDS, value = stats?.yellowCards))
            add(SquadStatItem(stats?.redCards?.toString() ?: "-", textColor = ColorIds.statValueText, backgroundColor = ColorIds.fieldPlayerStatBackground, payload = PlayersStatType.RED_CARDS, value = stats?.redCards))
        }
    }

    /**
     * Same pattern for goalkeepers. The saves and assists cells appear only under their flags,
     * with assists placed last to match buildGoalkeeperStatItems.
     */
    private fun buildGoalkeeperStatCells(
        player: LineUpPlayer,
        visibility: StatsVisibility,
    ): List<SquadStatItem> {
        val stats = player.stats
        return buildList {
            add(SquadStatItem(stats.formatMatchesValue(), textColor = ColorIds.statValueText, backgroundColor = ColorIds.matchesColumnBackground, payload = PlayersStatType.MATCHES, value = stats?.matches))
            add(SquadStatItem(stats?.goalsConceded?.toString() ?: "-", textColor = ColorIds.statValueText, backgroundColor = ColorIds.statColumnBackground, payload = PlayersStatType.GOALS_CONCEDED, value = stats?.goalsConceded))
            add(SquadStatItem(stats?.cleanSheets?.toString() ?: "-", textColor = ColorIds.statValueText, backgroundColor = ColorIds.statColumnBackground, payload = PlayersStatType.CLEAN_SHEET, value = stats?.cleanSheets))
            if (visibility.hasSaves) add(SquadStatItem(stats?.saves?.toString() ?: "-", textColor = ColorIds.statValueText, backgroundColor = ColorIds.statColumnBackground, payload = PlayersStatType.SAVES, value = stats?.saves))
            add(SquadStatItem(stats?.yellowCards?.toString() ?: "-", textColor = ColorIds.statValueText, backgroundColor = ColorIds.statColumnBackground, payload = PlayersStatType.YELLOW_CARDS, value = stats?.yellowCards))
            add(SquadStatItem(stats?.redCards?.toString() ?: "-", textColor = ColorIds.statValueText, backgroundColor = ColorIds.statColumnBackground, payload = PlayersStatType.RED_CARDS, value = stats?.redCards))
            if (visibility.hasAssists) add(SquadStatItem(stats?.assists?.toString() ?: "-", textColor = ColorIds.statValueText, backgroundColor = ColorIds.statColumnBackground, payload = PlayersStatType.ASSISTS, value = stats?.assists))
        }
    }

    /**
     * Returns the first cell whose payload equals type, converted to Double so whole-number and
     * percentage stats compare on one scale. It returns null when the cell is absent, for example
     * when sorting by a column hidden for this group. In that case every row is missing, all rows
     * compare equal, and the stable sort keeps mapping order.
     */
    private fun List<SquadStatItem>.findStatValue(type: PlayersStatType): Double? =
        this.find { (it.payload as? PlayersStatType) == type }?.value?.toDouble()

    /**
     * matches 12 with matchesSubstitute 3 gives "12 (3)", and matchesSubstitute 0 gives "12". Null
     * stats or null matches give "-".
     */
    private fun LineUpPlayerStats?.formatMatchesValue(): String =
        when {
            this?.matches != null && this.matchesSubstitute != 0 ->
                "${this.matches} (${this.matchesSubstitute})"
            this?.matches != null && this.matchesSubstitute == 0 ->
                this.matches.toString()
            else -> "-"
        }

    // Optional columns are shown only when at least one player has data for them
    private fun List<LineUpPlayer>.computeStatColumns() = StatsVisibility(
        hasDuels = any { it.stats?.duelsWonPercentage != null },
        hasAssists = any { it.stats?.assists != null && it.stats?.assists != 0 },
        hasCreated = any { it.stats?.createdMoments != null },
        hasSaves = any { it.stats?.saves != null },
    )
}
