/*
 * Reads and writes the Stat wrapper of the player key-statistics-by-season query, whose only field
 * is a required football object. StatPlayerAdapter6 does the nested work in both directions, and
 * obj() handles the object's braces. This adapter only adds the key name and the presence check.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayerKeyStatisticsBySeasonQuery

object FootballDataAdapter7 : Adapter<GetPlayerKeyStatisticsBySeasonQuery.Stat> {

    private val FIELD_NAMES = listOf("football")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetPlayerKeyStatisticsBySeasonQuery.Stat {
        var football: GetPlayerKeyStatisticsBySeasonQuery.Football? = null

        // The loop picks up the key wherever it appears, and the first selectName result other
        // than 0 stops reading.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> football = StatPlayerAdapter6.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the loop never hit index 0, football is still null and missingField throws, so a Stat
        // never holds a null football.
        return GetPlayerKeyStatisticsBySeasonQuery.Stat(
            football = football ?: missingField(reader, "football")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetPlayerKeyStatisticsBySeasonQuery.Stat
    ) {
        // No null check is needed, because obj().toJson takes a non-null Football and
        // value.football is already that type.
        writer.name("football")
        StatPlayerAdapter6.obj().toJson(writer, customScalarAdapters, value.football)
    }
}
