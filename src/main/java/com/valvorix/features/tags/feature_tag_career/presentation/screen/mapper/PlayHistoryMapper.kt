/*
 * Flattens a career into one ordered list for the play-history block. After a single header come
 * the manager, club and national team sections, and each non-empty section follows the same order.
 * It starts with a title row, then one row per career period. A period marked expanded adds its
 * season rows, and a season whose key is held in state adds its tournament rows. The section ends
 * with a stats-description row and, for two of the sections, a spacer. Expansion lives in
 * state.uiState.expandedItemIds, a mutable collection that this mapper both reads and writes
 * during a build. Item keys therefore have to come out identical on every build for the expansion
 * to persist.
 */
package com.valvorix.features.tags.feature_tag_career.presentation.screen.mapper

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.career.CareerPeriodModel
import com.valvorix.common.common_models.domain.career.CareerRoleTitle
import com.valvorix.common.common_models.domain.career.CareerStats
import com.valvorix.common.common_models.domain.career.CareerTeamSeasonModel
import com.valvorix.common.common_models.domain.career.CareerTeamSeasonTournamentModel
import com.valvorix.common.common_models.domain.extensions.copyItem
import com.valvorix.common.common_models.domain.match.PlayersPosition
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.features.tags.feature_tag_career.presentation.screen.state.CareerScreenState
import com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model.PlayHistoryHeaderItem
import com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model.PlayHistoryIndicatorsDescriptionUIModel
import com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model.PlayHistorySection
import com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model.SeasonStatisticsUIModel
import com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model.StatisticTitlesUIModel
import com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model.TeamStatisticsUIModel
import com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model.TournamentStatisticsUIModel
import java.util.LinkedList

