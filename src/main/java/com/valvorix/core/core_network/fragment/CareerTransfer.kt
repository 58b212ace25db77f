/*
 * Holds the values of one career entry as plain data. These are a role, optional dates, a transfer
 * type, value and currency, an optional period stat, trophies and an optional team. It also holds
 * two optional stat lists, one by year and one by season name. The nested classes give the shapes
 * of those parts and hold no logic.
 */
package com.valvorix.core.core_network.fragment

import com.valvorix.core.core_network.type.TransferType

/**
 * Both stat lists may be null as a whole and may also contain null entries, so readers must check
 * both levels.
 */
data class CareerTransfer(
    val role: String,
    val startDate: String?,
    val endDate: String?,
    val transferType: TransferType,
    val transferValue: String,
    val transferCurrency: String,
    val careerPeriodStat: CareerTransfer.CareerPeriodStat?,
    val trophies: List<CareerTransfer.SeasonFragment>,
    val team: CareerTransfer.Team?,
    val statInCareerPeriodByYear: List<CareerTransfer.Year?>?,
    val statInCareerPeriodBySeasonName: List<SeasonStat?>?,
) {

    /**
     * CareerPeriodStat and PlayerSeasonStats have the same five required Int counters.
     */
    data class CareerPeriodStat(
        val matchesPlayed: Int,
        val goalsScored: Int,
        val assists: Int,
        val goalsConceded: Int,
        val cleanSheet: Int,
    )

    data class Extra(
        val __typename: String,
        val interfaceTitleData: CareerTransfer.InterfaceTitleData?,
    )

    data class InterfaceTitleData(
        val interfaceTitle: CareerTransfer.InterfaceTitleValue?,
    )

    data class InterfaceTitleValue(
        val defaultValue: String?,
    )

    data class PlayerSeasonStats(
        val matchesPlayed: Int,
        val goalsScored: Int,
        val assists: Int,
        val goalsConceded: Int,
        val cleanSheet: Int,
    )

    /**
     * A trophy needs seasonShortName but its tournament may be absent, and a tournament's tag,
     * when set, must hold both title and extra.
     */
    data class SeasonFragment(
        val tournament: CareerTransfer.SeasonTournament?,
        val seasonShortName: String,
    )

    data class SeasonTournament(
        val id: String,
        val name: String,
        val tag: CareerTransfer.TitleExtra?,
    )

    data class Tag(
        val typename: String,
        val tournamentInfo: TagTournamentInfoFragment,
    )

    data class TaggedItem(
        val id: String,
        val name: String,
        val tag: CareerTransfer.Tag?,
    )

    data class Team(
        val id: String,
        val name: String,
        val tag: CareerTransfer.TeamTag?,
        val type: String,
        val teamType: String,
    )

    data class TeamTag(
        val typename: String,
        val tagTeamInfoFragment: TagTeamInfoFragment,
    )

    data class TitleExtra(
        val title: CareerTransfer.Title,
        val extra: CareerTransfer.Extra,
    )

    data class Year(
        val year: String,
    )

    data class Title(
        val defaultValue: String?,
    )
}
