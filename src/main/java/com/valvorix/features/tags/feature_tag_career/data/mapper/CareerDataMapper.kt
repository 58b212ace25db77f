/*
 * Turns network query results into the common career, positions and injury models, keeping no
 * state between calls. toCareer sends each club, national and coach period through toPeriod, which
 * builds the period's team once with toTeam and hands that same team to every season, transfer and
 * trophy below it. Coach totals exist only per tournament, so withManager rolls them up from
 * tournaments to seasons and from seasons to the period. For that reason tournaments are mapped
 * before their season, and seasons before their period.
 */
package com.valvorix.features.tags.feature_tag_career.data.mapper

import com.valvorix.common.common_models.domain.TeamClassType
import com.valvorix.common.common_models.domain.TeamType
import com.valvorix.common.common_models.domain.career.CareerDataModel
import com.valvorix.common.common_models.domain.career.CareerPeriodModel
import com.valvorix.common.common_models.domain.career.CareerPeriodTeam
import com.valvorix.common.common_models.domain.career.CareerRoleTitle
import com.valvorix.common.common_models.domain.career.CareerStats
import com.valvorix.common.common_models.domain.career.CareerTeamSeasonModel
import com.valvorix.common.common_models.domain.career.CareerTeamSeasonTournamentModel
import com.valvorix.common.common_models.domain.career.CareerTeamTrophy
import com.valvorix.common.common_models.domain.career.CareerTransferModel
import com.valvorix.common.common_models.domain.career.CareerTransferType
import com.valvorix.common.common_models.domain.match.PlayersPosition
import com.valvorix.common.common_models.domain.player.FootballPersonType
import com.valvorix.common.common_models.domain.player.PlayerInjuryData
import com.valvorix.common.common_models.domain.player.PlayerPositionsData
import com.valvorix.core.core_network.GetPlayerInjuriesQuery
import com.valvorix.core.core_network.GetPlayerPositionsQuery
import com.valvorix.core.core_network.GetPlayersCareerQuery
import com.valvorix.core.core_network.fragment.CareerTransfer
import com.valvorix.core.core_network.fragment.StatsFragment
import com.valvorix.core.core_network.mapper.PlayerPositionsMapper
import com.valvorix.core.core_network.type.TransferType
import com.valvorix.core.core_network.type.Position as NetworkPosition

/**
 * The player tag's career tab data as the network source hands it on (GetPlayersCareer,
 * GetPlayerPositions, GetPlayerInjuries), mapped to the common career and player models.
 */
class CareerDataMapper {

    /**
     * Null groups, null entries and entries without a period fragment are dropped, so each of the
     * three lists may be empty but never holds nulls, and their order follows the response.
     */
    fun toCareer(player: GetPlayersCareerQuery.StatPlayer): CareerDataModel = CareerDataModel(
        position = toPlayersPosition(player.fieldPosition),
        careerPeriodsClub = player.careersGroup?.club.orEmpty().mapNotNull { it?.playerCareerPeriodFragment?.let(::toPeriod) },
        careerPeriodsNational = player.careersGroup?.national.orEmpty().mapNotNull { it?.playerCareerPeriodFragment?.let(::toPeriod) },
        careerPeriodsCoach = player.careersGroup?.coach.orEmpty().mapNotNull { it?.playerCareerPeriodFragment?.let(::toPeriod) },
    )

    /**
     * The type is compared lower-cased, so "Player" and "PLAYER" both give PLAYER, and "coach" or
     * "manager" gives COACH; any other value, an empty one included, gives UNKNOWN. A new
     * PlayerPositionsMapper is built on each call.
     */
    fun toPositions(player: GetPlayerPositionsQuery.StatPlayer): PlayerPositionsData = PlayerPositionsData(
        personType = when (player.type.lowercase()) {
            "player" -> FootballPersonType.PLAYER
            "coach", "manager" -> FootballPersonType.COACH
            else -> FootballPersonType.UNKNOWN
        },
        positions = PlayerPositionsMapper().mapPositions(player.playerPositionFragment),
    )

    /**
     * Gives one injury per network injury, in response order; only the team logo is defaulted (to
     * an empty string when the team or its logo is missing), and the other fields pass through as
     * they come.
     */
    fun toInjuries(player: GetPlayerInjuriesQuery.StatPlayer): List<PlayerInjuryData> = player.injuries.map {
        PlayerInjuryData(
            type = it.type,
            daysMissed = it.days,
            gamesMissed = it.games,
            startDate = it.startDate,
            endDate = it.endDate,
            teamLogo = it.team?.logo?.main.orEmpty(),
        )
    }

