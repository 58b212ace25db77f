/*
 * Turns the per-quarter goal fragment for both sides of a match into a
 * MatchTeamsGoalsPerQuarterModel, with each side's team header built from its lite fragment.
 * mapTeamGoalsPerQuarter is the only public entry: it builds the two team headers, then maps every
 * home and away row through mapQuarterGoals, which depends on mapQuarter to recognise the period.
 * Rows whose period is unknown are dropped, and the whole model is withheld if either team header
 * or every row is missing.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.match_new.MatchTeam
import com.valvorix.common.common_models.domain.match_new.MatchTeamGoalsPerQuarterItemModel
import com.valvorix.common.common_models.domain.match_new.MatchTeamGoalsPerQuarterType
import com.valvorix.common.common_models.domain.match_new.MatchTeamsGoalsPerQuarterModel
import com.valvorix.core.core_network.fragment.MatchTeamGoalsPerQuarterFragment
import com.valvorix.core.core_network.fragment.MatchTeamLiteFragment
import com.valvorix.core.core_network.fragment.MatchTeamsGoalsPerQuarterFragment
import com.valvorix.core.core_network.type.Quarter

class MatchQuarterGoalsMapper(
    private val commonMapper: NetworkMapper
) {

    fun mapTeamGoalsPerQuarter(
        teamsData: MatchTeamsGoalsPerQuarterFragment?,
        personFirst: MatchTeamLiteFragment?,
        personSecond: MatchTeamLiteFragment?,
        teamSeasonName: String
    ): MatchTeamsGoalsPerQuarterModel? {
        // Without the goals fragment there is nothing to show, so the teams are not even mapped.
        teamsData ?: return null
        // The `?: return null` inside the argument list returns from the whole function, so a
        // missing home or away team yields null before any stats are mapped.
        return MatchTeamsGoalsPerQuarterModel(
            homeTeamInfo = mapPerson(personFirst) ?: return null,
            awayTeamInfo = mapPerson(personSecond) ?: return null,
            homeStats = teamsData.home.mapNotNull {
                // Each home or away row holds goals for and against that team. Scored becomes
                // scored and conceded is conceded within that row.
                it.matchTeamGoalsPerQuarterFragment.mapQuarterGoals()
            },
            awayStats = teamsData.away.mapNotNull {
                it.matchTeamGoalsPerQuarterFragment.mapQuarterGoals()
            },
            teamSeasonName = teamSeasonName
        ).takeIf {
            // Keeps the model only if at least one side kept a row; for example, if every row has
            // an unrecognised quarter, both lists are empty and the result is null.
            it.homeStats.isNotEmpty() || it.awayStats.isNotEmpty()
        }
    }

    /**
     * Yields null when the quarter is not recognised, which the mapNotNull callers use to drop
     * that row.
     */
    private fun MatchTeamGoalsPerQuarterFragment.mapQuarterGoals() =
        mapQuarter(quarter)?.let {
            MatchTeamGoalsPerQuarterItemModel(
                quarter = it,
                scored = scored,
                conceded = conceded
            )
        }

    /**
     * Maps the seven known network quarters one to one; a null or any other value maps to null.
     */
    private fun mapQuarter(quarter: Quarter?) = when (quarter) {
        Quarter.FirstQuarter -> MatchTeamGoalsPerQuarterType.FIRST_QUARTER
        Quarter.SecondQuarter -> MatchTeamGoalsPerQuarterType.SECOND_QUARTER
        Quarter.ThirdQuarter -> MatchTeamGoalsPerQuarterType.THIRD_QUARTER
        Quarter.FourthQuarter -> MatchTeamGoalsPerQuarterType.FOURTH_QUARTER
        Quarter.FifthQuarter -> MatchTeamGoalsPerQuarterType.FIFTH_QUARTER
        Quarter.SixthQuarter -> MatchTeamGoalsPerQuarterType.SIXTH_QUARTER
        Quarter.RemainingQuarters -> MatchTeamGoalsPerQuarterType.REMAINING_QUARTERS
        else -> null
    }

    /**
     * The id prefers the tag id over the raw team id, and a missing logo becomes an empty string
     * rather than null.
     */
    private fun mapPerson(person: MatchTeamLiteFragment?): MatchTeam? =
        person?.let {
            MatchTeam(
                id = it.tag?.id ?: it.id,
                logoUrl = it.logo?.main ?: "",
                name = commonMapper.resolveTeamName(
                    lineUpTeam = it.tag?.tagTeamInfoFragment,
                    name = it.name
                )
            )
        }

}
