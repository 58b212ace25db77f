/*
 * Converts a Season1 of GetTeamRanksInTournamentQuery, which holds two required strings "year" and
 * "superShortName", to and from JSON. fromJson gathers them in whatever order they appear and
 * checks that both arrived only after the loop ends. toJson always writes year first.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTeamRanksInTournamentQuery.Season1

object YearShortNameAdapter : Adapter<Season1> {
    private val RESPONSE_NAMES = listOf("year", "superShortName")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Season1 {
        // year is held as a String, as StringAdapter reads it, and not as a number.
        var _year: String? = null
        var _superShortName: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _year = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _superShortName = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If "year" is absent, its missingField call throws before superShortName is checked, so
        // only the first missing field is reported.
        return Season1(
            year = _year ?: missingField(reader, "year"),
            superShortName = _superShortName ?: missingField(reader, "superShortName"),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Season1,
    ) {
        writer.name("year")
        StringAdapter.toJson(writer, customScalarAdapters, value.year)
        writer.name("superShortName")
        StringAdapter.toJson(writer, customScalarAdapters, value.superShortName)
    }
}
