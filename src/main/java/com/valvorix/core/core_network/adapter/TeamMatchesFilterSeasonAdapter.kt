/*
 * Maps one season of the team matches filter data between JSON and
 * GetTeamMatchesTabFiltersDataQuery.Season. A season has five string fields plus a nested
 * tournament object, which is handed to NamedTagAdapter3. fromJson gathers whichever known fields
 * appear, then checks that all six were set. toJson emits them back in RESPONSE_NAMES order.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamMatchesTabFiltersDataQuery

object TeamMatchesFilterSeasonAdapter : Adapter<GetTeamMatchesTabFiltersDataQuery.Season> {
    /**
     * A name's index here equals its case number in fromJson, from id at 0 through tournament at
     * 5.
     */
    private val RESPONSE_NAMES = listOf("id", "shortName", "year", "startDate", "endDate", "tournament")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamMatchesTabFiltersDataQuery.Season {
        var _id: String? = null
        var _shortName: String? = null
        var _year: String? = null
        var _startDate: String? = null
        var _endDate: String? = null
        var _tournament: GetTeamMatchesTabFiltersDataQuery.Tournament? = null
        // Each pass reads one value, and the loop stops at the first result that matches no case,
        // which is how the end of the object is detected.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _shortName = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _year = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> _startDate = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> _endDate = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj() opens and closes the nested tournament object around NamedTagAdapter3,
                // which reads only the fields inside it.
                5 -> _tournament = NamedTagAdapter3.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Every field is required, and the checks run in constructor argument order from id to
        // tournament, so a season lacking both year and endDate throws via missingField for year.
        return GetTeamMatchesTabFiltersDataQuery.Season(
            id = _id ?: missingField(reader, "id"),
            shortName = _shortName ?: missingField(reader, "shortName"),
            year = _year ?: missingField(reader, "year"),
            startDate = _startDate ?: missingField(reader, "startDate"),
            endDate = _endDate ?: missingField(reader, "endDate"),
            tournament = _tournament ?: missingField(reader, "tournament")
        )
    }

    /**
     * Writes all six pairs unconditionally, since none can be null, into the object the caller
     * opened.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamMatchesTabFiltersDataQuery.Season) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("shortName")
        StringAdapter.toJson(writer, customScalarAdapters, value.shortName)
        writer.name("year")
        StringAdapter.toJson(writer, customScalarAdapters, value.year)
        writer.name("startDate")
        StringAdapter.toJson(writer, customScalarAdapters, value.startDate)
        writer.name("endDate")
        StringAdapter.toJson(writer, customScalarAdapters, value.endDate)
        writer.name("tournament")
        NamedTagAdapter3.obj().toJson(writer, customScalarAdapters, value.tournament)
    }
}
