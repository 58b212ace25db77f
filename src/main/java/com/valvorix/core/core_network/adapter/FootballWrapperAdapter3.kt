/*
 * Converts the stat object of GetTournamentCostTabDataQuery, which holds one required football
 * object, to and from JSON. The nested object goes to StatTournamentAdapter2 through obj(), which
 * opens and closes the inner braces around that adapter's fields.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTournamentCostTabDataQuery

object FootballWrapperAdapter3 : Adapter<GetTournamentCostTabDataQuery.Stat> {

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetTournamentCostTabDataQuery.Stat {
        var football: GetTournamentCostTabDataQuery.Football? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // There is no nullable() wrapper here, so football is read as a required object
                // and is never treated as an optional value.
                0 -> football = StatTournamentAdapter2.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A response with no football key throws through missingField and does not build a Stat
        // with a null field.
        return GetTournamentCostTabDataQuery.Stat(
            football = football ?: missingField(reader, "football")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTournamentCostTabDataQuery.Stat
    ) {
        writer.name("football")
        StatTournamentAdapter2.obj().toJson(writer, customScalarAdapters, value.football)
    }

    private val RESPONSE_NAMES: List<String> = listOf("football")
}
