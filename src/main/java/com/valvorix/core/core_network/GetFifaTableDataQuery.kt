/*
 * Defines the GraphQL query that fetches a football ranking table: each row's rank, rank change,
 * score, score change and team, plus the team's tag details. The Apollo runtime takes the
 * operation text and name from this class and writes the matchId variable through
 * MatchIdInputAdapter. It then parses the response with StatAdapter24 into the nested Data → Stat
 * → Football → StatFifaRanking → Team classes below.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.valvorix.core.core_network.adapter.MatchIdInputAdapter
import com.valvorix.core.core_network.adapter.StatAdapter24
import com.valvorix.core.core_network.fragment.TagTeamInfoFragment
import com.valvorix.core.core_network.type.DltPos

/**
 * Optional lets a caller leave matchId absent rather than sending a value. The document declares
 * $matchId as a nullable ID with no default, so in GraphQL it may be omitted or sent as null.
 */
data class GetFifaTableDataQuery(
    val matchId: Optional<String?>
) : Query<GetFifaTableDataQuery.Data> {
    override fun document(): String = QUERY_DOCUMENT

    override fun name(): String = "GetFifaTableData"

    // Object adapter for the response data, not buffered
    override fun adapter(): Adapter<Data> =
        StatAdapter24.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Writing the variables is handed to the adapter, and withDefaultValues is passed through
        // unchanged.
        MatchIdInputAdapter.writeInput(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * The root field only names the top-level Query type under "data" and carries no selections of
     * its own.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun id(): String = "27616d9cec0d557bac92662132ccd4a9bf88df7ea242849680b2fe1fd47cfa20"

    companion object {
        /**
         * The getter rebuilds the string on each access. The fragment definition is appended
         * because the tag selection spreads TagTeamInfoFragment, and GraphQL needs every spread
         * fragment defined in the same document.
         */
        val QUERY_DOCUMENT: String
            get() = "query GetFifaTableData(\$matchId: ID) { stat { football { stat_fifaRanking(input: { matchID: \$matchId } ) { rank rankChange scoreChange score team { id name logo { main } tag { __typename id ...TagTeamInfoFragment } } } } } }  fragment TagTeamInfoFragment on Tag { id title { defaultValue } logo { url } extra { __typename ... on TagTeamExtra { interfaceTitle { defaultValue } } } }"
    }

    data class Data(
        val stat: Stat
    ) : Query.Data

    data class Stat(
        val football: Football
    )

    /**
     * Both the list and its entries are nullable, so readers must handle a missing list and null
     * rows.
     */
    data class Football(
        val statFifaRanking: List<StatFifaRanking?>?
    )

    data class StatFifaRanking(
        val rank: Int,
        val rankChange: DltPos,
        val scoreChange: Int,
        val score: Int,
        val team: Team
    )

    data class Team(
        val id: String,
        val name: String,
        val logo: Logo,
        val tag: Tag?
    )

    data class Logo(
        val main: String
    )

    /**
     * typename holds the __typename that was requested. The spread's fields stay grouped in
     * tagTeamInfoFragment rather than being copied onto Tag.
     */
    data class Tag(
        val typename: String,
        val id: String,
        val tagTeamInfoFragment: TagTeamInfoFragment
    )
}
