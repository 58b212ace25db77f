/*
 * Reads and writes GetTeamSeasonsQuery.Data, whose one required field, stat, is an object handled
 * by FootballAdapter17. obj() supplies the braces of that nested object around the inner adapter's
 * fields.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamSeasonsQuery

object StatWrapperXAdapter : Adapter<GetTeamSeasonsQuery.Data> {

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetTeamSeasonsQuery.Data {
        var stat: GetTeamSeasonsQuery.Stat? = null

        // Reading stops at the first selectName result other than 0, and stat stays null if the
        // key was never seen.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> stat = FootballAdapter17.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A null stat here becomes a missingField error, so a Data is never built without a stat.
        return GetTeamSeasonsQuery.Data(
            stat = stat ?: missingField(reader, "stat")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTeamSeasonsQuery.Data
    ) {
        writer.name("stat")
        FootballAdapter17.obj().toJson(writer, customScalarAdapters, value.stat)
    }

    private val RESPONSE_NAMES: List<String> = listOf("stat")
}
