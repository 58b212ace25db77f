/*
 * Parses and writes the TransferTeamOut of GetTagPersonHeaderDataByIdQuery: a required __typename
 * plus a team fragment. TournamentFragmentAdapter2 reads the fragment's fields from, and writes
 * them into, the same JSON object rather than a nested one.
 */
package com.valvorix.core.core_network.adapter

import com.valvorix.core.core_network.fragment.TournamentFragmentAdapter2
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTagPersonHeaderDataByIdQuery.TransferTeamOut

object TypenameFragmentAdapter41 : Adapter<TransferTeamOut> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TransferTeamOut {
        // The loop only captures __typename and leaves every other field to the fragment, which
        // reads the object again after rewind.
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment reads its fields from the start of the same object
        reader.rewind()
        val teamFullInfoFragment = TournamentFragmentAdapter2.fromJson(reader, customScalarAdapters)
        // This check runs after the fragment has been read, so errors raised by
        // TournamentFragmentAdapter2 take precedence over a missing __typename.
        if (typename == null) {
            missingField(reader, "__typename")
        }
        return TransferTeamOut(
        __typename = typename,
        teamFullInfoFragment = teamFullInfoFragment
    )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TransferTeamOut) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Writing the fragment after __typename keeps both in one object, matching how fromJson
        // reads them.
        TournamentFragmentAdapter2.toJson(writer, customScalarAdapters, value.teamFullInfoFragment)
    }
}
