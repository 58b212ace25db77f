/*
 * Converts GetFifaTableDataQuery.Data, the top-level response data, to and from JSON; its one
 * required field, stat, is read and written through FootballAdapter35.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetFifaTableDataQuery

object StatAdapter24: Adapter<GetFifaTableDataQuery.Data> {
    private val RESPONSE_NAMES = listOf("stat")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFifaTableDataQuery.Data {
        var _stat: GetFifaTableDataQuery.Stat? = null
        while (true) {
            // Reading stops at the first result other than 0, meaning the object has no more
            // names; a repeated stat key overwrites the earlier value.
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() reads stat as a nested object through FootballAdapter35, with no nullable
                // wrapper.
                0 -> _stat =FootballAdapter35.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If stat never appeared, missingField throws rather than returning Data with a null stat.
        return GetFifaTableDataQuery.Data(
            stat = _stat ?: missingField(reader, "stat")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFifaTableDataQuery.Data) {
        writer.name("stat")
        // Only the stat key and its value are written; the enclosing object comes from the caller.
        FootballAdapter35.obj().toJson(writer, customScalarAdapters, value.stat)
    }
}
