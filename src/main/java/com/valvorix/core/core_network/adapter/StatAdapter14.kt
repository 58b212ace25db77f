/*
 * Reads and writes the top-level data of GetTournamentMatchesTabFiltersDataQuery, which consists
 * of one required stat object. FootballInfoAdapter handles the contents of that object inside its
 * own nested JSON object via obj().
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTournamentMatchesTabFiltersDataQuery

internal object StatAdapter14: Adapter<GetTournamentMatchesTabFiltersDataQuery.Data> {
    private val RESPONSE_NAMES = listOf("stat")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTournamentMatchesTabFiltersDataQuery.Data {
        var stat: GetTournamentMatchesTabFiltersDataQuery.Stat? = null

        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Any selectName result other than 0 ends the loop, which leaves stat null if it
                // was never seen.
                0 -> stat = FootballInfoAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A null stat at this point makes missingField throw, so Data is only built with a parsed
        // stat.
        if (stat == null) {
            missingField(reader, "stat")
        }

        return GetTournamentMatchesTabFiltersDataQuery.Data(
            stat = stat)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTournamentMatchesTabFiltersDataQuery.Data
    ) {
        writer.name("stat")
        FootballInfoAdapter.obj().toJson(writer, customScalarAdapters, value.stat)
    }
}
