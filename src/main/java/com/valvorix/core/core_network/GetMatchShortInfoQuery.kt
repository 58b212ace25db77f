/*
 * Defines an Apollo GraphQL query that loads short information about one football match: its id,
 * its status and the type of each tab. MatchInputAdapter2 writes matchId and source as variables.
 * StatAdapter15 reads the response into the chain Data, Stat, Football, StatMatch and Tab. Each
 * tab's fields come through MatchTabFragment, so the document string carries that fragment's
 * definition with it.
 */
package com.valvorix.core.core_network

import com.valvorix.core.core_network.type.StatSourceList
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.MatchInputAdapter2
import com.valvorix.core.core_network.adapter.StatAdapter15
import com.valvorix.core.core_network.fragment.MatchTabFragmentVariables
import com.valvorix.core.core_network.type.MatchStatus

/**
 * matchId is required (ID!). source is an Apollo Optional: Absent leaves the variable out, and
 * Present(null) sends an explicit null, which the nullable statSourceList type accepts.
 */
data class GetMatchShortInfoQuery(
    val matchId: String,
    val source: Optional<StatSourceList?>,
) : Query<GetMatchShortInfoQuery.Data> {

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun id(): String = "dc5c138e385115ee95e931810759dd648ddcc94277b1793dda61a2699c1337a2"

    override fun name(): String = "GetMatchShortInfo"

    override fun document(): String = QueryDocument.getQuery()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        // withDefaults is passed straight to the adapter, which decides whether variables with
        // default values are written.
        MatchInputAdapter2.write(writer, this, customScalarAdapters, withDefaults)
    }

    override fun adapter(): Adapter<Data> = StatAdapter15.obj()

    companion object QueryDocument {
        // matchStatus is aliased to status, which fills StatMatch.status. The MatchTabFragment
        // definition must stay in this string because tabs spreads it.
        fun getQuery(): String =
            "query GetMatchShortInfo(\$matchId: ID!, \$source: statSourceList) { stat { football { stat_match(id: \$matchId, source: \$source) { id status: matchStatus tabs { __typename ...MatchTabFragment } } } } }  fragment MatchTabFragment on MatchTab { type }"
    }

    data class Data(
        val stat: Stat,
    ) : Query.Data

    data class Stat(
        val football: Football,
    )

    data class Football(
        val statMatch: StatMatch?,
    )

    data class StatMatch(
        val id: String,
        val status: MatchStatus,
        val tabs: List<Tab?>?,
    )

    /**
     * typename holds the __typename requested next to the spread. matchTabFragment holds the
     * fields that MatchTabFragment selects, which is only type.
     */
    data class Tab(
        val typename: String,
        val matchTabFragment: MatchTabFragmentVariables,
    )
}