    private fun toPeriod(period: CareerTransfer): CareerPeriodModel {
        val team = toTeam(period.team)
        // Null seasons and null tournament rows are skipped. Each season's coach totals are the
        // sum of its tournaments' figures, because playerStats fills only the player fields.
        val seasons = period.statInCareerPeriodBySeasonName.orEmpty().filterNotNull().map { season ->
            val tournaments = season.statPlayerCareer.orEmpty().filterNotNull().map { toTournament(it) }
            CareerTeamSeasonModel(
                name = season.seasonName,
                stats = playerStats(season.stat).withManager(tournaments.map { it.stats }),
                team = team,
                tournaments = tournaments,
            )
        }
        // yearStart falls back to 0 when the start date is missing or doesn't begin with a number,
        // while yearEnd stays null in that case, as for a period with no end date. listOfNotNull
        // leaves at most one transfer per period, and none when toTransfer returns null.
        return CareerPeriodModel(
            yearStart = year(period.startDate) ?: 0,
            yearEnd = year(period.endDate),
            stats = period.careerPeriodStat.let {
                // careerPeriodStat may be null, so each field is read through ?. and defaults to
                // 0; the coach fields are then set by withManager from the season stats already
                // summed above.
                CareerStats(
                    playerFirstStat = it?.matchesPlayed ?: 0,
                    fieldPlayerSecondStat = it?.goalsScored ?: 0,
                    fieldPlayerThirdStat = it?.assists ?: 0,
                    goalkeeperSecondStat = it?.goalsConceded ?: 0,
                    goalkeeperThirdStat = it?.cleanSheet ?: 0,
                )
            }.withManager(seasons.map { it.stats }),
            team = team,
            careerRoleTitle = toRole(period.role),
            seasons = seasons,
            transfers = listOfNotNull(toTransfer(period, team)),
            trophies = period.trophies.map {
                // The tournament name prefers the tag's localized title, then the network name,
                // then an empty string; team id, name and icon repeat the period's team on every
                // trophy.
                CareerTeamTrophy(
                    teamId = team.id,
                    teamName = team.name,
                    teamIcon = team.icon,
                    seasonName = it.seasonShortName,
                    tournamentName = it.tournament?.tag?.title?.defaultValue ?: it.tournament?.name.orEmpty(),
                    tournamentId = it.tournament?.id.orEmpty(),
                )
            },
        )
    }

    /**
     * A null team still yields a team with an empty id, tag id, name and icon, type CLUB and class
     * UNKNOWN. teamType is matched ignoring case, so "national" or "National_Team" gives
     * NATIONAL_TEAM, and a null teamType gives CLUB.
     */
    private fun toTeam(team: CareerTransfer.Team?): CareerPeriodTeam {
        val tag = team?.tag?.tagTeamInfoFragment
        return CareerPeriodTeam(
            id = team?.id.orEmpty(),
            tagId = tag?.id.orEmpty(),
            name = tag?.title?.defaultValue ?: team?.name.orEmpty(),
            type = if (team?.teamType.equals("NATIONAL", ignoreCase = true) || team?.teamType.equals("NATIONAL_TEAM", ignoreCase = true)) {
                TeamType.NATIONAL_TEAM
            } else {
                TeamType.CLUB
            },
            classType = when {
                team == null -> TeamClassType.UNKNOWN
                // The match is a case-blind substring test, so a type such as "U19 Youth" gives
                // YOUTH.
                team.type.contains("youth", ignoreCase = true) -> TeamClassType.YOUTH
                else -> TeamClassType.DEFAULT
            },
            icon = tag?.logo?.url?.toString().orEmpty(),
        )
    }

