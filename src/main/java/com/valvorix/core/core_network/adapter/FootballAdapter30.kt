/*
 * Maps the FootballData of GetTagTeamTransfersQuery to and from a JSON object that holds one
 * required football object. The contents of football go through FootballValueAdapter, which obj()
 * wraps so the nested braces are opened and closed around it.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTagTeamTransfersQuery.FootballData
import com.valvorix.core.core_network.GetTagTeamTransfersQuery.FootballValue

object FootballAdapter30 : Adapter<FootballData> {
    private val RESPONSE_NAMES = listOf("football")

    /**
     * football is required and parsed as an object by FootballValueAdapter. A result outside
     * RESPONSE_NAMES stops reading.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FootballData {
        var football: FootballValue? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> football = FootballValueAdapter.obj()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField never returns, so a missing football key stops parsing here, and past this
        // check football is known to be non-null for the constructor.
        if (football == null) {
            missingField(reader, "football")
        }
        return FootballData(
        football = football
    )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FootballData) {
        // Only the name is written here, so the value must follow at once, because a JsonWriter
        // expects each name to be followed by exactly one value.
        writer.name("football")
        FootballValueAdapter.obj()
            .toJson(writer, customScalarAdapters, value.football)
    }
}
