/*
 * Apollo query that fetches only the type of a team by id. StatWrapperAdapter4 parses the stat,
 * football and statTeam chain into Data, in which only statTeam may be null.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.IdOnlyInputAdapter
import com.valvorix.core.core_network.adapter.StatWrapperAdapter4

data class GetTeamTypeQuery(
    val id: String,
) : Query<GetTeamTypeQuery.Data> {
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // Writes the single id variable from this query, matching the document's $id: ID!
        // declaration.
        IdOnlyInputAdapter.toJson(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun adapter(): Adapter<Data> = StatWrapperAdapter4.obj()

    override fun name(): String = OPERATION_NAME

    override fun document(): String = QUERY_DOCUMENT

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()


    override fun id(): String = OPERATION_ID

    data class Data(
        val stat: Stat,
    ) : Query.Data

    data class Stat(
        val football: Football,
    )

    /**
     * statTeam is null when the server returns no team for the id, so callers must handle a
     * missing type.
     */
    data class Football(
        val statTeam: StatTeam?,
    )

    /**
     * type is a non-null String, so a present team always carries a type value.
     */
    data class StatTeam(
        val type: String,
    )

    companion object {
        const val OPERATION_ID = "35d9a82cd195401fd6ef4c3e70e0eb451bcb638de3a01da0691b0e19214de5bb"
        val QUERY_DOCUMENT: String
            get() = "query GetTeamType(\$id: ID!) { stat { football { stat_team(id: \$id) { type } } } }"

        const val OPERATION_NAME: String = "GetTeamType"
    }
}
