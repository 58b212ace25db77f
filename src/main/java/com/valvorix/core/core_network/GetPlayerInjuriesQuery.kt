/*
 * Defines a GraphQL query that fetches one football player's injury list by id. serializeVariables
 * writes the single id variable through IdInputAdapter9. StatHolderAdapter3 reads the response
 * into the chain Data, Stat, Football, StatPlayer, Injury. The nested classes follow the selection
 * set in document() one level per brace.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.IdInputAdapter9
import com.valvorix.core.core_network.adapter.StatHolderAdapter3

data class GetPlayerInjuriesQuery(val id: String) : Query<GetPlayerInjuriesQuery.Data> {
    /**
     * The root field is named "data" with type "Query" and has no selections attached here.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun id(): String {
        return "ef556a05ea1ee1f19ccaa07be53417bb88f0d22c9e1c856be7672087d35e349e"
    }

    override fun name(): String {
        return "GetPlayerInjuries"
    }

    override fun document(): String = QueryDocument.document()

    override fun adapter(): Adapter<Data> = StatHolderAdapter3.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) = IdInputAdapter9.toJson(writer, this, customScalarAdapters, withDefaultValues)

    data class Data(
        val stat: Stat
    ) : Query.Data

    data class Stat(
        val football: Football,
    )

    data class Football(
        val statPlayer: StatPlayer?
    )

    data class StatPlayer(
        val injuries: List<Injury>
    )

    /**
     * Only endDate and team may be null. Type, days, startDate and games are always present, and
     * so is logo.main whenever team exists.
     */
    data class Injury(
        val type: String,
        val days: Int,
        val startDate: String,
        val endDate: String?,
        val games: Int,
        val team: Team?
    )

    data class Team(
        val logo: Logo
    )

    data class Logo(
        val main: String
    )

    companion object QueryDocument {
        /**
         * The query names the field stat_player while the class property is statPlayer, so the
         * response adapter has to map between the two spellings.
         */
        fun document(): String = "query GetPlayerInjuries(${'$'}id: ID!) { stat { football { stat_player(id: ${'$'}id) { injuries { type days startDate endDate games team { logo { main } } } } } } }"
    }
}
