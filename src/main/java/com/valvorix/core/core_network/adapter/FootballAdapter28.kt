/*
 * Reads and writes the Stat object of the paged matches-by-season query, which holds one required
 * football object handled by StatSeasonAdapter5. fromJson fails when the key never appears. toJson
 * writes the key and value with no null branch, because the field is non-null.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetMatchesBySeasonsIdPagedQuery

internal object FootballAdapter28 : Adapter<GetMatchesBySeasonsIdPagedQuery.Stat> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            GetMatchesBySeasonsIdPagedQuery.Stat {
        var football: GetMatchesBySeasonsIdPagedQuery.Football? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> football = StatSeasonAdapter5.obj().fromJson(reader,
                        customScalarAdapters)
                else -> break
            }
        }
        // An absent football key leaves the local null, and missingField then raises an error
        // instead of building a Stat.
        return GetMatchesBySeasonsIdPagedQuery.Stat(
        football = football ?: missingField(reader, "football"))
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: GetMatchesBySeasonsIdPagedQuery.Stat
    ) {
        writer.name("football")
        StatSeasonAdapter5.obj().toJson(writer, customScalarAdapters, value.football)
    }

    private val responseNames: List<String> = listOf(
        "football"
    )
}
