/*
 * Maps the data of GetCountriesQuery, a single required stat object, to and from JSON. In both
 * directions the nested object goes to FootballDataAdapter6 wrapped in obj(), which adds the
 * nested object's braces. The outer object is left to the caller.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetCountriesQuery

object StatDataAdapter : Adapter<GetCountriesQuery.Data> {
    private val RESPONSE_KEYS = listOf("stat")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCountriesQuery.Data {
        var stat: GetCountriesQuery.Stat? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // Any other selectName result ends the loop, so stat stays null unless the key
                // appeared.
                0 -> stat = FootballDataAdapter6.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Fails when stat never appeared, so the result below always has it.
        if (stat == null) {
            missingField(reader, "stat")
        }
        return GetCountriesQuery.Data(
            stat = stat
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCountriesQuery.Data) {
        writeData(writer, customScalarAdapters, value)
    }

    fun writeData(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCountriesQuery.Data) {
        writer.name("stat")
        FootballDataAdapter6.obj().toJson(writer, customScalarAdapters, value.stat)
    }
}
