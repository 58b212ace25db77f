/*
 * Maps the season object of GetMatchStatisticsTabDataQuery to
 * GetMatchStatisticsTabDataQuery.Season and back, carrying just the shortName string. fromJson
 * loops over the object's keys until selectName finds no match, then requires shortName. write
 * emits the key and value in the same shape.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetMatchStatisticsTabDataQuery

object ShortNameAdapter2 : Adapter<GetMatchStatisticsTabDataQuery.Season> {

    private val RESPONSE_NAMES = listOf("shortName")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchStatisticsTabDataQuery.Season {
        var shortName: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
            0 -> shortName = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
            }
        }
        // For {"shortName":"X"} the loop sets shortName once and the next selectName ends it. For
        // {} shortName stays null and missingField throws.
        return GetMatchStatisticsTabDataQuery.Season(
            shortName = shortName ?: missingField(reader, "shortName")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchStatisticsTabDataQuery.Season) = write(writer, customScalarAdapters, value)

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchStatisticsTabDataQuery.Season) {
        writer.name("shortName")
        StringAdapter.toJson(writer, customScalarAdapters, value.shortName)
    }
}
