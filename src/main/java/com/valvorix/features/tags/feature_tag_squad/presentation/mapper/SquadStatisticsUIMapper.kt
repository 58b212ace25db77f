package com.valvorix.features.tags.feature_tag_squad.presentation.mapper

import com.valvorix.common.common_models.domain.TeamType
import com.valvorix.common.common_models.domain.line_up.LineUpPlayer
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
import com.valvorix.features.tags.feature_tag_squad.presentation.models.GoalkeepersTableHeaderItem
import com.valvorix.features.tags.feature_tag_squad.presentation.models.GoalkeepersTableItem
import com.valvorix.features.tags.feature_tag_squad.presentation.models.PlayersStatType
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.PlayersSortState
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadButtonType
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadStatisticScreenState

/**
 * Flags for the optional stat columns. They are set by computeStatColumns and read by headers,
 * cells and the footer legend.
 */
private data class StatsVisibility(
    val hasDuels: Boolean,
    val hasAssists: Boolean,
    val hasCreated: Boolean,
    val hasSaves: Boolean,
)

/**
 * Turns squad statistics screen state into a flat list of UI items: spacers, an optional ad,
 * selectors, rank stats, field and goalkeeper tables, and a legend footer.
 */
internal class SquadStatisticsUIMapper(
    private val resourceManager: ResourceManager,
    private val rankStatsUIMapper: RankStatsGroupMapper,
    private val commonSquadUIMapper: CommonSquadUIMapper,
) {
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
                heightDp = 8,
            ),
        )
        // The ad, when given, sits between the top spacer and the squad buttons.
        headerAdUIModel?.let { items.add(it) }
        items.add(
            commonSquadUIMapper.buildSquadButtons(
                selectedButton = selectedButton,
            ),
        )
        items.add(
            VerticalSpaceUIModel(
                id = "squad_statistics_buttons_bottom_vertical_space_item_id",
                heightDp = 16,
            ),
        )


        // Without data, only the spacer, optional ad, buttons and spacer are returned, followed by
        // the empty placeholder. Selectors and rank stats are skipped.
        if (state.data == null) {
            items.add(EmptySquadItem)
            return items
        }
        val seasonPlayers = state.seasons.findSeasonPlayers(state.seasonSelectorTitle)
        val rankStats =
            rankStatsUIMapper.mapPlayerStatsBlock(
                playersData = state.topPlayersStatsData,
                isStatisticScreen = true,
            )
        val players = buildPlayersSection(state)
        val seasonSelector =
            commonSquadUIMapper.buildSeasonSelector(
                seasons = state.seasons,
                currentSeasonName = state.seasonSelectorTitle,
                currentTournamentName = state.tournamentSelectorTitle,
                teamType = teamType,
            )
        // Order in the list: season selector, tournament selector, rank stats, then the tables.
        // Each block is skipped when its builder returns null.
        seasonSelector?.let { items.add(it) }
        val tournamentSelector =
            commonSquadUIMapper.buildTournamentSelector(
                tournaments = seasonPlayers,
                currentTournamentName = state.tournamentSelectorTitle,
            )
        tournamentSelector?.let { items.add(it) }

        rankStats?.let { items.add(it) }
        // Data can be present with no rows of role "player". In that case the empty placeholder
        // still follows the selectors.
        if (players.isEmpty()) {
            items.add(EmptySquadItem)
        } else {
            items.addAll(players)
        }
        return items
    }

    /**
     * When no season matches the selected title, the first season's tournaments are used. The
     * result is null only when the list is null or empty, or the chosen season has no tournaments.
     */
    private fun List<SeasonDataModel>?.findSeasonPlayers(seasonName: String): List<Any>? =
        this
            ?.find { it.name == seasonName }
            ?.tournaments
            ?: this?.firstOrNull()?.tournaments

    private fun buildPlayersSection(state: SquadStatisticScreenState): List<Any> {
        val items = mutableListOf<Any>()
        val playerItems =
            state.data
                ?.players
                ?.filter { it.role == "player" }
                .orEmpty()

        // Footer legend visibility is taken over every player. Each section instead gets
        // visibility from its own players. A legend entry can therefore describe a column that
        // only one of the two tables shows.
        val outerVisibility = playerItems.computeStatColumns()
        val goalkeepers =
            playerItems.filter { it.position == PlayersPosition.GOALKEEPER }
        val fieldPlayers =
            playerItems.filter { it.position != PlayersPosition.GOALKEEPER }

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
        // The footer is added only when at least one table was built. An empty result lets the
        // caller show EmptySquadItem instead.
        if (items.isNotEmpty()) {
            // Null data falls back to CLUB, which keeps the club legend icons in the footer.
            items.add(buildStatisticsFooter(state.data?.teamType ?: TeamType.CLUB, outerVisibility))
        }

        return items
    }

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

        items.add(header)
        items.addAll(sortedPlayers)
        return items
    }

    private fun mapPlayerItem(
        player: LineUpPlayer,
        statItems: List<SquadStatItem>,
        state: SquadStatisticScreenState,
    ): SquadPlayer {
        // Name priority is display name, then fallback name, then a localized placeholder. A pair
        // counts as present when either half is non-empty.
        val (firstName, lastName) =
            when {
                player.displayName.firstName.isNotEmpty() || player.displayName.lastName.isNotEmpty() -> {
                    player.displayName.firstName to player.displayName.lastName
                }

                player.fallbackName.firstName.isNotEmpty() || player.fallbackName.lastName.isNotEmpty() -> {
                    player.fallbackName.firstName to player.fallbackName.lastName
                }

                else -> {
                    // The placeholder goes into firstName with an empty lastName, so hasLastName
                    // below ends up false.
                    resourceManager.getString(StringResourceIds.playerNameFallback) to ""
                }
            }

        val teamType = state.data?.teamType ?: TeamType.CLUB
        val isClubFlagEnabled = commonSquadUIMapper.isClubFlagEnabled(player.clubFlag, teamType)
        val isCloseButtonVisible =
            commonSquadUIMapper.isClubFlagVisible(
                seasonActive = state.seasonActive,
                clubFlagVisibility = player.clubFlagVisibility,
                teamType = teamType,
            )

        // Only visibility is derived from the avatar. avatarUrl itself is passed as an empty
        // string below.
        val needToShowAvatar = !player.avatar.isNullOrEmpty()
        return SquadPlayer(
            id =
                "statistics_player_item_id ${player.playerId} " +
                    "${state.seasonSelectorTitle} ${state.tournamentSelectorTitle}",
            firstName = firstName,
            lastName = lastName,
            number = player.number,
            position = player.positionName,
            isClubFlagEnable = isClubFlagEnabled,
            isClubCloseButtonForTableVisible = isCloseButtonVisible,
            isAvatarVisible = needToShowAvatar,
            avatarUrl = "",
            clubFlagUrl = "",
            isStarter = state.seasonActive && player.isStarter,
            statItems = statItems,
            countries = commonSquadUIMapper.mapCountries(player.countries),
            backgroundType = BackgroundType.MIDDLE,
            nationalTeamFlagUrl = player.flagUrl,
            isNationalTeamFlagEnable =
                state.seasonActive &&
                    state.data?.teamType == TeamType.NATIONAL_TEAM &&
                    player.flagUrl.isNotEmpty(),
            isClubFlagVisible = state.data?.teamType != TeamType.NATIONAL_TEAM,
            hasLastName = lastName.isNotEmpty(),
            hasNickname = !player.nickname.isNullOrEmpty(),
            nickname = player.nickname ?: "",
            tableItemOrderType = TableItemOrderType.MIDDLE,
            externalId = player.playerId,
        )
    }

    private fun buildFieldPlayerHeader(
        visibility: StatsVisibility,
        state: SquadStatisticScreenState,
    ): SquadTableHeaderUIModel =
        SquadTableHeaderUIModel(
            id =
                "statistics_players_header_item_id " +
                    "${resourceManager.getString(StringResourceIds.fieldPlayersTitle)} " +
                    "${state.seasonSelectorTitle} ${state.tournamentSelectorTitle}",
            role = resourceManager.getString(StringResourceIds.fieldPlayersTitle),
            statItems = buildOutfieldStatItems(state.fieldPlayersSortData, visibility),
            tableItemOrderType = TableItemOrderType.TOP,
        )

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
                GoalkeepersTableItem(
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

    private fun List<GoalkeepersTableItem>.sortGoalkeepers(
        sortState: PlayersSortState?,
    ): List<GoalkeepersTableItem> {
        // A null sort state keeps the list in the order the players arrived.
        sortState ?: return this
        // Mirrors sortFieldPlayers on the wrapped table model. In both directions, goalkeepers
        // lacking the sorted stat are placed last.
        return if (sortState.isAscending) {
            this.sortedWith { item, item2 ->
                val firstValue =
                    item2.tableUIModel.statItems.findStatValue(
                        sortState.statType,
                    ) ?: -Double.MAX_VALUE
                val secondValue =
                    item.tableUIModel.statItems.findStatValue(
                        sortState.statType,
                    ) ?: -Double.MAX_VALUE
                firstValue.compareTo(secondValue)
            }
        } else {
            this.sortedWith { item, item2 ->
                val firstValue =
                    item.tableUIModel.statItems.findStatValue(
                        sortState.statType,
                    ) ?: Double.MAX_VALUE
                val secondValue =
                    item2.tableUIModel.statItems.findStatValue(
                        sortState.statType,
                    ) ?: Double.MAX_VALUE
                firstValue.compareTo(secondValue)
            }
        }
    }

    private fun List<SquadPlayer>.sortFieldPlayers(
        sortState: PlayersSortState?,
    ): List<SquadPlayer> {
        // A null sort state keeps the list in the order the players arrived.
        sortState ?: return this
        return if (sortState.isAscending) {
            // With isAscending, item2 is compared against item, so rows run from highest to lowest
            // value. A missing value becomes -Double.MAX_VALUE and sinks to the end. sortedWith is
            // stable, so equal values keep their incoming order.
            this.sortedWith { item, item2 ->
                val firstValue =
                    item2.statItems.findStatValue(
                        sortState.statType,
                    ) ?: -Double.MAX_VALUE
                val secondValue =
                    item.statItems.findStatValue(
                        sortState.statType,
                    ) ?: -Double.MAX_VALUE
                firstValue.compareTo(secondValue)
            }
        } else {
            // In this branch rows run from lowest to highest value. A missing value becomes
            // Double.MAX_VALUE, so players without the stat again land at the end of the table.
            this.sortedWith { item, item2 ->
                val firstValue =
                    item.statItems.findStatValue(
                        sortState.statType,
                    ) ?: Double.MAX_VALUE
                val secondValue =
                    item2.statItems.findStatValue(
                        sortState.statType,
                    ) ?: Double.MAX_VALUE
                firstValue.compareTo(secondValue)
            }
        }
    }

    private fun buildGoalkeeperHeader(
        state: SquadStatisticScreenState,
        visibility: StatsVisibility,
    ): GoalkeepersTableHeaderItem {
        val goalkeeperString = resourceManager.getString(StringResourceIds.goalkeepersTitle)
        return GoalkeepersTableHeaderItem(
            tableUIModel =
                SquadTableHeaderUIModel(
                    id =
                        "statistics_players_header_item_id $goalkeeperString " +
                            "${state.seasonSelectorTitle} ${state.tournamentSelectorTitle}",
                    role = goalkeeperString,
                    statItems =
                        buildGoalkeeperStatItems(
                            sortState = state.goalkeepersSortData,
                            visibility = visibility,
                        ),
                    tableItemOrderType = TableItemOrderType.MIDDLE,
                ),
        )
    }

    private fun buildStatisticsFooter(
        teamType: TeamType,
        visibility: StatsVisibility,
    ): SquadTableFooterUIModel {
        val footerItems = mutableListOf<PlayerFooterItemUIModel>()
        // Local helper for legend rows that pair an abbreviation with its full name.
        fun add(
            abbName: String,
            fullName: String,
        ) = footerItems.add(
            PlayerFooterItemUIModel(
                abbreviation = abbName,
                fullName = fullName,
            ),
        )
        // Legend entries that explain an icon instead of an abbreviation
        fun addIcon(
            fullName: String,
            iconResId: Int,
        ) = footerItems.add(
            PlayerFooterItemUIModel(
                fullName = fullName,
                iconResId = iconResId,
            ),
        )
        // The matches entry joins the full name with the lowercased substitute note in brackets,
        // matching the "12 (3)" cell format.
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
        // Optional legend entries use the same flags as the columns. Here they come from all
        // players together, not per table.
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
        // Club legend icons appear only for CLUB teams. Player icon entries are always added.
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

        return SquadTableFooterUIModel(
            id = "statistics_footer_item_id",
            playersFooterItems = footerItems,
            tableItemOrderType = TableItemOrderType.BOTTOM,
            backgroundType = BackgroundMainType.BOTTOM_ROUNDED,
        )
    }

    /**
     * Header columns must match buildOutfieldStatCells one for one in order and in the visibility
     * checks. Otherwise headers and values fall out of line.
     */
    private fun buildOutfieldStatItems(
        sortState: PlayersSortState?,
        visibility: StatsVisibility,
    ): List<SquadStatItem> =
        buildList {
            add(
                SquadStatItem(
                    text = resourceManager.getString(StringResourceIds.matchesColumn),
                    backgroundColor = ColorIds.matchesColumnBackground,
                    iconResId = sortIconResource(sortState, PlayersStatType.MATCHES),
                    statType = PlayersStatType.MATCHES,
                ),
            )
            add(
                SquadStatItem(
                    text = resourceManager.getString(StringResourceIds.goalsScoredColumn),
                    backgroundColor = ColorIds.statColumnBackground,
                    iconResId =
                        sortIconResource(
                            sortState,
                            PlayersStatType.GOALS_SCORED,
                        ),
                    statType = PlayersStatType.GOALS_SCORED,
                ),
            )
            if (visibility.hasAssists) {
                add(
                    SquadStatItem(
                        text = resourceManager.getString(StringResourceIds.assistsColumn),
                        backgroundColor = ColorIds.statColumnBackground,
                        iconResId =
                            sortIconResource(
                                sortState,
                                PlayersStatType.ASSISTS,
                            ),
                        statType = PlayersStatType.ASSISTS,
                    ),
                )
            }
            if (visibility.hasCreated) {
                add(
                    SquadStatItem(
                        text = resourceManager.getString(StringResourceIds.createdMomentsColumn),
                        backgroundColor = ColorIds.statColumnBackground,
                        iconResId =
                            sortIconResource(
                                sortState,
                                PlayersStatType.CREATED_MOMENTS,
                            ),
                        statType = PlayersStatType.CREATED_MOMENTS,
                    ),
                )
            }
            if (visibility.hasDuels) {
                add(
                    SquadStatItem(
                        text = resourceManager.getString(StringResourceIds.duelsWonColumn),
                        backgroundColor = ColorIds.statColumnBackground,
                        iconResId =
                            sortIconResource(
                                sortState,
                                PlayersStatType.DUELS_WON_PERCENTAGE,
                            ),
                        statType = PlayersStatType.DUELS_WON_PERCENTAGE,
                    ),
                )
            }
            add(
                SquadStatItem(
                    text = resourceManager.getString(StringResourceIds.yellowCardsColumn),
                    backgroundColor = ColorIds.statColumnBackground,
                    iconResId =
                        sortIconResource(
                            sortState,
                            PlayersStatType.YELLOW_CARDS,
                        ),
                    statType = PlayersStatType.YELLOW_CARDS,
                ),
            )
            add(
                SquadStatItem(
                    text = resourceManager.getString(StringResourceIds.redCardsColumn),
                    backgroundColor = ColorIds.statColumnBackground,
                    iconResId =
                        sortIconResource(
                            sortState,
                            PlayersStatType.RED_CARDS,
                        ),
                    statType = PlayersStatType.RED_CARDS,
                ),
            )
        }

    /**
     * Header columns must match buildGoalkeeperStatCells one for one. Assists comes last here,
     * after the card columns, unlike the field table.
     */
    private fun buildGoalkeeperStatItems(
        sortState: PlayersSortState?,
        visibility: StatsVisibility,
    ): List<SquadStatItem> =
        buildList {
            add(
                SquadStatItem(
                    text = resourceManager.getString(StringResourceIds.matchesColumn),
                    backgroundColor = ColorIds.matchesColumnBackground,
                    iconResId =
                        sortIconResource(
                            sortState,
                            PlayersStatType.MATCHES,
                        ),
                    statType = PlayersStatType.MATCHES,
                ),
            )
            add(
                SquadStatItem(
                    text = resourceManager.getString(StringResourceIds.goalsConcededColumn),
                    backgroundColor = ColorIds.statColumnBackground,
                    iconResId =
                        sortIconResource(
                            sortState,
                            PlayersStatType.GOALS_CONCEDED,
                        ),
                    statType = PlayersStatType.GOALS_CONCEDED,
                ),
            )
            add(
                SquadStatItem(
                    text = resourceManager.getString(StringResourceIds.cleanSheetColumn),
                    backgroundColor = ColorIds.statColumnBackground,
                    iconResId =
                        sortIconResource(
                            sortState,
                            PlayersStatType.CLEAN_SHEET,
                        ),
                    statType = PlayersStatType.CLEAN_SHEET,
                ),
            )
            if (visibility.hasSaves) {
                add(
                    SquadStatItem(
                        text = resourceManager.getString(StringResourceIds.savesColumn),
                        backgroundColor = ColorIds.statColumnBackground,
                        iconResId =
                            sortIconResource(
                                sortState,
                                PlayersStatType.SAVES,
                            ),
                        statType = PlayersStatType.SAVES,
                    ),
                )
            }
            add(
                SquadStatItem(
                    text = resourceManager.getString(StringResourceIds.yellowCardsColumn),
                    backgroundColor = ColorIds.statColumnBackground,
                    iconResId =
                        sortIconResource(
                            sortState,
                            PlayersStatType.YELLOW_CARDS,
                        ),
                    statType = PlayersStatType.YELLOW_CARDS,
                ),
            )
            add(
                SquadStatItem(
                    text = resourceManager.getString(StringResourceIds.redCardsColumn),
                    backgroundColor = ColorIds.statColumnBackground,
                    iconResId =
                        sortIconResource(
                            sortState,
                            PlayersStatType.RED_CARDS,
                        ),
                    statType = PlayersStatType.RED_CARDS,
                ),
            )
            // Goalkeeper assists follow the same zero-means-absent rule as field players, but
            // computed over goalkeepers only.
            if (visibility.hasAssists) {
                add(
                    SquadStatItem(
                        text = resourceManager.getString(StringResourceIds.assistsColumn),
                        backgroundColor = ColorIds.statColumnBackground,
                        iconResId =
                            sortIconResource(
                                sortState,
                                PlayersStatType.ASSISTS,
                            ),
                        statType = PlayersStatType.ASSISTS,
                    ),
                )
            }
        }

    private fun sortIconResource(
        sortState: PlayersSortState?,
        type: PlayersStatType,
    ): Int =
        when {
            // Only the column whose type equals the current sort type gets a direction icon. Every
            // other column, and every column when sortState is null, shows the inactive icon.
            sortState?.statType == type && sortState.isAscending ->
                DrawableIds.sortAscendingIcon
            sortState?.statType == type -> DrawableIds.sortDescendingIcon
            else -> DrawableIds.sortInactiveIcon
        }

    private fun buildOutfieldStatCells(
        player: LineUpPlayer,
        visibility: StatsVisibility,
    ): List<SquadStatItem> {
        val stats = player.stats
        return buildList {
            // A missing count shows "-". The raw value is kept in value for sorting.
            add(SquadStatItem(stats.formatMatchesValue(), ColorIds.matchesColumnBackground, statType = PlayersStatType.MATCHES, value = stats?.matches))
            add(SquadStatItem(stats?.goals?.toString() ?: "-", ColorIds.fieldPlayerStatBackground, statType = PlayersStatType.GOALS_SCORED, value = stats?.goals))
            if (visibility.hasAssists) add(SquadStatItem(stats?.assists?.toString() ?: "-", ColorIds.fieldPlayerStatBackground, statType = PlayersStatType.ASSISTS, value = stats?.assists))
            if (visibility.hasCreated) add(SquadStatItem(stats?.createdMoments?.toString() ?: "-", ColorIds.fieldPlayerStatBackground, statType = PlayersStatType.CREATED_MOMENTS, value = stats?.createdMoments))
            // One decimal and a literal percent sign, e.g. 61.47 becomes "61.5%". String.format
            // uses the default locale, so the decimal separator follows the device.
            if (visibility.hasDuels) add(SquadStatItem(stats?.duelsWonPercentage?.let { "%.1f%%".format(it) } ?: "-", ColorIds.fieldPlayerStatBackground, statType = PlayersStatType.DUELS_WON_PERCENTAGE, value = stats?.duelsWonPercentage))
            add(SquadStatItem(stats?.yellowCards?.toString() ?: "-", ColorIds.fieldPlayerStatBackground, statType = PlayersStatType.YELLOW_CARDS, value = stats?.yellowCards))
            add(SquadStatItem(stats?.redCards?.toString() ?: "-", ColorIds.fieldPlayerStatBackground, statType = PlayersStatType.RED_CARDS, value = stats?.redCards))
        }
    }

    private fun buildGoalkeeperStatCells(
        player: LineUpPlayer,
        visibility: StatsVisibility,
    ): List<SquadStatItem> {
        val stats = player.stats
        return buildList {
            add(SquadStatItem(stats.formatMatchesValue(), ColorIds.matchesColumnBackground, statType = PlayersStatType.MATCHES, value = stats?.matches))
            add(SquadStatItem(stats?.goalsConceded?.toString() ?: "-", ColorIds.statColumnBackground, statType = PlayersStatType.GOALS_CONCEDED, value = stats?.goalsConceded))
            add(SquadStatItem(stats?.cleanSheets?.toString() ?: "-", ColorIds.statColumnBackground, statType = PlayersStatType.CLEAN_SHEET, value = stats?.cleanSheets))
            if (visibility.hasSaves) add(SquadStatItem(stats?.saves?.toString() ?: "-", ColorIds.statColumnBackground, statType = PlayersStatType.SAVES, value = stats?.saves))
            add(SquadStatItem(stats?.yellowCards?.toString() ?: "-", ColorIds.statColumnBackground, statType = PlayersStatType.YELLOW_CARDS, value = stats?.yellowCards))
            add(SquadStatItem(stats?.redCards?.toString() ?: "-", ColorIds.statColumnBackground, statType = PlayersStatType.RED_CARDS, value = stats?.redCards))
            if (visibility.hasAssists) add(SquadStatItem(stats?.assists?.toString() ?: "-", ColorIds.statColumnBackground, statType = PlayersStatType.ASSISTS, value = stats?.assists))
        }
    }

    /**
     * Sorting reads the raw value kept on each cell, not its display text, so "12 (3)" sorts as
     * 12. It returns null when no cell carries the type, for example a column hidden by
     * StatsVisibility.
     */
    private fun List<SquadStatItem>.findStatValue(type: PlayersStatType): Double? =
        this.find { (it.statType as? PlayersStatType) == type }?.value?.toDouble()

    private fun LineUpPlayerStats?.formatMatchesValue(): String =
        when {
            // For example, 12 matches with 3 as a substitute gives "12 (3)", and 12 with 0 gives
            // "12". A null matches value or null stats shows "-".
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
