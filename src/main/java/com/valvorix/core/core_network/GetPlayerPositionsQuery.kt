/*
 * Defines a GraphQL query that fetches the positions a football player has played, looked up by
 * the player's id. Serialising writes id through IdInputAdapter. Parsing goes through
 * StatAdapter29 and yields Data, which nests stat, football and statPlayer the same way the
 * document nests the selected fields.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.adapter.IdInputAdapter
import com.valvorix.core.core_network.adapter.StatAdapter29
import com.valvorix.core.core_network.fragment.PlayerPositionFragment

data class GetPlayerPositionsQuery(
    val id: String,
) : Query<GetPlayerPositionsQuery.Data> {
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_QUERY

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        IdInputAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun adapter(): Adapter<Data> = StatAdapter29.obj()

    companion object {
        val OPERATION_ID: String =
            "dd44489afd0c2baa9e96c1a6e132421db4f54cbbface24908dd8fa3474868ad1"

        // The fragment definition follows the operation in the same string because GraphQL
        // requires every spread fragment to be defined in the document that is sent, and the
        // ${"$"} form keeps $id literal for the server.
        val OPERATION_QUERY: String =
            "query GetPlayerPositions(${"$"}id: ID!) { stat { football { stat_player(id: ${"$"}id) { __typename type ...PlayerPositionFragment } } } }  fragment PlayerPositionFragment on statPlayer { positions { position positionSide positionTimesPlayed localizedPosition abbreviation } }"

        val OPERATION_NAME: String = "GetPlayerPositions"
    }

    data class Data(
        val stat: Stat,
    ) : Query.Data

    data class Stat(
        val football: Football,
    )

    data class Football(
        val statPlayer: StatPlayer?,
    )

    data class StatPlayer(
        val typename: String,
        val type: String,
        val playerPositionFragment: PlayerPositionFragment,
    )
}
