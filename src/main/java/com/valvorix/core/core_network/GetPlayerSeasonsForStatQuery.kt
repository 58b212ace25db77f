package com.valvorix.core.core_network

import com.apollographql.apollo.api.E
import com.apollographql.apollo.api.I
import com.apollographql.apollo.api.a
import com.apollographql.apollo.api.b
import com.apollographql.apollo.api.json.f
import com.apollographql.apollo.api.p
import com.valvorix.core.core_network.adapter.IdVariableAdapter
import com.valvorix.core.core_network.adapter.StatPayloadAdapter
import com.valvorix.core.core_network.fragment.HomeTournamentAndSeasonFragment

/**
 * id fills the non-null $id: ID! variable, so it cannot be null.
 */
data class GetPlayerSeasonsForStatQuery(val id: String) : I {
    companion object {
        /**
         * The aliases seasons and seasonWithTournaments become the property names below.
         * SeasonTournamentFragment is defined here because HomeTournamentAndSeasonFragment spreads
         * it, and GraphQL rejects a document that uses an undefined fragment.
         */
        val document: String = "query GetPlayerSeasonsForStat(\$id: ID!) { stat { football { stat_player(id: \$id) { currentClub { __typename ...HomeTournamentAndSeasonFragment } currentNational { __typename ...HomeTournamentAndSeasonFragment } seasons: playerTeamSeasonsForStat { startDate endDate name id seasonWithTournaments: seasons { id tournament { id name tag { id title { defaultValue } extra { __typename ... on TagTournamentExtra { interfaceTitle { defaultValue } } } } } } } } } } }  fragment SeasonTournamentFragment on statSeason { id endDate tournament { id name tag { id title { defaultValue } extra { __typename ... on TagTournamentExtra { interfaceTitle { defaultValue } } } } } }  fragment HomeTournamentAndSeasonFragment on statTeam { homeTournamentTeamSeasonRaw { name seasons { __typename ...SeasonTournamentFragment } } }"
    }

    override fun b(): String = "GetPlayerSeasonsForStat"

    override fun c(): String = document

    override fun id(): String = "795dd94896e3b5d83a684c56023f78e528f32831be0cdc518e56405e65320f13"

    override fun a(
        writer: f,
        customScalarAdapters: p,
        withKeys: Boolean
    ): Unit = IdVariableAdapter.write(writer, this, customScalarAdapters, withKeys)

    override fun adapter(): a<Data> = b.d(
        StatPayloadAdapter,
        false
    )

    data class Data(
        val stat: Stat
    ) : E.a

    data class Stat(
        val football: Football
    )

    /**
     * Null when the server returns no player for the given id.
     */
    data class Football(
        val stat_player: Stat_player?
    )

    /**
     * seasons is typed non-null, so a player with no seasons gives an empty list rather than null.
     */
    data class Stat_player(
        val currentClub: CurrentClub?,
        val currentNational: CurrentNational?,
        val seasons: List<Season>
    )

    data class CurrentClub(
        val __typename: String,
        val homeTournamentAndSeasonFragment: HomeTournamentAndSeasonFragment
    )

    data class CurrentNational(
        val __typename: String,
        val homeTournamentAndSeasonFragment: HomeTournamentAndSeasonFragment
    )

    data class Season(
        val startDate: String,
        val endDate: String,
        val name: String,
        val id: String,
        val seasonWithTournaments: List<SeasonWithTournament>
    )

    data class SeasonWithTournament(
        val id: String,
        val tournament: Tournament
    )

    data class Tournament(
        val id: String,
        val name: String,
        val tag: Tag?
    )

    data class Tag(
        val id: String,
        val title: Title,
        val extra: Extra
    )

    data class Title(
        val defaultValue: String?
    )

    /**
     * onTagTournamentExtra is set only when __typename is TagTournamentExtra; every other extra
     * type leaves it null.
     */
    data class Extra(
        val __typename: String,
        val onTagTournamentExtra: OnTagTournamentExtra?
    )

    data class OnTagTournamentExtra(
        val interfaceTitle: InterfaceTitle?
    )

    data class InterfaceTitle(
        val defaultValue: String?
    )
}
