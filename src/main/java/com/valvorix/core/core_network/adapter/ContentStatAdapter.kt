/*
 * Converts the JSON object of GetMatchSquadTabDataQuery.Data to and from its Kotlin form. That
 * object holds one required "stat" object, whose contents FootballSectionAdapter2 reads and
 * writes.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetMatchSquadTabDataQuery

internal object ContentStatAdapter : Adapter<GetMatchSquadTabDataQuery.Data> {
    private val RESPONSE_NAMES = listOf("stat")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchSquadTabDataQuery.Data {
        var stat: GetMatchSquadTabDataQuery.Stat? = null
        while (true) {
            // selectName returns the list index of the next known field, and any other value once
            // no listed field remains, which ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> stat = FootballSectionAdapter2.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A stat that is still null here means the field never appeared, so missingField throws
        // instead of building Data.
        return GetMatchSquadTabDataQuery.Data(
            stat = stat ?: missingField(reader, "stat")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchSquadTabDataQuery.Data) {
        writer.name("stat")
        FootballSectionAdapter2.obj().toJson(writer, customScalarAdapters, value.stat)
    }
}
