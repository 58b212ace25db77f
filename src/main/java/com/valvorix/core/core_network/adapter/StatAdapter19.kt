package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayerKeyStatisticsBySeasonQuery

/**
 * Top-level data of the player key statistics query, holding only stat.
 */
object StatAdapter19 : Adapter<GetPlayerKeyStatisticsBySeasonQuery.Data> {
    private val RESPONSE_NAMES = listOf("stat")

    /**
     * Decode a [GetPlayerKeyStatisticsBySeasonQuery.Data] from the reader
     * The returned object has all its nested objects read from the reader
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetPlayerKeyStatisticsBySeasonQuery.Data {
        var stat: GetPlayerKeyStatisticsBySeasonQuery.Stat? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // stat is required, so no nullable() wraps this adapter.
                0 -> stat = FootballDataAdapter7.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An absent stat makes missingField throw, so Data always has a stat.
        return GetPlayerKeyStatisticsBySeasonQuery.Data(
            stat = stat ?: missingField(reader, "stat"),
        )
    }

    /**
     * Encode the given [value] as JSON and write it to the [writer]
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetPlayerKeyStatisticsBySeasonQuery.Data,
    ) {
        writer.name("stat")
        FootballDataAdapter7.obj().toJson(writer, customScalarAdapters, value.stat)
    }
}
