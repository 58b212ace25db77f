/*
 * Maps the stat object of GetMatchTableTabDataQuery, whose single required field football is a
 * nested object handled by StatMatchPairAdapter through obj().
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetMatchTableTabDataQuery

object FootballAdapter13 : Adapter<GetMatchTableTabDataQuery.Stat> {

    private val FOOTBALL_NAMES = listOf("football")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetMatchTableTabDataQuery.Stat {
        var football: GetMatchTableTabDataQuery.Football? = null
        // Loops until selectName reports no further listed key; if football appears twice, the
        // later value overwrites the earlier one.
        while (true) {
            when (reader.selectName(FOOTBALL_NAMES)) {
                0 -> football = StatMatchPairAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // football is still null here only when the key never appeared, and in that case
        // missingField throws rather than returning a partial Stat.
        return GetMatchTableTabDataQuery.Stat(
          football = football ?: missingField(reader, "football")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetMatchTableTabDataQuery.Stat
    ) {
        writer.name("football")
        StatMatchPairAdapter.obj().toJson(writer, customScalarAdapters, value.football)
    }
}
