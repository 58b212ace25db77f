/*
 * Converts network season stages and single rounds into TableModel values for standings tables.
 * mapStages walks each season stage, converts its StageType to a TableStageType and routes it to a
 * builder for that type. mapStandings does the same for one round, choosing the group or regular
 * layout from its standing lines. Builders read the total, home and away standing lists, hand
 * per-line conversion, last-five results, legends and rank changes to MatchHelperMapper and
 * bracket conversion to PlayoffBracketsMapper. Each builder returns null when its acceptance check
 * on the finished model fails, so callers only receive models that passed.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.table.TableGroup
import com.valvorix.common.common_models.domain.table.TableModel
import com.valvorix.common.common_models.domain.table.TableRankChange
import com.valvorix.common.common_models.domain.table.TableRegularModel
import com.valvorix.common.common_models.domain.table.TableStageType
import com.valvorix.common.common_models.domain.table.TournamentLegend
import com.valvorix.core.core_network.fragment.RoundFragment
import com.valvorix.core.core_network.fragment.StandingLineWithTotalFragment
import com.valvorix.core.core_network.fragment.TagSeasonsFragment
import com.valvorix.core.core_network.type.StageType

/**
 * Holds only the two injected mappers and no mutable state of its own, so one instance can serve
 * repeated calls.
 */