@Suppress("TooManyFunctions")
class PlayHistoryMapper(
    private val resourceManager: ResourceManager,
) {
    /**
     * Builds the whole list from scratch on every call. The only state it carries over is what
     * expandedItemIds already holds.
     */
    fun buildItems(state: CareerScreenState): List<ListItem> {
        val list = LinkedList<ListItem>()
        addHeader(list)
        // sizeBefore is 1 here, which counts just the header.
        val sizeBefore = list.size
        // The sections are added in the order manager, club, national team. This order also
        // decides which career auto-expands first.
        addSectionItems(list, state, PlayHistorySection.MANAGER, true)
        addSectionItems(list, state, PlayHistorySection.CLUB, true)
        addSectionItems(list, state, PlayHistorySection.NATIONAL_TEAM, false)
        // When all three sections are empty, the lone header is dropped too and the result is an
        // empty list.
        if (sizeBefore == list.size) list.clear()
        // The last indicators description closes the list with a rounded bottom
        val lastIndicatorsItem = list.findLast { it is PlayHistoryIndicatorsDescriptionUIModel }
        return list
            .map {
                // Description ids include the section name, so only the description of the last
                // non-empty section matches. Example: with no national periods, the club
                // description gets the rounded bottom. All the others keep the FLAT background set
                // in createSectionHeader.
                if (it is PlayHistoryIndicatorsDescriptionUIModel && it.itemId == lastIndicatorsItem?.itemId) {
                    it.copyItem().copy(backgroundMainType = BackgroundMainType.BOTTOM_ROUNDED, allowCapturing = true)
                } else {
                    it
                }
            }
    }

    private fun addHeader(list: LinkedList<ListItem>) {
        list.add(PlayHistoryHeaderItem.instance)
    }

    /**
     * Appends one section's rows to list. As a side effect, it may also add or remove keys in
     * state.uiState.expandedItemIds.
     */
    private fun addSectionItems(
        list: MutableList<ListItem>,
        state: CareerScreenState,
        section: PlayHistorySection,
        withSpacing: Boolean,
    ) {
        val careers: List<CareerPeriodModel> =
            when (section) {
                PlayHistorySection.CLUB -> state.data.careerPeriodsClub
                // Only national team periods are sorted, by team name. Club and coach periods keep
                // their input order.
                PlayHistorySection.NATIONAL_TEAM -> state.data.careerPeriodsNational.sortedBy { it.team.name }
                PlayHistorySection.MANAGER -> state.data.careerPeriodsCoach
            }
        // The title row and the closing rows are added only when the section has periods, so an
        // empty section adds nothing.
        if (!(careers).isEmpty()) {
            list.add(createTableHeader(section, state.data.playersPosition))
        }
        for (career in careers) {
            val careerItem = addCareerItem(career, state, section)
            list.add(careerItem)
            // addCareerItem may already have added this career's key, so expanded has to be read
            // from the returned item. It must not be read from state before that call.
            if (careerItem.expanded) {
                addPlayerRows(list, career.seasons, state, careerItem.itemId, section)
            } else {
                // A collapsed career clears its season keys. When the career is reopened, all of
                // its seasons show without tournament rows.
                removeEntries(career.seasons, state, careerItem.itemId)
            }
        }
        if (!(careers).isEmpty()) {
            // The description row closes the section after every period row. The spacer id
            // includes the section name so that each spacer stays unique, and only calls with
            // withSpacing set add a spacer.
            list.add(createSectionHeader(section, state.data.playersPosition))
            if (withSpacing) {
                list.add(
                    VerticalSpaceUIModel(
                        id = "${section.name}_below_play_history_indicators_description",
                        sizeDp = 20,
                    ),
                )
            }
        }
    }

    /**
     * Chooses three stat column titles. The manager section always uses the manager titles,
     * whatever the position. Other sections use the goalkeeper titles or the field-player titles,
     * depending on position. The id looks like "CLUBStatisticTitlesUIModel", one per section.
     */
    private fun createTableHeader(
        section: PlayHistorySection,
        position: PlayersPosition,
    ): StatisticTitlesUIModel {
        val playerFirstTitle = resourceManager.getString(StringResourceIds.playerFirstStatTitle)
        val goalkeeperSecondTitle = resourceManager.getString(StringResourceIds.goalkeeperSecondStatTitle)
        val goalkeeperThirdTitle = resourceManager.getString(StringResourceIds.goalkeeperThirdStatTitle)
        val fieldPlayerSecondTitle = resourceManager.getString(StringResourceIds.fieldPlayerSecondStatTitle)
        val fieldPlayerThirdTitle = resourceManager.getString(StringResourceIds.fieldPlayerThirdStatTitle)
        val managerFirstTitle = resourceManager.getString(StringResourceIds.managerFirstStatTitle)
        val managerSecondTitle = resourceManager.getString(StringResourceIds.managerSecondStatTitle)
        val managerThirdTitle = resourceManager.getString(StringResourceIds.managerThirdStatTitle)
        val titleId: Int =
            when (section) {
                PlayHistorySection.CLUB -> StringResourceIds.clubSectionTitle
                PlayHistorySection.NATIONAL_TEAM -> StringResourceIds.nationalTeamSectionTitle
                PlayHistorySection.MANAGER -> StringResourceIds.managerSectionTitle
            }

        val sectionTitle = resourceManager.getString(titleId)
        val statTitles =
            if (section == PlayHistorySection.MANAGER) {
                listOf(managerFirstTitle, managerSecondTitle, managerThirdTitle)
            } else if (position == PlayersPosition.GOALKEEPER) {
                listOf(playerFirstTitle, goalkeeperSecondTitle, goalkeeperThirdTitle)
            } else {
                listOf(playerFirstTitle, fieldPlayerSecondTitle, fieldPlayerThirdTitle)
            }

        return StatisticTitlesUIModel(
            id = "${section.name}${StatisticTitlesUIModel::class.simpleName}",
            title = sectionTitle,
            statisticTitles = statTitles,
        )
    }

    private fun addCareerItem(
        career: CareerPeriodModel,
        state: CareerScreenState,
        section: PlayHistorySection,
    ): TeamStatisticsUIModel {
        // Example: team id "12", years 2010 and 2014 give "1220102014TeamStatisticsUIModel". The
        // same key is read back from expandedItemIds on the next build.
        val key = "${career.team.id}${career.yearStart}${career.yearEnd}${TeamStatisticsUIModel::class.simpleName}"
        // Expands the first career with seasons while nothing is expanded yet
        if (state.uiState.expandFirstItemInPlayHistory && state.uiState.expandedItemIds.isEmpty() && career.seasons.isNotEmpty()) {
            // This writes into state while mapping, so only the first career with seasons, in
            // section order MANAGER, CLUB, NATIONAL_TEAM, opens by itself. If the user collapses
            // everything, expandedItemIds is empty again and the next build reopens that career.
            state.uiState.expandedItemIds.add(key)
        }
        // expanded and highlighted both reflect whether the key is in expandedItemIds. selected is
        // true only for periods that have seasons.
        return TeamStatisticsUIModel(
            id = key,
            teamName = career.team.name,
            seasonsPeriod = formatSeason(career),
            teamIcon = career.team.icon,
            statisticValues = careerStatValues(career, state.data.playersPosition, section),
            expanded = state.uiState.expandedItemIds.contains(key),
            selected = career.seasons.isNotEmpty(),
            highlighted = state.uiState.expandedItemIds.contains(key),
            isAssistant = career.careerRoleTitle == CareerRoleTitle.ASSISTANT_COACH,
        )
    }

    /**
     * Examples: 2010 with an end of 0 gives "2010". 2010 with an end of 2010 gives "2010". 2010
     * with an end of 2014 gives "2010-2014". A start of 0 gives an empty string, whatever the end
     * is.
     */
    private fun formatSeason(career: CareerPeriodModel): String =
        if (career.yearStart != 0 && hasSingleSeasonYear(career)) {
            career.yearStart.toString()
        } else if (career.yearStart != 0) {
            "${career.yearStart}-${formatNumber(career.yearEnd)}"
        } else {
            ""
        }

    private fun hasSingleSeasonYear(career: CareerPeriodModel): Boolean = career.yearEnd == 0 || career.yearEnd == career.yearStart

    /**
     * A period without seasons shows three dashes rather than its aggregate stats. This matches
     * selected being false for that period.
     */
    private fun careerStatValues(
        career: CareerPeriodModel,
        position: PlayersPosition,
        section: PlayHistorySection,
    ): List<String> =
        if (career.seasons.isEmpty()) {
            listOf("-", "-", "-")
        } else {
            statValues(career.stats, position, section)
        }

    /**
     * Adds one row per season under an expanded career. key is that career's item id, and it
     * becomes the prefix of each season key.
     */
    private fun addPlayerRows(
        list: MutableList<ListItem>,
        seasons: List<CareerTeamSeasonModel>,
        state: CareerScreenState,
        key: String,
        section: PlayHistorySection,
    ) {
        for (season in seasons) {
            val seasonItem = createPlayerItem(season, state, key, section)
            list.add(seasonItem)
            // Seasons never auto-expand. Tournament rows appear only for keys already held in
            // expandedItemIds.
            if (state.uiState.expandedItemIds.contains(seasonItem.itemId)) {
                addDetailRows(list, season.tournaments, state, seasonItem.itemId, section)
            }
        }
    }

    /**
     * Here, expanded says only whether the season has tournaments. Whether the season is actually
     * open is tracked by highlighted and by addPlayerRows through expandedItemIds.
     */
    private fun createPlayerItem(
        season: CareerTeamSeasonModel,
        state: CareerScreenState,
        parentKey: String,
        section: PlayHistorySection,
    ): SeasonStatisticsUIModel {
        val key = buildKey(season, parentKey)
        return SeasonStatisticsUIModel(
            id = key,
            seasonName = season.name,
            statisticValues = statValues(season.stats, state.data.playersPosition, section),
            highlighted = state.uiState.expandedItemIds.contains(key),
            expanded = (season.tournaments).isNotEmpty(),
        )
    }

    /**
     * Example: parent "P", tournaments "7" and "9", team id "12" and name "2019/20" give "P7,
     * 9122019/20SeasonStatisticsUIModel", because joinToString uses ", " by default.
     * createPlayerItem and removeEntries both call this function, so the keys match. If a season's
     * tournament list changes, its key changes too and its open state is lost.
     */
    private fun buildKey(
        season: CareerTeamSeasonModel,
        parentKey: String,
    ): String = "$parentKey${season.tournaments.joinToString(transform = { it.id })}${season.team.id}${season.name}${SeasonStatisticsUIModel::class.simpleName}"

    private fun addDetailRows(
        list: MutableList<ListItem>,
        tournaments: List<CareerTeamSeasonTournamentModel>,
        state: CareerScreenState,
        key: String,
        section: PlayHistorySection,
    ) {
        for (tournament in tournaments) {
            // A tournament key is the season key plus the tournament id, ending with the season
            // class name, so the key stays unique within its season.
            val tournamentKey = "$key${tournament.id}${SeasonStatisticsUIModel::class.simpleName}"
            list.add(
                TournamentStatisticsUIModel(
                    id = tournamentKey,
                    tournamentName = tournament.name,
                    tournamentIcon = tournament.icon,
                    statisticValues = statValues(tournament.stats, state.data.playersPosition, section),
                    seasonId = tournament.seasonId,
                ),
            )
        }
    }

    /**
     * Removes only keys built by buildKey under parentKey. Keys that belong to other careers are
     * left untouched.
     */
    private fun removeEntries(
        seasons: List<CareerTeamSeasonModel>,
        state: CareerScreenState,
        parentKey: String,
    ) {
        for (season in seasons) {
            state.uiState.expandedItemIds.remove(buildKey(season, parentKey))
        }
    }

    /**
     * Pairs each column title with its description. The pairs use the same three-way choice as
     * createTableHeader, so the descriptions line up with the table columns.
     */
    private fun createSectionHeader(
        section: PlayHistorySection,
        position: PlayersPosition,
    ): PlayHistoryIndicatorsDescriptionUIModel {
        val playerFirst =
            resourceManager.getString(StringResourceIds.playerFirstStatTitle) to
                resourceManager.getString(StringResourceIds.playerFirstStatDescription)
        val goalkeeperSecond =
            resourceManager.getString(StringResourceIds.goalkeeperSecondStatTitle) to
                resourceManager.getString(StringResourceIds.goalkeeperSecondStatDescription)
        val goalkeeperThird =
            resourceManager.getString(StringResourceIds.goalkeeperThirdStatTitle) to
                resourceManager.getString(StringResourceIds.goalkeeperThirdStatDescription)
        val fieldPlayerSecond =
            resourceManager.getString(StringResourceIds.fieldPlayerSecondStatTitle) to
                resourceManager.getString(StringResourceIds.fieldPlayerSecondStatDescription)
        val fieldPlayerThird =
            resourceManager.getString(StringResourceIds.fieldPlayerThirdStatTitle) to
                resourceManager.getString(StringResourceIds.fieldPlayerThirdStatDescription)
        val managerFirst =
            resourceManager.getString(StringResourceIds.managerFirstStatTitle) to
                resourceManager.getString(StringResourceIds.managerFirstStatDescription)
        val managerSecond =
            resourceManager.getString(StringResourceIds.managerSecondStatTitle) to
                resourceManager.getString(StringResourceIds.managerSecondStatDescription)
        val managerThird =
            resourceManager.getString(StringResourceIds.managerThirdStatTitle) to
                resourceManager.getString(StringResourceIds.managerThirdStatDescription)
        // linkedMapOf keeps the entries in column order. Because titles are the map keys, two
        // equal title strings would merge into a single entry.
        val map =
            if (section == PlayHistorySection.MANAGER) {
                linkedMapOf(managerFirst, managerSecond, managerThird)
            } else if (position == PlayersPosition.GOALKEEPER) {
                linkedMapOf(playerFirst, goalkeeperSecond, goalkeeperThird)
            } else {
                linkedMapOf(playerFirst, fieldPlayerSecond, fieldPlayerThird)
            }
        return PlayHistoryIndicatorsDescriptionUIModel(
            id = "${section.name}${PlayHistoryIndicatorsDescriptionUIModel::class.simpleName}",
            items = map,
            backgroundMainType = BackgroundMainType.FLAT,
        )
    }

    /**
     * A null year becomes the localized missing-end placeholder. Any non-null year is printed as a
     * number.
     */
    private fun formatNumber(year: Int?): String = year?.toString() ?: resourceManager.getString(StringResourceIds.missingEndValue)

    private fun managerStatValues(stats: CareerStats): List<String> =
        listOf(stats.managerFirstStat.toString(), stats.managerSecondStat.toString(), stats.managerThirdStat.toString())

    /**
     * Picks the stat set with the same rule used for the titles. Careers, seasons and tournaments
     * all go through here, so their values line up under the same three columns.
     */
    private fun statValues(
        stats: CareerStats,
        position: PlayersPosition,
        section: PlayHistorySection,
    ): List<String> = if (section == PlayHistorySection.MANAGER) managerStatValues(stats) else playerStatValues(stats, position)

    /**
     * The first value is the same for both positions. Only the second and third values differ
     * between goalkeepers and field players.
     */
    private fun playerStatValues(
        stats: CareerStats,
        position: PlayersPosition,
    ): List<String> =
        if (position == PlayersPosition.GOALKEEPER) {
            listOf(stats.playerFirstStat.toString(), stats.goalkeeperSecondStat.toString(), stats.goalkeeperThirdStat.toString())
        } else {
            listOf(stats.playerFirstStat.toString(), stats.fieldPlayerSecondStat.toString(), stats.fieldPlayerThirdStat.toString())
        }
}
