/*
 * Converts GetTableBySeasonIdQuery.GetTableBySeasonIdData to and from JSON. Its one field, stat,
 * is a nested object handled by FootballAdapter38 wrapped in obj(). fromJson reads the key,
 * requires it and builds the data class. toJson forwards to write, which emits the key and then
 * the nested object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTableBySeasonIdQuery

object StatAdapter27 : Adapter<GetTableBySeasonIdQuery.GetTableBySeasonIdData> {

    private val RESPONSE_NAMES = listOf("stat")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTableBySeasonIdQuery.GetTableBySeasonIdData {
        var stat: GetTableBySeasonIdQuery.Stat? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
            // obj() makes the nested adapter open and close the stat object itself, so this loop
            // only sees the key.
            0 -> stat = FootballAdapter38.obj().fromJson(reader, customScalarAdapters)
            else -> break
            }
        }
        return GetTableBySeasonIdQuery.GetTableBySeasonIdData(
            stat = stat ?: missingField(reader, "stat")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTableBySeasonIdQuery.GetTableBySeasonIdData) = write(writer, customScalarAdapters, value)

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTableBySeasonIdQuery.GetTableBySeasonIdData) {
        writer.name("stat")
        FootballAdapter38.obj().toJson(writer, customScalarAdapters, value.stat)
    }
}
