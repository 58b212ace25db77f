/*
 * Maps the transferTeam object of the tag-person-header query, whose content
 * TournamentFragmentAdapter2 reads alongside __typename. fromJson takes two passes over one JSON
 * object: a name scan for __typename, then a full read by the fragment adapter. toJson writes
 * __typename and then has the fragment adapter add its keys to that object without nesting.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTagPersonHeaderDataByIdQuery
import com.valvorix.core.core_network.fragment.TournamentFragmentAdapter2

internal object TransferTeamAdapter : Adapter<GetTagPersonHeaderDataByIdQuery.TransferTeam> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            GetTagPersonHeaderDataByIdQuery.TransferTeam {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                // Any selectName result other than 0 ends the scan, leaving the rest of the object
                // for the fragment pass.
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment reads the same object again from its start.
        reader.rewind()
        val teamFullInfoFragment = TournamentFragmentAdapter2.fromJson(reader, customScalarAdapters)
        // __typename must be present, or missingField raises an error. The fragment result is
        // stored as teamFullInfoFragment.
        return GetTagPersonHeaderDataByIdQuery.TransferTeam(
        `__typename` = `__typename` ?: missingField(reader, "__typename"),
        teamFullInfoFragment = teamFullInfoFragment)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: GetTagPersonHeaderDataByIdQuery.TransferTeam
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.`__typename`)
        TournamentFragmentAdapter2.toJson(writer, customScalarAdapters, value.teamFullInfoFragment)
    }

    private val responseNames: List<String> = listOf(
        "__typename"
    )
}
