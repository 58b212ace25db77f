/*
 * Maps the football part of the FIFA ranking table query between JSON and
 * GetFifaTableDataQuery.Football, whose only field is the optional stat_fifaRanking list.
 * RankingRowAdapter parses each list element inside an object wrapper. An absent key and a JSON
 * null both leave the list null, because no missing-field check is made.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetFifaTableDataQuery

object FifaRankingStatAdapter : Adapter<GetFifaTableDataQuery.Football> {
    private val RESPONSE_NAMES = listOf("stat_fifaRanking")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetFifaTableDataQuery.Football {
        var statFifaRanking: List<GetFifaTableDataQuery.StatFifaRanking>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The wrappers apply from the inside out: obj opens each element object, list
                // walks the array, and nullable lets the whole value be null.
                0 -> statFifaRanking = RankingRowAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetFifaTableDataQuery.Football(
            statFifaRanking = statFifaRanking
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetFifaTableDataQuery.Football
    ) {
        // The key is written before its value, so the caller must already have opened the
        // enclosing JSON object.
        writer.name("stat_fifaRanking")
        RankingRowAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.statFifaRanking)
    }
}
