/*
 * Converts the Stat object of the player information query to and from JSON; it carries one
 * required field, "football". fromJson scans the object's names and hands the football value to
 * StatPlayerWrapperAdapter wrapped in obj(), then fails if the field never appeared. toJson writes
 * the same field back through the same adapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayerInformationQuery

object FootballAdapter19 : Adapter<GetPlayerInformationQuery.Stat> {
    /**
     * selectName returns the index within this list, so 0 means "football".
     */
    private val RESPONSE_NAMES = listOf("football")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetPlayerInformationQuery.Stat {
        var football: GetPlayerInformationQuery.Football? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> football = StatPlayerWrapperAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // missingField does not return normally, which lets football be passed as non-null below.
        // An object without "football" therefore raises an error instead of producing a Stat.
        if (football == null) {
            missingField(reader, "football")
        }

        return GetPlayerInformationQuery.Stat(
            football = football,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetPlayerInformationQuery.Stat,
    ) {
        writer.name("football")
        StatPlayerWrapperAdapter.obj().toJson(writer, customScalarAdapters, value.football)
    }
}
