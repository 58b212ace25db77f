/*
 * Maps the Season object of GetTeamRanksInTournamentQuery, two required strings year and
 * superShortName, to and from JSON. One loop gathers the keys in any order, both are then
 * required, and writing emits year before superShortName.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTeamRanksInTournamentQuery

internal object YearShortNameAdapter2 : Adapter<GetTeamRanksInTournamentQuery.Season> {
    /**
     * selectName returns 0 for year and 1 for superShortName, matching the when branches below.
     */
    private val RESPONSE_NAMES = listOf("year", "superShortName")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetTeamRanksInTournamentQuery.Season {
        var year: String? = null
        var superShortName: String? = null
        while (true) {
            // For input with superShortName then year, the loop sees 1 then 0 and fills both; the
            // next result matches neither branch and ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> year = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> superShortName = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // year is checked before superShortName, so if both are absent missingField throws for
        // year.
        if (year == null) {
            missingField(reader, "year")
        }
        if (superShortName == null) {
            missingField(reader, "superShortName")
        }
        return GetTeamRanksInTournamentQuery.Season(
            year = year,
            superShortName = superShortName
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTeamRanksInTournamentQuery.Season,
    ) {
        writer.name("year")
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.year
        )

        writer.name("superShortName")
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.superShortName
        )

    }

}