    /**
     * Unlike the period and season stats, the player figures are taken as given. Only the three
     * coach counts default to 0 when null, and these counts are the only source that withManager
     * sums upward.
     */
    private fun toTournament(item: StatsFragment.SeasonStats): CareerTeamSeasonTournamentModel {
        val tournament = item.statSeason?.tournament
        val tag = tournament?.tag?.tournamentInfo
        return CareerTeamSeasonTournamentModel(
            id = tournament?.id.orEmpty(),
            seasonId = item.statSeason?.id.orEmpty(),
            icon = tag?.logo?.url?.toString().orEmpty(),
            name = tag?.title?.defaultValue ?: tournament?.name.orEmpty(),
            stats = CareerStats(
                playerFirstStat = item.matchesPlayed,
                fieldPlayerSecondStat = item.goalsScored,
                fieldPlayerThirdStat = item.assists,
                goalkeeperSecondStat = item.goalsConceded,
                goalkeeperThirdStat = item.cleanSheet,
                managerFirstStat = item.totalGamesCoach ?: 0,
                managerSecondStat = item.totalGamesWonCoach ?: 0,
                managerThirdStat = item.totalGamesLostCoach ?: 0,
            ),
        )
    }

    /**
     * The coach fields are left at their CareerStats defaults, for withManager to fill.
     */
    private fun playerStats(stat: CareerTransfer.PlayerSeasonStats?) = CareerStats(
        playerFirstStat = stat?.matchesPlayed ?: 0,
        fieldPlayerSecondStat = stat?.goalsScored ?: 0,
        fieldPlayerThirdStat = stat?.assists ?: 0,
        goalkeeperSecondStat = stat?.goalsConceded ?: 0,
        goalkeeperThirdStat = stat?.cleanSheet ?: 0,
    )

    /** The coach totals come per tournament only: a season or a period sums those below it. */
    private fun CareerStats.withManager(parts: List<CareerStats>) = copy(
        managerFirstStat = parts.sumOf { it.managerFirstStat },
        managerSecondStat = parts.sumOf { it.managerSecondStat },
        managerThirdStat = parts.sumOf { it.managerThirdStat },
    )

    /**
     * Gives null, and so no transfer for the period, when the start date is missing. Four network
     * kinds collapse to TRANSFER, and any other or null type gives UNKNOWN. The id joins team id
     * and start date with no separator, so team "42" starting "2019-07-01" gives "422019-07-01". A
     * value that isn't a whole number, such as "1.5" or "", gives a price of 0.
     */
    private fun toTransfer(period: CareerTransfer, team: CareerPeriodTeam): CareerTransferModel? {
        val type = when (period.transferType) {
            TransferType.TRANSFER, TransferType.FREE_TRANSFER, TransferType.PLAYER_SWAP, TransferType.FREE_AGENT -> CareerTransferType.TRANSFER
            TransferType.LOAN -> CareerTransferType.LOAN
            TransferType.BACK_FROM_LOAN -> CareerTransferType.BACK_FROM_LOAN
            else -> CareerTransferType.UNKNOWN
        }
        val startDate = period.startDate ?: return null
        return CareerTransferModel(
            id = "${team.id}$startDate",
            startDate = startDate,
            endDate = period.endDate.orEmpty(),
            price = period.transferValue.toLongOrNull() ?: 0L,
            transferCurrency = period.transferCurrency,
            transferType = type,
        )
    }

    /**
     * Reads the first four characters as the year, so "2019-07-01" gives 2019. A null date or a
     * non-numeric start such as "Jul 2019" gives null, while a short numeric string such as "19"
     * gives 19.
     */
    private fun year(date: String?): Int? = date?.take(4)?.toIntOrNull()

    /**
     * Lower-cases the role and turns underscores into spaces before matching, so "HEAD_COACH"
     * becomes "head coach" and gives COACH, and "ASSISTANT_COACH" gives ASSISTANT_COACH; unmatched
     * roles give UNKNOWN.
     */
    private fun toRole(role: String): CareerRoleTitle = when (role.lowercase().replace('_', ' ')) {
        "player" -> CareerRoleTitle.PLAYER
        "coach", "manager", "head coach" -> CareerRoleTitle.COACH
        "assistant coach", "assistant" -> CareerRoleTitle.ASSISTANT_COACH
        "staff" -> CareerRoleTitle.STAFF
        else -> CareerRoleTitle.UNKNOWN
    }

    /**
     * Any network position other than these three maps to FORWARD.
     */
    private fun toPlayersPosition(position: NetworkPosition): PlayersPosition = when (position) {
        NetworkPosition.GOALKEEPER -> PlayersPosition.GOALKEEPER
        NetworkPosition.DEFENDER -> PlayersPosition.DEFENDER
        NetworkPosition.MIDFIELDER -> PlayersPosition.MIDFIELDER
        else -> PlayersPosition.FORWARD
    }
}
