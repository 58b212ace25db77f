/*
 * Converts the stat object of GetPlayerLastMatchStatInfoQuery, which holds one required "football"
 * object that StatPlayerAdapter7 parses and writes inside obj().
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayerLastMatchStatInfoQuery

internal object FootballAdapter32 : Adapter<GetPlayerLastMatchStatInfoQuery.Stat> {
    private val responseNames: List<String> = listOf("football")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlayerLastMatchStatInfoQuery.Stat {
        var football: GetPlayerLastMatchStatInfoQuery.Football? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                // obj() consumes the nested object's opening and closing braces around the call to
                // StatPlayerAdapter7.
                0 -> football = StatPlayerAdapter7.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // With no "football" key, the loop ends with football still null, and missingField throws
        // instead of returning.
        return GetPlayerLastMatchStatInfoQuery.Stat(
            football = football ?: missingField(reader, "football"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayerLastMatchStatInfoQuery.Stat) {
        writer.name("football")
        StatPlayerAdapter7.obj().toJson(writer, customScalarAdapters, value.football)
    }
}
