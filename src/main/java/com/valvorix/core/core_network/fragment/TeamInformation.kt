/*
 * Holds a team information fragment result as immutable data: id and type strings, a roster of
 * role and career entries, an average age, legionnaires, a founded string, current tournaments and
 * trophies, each built from its own nested data class.
 */
package com.valvorix.core.core_network.fragment
import com.apollographql.apollo.api.Fragment



/**
 * Lists are non-null; roster and currentTournaments may hold null elements, and only
 * currentTournaments may itself be null.
 */
data class TeamInformation(
    val id: String,
    val type: String,
    val roster: List<Roster?>,
    val rosterAverageAge: RosterAverageAge,
    val legionnaires: List<Legionnaire>,
    val founded: String,
    val currentTournaments: List<CurrentTournament?>?,
    val trophies: List<Trophy>,
) : Fragment.Data {
    /**
     * Replaces the generated toString with a fixed label and every field, and nested values print
     * through their own toString.
     */
    override fun toString(): String =
        "TeamInformationWidgetFragment(id=$id, type=$type, roster=$roster, rosterAverageAge=$rosterAverageAge, " +
            "legionnaires=$legionnaires, founded=$founded, currentTournaments=$currentTournaments, trophies=$trophies)"

    /**
     * career is fully qualified, so it uses the package-level Career type rather than the nested
     * Career declared below.
     */
    data class Roster(
        val role: String,
        val career: com.valvorix.core.core_network.fragment.Career?,
    )

    data class RosterAverageAge(
        val years: Int,
        val months: Int,
    )

    data class Career(
        val player: Player?,
    )

    /**
     * currentNational reuses PlayerKeyStatisticFragment.Team, not the nested CurrentNational.
     */
    data class Player(
        val currentNational: PlayerKeyStatisticFragment.Team?,
    )

    data class CurrentNational(
        val id: String,
        val teamType: String,
    )

    data class Legionnaire(
        val player: TeamInformation.Player1?,
    )

    data class Player1(
        val id: String,
    )

    data class CurrentTournament(
        val url: String?,
        val name: String,
        val tag: TeamInformation.Tag?,
    )

    /**
     * Tag and Tag1 share a shape but are distinct types, so a CurrentTournament tag cannot be
     * assigned where a Tournament tag is expected.
     */
    data class Tag(
        val id: String,
    )

    data class Trophy(
        val tournament: TeamInformation.Tournament?,
    )

    data class Tournament(
        val url: String?,
        val name: String,
        val tag: TeamInformation.Tag1?,
    )

    data class Tag1(
        val id: String,
    )

    data class IdFragment(
        val id: String,
    )

    data class TagEntry(
        val id: kotlin.String,
    )
}
