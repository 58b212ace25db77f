/*
 * Describes the query for one player's key statistics in a named season. serializeVariables hands
 * id and seasonName to SeasonVariablesAdapter2. adapter() reads the reply into Data, Stat,
 * Football and StatPlayer, which follow the stat, football and stat_player levels of the document.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.SeasonVariablesAdapter2
import com.valvorix.core.core_network.adapter.StatAdapter19
import com.valvorix.core.core_network.fragment.PlayerKeyStatisticFragment

data class GetPlayerKeyStatisticsBySeasonQuery(
    val id: String,
    val seasonName: String,
) : Query<GetPlayerKeyStatisticsBySeasonQuery.Data> {
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        SeasonVariablesAdapter2.writeVariables(writer, this, customScalarAdapters, withDefaults)
    }

    override fun adapter(): Adapter<Data> = StatAdapter19.obj()

    companion object {
        const val OPERATION_ID: String = "b2ff8ff5def32428d29cf11cb4ce5f22dc9d66ff0dfce4f503f1765e0508c8d6"
        const val OPERATION_NAME: String = "GetPlayerKeyStatisticsBySeason"

        // The query's top level never uses $seasonName. PlayerKeyStatisticFragment uses it as the
        // teamSeason argument of stat, so both variables must be sent even though only $id appears
        // on stat_player.
        val OPERATION_DOCUMENT: String
            get() =
                "query GetPlayerKeyStatisticsBySeason(${'$'}id: ID!, ${'$'}seasonName: String!) { stat { football { stat_player(id: ${'$'}id) { __typename ...PlayerKeyStatisticFragment } } } }  fragment PlayerKeyStatisticFragment on statPlayer { fieldPosition stat(teamSeason: ${'$'}seasonName) { team { type } matchesPlayed goalsScored assists cleanSheet saves goalsConceded } }"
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
        val __typename: String,
        val fragment: PlayerKeyStatisticFragment,
    )
}
