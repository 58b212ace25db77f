package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetMatchHomeTabDataQuery

/**
 * Wraps the required football object of the Stat type in GetMatchHomeTabDataQuery.
 */
object FootballWrapperAdapter : Adapter<GetMatchHomeTabDataQuery.Stat> {
    private val RESPONSE_NAMES = listOf("football")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetMatchHomeTabDataQuery.Stat {
        var football: GetMatchHomeTabDataQuery.Football? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() has no nullable() wrapper, so the value must be an object.
                0 -> football = StatMatchPairAdapter3.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // This throws when football never appeared, so Stat never holds a null football.
        if (football == null) missingField(reader, "football")
        return GetMatchHomeTabDataQuery.Stat(football)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetMatchHomeTabDataQuery.Stat,
    ) {
        writer.name("football")
        StatMatchPairAdapter3.obj().toJson(writer, customScalarAdapters, value.football)
    }
}
