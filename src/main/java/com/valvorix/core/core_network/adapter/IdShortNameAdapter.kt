/*
 * Maps GetTournamentSeasonsQuery.CurrentSeason to and from a JSON object with two required string
 * fields, id and shortName.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTournamentSeasonsQuery

object IdShortNameAdapter : Adapter<GetTournamentSeasonsQuery.CurrentSeason> {

    private val RESPONSE_NAMES = listOf<String>("id", "shortName")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetTournamentSeasonsQuery.CurrentSeason {
        var id: String? = null
        var shortName: String? = null
        loop@ while (true) {
            // selectName returns the index of the matched key in RESPONSE_NAMES, and any other
            // result ends the loop. Because of this, the two keys may arrive in either order.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> shortName = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // missingField returns Nothing, so a response with only id, for example, throws at the
        // shortName check instead of returning a half-filled season.
        if (id == null) {
            missingField(reader, "id")
        }
        if (shortName == null) {
            missingField(reader, "shortName")
        }
        return GetTournamentSeasonsQuery.CurrentSeason(id, shortName)
    }


    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTournamentSeasonsQuery.CurrentSeason
    ) {
        // Keys are written in RESPONSE_NAMES order, although fromJson does not depend on that
        // order.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("shortName")
        StringAdapter.toJson(writer, customScalarAdapters, value.shortName)
    }

}
