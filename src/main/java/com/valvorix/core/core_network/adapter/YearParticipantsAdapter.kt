/*
 * Converts a tournament season made of a required year string and a required list of participants,
 * each participant object parsed by IdTagAdapter3. fromJson gathers both fields in any order and
 * then enforces them, while toJson writes year first and participants second.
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
import com.valvorix.core.core_network.GetTournamentParticipantsQuery

object YearParticipantsAdapter : Adapter<GetTournamentParticipantsQuery.Season> {

    private val RESPONSE_NAMES = listOf("year", "participants")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTournamentParticipantsQuery.Season {
        var year: String? = null
        var participants: List<GetTournamentParticipantsQuery.Participant>? = null

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> year = StringAdapter.fromJson(reader, customScalarAdapters)
              // Neither the list nor its elements are wrapped in nullable(), so a null list or a
              // null participant is not accepted, while an empty array yields an empty list.
              1 -> participants = IdTagAdapter3.obj().list().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        // An empty participants list counts as present and passes; only an absent key reaches
        // missingField.
        return GetTournamentParticipantsQuery.Season(
            year = year ?: missingField(reader, "year"),
            participants = participants ?: missingField(reader, "participants")
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetTournamentParticipantsQuery.Season
    ) {

        writer.name("year")
        StringAdapter.toJson(writer, customScalarAdapters, value.year)

        writer.name("participants")
        IdTagAdapter3.obj().list().toJson(writer, customScalarAdapters, value.participants)
    }
}
