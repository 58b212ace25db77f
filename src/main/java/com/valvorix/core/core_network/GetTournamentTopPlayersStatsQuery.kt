/*
 * Describes the Apollo query behind a tournament's top-player lists. TournamentQueryAdapter writes
 * tournamentId and the three optional variables, and StatSummaryAdapter parses the reply into
 * Data. The document asks for rankingPlayerStat twice, under the aliases players and goalkeepers.
 * Both calls share \$limit but take different attribute lists, and their results fill
 * CurrentSeason.players and CurrentSeason.goalkeepers.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.StatSummaryAdapter
import com.valvorix.core.core_network.adapter.TournamentQueryAdapter
import com.valvorix.core.core_network.fragment.PlayersStatFragment
import com.valvorix.core.core_network.type.StatRankingAttribute

/**
 * The top players of a tournament's current season: one ranking per field-player attribute and one
 * per goalkeeper attribute, each limited to $limit players. The tournament twin of
 * GetTeamTopPlayersStatsQuery.
 */
data class GetTournamentTopPlayersStatsQuery(
    val tournamentId: String,
    val limit: Optional<Int?> = Optional.Absent,
    val attributes: Optional<List<StatRankingAttribute>?> = Optional.Absent,
    val goalkeeperAttributes: Optional<List<StatRankingAttribute>?> = Optional.Absent,
) : Query<GetTournamentTopPlayersStatsQuery.Data> {
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun adapter(): Adapter<Data> = StatSummaryAdapter.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // All three Optional variables default to Apollo's Optional.Absent, which differs from
        // Optional.Present(null), where an explicit null is meant; TournamentQueryAdapter handles
        // each case.
        TournamentQueryAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    data class Data(val stat: Stat) : Query.Data

    data class Stat(val football: Football)

    data class Football(val statTournament: StatTournament?)

    /**
     * currentSeason is null when the response carries no currentSeason; statTournament is likewise
     * null when stat_tournament is.
     */
    data class StatTournament(val currentSeason: CurrentSeason?)

    /**
     * players and goalkeepers come from the two aliased rankingPlayerStat calls. Both receive the
     * same limit value, so a limit of 5 goes to each call rather than being shared across the two.
     */
    data class CurrentSeason(
        val id: String,
        val shortName: String,
        val tournament: Tournament,
        val players: List<Player>,
        val goalkeepers: List<Goalkeeper>,
    )

    data class Tournament(val id: String)

    /**
     * Player and Goalkeeper have the same shape, one per alias. Each holds __typename and the
     * PlayersStatFragment read from the same JSON object: attribute, then ranked items with rank,
     * value, player and team.
     */
    data class Player(val __typename: String, val playersStatFragment: PlayersStatFragment)

    data class Goalkeeper(val __typename: String, val playersStatFragment: PlayersStatFragment)

    companion object {
        const val OPERATION_ID: String = "e4fc45965f170680cb2c501d5d6d6989575d0a617de5d5aaa9270b50219a211b"

        const val OPERATION_NAME: String = "GetTournamentTopPlayersStats"

        val OPERATION_DOCUMENT: String
            get() = "query GetTournamentTopPlayersStats(\$tournamentId: ID!, \$limit: Int, \$attributes: [statRankingAttribute!], \$goalkeeperAttributes: [statRankingAttribute!]) { stat { football { stat_tournament(id: \$tournamentId) { currentSeason { id shortName tournament { id } players: rankingPlayerStat(input: { limit: \$limit attribute: \$attributes } ) { __typename ...PlayersStatFragment } goalkeepers: rankingPlayerStat(input: { limit: \$limit attribute: \$goalkeeperAttributes } ) { __typename ...PlayersStatFragment } } } } } }  fragment TagPersonInfoFragment on Tag { id title { defaultValue } logo { url } extra { __typename ... on TagPersonExtra { firstName { defaultValue } lastName { defaultValue } lastNameAlt { defaultValue } } } statObject { __typename ... on statPlayer { picture(format: AVATAR, productType: VALVORIX) { main } positions { localizedPosition abbreviation } } } }  fragment PlayersStatFragment on statRankingPlayerStat { attribute items { rank value player { id lastName tag { __typename ...TagPersonInfoFragment } } team { id tag { logo { url } } } } }"
    }
}
