/*
 * Maps season and tournament data from several team, player and tournament queries into domain
 * season models. The shared helper mapStage builds a short stage model and treats it as unfinished
 * only when its parsed end date is later than the current clock time; mapMatchDays applies the
 * same test. Player stats group seasons by tournament, and team views key stage lists by season
 * name. Both pick a home tournament from the first season of a home tournament fragment.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.season.NamedIdModel
import com.valvorix.common.common_models.domain.season.PlayerStatTournamentDataModel
import com.valvorix.common.common_models.domain.season.PlayerStatTournamentsAndSeasonsModel
import com.valvorix.common.common_models.domain.season.Season
import com.valvorix.common.common_models.domain.season.SeasonDataModel
import com.valvorix.common.common_models.domain.season.SeasonOfTournamentShortModel
import com.valvorix.common.common_models.domain.season.SeasonTournament
import com.valvorix.common.common_models.domain.season.TeamSeasonItem
import com.valvorix.common.common_models.domain.season.TeamSeasonsAndTournamentsModel
import com.valvorix.common.common_utils.date.DateUtils
import com.valvorix.core.core_network.GetPlayerSeasonsForStatQuery
import com.valvorix.core.core_network.GetTeamRosterYearsQuery
import com.valvorix.core.core_network.GetTeamSeasonsAndTournamentsQuery
import com.valvorix.core.core_network.GetTeamSeasonsQuery
import com.valvorix.core.core_network.GetTournamentSeasonsQuery
import com.valvorix.core.core_network.fragment.HomeTournamentAndSeasonFragment
import com.valvorix.core.core_network.fragment.SeasonTournamentFragment

class SeasonMapper(private val dateFormat: DateUtils) {

    private fun isYes(input: String?): Boolean {
        return input == "yes"
    }

    /**
     * A null fragment gives null. An end date that fails to parse counts as finished, so
     * seasonIsNotFinished is false. The name prefers the tag title, then the raw name, then an
     * empty string.
     */
    private fun mapStage(fragment: SeasonTournamentFragment?): SeasonOfTournamentShortModel? {
        return fragment?.let {
            val date = dateFormat.parseToDate(fragment.endDate)
            val isActiveStage = date != null && (System.currentTimeMillis() < date.time)
            SeasonOfTournamentShortModel(
                tournamentSeasonId = fragment.id,
                tournamentId = fragment.tournament.id.orEmpty(),
                tournamentName = fragment.tournament.tag?.title?.defaultValue
                    ?: fragment.tournament.name.orEmpty(),
                tournamentTagId = fragment.tournament.tag?.id.orEmpty(),
                seasonIsNotFinished = isActiveStage
            )
        }
    }

    fun mapSeasonDetails(player: GetPlayerSeasonsForStatQuery.StatPlayer?): PlayerStatTournamentsAndSeasonsModel? {
        if (player == null) return null

        val seasons = mutableListOf<Pair<PlayerStatTournamentDataModel, Season>>()

        // Each season and tournament pair becomes a pair of key and value. The key is a tournament
        // model with an empty seasons list, so the same tournament seen under different seasons
        // can match. Season.tournamentId holds the season-tournament item's id, not
        // item.tournament.id.
        player.seasons.forEach { season ->
            seasons.addAll(
                season.seasonWithTournaments.map { item ->
                    (PlayerStatTournamentDataModel(
                        tagId = item.tournament.tag?.id.orEmpty(),
                        id = item.tournament.id,
                        tournamentName = item.tournament.name,
                        seasons = listOf()
                    )
                            to
                            Season(
                                id = season.id,
                                name = season.name,
                                startDate = season.startDate,
                                endDate = season.endDate,
                                tournamentId = item.id
                            ))
                }
            )
        }

        // groupBy merges keys by equals, so tournaments collapse only as far as
        // PlayerStatTournamentDataModel's equality matches them. It keeps first-seen key order and
        // seasons in input order. For example, with value equality, seasons S1 and S2 that both
        // list tournament T give one T model with seasons [S1, S2].
        val result = seasons.groupBy(
            keySelector = { it.first },
            valueTransform = { it.second }
        ).map {
            PlayerStatTournamentDataModel(
                tagId = it.key.tagId,
                id = it.key.id,
                tournamentName = it.key.tournamentName,
                seasons = it.value
            )
        }

        // The current club's fragment wins; the national team's fragment is used only when the
        // club or its fragment is null.
        val currentStage = player.currentClub?.homeTournamentAndSeasonFragment
            ?: player.currentNational?.homeTournamentAndSeasonFragment
        val tournamentName = currentStage?.homeTournamentTeamSeasonRaw?.name
        // Only the first season of the home tournament is taken as the current stage, while
        // homeSeason carries that tournament's name.
        val currentStageId = currentStage?.homeTournamentTeamSeasonRaw?.seasons?.firstOrNull()?.seasonTournamentFragment
        val currentTournament = mapStage(currentStageId)

        return PlayerStatTournamentsAndSeasonsModel(
            tournamentsAndSeasons = result,
            homeTournament = currentTournament,
            homeSeason = tournamentName
        )
    }

    fun mapCurrentStage(fragment: HomeTournamentAndSeasonFragment?): SeasonOfTournamentShortModel? {
        return mapStage(fragment?.homeTournamentTeamSeasonRaw?.seasons?.firstOrNull()?.seasonTournamentFragment)
    }

    /**
     * A null list gives null. The roster year goes into id, and the query's id goes into yearRaw.
     */
    fun mapTeamItems(list: List<GetTeamRosterYearsQuery.RosterYear>?): List<TeamSeasonItem>? {
        return list?.map { rosterYear ->
            TeamSeasonItem(
                id = rosterYear.year,
                seasonShortName = rosterYear.shortName,
                yearRaw = rosterYear.id
            )
        }
    }

    /**
     * Played tournaments are left to the query (its hasPlayed argument). Seasons left with no
     * tournaments are dropped. If no season remains, the result is null, not an empty list.
     */
    fun mapPlayerGroups(team: GetTeamSeasonsQuery.StatTeam?, canSelectPlayed: Boolean): List<SeasonDataModel>? {
        // Each tournament's name prefers the tag's interface title, then the tag title, then the
        // raw tournament name.
        return team?.seasons?.mapNotNull { season ->
            season.tournaments.map { item ->
                SeasonTournament(
                    id = item.id,
                    name = item.tournament.tag?.extra?.onTagTournamentExtra?.interfaceTitle?.defaultValue
                        ?: item.tournament.tag?.title?.defaultValue
                        ?: item.tournament.name,
                )
            }
                .takeIf { it.isNotEmpty() }
                ?.let { tournaments ->
                    SeasonDataModel(
                        name = season.name,
                        startDate = season.startDate,
                        endDate = season.endDate,
                        tournaments = tournaments
                    )
                }
        }
            ?.takeIf {
                it.isNotEmpty()
            }
    }

    fun mapStageWithTeams(team: GetTeamSeasonsAndTournamentsQuery.Stat_team?): TeamSeasonsAndTournamentsModel? {
        return team?.let {
            val currentStage = team.homeTournamentAndSeasonFragment?.homeTournamentTeamSeasonRaw
            val currentTournamentName = currentStage?.name
            val currentStageId = currentStage?.seasons?.firstOrNull()?.seasonTournamentFragment
            val currentTournament = mapStage(currentStageId)
            // Season names are the keys, so a later season with the same name replaces the earlier
            // list. The map keeps the order in which keys were first inserted.
            val result = mutableMapOf<String, List<SeasonOfTournamentShortModel>>()
            // map is used only to fill result. A season is left out when its name is empty or when
            // none of its stages could be mapped.
            team.seasons.map { season ->
                val tournaments = season.tournaments.mapNotNull { item ->
                    mapStage(item.stageDateFragment)
                }
                if (tournaments.isNotEmpty() && season.name.isNotEmpty()) {
                    result[season.name] = tournaments
                }
            }

            TeamSeasonsAndTournamentsModel(
                seasonsAndTournaments = result,
                homeTournament = currentTournament,
                homeSeason = currentTournamentName
            )
        }
    }

    fun mapMatchDays(tournament: GetTournamentSeasonsQuery.StatTournament?): List<NamedIdModel>? {
        // A null tournament or season list gives null, and null season entries are dropped.
        // finished is true when the end date has passed or fails to parse. For example, an end
        // date one day after now gives finished = false.
        return tournament?.seasons?.mapNotNull { season ->
            season?.let {
                val date = dateFormat.parseToDate(it.endDate)
                val isActiveMatchDay = date != null && (System.currentTimeMillis() < date.time)
                NamedIdModel(
                    id = it.id,
                    name = it.shortName,
                    finished = !isActiveMatchDay
                )
            }
        }
    }
}
