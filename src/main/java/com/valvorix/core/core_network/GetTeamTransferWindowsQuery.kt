/*
 * Apollo query that sends one team id and parses the reply through StatHolderAdapter into a nested
 * Data chain of stat, football, statTeam and a list of transfer windows. stat and football are
 * non-null, but statTeam is null when the server returns no team. The list itself is non-null
 * while each entry may be null, so callers must skip null windows.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.ObjectIdAdapter
import com.valvorix.core.core_network.adapter.StatHolderAdapter
import com.valvorix.core.core_network.fragment.TransferWindowFragmentVariables

/**
 * Reads a team's transfer windows through the `stat.football.statTeam` path, keyed by a team
 * `id`.
 */
data class GetTeamTransferWindowsQuery(
    val id: String,
) : Query<GetTeamTransferWindowsQuery.Data> {
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // Only the id variable is written, and the document declares it as ID!, so it must be
        // present and non-null.
        ObjectIdAdapter.writeId(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun adapter(): Adapter<Data> = StatHolderAdapter.obj()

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

    data class Football(
        val statTeam: StatTeam?,
    )

    data class StatTeam(
        val transferWindows: List<TransferWindow?>,
    )

    /**
     * Pairs __typename with the TransferWindowFragment fields, window and year, read from the same
     * list entry.
     */
    data class TransferWindow(
        val typename: String,
        val transferWindowFragment: TransferWindowFragmentVariables,
    )

    companion object {
        const val OPERATION_ID = "a7f29351bb494a55aabac101131270b04a9004ad2c549572d8fbe9984e61666a"
        val QUERY_DOCUMENT: String
            get() = "query GetTeamTransferWindows(\$id: ID!) { stat { football { stat_team(id: \$id) { transferWindows { __typename ...TransferWindowFragment } } } } }  fragment TransferWindowFragment on TransferWindow { window year }"

        const val OPERATION_NAME: String = "GetTeamTransferWindows"
    }
}
