/*
 * Reads and writes MatchHomeTabDataQuery.Stat, a wrapper whose only field, football, is required.
 * In both directions the nested object goes through StatMatchPairAdapter3, so this adapter only
 * handles the surrounding key.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.MatchHomeTabDataQuery

/**
 * Wraps the required football object of the Stat type in MatchHomeTabDataQuery.
 */
object FootballWrapperAdapter : Adapter<MatchHomeTabDataQuery.Stat> {
    private val RESPONSE_NAMES = listOf("football")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): MatchHomeTabDataQuery.Stat {
        var football: MatchHomeTabDataQuery.Football? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // If the key appears more than once, each later value replaces the earlier one.
                // The loop exits on the first result other than 0.
                0 -> football = StatMatchPairAdapter3.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // missingField throws rather than returning, so a response without football fails here
        // instead of building Stat with null.
        if (football == null) missingField(reader, "football")
        return MatchHomeTabDataQuery.Stat(football)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MatchHomeTabDataQuery.Stat,
    ) {
        writer.name("football")
        StatMatchPairAdapter3.obj().toJson(writer, customScalarAdapters, value.football)
    }
}