class TableStageMapper(
    private val matchHelperMapper: MatchHelperMapper,
    private val playoffBracketsMapper: PlayoffBracketsMapper,
) {
    /**
     * Returns null only when the fragment or its stage list is null. With a null tournament, every
     * stage maps to null and the result is an empty list rather than null. Stages whose builder
     * rejects them are dropped, so the result can be shorter than the stage list. Builders get the
     * default null seasonId because seasonId is not passed.
     */
    fun mapStages(
        tagSeasonsFragment: TagSeasonsFragment?,
        playoffBrackets: List<*>?,
        seasonYear: String?,
        tournament: TagSeasonsFragment.Tournament?,
    ): List<TableModel>? {
        return tagSeasonsFragment?.stages?.mapNotNull { stage ->
            tournament?.let {
                // Tournament name and id come from the tournament argument, and the season name
                // from the fragment's shortName, for every stage in the list.
                buildStageForType(
                    tournamentName = it.name,
                    tournamentId = it.id,
                    seasonName = tagSeasonsFragment.shortName,
                    seasonYear = seasonYear,
                    playoffBrackets = playoffBrackets,
                    stage = stage,
                )
            }
        }
    }

    /**
     * Builds one table for a single round and returns null when the chosen builder rejects it.
     * Unlike mapStages, it passes seasonId through to every table line.
     */
    fun mapStandings(
        tournamentName: String,
        tournamentId: String,
        seasonName: String,
        seasonYear: String?,
        seasonId: String?,
        round: RoundFragment?,
    ): TableModel? {
        // A round whose standing lines carry a group name is shown as a group stage
        if (round?.teamStanding?.teamStandingFragment?.total?.any { stageTableStandingLine -> !stageTableStandingLine?.standingLineWithTotalFragment?.tableLineFragment?.groupName.isNullOrEmpty() } == true) {
            // The group branch is taken only when at least one total line has a non-empty
            // groupName. For example, group names "A" and "" select groups, while all null or
            // empty names select the regular layout.
            return buildGroupStage(
                round = round,
                seasonYear = seasonYear,
                seasonId = seasonId,
                seasonName = seasonName,
                tournamentId = tournamentId,
            )
        } else {
            // A null round, team standing or total list also lands here, because the any check is
            // then not true. buildRegularStage then returns null for the missing standing
            // fragment.
            return buildRegularStage(
                round = round,
                tournamentName = tournamentName,
                seasonYear = seasonYear,
                seasonId = seasonId,
                seasonName = seasonName,
                tournamentId = tournamentId,
            )
        }
    }

    /**
     * Checks the cases in order: qualification first, then group, playoff and regular. GROUP and
     * REGULAR stages are built only when the stage includes standings. PLAYOFF is built whatever
     * includeStanding says. Any other combination yields null.
     */
    private fun buildStageForType(
        tournamentName: String?,
        tournamentId: String?,
        seasonName: String?,
        seasonYear: String? = null,
        seasonId: String? = null,
        playoffBrackets: List<*>?,
        stage: TagSeasonsFragment.Stage,
    ): TableModel? {
        // A StageType outside the four known values stops here with null, so mapStages drops that
        // stage.
        val tableType = stage.type.toTableStageType() ?: return null
        val isStageRatingAnswered = stage.includeStanding
        val group = stage.teamStanding.teamStandingFragment.total.firstOrNull()
        val hasGroups = !group?.standingLineWithTotalFragment?.tableLineFragment?.groupName.isNullOrEmpty()

        return when {
            // buildQualificationStage always returns null, so qualification stages never reach
            // mapStages' result.
            tableType == TableStageType.QUALIFICATION -> buildQualificationStage(tableType = tableType)
            // A group stage with standings is built as a table of groups and then given the
            // playoff brackets as well.
            tableType == TableStageType.GROUP && isStageRatingAnswered -> withPlayoffBrackets(
                tableType = tableType,
                seasonYear = seasonYear,
                seasonId = seasonId,
                stage = stage,
                playoffBrackets = playoffBrackets,
                seasonName = seasonName,
                tournamentId = tournamentId,
            )
            tableType == TableStageType.PLAYOFF -> buildPlayoffStage(
                tableType = tableType,
                stage = stage,
                playoffBrackets = playoffBrackets,
            )
            tableType == TableStageType.REGULAR && isStageRatingAnswered -> buildRoundStage(
                tableType = tableType,
                tournamentName = tournamentName,
                tournamentId = tournamentId,
                seasonName = seasonName,
                seasonYear = seasonYear,
                seasonId = seasonId,
                stage = stage,
            )
            else -> null
        }
    }

    /**
     * Only the four listed StageType values convert; every other value falls to the else branch
     * and becomes null.
     */
    private fun StageType.toTableStageType(): TableStageType? = when (this) {
        StageType.QUALIFICATION_STAGE -> TableStageType.QUALIFICATION
        StageType.GROUP_STAGE -> TableStageType.GROUP
        StageType.PLAYOFF_STAGE -> TableStageType.PLAYOFF
        StageType.REGULAR_STAGE -> TableStageType.REGULAR
        else -> null
    }

    /**
     * Returns null for every input, whatever tableType is.
     */
    private fun buildQualificationStage(tableType: TableStageType): TableModel? = null

    /**
     * Attaches brackets on top of the group table built by buildTableStage, and keeps that
     * builder's null result when the table is rejected.
     */
    private fun withPlayoffBrackets(
        tableType: TableStageType,
        seasonYear: String?,
        seasonId: String?,
        stage: TagSeasonsFragment.Stage,
        playoffBrackets: List<*>?,
        seasonName: String?,
        tournamentId: String?,
    ): TableModel? {
        val base = buildTableStage(
            tableType = tableType,
            seasonYear = seasonYear,
            seasonId = seasonId,
            stage = stage,
            tournamentId = tournamentId,
            seasonName = seasonName,
        )
        // The brackets are added after buildTableStage has already run its hasEmptySection check,
        // so that check never sees the playoff rounds. A null bracket list is mapped as an empty
        // list.
        return base?.copy(playoffRounds = playoffBracketsMapper.mapBrackets(playoffBrackets.orEmpty()))
    }

    /**
     * Groups and legends both come from the total standings. The model is discarded unless
     * hasEmptySection holds.
     */
    private fun buildTableStage(
        tableType: TableStageType,
        seasonYear: String?,
        seasonId: String?,
        stage: TagSeasonsFragment.Stage,
        tournamentId: String?,
        seasonName: String?,
    ): TableModel? {
        val stageName = stage.name
        val stageEndDate = stage.endDate
        val stageStartDate = stage.startDate

        // Lines without a table fragment are skipped inside groupMatches, and the remaining lines
        // are split by their mapped group name.
        val groups = groupMatches(
            standings = stage.teamStanding.teamStandingFragment.total.map { it?.standingLineWithTotalFragment },
            seasonYear = seasonYear,
            seasonId = seasonId,
            tournamentId = tournamentId,
            seasonName = seasonName,
        )

        // Legends are read from the same total list as the groups, so a team's outcome counts
        // whichever group it is in.
        val tournamentLegends = collectLegends(
            standings = stage.teamStanding.teamStandingFragment.total.map { it?.standingLineWithTotalFragment },
        )

        val model = TableModel(
            stageType = tableType,
            stageName = stageName,
            stageEndDate = stageEndDate,
            stageStartDate = stageStartDate,
            groups = groups,
            tournamentsLegends = tournamentLegends,
        )

        return if (model.hasEmptySection()) model else null
    }

    /**
     * Builds a three-view regular table (away, home and total) for a single round. It differs from
     * buildRoundStage in its null guard and its acceptance check.
     */
    private fun buildRegularStage(
        round: RoundFragment?,
        tournamentName: String,
        seasonYear: String?,
        seasonId: String?,
        seasonName: String?,
        tournamentId: String?,
    ): TableModel? {
        // A null round or a missing team standing ends the build here, before any line is mapped.
        val teamStandingFragment = round?.teamStanding?.teamStandingFragment ?: return null

        val tableType = TableStageType.REGULAR
        val roundName = round.name
        val roundEndDate = round.endDate
        val roundStartDate = round.startDate

        // mapIndexedNotNull counts indices over the whole away list. A line dropped because
        // mapTableLine returned null does not shift the index of later lines.
        val standingLineWithAwayFragment = teamStandingFragment.away.mapIndexedNotNull { index, standingLineWithAway ->
            val tableLineFragment = standingLineWithAway?.standingLineWithAwayFragment?.tableLineFragment
            val isRefresh = index == teamStandingFragment.total.size
            // Away last-five results are read through lastMatchResultFragment, like the total
            // list.
            val lastAwayMatches = standingLineWithAway
                ?.standingLineWithAwayFragment
                ?.lastAwayMatches
                ?.lastFive
                ?.map { lastFiveMatchResult -> lastFiveMatchResult?.lastMatchResultFragment }

            // isTotal is false for both the away and home views. It is left out only for the total
            // view.
            matchHelperMapper.mapTableLine(
                fragment = tableLineFragment,
                seasonYear = seasonYear,
                seasonId = seasonId,
                isRefresh = isRefresh,
                isTotal = false,
                tournamentId = tournamentId,
                seasonName = seasonName,
                lastGamesResult = matchHelperMapper.mapLastGamesResults(matchesResults = lastAwayMatches),
            )
        }

        val standingLineWithHomeFragment = teamStandingFragment.home.mapIndexedNotNull { index, standingLineWithHome ->
            val tableLineFragment = standingLineWithHome?.standingLineWithHomeFragment?.tableLineFragment
            val isRefresh = index == teamStandingFragment.total.size
            // Home last-five results are read through matchResultFragment, unlike the away and
            // total lists.
            val lastHomeMatches = standingLineWithHome
                ?.standingLineWithHomeFragment
                ?.lastHomeMatches
                ?.lastFive
                ?.map { item -> item?.matchResultFragment }

            matchHelperMapper.mapTableLine(
                fragment = tableLineFragment,
                seasonYear = seasonYear,
                seasonId = seasonId,
                isRefresh = isRefresh,
                isTotal = false,
                tournamentId = tournamentId,
                seasonName = seasonName,
                lastGamesResult = matchHelperMapper.mapLastGamesResults(matchesResults = lastHomeMatches),
            )
        }

        val standingLineWithStandingFragment = teamStandingFragment.total.mapIndexedNotNull { index, standingLineWithTotal ->
            val tableLineFragment = standingLineWithTotal?.standingLineWithTotalFragment?.tableLineFragment
            // Only the final total entry is flagged. With 20 lines only index 19 matches, and an
            // empty list has lastIndex -1, so no entry is flagged.
            val isRefresh = index == teamStandingFragment.total.lastIndex
            val lastGameResults = standingLineWithTotal?.standingLineWithTotalFragment?.lastTotalMatches?.lastFive?.map { item -> item?.lastMatchResultFragment }
            // isTotal is not passed here, so mapTableLine's default value applies to total lines.
            matchHelperMapper.mapTableLine(
                fragment = tableLineFragment,
                seasonYear = seasonYear,
                seasonId = seasonId,
                isRefresh = isRefresh,
                tournamentId = tournamentId,
                seasonName = seasonName,
                lastGamesResult = matchHelperMapper.mapLastGamesResults(matchesResults = lastGameResults),
            )
        }

        // Always exactly one TableRegularModel, named after the tournament, holding the three
        // views side by side.
        val regular = listOf(
            TableRegularModel(
                name = tournamentName,
                awayMatches = standingLineWithAwayFragment,
                homeMatches = standingLineWithHomeFragment,
                allMatches = standingLineWithStandingFragment,
            ),
        )

        // Legends and rank changes come only from the total list; the home and away lists do not
        // contribute.
        val tournamentLegends = collectLegends(teamStandingFragment.total.map { it?.standingLineWithTotalFragment })
        val rankChanges = collectRankChanges(teamStandingFragment.total.map { it?.standingLineWithTotalFragment })

        val model = TableModel(
            stageType = tableType,
            stageName = roundName,
            stageEndDate = roundEndDate,
            stageStartDate = roundStartDate,
            regulars = regular,
            tournamentsLegends = tournamentLegends,
            rankChanges = rankChanges,
        )

        // This builder accepts the model when the single regular entry has teams, whereas
        // buildRoundStage tests hasEmptySection instead.
        return if (model.regulars?.firstOrNull()?.hasAllMatches() == true) model else null
    }

    /**
     * Same three-view layout as buildRegularStage, but fed from a season stage. The stage's team
     * standing is non-null here, so there is no early return; acceptance depends on hasEmptySection.
     */
    private fun buildRoundStage(
        tableType: TableStageType,
        tournamentName: String?,
        tournamentId: String?,
        seasonName: String?,
        seasonYear: String?,
        seasonId: String?,
        stage: TagSeasonsFragment.Stage,
    ): TableModel? {
        // Stage name and dates fill the round fields, so the table is labelled with the season
        // stage.
        val roundName = stage.name
        val roundEndDate = stage.endDate
        val roundStartDate = stage.startDate

        val standingLineWithAwayFragment = stage.teamStanding.teamStandingFragment.away.mapIndexedNotNull { index, standingLineWithAway ->
            val tableLineFragment = standingLineWithAway?.standingLineWithAwayFragment?.tableLineFragment
            // Same indexing rule as in buildRegularStage, here counted over the stage's away list
            // and compared with the size of the total list.
            val isRefresh = index == stage.teamStanding.teamStandingFragment.total.size
            val lastAwayMatches = standingLineWithAway
                ?.standingLineWithAwayFragment
                ?.lastAwayMatches
                ?.lastFive
                ?.map { lastFiveMatchResult -> lastFiveMatchResult?.lastMatchResultFragment }

            matchHelperMapper.mapTableLine(
                fragment = tableLineFragment,
                seasonYear = seasonYear,
                seasonId = seasonId,
                isRefresh = isRefresh,
                isTotal = false,
                tournamentId = tournamentId,
                seasonName = seasonName,
                lastGamesResult = matchHelperMapper.mapLastGamesResults(matchesResults = lastAwayMatches),
            )
        }

        val standingLineWithHomeFragment = stage.teamStanding.teamStandingFragment.home.mapIndexedNotNull { index, standingLineWithHome ->
            val tableLineFragment = standingLineWithHome?.standingLineWithHomeFragment?.tableLineFragment
            // As in buildRegularStage, home results are read through matchResultFragment.
            val isRefresh = index == stage.teamStanding.teamStandingFragment.total.size
            val lastHomeMatches = standingLineWithHome
                ?.standingLineWithHomeFragment
                ?.lastHomeMatches
                ?.lastFive
                ?.map { item -> item?.matchResultFragment }

            matchHelperMapper.mapTableLine(
                fragment = tableLineFragment,
                seasonYear = seasonYear,
                seasonId = seasonId,
                isRefresh = isRefresh,
                isTotal = false,
                tournamentId = tournamentId,
                seasonName = seasonName,
                lastGamesResult = matchHelperMapper.mapLastGamesResults(matchesResults = lastHomeMatches),
            )
        }

        val standingLineWithStandingFragment = stage.teamStanding.teamStandingFragment.total.mapIndexedNotNull { index, standingLineWithTotal ->
            val tableLineFragment = standingLineWithTotal?.standingLineWithTotalFragment?.tableLineFragment
            // Flags only the last total entry, for example index 7 of 8 lines.
            val isRefresh = index == stage.teamStanding.teamStandingFragment.total.lastIndex
            val lastGameResults = standingLineWithTotal?.standingLineWithTotalFragment?.lastTotalMatches?.lastFive?.map { item -> item?.lastMatchResultFragment }

            matchHelperMapper.mapTableLine(
                fragment = tableLineFragment,
                seasonYear = seasonYear,
                seasonId = seasonId,
                isRefresh = isRefresh,
                tournamentId = tournamentId,
                seasonName = seasonName,
                lastGamesResult = matchHelperMapper.mapLastGamesResults(matchesResults = lastGameResults),
            )
        }

        // The name falls back to an empty string through orEmpty when the tournament name is null,
        // because this builder accepts a nullable name.
        val regular = listOf(
            TableRegularModel(
                name = tournamentName.orEmpty(),
                awayMatches = standingLineWithAwayFragment,
                homeMatches = standingLineWithHomeFragment,
                allMatches = standingLineWithStandingFragment,
            ),
        )

        // Legends and rank changes are each collected into a set, and the model gets null for
        // either set when it is empty.
        val tournamentLegends = collectLegends(stage.teamStanding.teamStandingFragment.total.map { it?.standingLineWithTotalFragment })
        val rankChanges = collectRankChanges(stage.teamStanding.teamStandingFragment.total.map { it?.standingLineWithTotalFragment })

        val model = TableModel(
            stageType = tableType,
            stageName = roundName,
            stageEndDate = roundEndDate,
            stageStartDate = roundStartDate,
            regulars = regular,
            tournamentsLegends = tournamentLegends,
            rankChanges = rankChanges,
        )

        return if (model.hasEmptySection()) model else null
    }

    /**
     * Builds a table from brackets alone and never reads the stage's standings.
     */
    private fun buildPlayoffStage(
        tableType: TableStageType,
        stage: TagSeasonsFragment.Stage,
        playoffBrackets: List<*>?,
    ): TableModel? {
        val roundName = stage.name
        // Brackets are mapped even when the stage has no standings; a null list becomes an empty
        // one before it reaches the mapper.
        val mappedRounds = playoffBracketsMapper.mapBrackets(brackets = playoffBrackets.orEmpty())
        val roundEndDate = stage.endDate
        val roundStartDate = stage.startDate

        val model = TableModel(
            stageType = tableType,
            stageName = roundName,
            stageEndDate = roundEndDate,
            stageStartDate = roundStartDate,
            playoffRounds = mappedRounds,
        )

        return if (model.hasEmptySection()) model else null
    }

    /**
     * Builds a group table for one round. It is reached from mapStandings only when some total
     * line carries a group name.
     */
    private fun buildGroupStage(
        round: RoundFragment?,
        seasonYear: String?,
        seasonId: String?,
        seasonName: String?,
        tournamentId: String?,
    ): TableModel? {
        // Guards direct calls with a null round, since the path through mapStandings already needs
        // a non-null round.
        round ?: return null

        val tableType = TableStageType.GROUP
        val roundName = round.name
        val roundEndDate = round.endDate
        val roundStartDate = round.startDate

        // A missing team standing or total list becomes an empty list, so no groups are built and
        // the model is rejected at the end.
        val groups = groupMatches(
            standings = round.teamStanding?.teamStandingFragment?.total?.map { it?.standingLineWithTotalFragment }.orEmpty(),
            seasonYear = seasonYear,
            seasonId = seasonId,
            tournamentId = tournamentId,
            seasonName = seasonName,
        )

        val tournamentLegends = collectLegends(
            standings = round.teamStanding?.teamStandingFragment?.total?.map { it?.standingLineWithTotalFragment }.orEmpty(),
        )

        val model = TableModel(
            stageType = tableType,
            stageName = roundName,
            stageEndDate = roundEndDate,
            stageStartDate = roundStartDate,
            tournamentsLegends = tournamentLegends,
            groups = groups,
        )

        // Accepts the model when at least one group exists, rather than testing hasEmptySection as
        // buildTableStage does.
        return if (model.groups?.isNotEmpty() == true) model else null
    }

    /**
     * Maps each usable total line with isGroups set, then splits the lines by groupName. groupBy
     * keeps keys in order of first appearance and lines in input order, so lines in groups A, B, A
     * give [A: first and third, B: second].
     */
    private fun groupMatches(
        standings: List<StandingLineWithTotalFragment?>,
        seasonYear: String?,
        seasonId: String?,
        tournamentId: String?,
        seasonName: String?,
    ) = standings
        .mapNotNull {
            when {
                // Lines without a table fragment are skipped before mapping. mapNotNull also drops
                // any line for which mapTableLine returns null.
                it?.tableLineFragment == null -> null
                else -> {
                    // lastTotalMatches is read without a null check, and only its lastFive list
                    // may be null.
                    matchHelperMapper.mapTableLine(
                        fragment = it.tableLineFragment,
                        seasonYear = seasonYear,
                        seasonId = seasonId,
                        isGroups = true,
                        tournamentId = tournamentId,
                        seasonName = seasonName,
                        lastGamesResult = matchHelperMapper.mapLastGamesResults(
                            matchesResults = it.lastTotalMatches.lastFive?.map { item ->
                                item?.lastMatchResultFragment
                            },
                        ),
                    )
                }
            }
        }
        .groupBy { it.groupName }
        .map { (groupName, teams) ->
            TableGroup(
                groupName = groupName,
                teams = teams,
            )
        }

    /**
     * Each line's current outcome, which may be null, goes to mapLegend, and lines it maps to null
     * are skipped. The mutable set merges equal legends, so ten teams sharing two outcomes give
     * two entries.
     */
    private fun collectLegends(
        standings: List<StandingLineWithTotalFragment?>,
    ): Set<TournamentLegend>? {
        // ifEmpty turns an empty set into null, so callers see null instead of an empty set.
        return standings.mapNotNullTo(mutableSetOf()) { standing ->
            matchHelperMapper.mapLegend(standing?.tableLineFragment?.currentOutcome)
        }.ifEmpty { null }
    }

    /**
     * Mirrors collectLegends for rank changes: duplicates merge in the set, and an empty result
     * becomes null.
     */
    private fun collectRankChanges(
        standings: List<StandingLineWithTotalFragment?>,
    ): Set<TableRankChange>? {
        return standings.mapNotNullTo(mutableSetOf()) { standing ->
            val change = matchHelperMapper.mapRankChange(standing?.tableLineFragment?.rankChange) ?: return@mapNotNullTo null
            change
        }.ifEmpty { null }
    }
}
