/*
 * Reads and writes the data object of the tournament table query, whose single stat field is
 * required and is parsed by FootballAdapter4 inside obj().
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTableByTournamentIdQuery

object StatAdapter2:Adapter<GetTableByTournamentIdQuery.Data> {
    private val RESPONSE_NAMES = listOf("stat")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTableByTournamentIdQuery.Data {
        // The variable starts as null only to detect absence. Unlike the chat adapters, a missing
        // stat key makes missingField throw instead of producing a null field.
        var _stat: GetTableByTournamentIdQuery.Stat? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _stat = FootballAdapter4.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return GetTableByTournamentIdQuery.Data(
            stat = _stat ?: missingField(reader, "stat")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTableByTournamentIdQuery.Data) {
        // Only the key and its value are written here; the enclosing object is opened and closed
        // by the caller.
        writer.name("stat")
        FootballAdapter4.obj().toJson(writer, customScalarAdapters, value.stat)
    }
}
