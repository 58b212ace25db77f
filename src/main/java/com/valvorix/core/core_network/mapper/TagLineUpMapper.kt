/*
 * Maps three team queries into line-up models that share one LineUpPlayer shape. The loan list is
 * grouped by current club, while both roster queries skip entries that lack a career or a player.
 * All three take positions, team names and team type from NetworkMapper, and share the country
 * conversion and the player role constant. No state is kept between calls.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.country.Country
import com.valvorix.common.common_models.domain.line_up.LineUp
import com.valvorix.common.common_models.domain.line_up.LineUpData
import com.valvorix.common.common_models.domain.line_up.LineUpPlayer
import com.valvorix.common.common_models.domain.line_up.LineUpPlayerStats
import com.valvorix.common.common_models.domain.line_up.LoanTeamModel
import com.valvorix.core.core_network.GetTeamLineUpLoanPlayersQuery
import com.valvorix.core.core_network.GetTeamLineUpQuery
import com.valvorix.core.core_network.GetTeamSquadStatisticsQuery
import com.valvorix.core.core_network.fragment.CountryFragment

/**
 * A team's squad (roster), its players out on loan and its players' season statistics. A missing
 * team or list gives null, which the source turns into EmptyServerDataException.
 */
class TagLineUpMapper(private val commonMapper: NetworkMapper) {

    /** The loaned-out players grouped by the club they play for now, in server order. */
    fun toLoanPlayers(data: List<GetTeamLineUpLoanPlayersQuery.PlayerData>?): List<LoanTeamModel>? =
        data?.mapNotNull { it.player }
            ?.groupBy { it.currentClub?.tag?.tagTeamInfoFragment?.id.orEmpty() }
            ?.map { (teamId, players) ->
                val club = players.first().currentClub
                // Every player in the group shares the grouping key, so the club is read from the
                // first of them. Clubs without a tag id all share the key "" and form one group,
                // named after the first such player's club.
                LoanTeamModel(
                    teamId = teamId,
                    teamName = commonMapper.resolveTeamName(club?.tag?.tagTeamInfoFragment, club?.name),
                    teamLogo = club?.tag?.tagTeamInfoFragment?.logo?.url?.toString().orEmpty(),
                    players = players.map { player ->
                        val career = player.careers?.firstOrNull()
                        // Every player here comes from the loan query, so isOnLoan is always true
                        // and the role is the fixed player role. Only the first career is read,
                        // for jersey number and years in the team. The tag id is preferred over
                        // _id, and the image is the avatar's avatar field, not main.
                        LineUpPlayer(
                            playerId = player.tag?.tagPersonInfoFragment?.id ?: player._id,
                            firstName = player.firstName,
                            lastName = player.lastName,
                            nickname = player.name,
                            role = ROLE_PLAYER,
                            position = commonMapper.toPlayersPosition(player.lastFieldPosition),
                            image = player.avatar.avatar,
                            jerseyNumber = career?.jerseyNumber.orEmpty(),
                            birthDate = player.dateOfBirth,
                            weight = player.weight,
                            height = player.height,
                            timeInTeamInYears = career?.yearsInTeam?.toInt(),
                            trophies = player.trophiesCount,
                            clubFlag = club?.tag?.tagTeamInfoFragment?.logo?.url?.toString(),
                            nationalities = player.nationality?.map { toCountry(it.countryFragment) },
                            countryCode = player.nationality?.firstOrNull()?.countryFragment?.code.orEmpty(),
                            isOnLoan = true,
                        )
                    },
                )
            }

