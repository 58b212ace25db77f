/*
 * Reads and writes an Away value made of a __typename string plus a team fragment whose fields
 * share the same JSON object. fromJson reads __typename, rewinds, then hands the whole object to
 * TeamAdapter3.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenameNestedAdapter5 : Adapter<Away> {

    private val responseNames = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Away {
        var typename: String? = null

        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment fields live in the same object, so read it again from the start
        reader.rewind()
        // Because TeamAdapter3 parses from the rewound start, it sees the same object, __typename
        // included, that the first loop scanned.
        val matchTeamLiteFragment = TeamAdapter3.fromJson(reader, customScalarAdapters)
        // The __typename check runs only after TeamAdapter3 has parsed, so a missing typename
        // fails here, after the fragment read.
        return Away(
            typename = typename ?: missingField(reader, "__typename"),
            matchTeamLiteFragment = matchTeamLiteFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Away) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        TeamAdapter3.toJson(writer, customScalarAdapters, value.matchTeamLiteFragment)
    }
}
