/*
 * Converts the team lineup query's top-level data, whose single required key, stat, is handed to
 * FootballPayloadAdapter in both directions.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamLineUpQuery

internal object StatAdapter : Adapter<GetTeamLineUpQuery.Data> {
    /**
     * Only key 0, stat, is recognised, and any other selectName result ends the loop.
     */
    val RESPONSE_NAMES: List<String> = listOf("stat")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetTeamLineUpQuery.Data {
        var stat: GetTeamLineUpQuery.Stat? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> stat = FootballPayloadAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response with no stat key throws here through missingField, so Data is never built
        // without a stat.
        if (stat == null) {
            missingField(reader, "stat")
        }
        return GetTeamLineUpQuery.Data(stat = stat)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTeamLineUpQuery.Data,
    ) {
        writer.name("stat")
        // Only the field is written here; the braces around Data are not opened or closed in this
        // method.
        FootballPayloadAdapter.obj().toJson(writer, customScalarAdapters, value.stat)
    }
}
