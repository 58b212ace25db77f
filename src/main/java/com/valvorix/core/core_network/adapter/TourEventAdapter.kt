/*
 * Converts the current season of the tournament header query, which has four required fields: two
 * date strings, the list of tours and the participant count. fromJson reads the keys in any order
 * into local nullable variables, then checks each one against null and throws on the first that is
 * missing. toJson writes the fields back in RESPONSE_NAMES order and delegates each tour element
 * to NumberDateRangeAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTagTournamentHeaderDataByIdQuery

internal object
TourEventAdapter : Adapter<GetTagTournamentHeaderDataByIdQuery.CurrentSeason> {
    // selectName returns the position in this list: 0 is endDate, 1 is startDate, 2 is tours and 3
    // is participantsCount. The when branches depend on this order.
    val RESPONSE_NAMES: List<String> = listOf("endDate", "startDate", "tours", "participantsCount")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetTagTournamentHeaderDataByIdQuery.CurrentSeason {
        // The dates stay as plain strings, and no parsing or range check is applied to them here.
        var endDate: String? = null
        var startDate: String? = null
        var tours: List<GetTagTournamentHeaderDataByIdQuery.Tour>? = null
        var participantsCount: Int? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> endDate = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> startDate = StringAdapter.fromJson(reader, customScalarAdapters)
                // Neither the list nor its elements pass through nullable(), unlike the careers
                // group lists. An empty array is still a non-null value and yields an empty list.
                2 -> tours = NumberDateRangeAdapter.obj().list().fromJson(reader, customScalarAdapters)
                3 -> participantsCount = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only absent fields fail these checks, so participantsCount 0 and tours [] both pass. The
        // checks run in list order, so a body lacking both endDate and tours reports endDate.
        if (endDate == null) {
            missingField(reader, "endDate")
        }
        if (startDate == null) {
            missingField(reader, "startDate")
        }
        if (tours == null) {
            missingField(reader, "tours")
        }
        if (participantsCount == null) {
            missingField(reader, "participantsCount")
        }
        return GetTagTournamentHeaderDataByIdQuery.CurrentSeason(
            endDate = endDate,
            startDate = startDate,
            tours = tours,
            participantsCount = participantsCount,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTagTournamentHeaderDataByIdQuery.CurrentSeason,
    ) {
        writer.name("endDate")
        StringAdapter.toJson(writer, customScalarAdapters, value.endDate)
        writer.name("startDate")
        StringAdapter.toJson(writer, customScalarAdapters, value.startDate)
        writer.name("tours")
        NumberDateRangeAdapter.obj().list().toJson(writer, customScalarAdapters, value.tours)
        writer.name("participantsCount")
        // participantsCount is written last, matching its position in RESPONSE_NAMES.
        IntAdapter.toJson(writer, customScalarAdapters, value.participantsCount)
    }
}
