/*
 * Reads and writes MatchTeamsTournamentPromotionFragment.Home, an object that holds an integer
 * place and a tourName string, both required.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TourPlaceAdapter : Adapter<MatchTeamsTournamentPromotionFragment.Home> {
    /**
     * selectName returns 0 for "place" and 1 for "tourName", which matches the branches below.
     */
    private val RESPONSE_NAMES = listOf("place", "tourName")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchTeamsTournamentPromotionFragment.Home {
        var place: Int? = null
        var tourName: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Neither value is checked beyond its type, so a place of 0 or a negative number
                // passes through unchanged.
                0 -> place = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> tourName = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // For {"place": 3} the tourName check throws through missingField, so a Home is never
        // returned with only some of its fields.
        return MatchTeamsTournamentPromotionFragment.Home(
            place ?: missingField(reader, "place"),
            tourName ?: missingField(reader, "tourName")
        )
    }

    /**
     * Only the two fields are written; the enclosing beginObject and endObject belong to the
     * caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchTeamsTournamentPromotionFragment.Home) {
        writer.name("place")
        IntAdapter.toJson(writer, customScalarAdapters, value.place)
        writer.name("tourName")
        StringAdapter.toJson(writer, customScalarAdapters, value.tourName)
    }
}
