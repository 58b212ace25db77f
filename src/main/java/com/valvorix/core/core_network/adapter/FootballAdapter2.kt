/*
 * Converts GetMatchBroadcastQuery.MatchBroadcastStat to and from JSON, where the object holds a
 * single required football field. Both directions pass the nested object to StatMatchAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetMatchBroadcastQuery

object FootballAdapter2 : Adapter<GetMatchBroadcastQuery.MatchBroadcastStat> {
    private val RESPONSE_NAMES = listOf("football")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetMatchBroadcastQuery.MatchBroadcastStat {
        var football: GetMatchBroadcastQuery.MatchBroadcastFootball? = null
        while (true) {
            // selectName gives the position of the next recognised key in RESPONSE_NAMES, so 0
            // means football. Any other result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> football = StatMatchAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If no football value was read, missingField throws, so the non-null constructor below
        // never receives null.
        if (football == null) missingField(reader, "football")
        return GetMatchBroadcastQuery.MatchBroadcastStat(football)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetMatchBroadcastQuery.MatchBroadcastStat,
    ) {
        writer.name("football")
        StatMatchAdapter.obj().toJson(writer, customScalarAdapters, value.football)
    }
}
