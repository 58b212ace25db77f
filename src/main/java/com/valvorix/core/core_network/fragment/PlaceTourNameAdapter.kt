/*
 * Converts MatchTeamsTournamentPromotionFragment.Away to and from JSON with two required fields,
 * place and tourName. fromJson stores each value by the index selectName returns against
 * FIELD_NAMES until another result ends the loop. It then requires both fields. toJson writes them
 * in the same order into an object the caller has already opened.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object PlaceTourNameAdapter : Adapter<MatchTeamsTournamentPromotionFragment.Away> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): MatchTeamsTournamentPromotionFragment.Away {
        // Null here means the field has not been read yet. IntAdapter and StringAdapter produce
        // non-null values, so null never marks a JSON null.
        var place: Int? = null
        var tourName: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> place = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> tourName = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // For example, {"place": 2} sets place to 2 and leaves tourName null, so missingField
        // fails on "tourName".
        return MatchTeamsTournamentPromotionFragment.Away(
            place = place ?: missingField(reader, "place"),
            tourName = tourName ?: missingField(reader, "tourName"),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MatchTeamsTournamentPromotionFragment.Away,
    ) {
        writer.name("place")
        IntAdapter.toJson(writer, customScalarAdapters, value.place)
        writer.name("tourName")
        StringAdapter.toJson(writer, customScalarAdapters, value.tourName)
    }

    /**
     * The index of each name is the branch number in fromJson: place is 0 and tourName is 1.
     */
    private val FIELD_NAMES =
        listOf(
            "place",
            "tourName",
        )
}