    /** Every roster member (players and staff, role in lower case as the screens compare it); staff also apart. */
    fun toLineUpData(lineUpData: GetTeamLineUpQuery.StatTeam?): LineUpData? {
        // A null team returns null before any roster work.
        lineUpData ?: return null
        // The captain is matched by tag id, so a member without a tag is never marked captain,
        // even if he is the captain.
        val captainId = lineUpData.captain?.tag?.id
        // Null roster entries are dropped, and entries with no career or no player are skipped;
        // the order follows the roster.
        val members = lineUpData.roster.filterNotNull().mapNotNull { roster ->
            val career = roster.career ?: return@mapNotNull null
            val player = career.player ?: return@mapNotNull null
            val club = player.currentClub?.tag?.tagTeamInfoFragment
            // Serves both as the player id, falling back to the stat id, and as the key for the
            // captain check.
            val tagId = player.tag?.tagPersonInfoFragment?.id
            // Unlike the loan list, the image is the avatar's main picture, and isOnLoan is true
            // only when the career names a team the player is loaned out to.
            LineUpPlayer(
                playerId = tagId ?: player.id,
                firstName = player.firstName,
                lastName = player.lastName,
                nickname = player.name,
                role = roster.role.lowercase(),
                position = commonMapper.toPlayersPosition(player.lastFieldPosition),
                image = player.avatar.main,
                jerseyNumber = career.jerseyNumber,
                isCaptain = tagId != null && tagId == captainId,
                birthDate = player.dateOfBirth,
                weight = player.weight,
                height = player.height,
                timeInTeamInYears = career.yearsInTeam?.toInt(),
                trophies = player.trophiesCount,
                clubFlag = club?.logo?.url?.toString(),
                nationalities = player.nationality?.filterNotNull()?.map { toCountry(it.countryFragment) },
                countryCode = player.nationality?.firstOrNull()?.countryFragment?.code.orEmpty(),
                isOnLoan = career.teamLoanOut != null,
            )
        }
        // staff is a subset of players, not a split: a roster role of "COACH" becomes "coach" and
        // appears in both lists.
        return LineUpData(
            players = members,
            staff = members.filter { it.role != ROLE_PLAYER },
            teamType = commonMapper.toTeamType(lineUpData.type),
        )
    }

    /** The players of the roster with their numbers in the season. */
    fun toSquadStatistics(statTeamData: GetTeamSquadStatisticsQuery.StatTeam?): LineUp? {
        // A null team returns null.
        statTeamData ?: return null
        val players = statTeamData.roster.filterNotNull().mapNotNull { roster ->
            val career = roster.career ?: return@mapNotNull null
            val player = career.player ?: return@mapNotNull null
            // The tag gives both the player id and the photo, and without it both become empty
            // strings.
            val tag = player.tag?.tagPersonInfoFragment
            // Only the first stat entry is read; with none, the player's stats stay null.
            val stat = player.playerStatFragment.stat?.firstOrNull()
            // Here playerId is the tag id or an empty string, with no fallback to the stat id. The
            // image is the tag's player photo, not the avatar.
            LineUpPlayer(
                playerId = tag?.id.orEmpty(),
                firstName = player.firstName,
                lastName = player.lastName,
                nickname = player.name,
                role = roster.role.lowercase(),
                position = commonMapper.toPlayersPosition(player.lastFieldPosition),
                image = tag?.statObject?.playerPhotoPositions?.picture?.main.orEmpty(),
                jerseyNumber = career.jerseyNumber,
                clubFlag = player.currentClub?.tag?.tagTeamInfoFragment?.logo?.url?.toString(),
                nationalities = player.nationality?.map { toCountry(it.countryFragment) },
                countryCode = player.nationality?.firstOrNull()?.countryFragment?.code.orEmpty(),
                isOnLoan = career.teamLoanOut != null,
                stats = stat?.let {
                    // Fields map by meaning, not by name: totalAttAssists becomes createdMoments
                    // and cleanSheet becomes cleanSheets.
                    LineUpPlayerStats(
                        matches = it.matchesPlayed, matchesSubstitute = it.substitutedIn, goals = it.goalsScored, assists = it.assists,
                        createdMoments = it.totalAttAssists, duelsWonPercentage = it.percentageDuelsWon, yellowCards = it.yellowCards,
                        redCards = it.redCards, goalsConceded = it.goalsConceded, cleanSheets = it.cleanSheet, saves = it.saves,
                    )
                },
            )
        }
        // No staff list is set here, although players still holds every roster role.
        return LineUpData(players = players, teamType = commonMapper.toTeamType(statTeamData.type))
    }

    /**
     * Keeps the country fragment's code, name and main picture.
     */
    private fun toCountry(country: CountryFragment) = Country(code = country.code, name = country.name, picture = country.picture.main)

    private companion object {
        // Lowercase, to match the lowercased roster roles it is compared with.
        const val ROLE_PLAYER = "player"
    }
}
