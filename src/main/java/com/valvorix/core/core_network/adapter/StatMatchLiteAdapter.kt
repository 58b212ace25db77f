/*
 * Parses and writes the statMatchLite object of the match-squad-tab query. It combines the
 * object's __typename with the match teams that HomeAwayAdapter3 reads from that same JSON object.
 * fromJson scans once for __typename, then hands the whole object to HomeAwayAdapter3. toJson
 * writes __typename and lets HomeAwayAdapter3 append its keys at the same level.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetMatchSquadTabDataQuery
import com.valvorix.core.core_network.fragment.HomeAwayAdapter3

internal object StatMatchLiteAdapter : Adapter<GetMatchSquadTabDataQuery.StatMatchLite> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetMatchSquadTabDataQuery.StatMatchLite {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment reads the same object again from its start.
        reader.rewind()
        val matchTeams = HomeAwayAdapter3.fromJson(reader, customScalarAdapters)
        // A missing __typename fails here through missingField, after the fragment has already
        // been parsed.
        return GetMatchSquadTabDataQuery.StatMatchLite(
            __typename = `__typename` ?: missingField(reader, "__typename"),
            matchTeams = matchTeams
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: GetMatchSquadTabDataQuery.StatMatchLite
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        HomeAwayAdapter3.toJson(writer, customScalarAdapters, value.matchTeams)
    }

    private val responseNames: List<String> = listOf(
        "__typename"
    )
}
