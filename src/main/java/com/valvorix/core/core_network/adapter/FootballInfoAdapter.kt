/*
 * Reads and writes the stat object of the tournament matches tab filters response, and hands its
 * football object to StatTournamentAdapter5. obj() opens and closes that nested object around the
 * call. This adapter does not begin or end its own object, so it is reached through an obj()
 * wrapper as well.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTournamentMatchesTabFiltersDataQuery

/** The "stat" namespace of GetTournamentMatchesTabFiltersDataQuery: its one required field, football. */
object FootballInfoAdapter : Adapter<GetTournamentMatchesTabFiltersDataQuery.Stat> {
    private val RESPONSE_NAMES = listOf("football")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTournamentMatchesTabFiltersDataQuery.Stat {
        var football: GetTournamentMatchesTabFiltersDataQuery.Football? = null
        while (true) {
            // selectName skips names missing from RESPONSE_NAMES and returns -1 at the end of the
            // object, which leaves the loop. A repeated football key is read again, and the later
            // value is kept.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> football = StatTournamentAdapter5.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetTournamentMatchesTabFiltersDataQuery.Stat(football = football ?: missingField(reader, "football"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTournamentMatchesTabFiltersDataQuery.Stat) {
        writer.name("football")
        StatTournamentAdapter5.obj().toJson(writer, customScalarAdapters, value.football)
    }
}
