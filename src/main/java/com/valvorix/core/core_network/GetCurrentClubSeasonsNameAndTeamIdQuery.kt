/*
 * Fetches, for a player id, that player's current club id and the name of the club's home
 * tournament team season, as one GraphQL query. IdVariablesAdapter writes the query's variables,
 * and StatAdapter18 parses the response into the nested Data classes, which follow the selection
 * set level by level. Player, club and season are nullable, so a missing level shows up as null
 * instead of a parse failure.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.valvorix.core.core_network.adapter.IdVariablesAdapter
import com.valvorix.core.core_network.adapter.StatAdapter18

data class GetCurrentClubSeasonsNameAndTeamIdQuery(
    val id: String
) : Query<GetCurrentClubSeasonsNameAndTeamIdQuery.Data> {
    companion object {
        /**
         * Returned by id() as the operation's identifier, alongside the full document text.
         */
        const val OPERATION_ID: String = "7ed5ac423d3f48069e4a621e2c85368b6c58c3575f73f2c64dc38c3f078d3510"
        val OPERATION_DOCUMENT: String
            get() = "query GetCurrentClubSeasonsNameAndTeamId(\$id: ID!) { stat { football { stat_player(id: \$id) { currentClub { id homeTournamentTeamSeasonRaw { name } } } } } }"
        const val OPERATION_NAME: String = "GetCurrentClubSeasonsNameAndTeamId"
    }

    /**
     * The root is the Query object type named "data", matching the top-level key the response
     * adapter reads.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()


    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // Hands the whole query to the adapter together with the withDefaultValues flag.
        IdVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * obj() wraps the object adapter so it reads the Data JSON object.
     */
    override fun adapter(): Adapter<Data> = StatAdapter18.obj()

    data class Data(
        val stat: Stat
    ) : Query.Data

    data class Stat(
        val football: Football
    )

    data class Football(
        val statPlayer: StatPlayer?
    )

    data class StatPlayer(
        val currentClub: CurrentClub?
    )

    data class CurrentClub(
        val id: String,
        val homeTournamentTeamSeasonRaw: HomeTournamentTeamSeasonRaw?
    )

    data class HomeTournamentTeamSeasonRaw(
        val name: String
    )
}
