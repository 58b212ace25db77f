/*
 * Converts the data root of GetMatchBroadcastQuery between JSON and GetMatchBroadcastData.
 * GetAdapter9 handles the broadcastQueries object and FootballAdapter2 handles the stat object.
 * fromJson collects both fields in whatever order they arrive and builds the result only after the
 * object ends, so both must be present. toJson always writes them in the same fixed order.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetMatchBroadcastQuery

object BroadcastQueriesAdapter : Adapter<GetMatchBroadcastQuery.GetMatchBroadcastData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchBroadcastQuery.GetMatchBroadcastData {
        var broadcastQueries: GetMatchBroadcastQuery.BroadcastQueries? = null
        var stat: GetMatchBroadcastQuery.MatchBroadcastStat? = null
        while (true) {
            // selectName gives the field's index in RESPONSE_NAMES, so positions 0 and 1 must
            // match these branches. Any other result, as at the end of the object, stops the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> broadcastQueries = GetAdapter9.obj().fromJson(reader, customScalarAdapters)
                1 -> stat = FootballAdapter2.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws instead of returning. A response that lacks either field, or carries
        // null for it, therefore fails here rather than producing a partial object.
        return GetMatchBroadcastQuery.GetMatchBroadcastData(
            broadcastQueries = broadcastQueries ?: missingField(reader, "broadcastQueries"),
            stat = stat ?: missingField(reader, "stat")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetMatchBroadcastQuery.GetMatchBroadcastData,
    ) {
        writer.name("broadcastQueries")
        GetAdapter9.obj().toJson(writer, customScalarAdapters, value.broadcastQueries)
        writer.name("stat")
        FootballAdapter2.obj().toJson(writer, customScalarAdapters, value.stat)
    }

    private val RESPONSE_NAMES: List<String> = listOf("broadcastQueries", "stat")
}
