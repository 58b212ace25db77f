/*
 * A team's profile: its type, player and coach counts, logo, age and win range, tournaments,
 * recommended clubs, place details, records, leaders, groups and people. Counts and numbers
 * default to 0, strings to empty and both TeamPlayersInfo fields to all zeros. Tournaments
 * defaults to an empty list, but the other lists default to null, so callers must tell missing
 * apart from empty.
 */
package com.valvorix.common.common_models.domain.team

import com.valvorix.common.common_models.domain.TeamType

data class TeamInfo(
    val id: String,
    val type: TeamType,
    val playersCount: Int = 0,
    val coachesCount: Int = 0,
    val nationalPlayersCount: Int = 0,
    val logo: String = "",
    val playersInfo: TeamPlayersInfo = TeamPlayersInfo(),
    val tournaments: List<TeamMember> = emptyList(),
    val playerTournaments: List<TeamMember>? = null,
    val recommendationsClubs: List<TeamClub>? = null,
    val city: String = "",
    val country: String = "",
    val stadium: String = "",
    val league: String = "",
    val foundedYear: String = "",
    val capacity: Int = 0,
    val position: Int = 0,
    val titles: Int = 0,
    val record: TeamPlayersInfo = TeamPlayersInfo(),
    val leaders: List<TeamNamedEntry>? = null,
    val groups: List<TeamNamedEntry>? = null,
    val people: List<TeamPerson>? = null,
)
