/*
 * Converts the squad-tab network fragments of one match into domain squad models for both teams
 * plus the match's timeline events. mapMatch is the only public entry point; it calls mapMatchTeam
 * for home and away. mapMatchTeam splits one lineup fragment into lineup players, injured players,
 * suspended players, formation and coach, and each of these has its own private mapper. Every
 * player and coach gets two identities: NetworkMapper.toLineUpPlayer built from the tag's person
 * info, and a PlayerName built from the stat fragment's three name fields. Timeline events are
 * handed to MatchTimelineEventsMapper.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.line_up.PlayerName
import com.valvorix.common.common_models.domain.match.MatchCoordinates
import com.valvorix.common.common_models.domain.match.PlayersPosition
import com.valvorix.common.common_models.domain.match_new.MatchCoach
import com.valvorix.common.common_models.domain.match_new.MatchPlayerEventDomain
import com.valvorix.common.common_models.domain.match_new.MatchSquadPlayer
import com.valvorix.common.common_models.domain.match_new.MatchSquadPlayerModel
import com.valvorix.common.common_models.domain.match_new.MatchSquadTeamModel
import com.valvorix.common.common_models.domain.match_new.MatchTeams
import com.valvorix.common.common_models.domain.player.PlayerGroup
import com.valvorix.common.common_models.domain.player.PlayerStat
import com.valvorix.core.core_network.fragment.CoordinatesFragment
import com.valvorix.core.core_network.fragment.MatchEvents
import com.valvorix.core.core_network.fragment.MatchLineupFragment
import com.valvorix.core.core_network.fragment.MatchSquadLineUpListFragment
import com.valvorix.core.core_network.fragment.MatchSquadPlayerFragment
import com.valvorix.core.core_network.fragment.MatchSquadTeamFragment
import com.valvorix.core.core_network.fragment.MatchTeamLiteFragment
import com.valvorix.core.core_network.fragment.StatManagerFragment
import com.valvorix.core.core_network.fragment.Suspended
import com.valvorix.core.core_network.type.Position
import com.valvorix.core.core_network.type.StatTypePlayer

@Suppress("UnusedPrivateProperty")
class MatchSquadDataMapper(
    private val commonMapper: NetworkMapper,
    private val playersMapper: MatchLineUpMapper,
    private val matchEventsMapper: MatchTimelineEventsMapper
) {

    /**
     * Returns null for a missing manager, and also for one where both identities are empty. For
     * example, a manager with no usable tag data and empty first, last and full names is dropped
     * instead of shown as a blank coach.
     */
    private fun mapCoach(coach: StatManagerFragment?): MatchCoach? {
        if (coach == null) return null

        val coachFromMapper = commonMapper.toLineUpPlayer(coach.tag?.tagPersonInfoFragment)
        val coachName = PlayerName(
            firstName = coach.firstName,
            lastName = coach.lastName,
            name = coach.name
        )

        if (coachFromMapper.isEmpty() && coachName.isEmpty()) {
            return null
        }

        // idTag falls back to an empty string when there is no tag. countryImage prefers the tag's
        // logo URL, then the tag's player photo main image, then an empty string. The player
        // mappers below use the same fallback chain.
        return MatchCoach(
            id = coach.id,
            idTag = coach.tag?.id ?: "",
            countryImage = coach.tag?.tagPersonInfoFragment?.logo?.url?.toString()
                ?: coach.tag?.tagPersonInfoFragment?.statObject?.playerPhotoPositions?.picture?.main ?: "",
            playerName = coachName,
            coach = coachFromMapper,
            nationality = coach.nationality?.map { it.picture.main } ?: emptyList()
        )
    }

    /**
     * Only the vertical x and y values are kept; null coordinates give null.
     */
    private fun mapCoordinates(coordinates: CoordinatesFragment.Coordinates?): MatchCoordinates? {
        return coordinates?.let {
            MatchCoordinates(
                it.vertical.x,
                it.vertical.y
            )
        }
    }

    /**
     * Maps the lineup's injured list. Each entry is flagged starter = true and takes its position
     * from the lineup Position enum, so it carries no substitutions, statistics or jersey number.
     */
    private fun mapPlayers(injured: List<MatchSquadLineUpListFragment.Injured>?): List<MatchSquadPlayer>? {
        return injured?.map {
            val player = it.matchSquadPlayer
            val lineUpPlayer = commonMapper.toLineUpPlayer(player.tag?.tagPersonInfoFragment)
            val playerName = PlayerName(player.firstName, player.lastName, player.name)
            MatchSquadPlayer(
                id = player.id,
                idTag = player.tag?.id ?: "",
                countryImage = player.tag?.tagPersonInfoFragment?.logo?.url?.toString() ?:
                player.tag?.tagPersonInfoFragment?.statObject?.playerPhotoPositions?.picture?.main ?: "",
                player = lineUpPlayer,
                playerName = playerName,
                nationality = mapPlayerNames(player.nationality),
                position = player.positions?.firstOrNull()?.localizedPosition,
                dateOfBirth = player.dateOfBirth,
                starter = true,
                playersPosition = toPlayersPosition(it.position)
            )
        }
    }

    /**
     * Повторяющиеся по [MatchSquadPlayer.idTag] записи отбрасываются, остаётся первая.
     */
    private fun mapDistinctPlayers(homeTeam: MatchSquadLineUpListFragment?): List<MatchSquadPlayer>? {
        // Entries whose player fragment is null are dropped by mapNotNull before the dedup runs.
        // Entries without a tag all share the empty idTag, so only the first of them survives
        // distinctBy; for example, two untagged players leave one.
        return homeTeam?.list?.mapNotNull {
            val player = it.player?.matchSquadPlayer
            player?.let { squadPlayer ->
                val tagFragment = squadPlayer.tag
                val lineUpPlayer = commonMapper.toLineUpPlayer(tagFragment?.tagPersonInfoFragment)
                val playerName = PlayerName(
                    firstName = squadPlayer.firstName,
                    lastName = squadPlayer.lastName,
                    name = squadPlayer.name
                )
                // Substitutions are resolved against this same lineup list so that the jersey
                // number of each player involved can be looked up. jerseyNumber is parsed with
                // toIntOrNull, so "10" gives 10 and "" or "10a" gives null.
                MatchSquadPlayer(
                    id = squadPlayer.id,
                    idTag = squadPlayer.tag?.id ?: "",
                    countryImage = squadPlayer.tag?.tagPersonInfoFragment?.logo?.url?.toString() ?:
                    squadPlayer.tag?.tagPersonInfoFragment?.statObject?.playerPhotoPositions?.picture?.main ?: "",
                    player = lineUpPlayer,
                    playerName = playerName,
                    nationality = mapPlayerNames(squadPlayer.nationality),
                    substitutions = mapSubstitutions(it.substitutions, homeTeam.list) ?: emptyList(),
                    position = squadPlayer.positions?.firstOrNull()?.localizedPosition,
                    captain = it.captain,
                    wasStarting = it.startXIPrevMatch,
                    statistics = mapStatGroups(it.statListBlocks),
                    coordinates = mapCoordinates(it.coordinates),
                    dateOfBirth = squadPlayer.dateOfBirth,
                    starter = it.lineupStarting,
                    playersPosition = toStatPlayersPosition(it.type),
                    number = it.jerseyNumber.toIntOrNull()
                )
            }
        }?.distinctBy { it.idTag }
    }

    /**
     * Turns each nationality into a name and flag-image pair. A null list becomes an empty one, so
     * player models always receive a list.
     */
    private fun mapPlayerNames(
        nationality: List<MatchSquadPlayerFragment.Nationality>?
    ): List<MatchPlayerEventDomain> {
        return nationality?.map {
            MatchPlayerEventDomain(
                name = it.name,
                image = it.picture.main
            )
        } ?: emptyList()
    }

    /**
     * Each stat block becomes one PlayerGroup, and the block order and stat order are kept. The
     * category is the block logo's main image, or an empty string when there is no logo.
     */
    private fun mapStatGroups(substitutions: List<MatchSquadLineUpListFragment.StatListBlock>): List<PlayerGroup> {
        return substitutions.map { stats ->
            PlayerGroup(
                category = stats.logo?.main ?: "",
                stat = stats.stat.map { PlayerStat(it.name, it.value) }
            )
        }
    }

    /**
     * Only the four listed Position values map to a domain position; any other value yields null.
     */
    private fun toPlayersPosition(position: Position): PlayersPosition? {
        return when (position) {
            Position.DEFENDER -> PlayersPosition.DEFENDER
            Position.FORWARD -> PlayersPosition.FORWARD
            Position.GOALKEEPER -> PlayersPosition.GOALKEEPER
            Position.MIDFIELDER -> PlayersPosition.MIDFIELDER
            else -> null
        }
    }

    /**
     * Same mapping as toPlayersPosition, but from the StatTypePlayer type of lineup entries;
     * unlisted values give null.
     */
    private fun toStatPlayersPosition(player: StatTypePlayer): PlayersPosition? {
        return when (player) {
            StatTypePlayer.DEFENDER -> PlayersPosition.DEFENDER
            StatTypePlayer.FORWARD -> PlayersPosition.FORWARD
            StatTypePlayer.GOALKEEPER -> PlayersPosition.GOALKEEPER
            StatTypePlayer.MIDFIELDER -> PlayersPosition.MIDFIELDER
            else -> null
        }
    }

    /**
     * Builds one model per substitution from its playerOut fragment, and substitutions whose
     * playerOut is null are dropped. A null substitutions list returns null, which the caller
     * turns into an empty list.
     */
    private fun mapSubstitutions(
        substitutions: List<MatchSquadLineUpListFragment.Substitution>?,
        players: List<MatchLineupFragment.LineupEntry>?
    ): List<MatchSquadPlayerModel>? {
        return substitutions?.mapNotNull {
            val playerIn = it.playerOut
            val player = if (playerIn != null) {
                val lineUpPlayer = commonMapper.toLineUpPlayer(
                    lineUpPlayer = playerIn.tag?.tagPersonInfo
                )
                val playerName = PlayerName(
                    firstName = playerIn.firstName,
                    lastName = playerIn.lastName,
                    name = playerIn.name
                )
                val playerId = playerIn.id
                // A linear search over the lineup where the first entry whose squad player id
                // equals playerId wins. If no entry matches or players is null, the number is an
                // empty string; for example, id "p7" absent from the lineup gives "".
                val playerNumber =
                    players?.find { pl -> pl.player?.matchSquadPlayer?.id == playerId }?.jerseyNumber
                        ?: ""

                MatchSquadPlayerModel(
                    id = playerId,
                    nameFromStat = playerName,
                    nameFromTag = lineUpPlayer,
                    jerseyNumber = playerNumber
                )
            } else null
            player
        }
    }

    /**
     * Maps the lineup's suspended list. Each player is flagged suspended = true and takes its
     * position from fieldPosition, with no statistics or substitutions.
     */
    private fun mapBenchPlayers(bench: List<Suspended>?): List<MatchSquadPlayer>? {
        return bench?.map {
            val benchPlayer = it.matchSquadPlayer
            val lineUpPlayer = commonMapper.toLineUpPlayer(
                lineUpPlayer = benchPlayer.tag?.tagPersonInfoFragment
            )
            val playerName = PlayerName(
                firstName = benchPlayer.firstName,
                lastName = benchPlayer.lastName,
                name = benchPlayer.name
            )
            MatchSquadPlayer(
                id = benchPlayer.id,
                idTag = benchPlayer.tag?.id ?: "",
                countryImage = benchPlayer.tag?.tagPersonInfoFragment?.logo?.url?.toString() ?:
                benchPlayer.tag?.tagPersonInfoFragment?.statObject?.playerPhotoPositions?.picture?.main ?: "",
                player = lineUpPlayer,
                playerName = playerName,
                position = benchPlayer.positions?.firstOrNull()?.localizedPosition,
                nationality = mapPlayerNames(benchPlayer.nationality),
                dateOfBirth = benchPlayer.dateOfBirth,
                suspended = true,
                playersPosition = toPlayersPosition(it.fieldPosition)
            )
        }
    }

    /**
     * Returns null whenever team is null, even if lineup data exists. Otherwise, missing lineup
     * data leaves the player lists and coach null and the formation name empty.
     */
    private fun mapMatchTeam(
        team: MatchTeamLiteFragment?,
        startingLineup: MatchSquadTeamFragment?
    ): MatchSquadTeamModel? {
        if (team == null) return null

        // Each player list below is read from this one fragment, so a null starting lineup makes
        // all of them null. The manager is read from startingLineup directly.
        val lineup = startingLineup?.startingLineup?.matchSquadLineUpListFragment
        val distinctPlayers = mapDistinctPlayers(lineup)
        val injured = mapPlayers(lineup?.injured)
        val bench = mapBenchPlayers(lineup?.suspended)
        val formation = lineup?.formation?.code
        val manager = startingLineup?.startingLineup?.manager?.statManagerFragment

        return MatchSquadTeamModel(
            id = team.id,
            tagId = team.tag?.id ?: "",
            logo = team.logo?.main ?: "",
            name = commonMapper.resolveTeamName(
                team.tag?.tagTeamInfoFragment,
                team.name
            ),
            lineUp = distinctPlayers,
            suspended = bench,
            injured = injured,
            coach = mapCoach(manager),
            formationName = formation ?: ""
        )
    }

    /**
     * Both teams must map, or the whole result is null.
     */
    fun mapMatch(
        homeStartingLineup: MatchSquadTeamFragment?,
        awayStartingLineup: MatchSquadTeamFragment?,
        homeTeam: MatchTeamLiteFragment?,
        awayTeam: MatchTeamLiteFragment?,
        date: Int,
        hadPenalties: Boolean,
        matchEvents: MatchEvents
    ): MatchTeams? {
        val home = mapMatchTeam(homeTeam, homeStartingLineup) ?: return null
        // The away team is mapped only once the home team has succeeded, and events are mapped
        // only after both teams succeed.
        val away = mapMatchTeam(awayTeam, awayStartingLineup) ?: return null
        val matchEvent = matchEventsMapper.mapMatchEvents(matchEvents, hadPenalties)

        // isPreviousMatch comes from the home lineup alone and defaults to false. The Int date is
        // widened to Long unchanged, so it keeps whatever unit scheduledAtStamp uses.
        return MatchTeams(
            isPreviousMatch = homeStartingLineup?.startingLineup?.previous ?: false,
            timestamp = date.toLong(),
            homeTeam = home,
            awayTeam = away,
            matchEvent = matchEvent
        )
    }

    /**
     * A name counts as empty only when all three parts are empty strings; mapCoach uses this to
     * drop blank coaches.
     */
    private fun PlayerName.isEmpty() = firstName.isEmpty() && lastName.isEmpty() && name.isEmpty()
}
