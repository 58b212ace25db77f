/*
 * Reads and writes GetFifaTableDataQuery.Stat, whose only field, football, is a nested object
 * handled by FifaRankingStatAdapter wrapped with obj(). fromJson collects the field and then
 * requires it to be present. write emits the key and passes the nested object back to the same
 * adapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetFifaTableDataQuery

object FootballAdapter35 : Adapter<GetFifaTableDataQuery.Stat> {

    private val RESPONSE_NAMES = listOf("football")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFifaTableDataQuery.Stat {
        var football: GetFifaTableDataQuery.Football? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
            0 -> football = FifaRankingStatAdapter.obj().fromJson(reader, customScalarAdapters)
            else -> break
            }
        }
        // If the key never appeared, football is still null here and missingField throws, so no
        // Stat is built without a football.
        return GetFifaTableDataQuery.Stat(
            football = football ?: missingField(reader, "football")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFifaTableDataQuery.Stat) = write(writer, customScalarAdapters, value)

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFifaTableDataQuery.Stat) {
        writer.name("football")
        FifaRankingStatAdapter.obj().toJson(writer, customScalarAdapters, value.football)
    }
}
