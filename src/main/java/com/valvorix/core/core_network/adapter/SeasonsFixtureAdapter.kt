/*
 * Converts one fixture season from the tournament matches filter query between JSON and
 * SeasonsFixture. Five scalar fields are read as strings. participants and rounds are arrays whose
 * elements go through IdTagAdapter and TournamentAdapter4. All seven fields are required: fromJson
 * collects them in whatever order the keys arrive and fails at the end if one is missing. toJson
 * writes them back in the order of RESPONSE_NAMES.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTournamentMatchesTabFiltersDataQuery.Participant
import com.valvorix.core.core_network.GetTournamentMatchesTabFiltersDataQuery.Round
import com.valvorix.core.core_network.GetTournamentMatchesTabFiltersDataQuery.SeasonsFixture

object SeasonsFixtureAdapter : Adapter<SeasonsFixture> {
    /**
     * These positions are the indexes that fromJson matches on. For example, the key
     * "participants" gives 5, which parses the array with IdTagAdapter; reordering this list
     * without reordering the branches would route values to the wrong fields.
     */
    private val RESPONSE_NAMES = listOf(
        "id",
        "startDate",
        "endDate",
        "shortName",
        "year",
        "participants",
        "rounds"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeasonsFixture {
        // Each variable starts as null, so after the loop a null means its key never appeared.
        var id: String? = null
        var startDate: String? = null
        var endDate: String? = null
        var shortName: String? = null
        var year: String? = null
        var participants: List<Participant>? = null
        var rounds: List<Round>? = null
        // The loop ends on the first selectName result outside 0 to 6. A key that repeats
        // overwrites the value read earlier.
        while(true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> startDate = StringAdapter.fromJson(reader, customScalarAdapters)
            2 -> endDate = StringAdapter.fromJson(reader, customScalarAdapters)
            3 -> shortName = StringAdapter.fromJson(reader, customScalarAdapters)
            4 -> year = StringAdapter.fromJson(reader, customScalarAdapters)
            // These arrays have no nullable() step, so each must arrive as a JSON array. An empty
            // array still counts as present.
            5 -> participants = IdTagAdapter.obj().list().fromJson(reader, customScalarAdapters)
            6 -> rounds = TournamentAdapter4.obj().list().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // The checks run from top to bottom and the first missingField throws. If both id and year
        // are absent, the error therefore names id.
        return SeasonsFixture(
          id = id ?: missingField(reader, "id"),
          startDate = startDate ?: missingField(reader, "startDate"),
          endDate = endDate ?: missingField(reader, "endDate"),
          shortName = shortName ?: missingField(reader, "shortName"),
          year = year ?: missingField(reader, "year"),
          participants = participants ?: missingField(reader, "participants"),
          rounds = rounds ?: missingField(reader, "rounds")
        )
      }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SeasonsFixture
    ) {
        // The keys are written in the same order as RESPONSE_NAMES, although fromJson accepts them
        // in any order.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("startDate")
        StringAdapter.toJson(writer, customScalarAdapters, value.startDate)

        writer.name("endDate")
        StringAdapter.toJson(writer, customScalarAdapters, value.endDate)

        writer.name("shortName")
        StringAdapter.toJson(writer, customScalarAdapters, value.shortName)

        writer.name("year")
        StringAdapter.toJson(writer, customScalarAdapters, value.year)

        // An empty participants list is written as an empty array, which fromJson reads back as an
        // empty list, not as a missing field.
        writer.name("participants")
        IdTagAdapter.obj().list().toJson(writer, customScalarAdapters,
                value.participants)

        writer.name("rounds")
        TournamentAdapter4.obj().list().toJson(writer, customScalarAdapters,
                value.rounds)
      }
}
