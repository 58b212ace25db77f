/*
 * Decodes and encodes TeamSeasonPromotionFragment from an object with three required keys: a
 * single "tournament" object and two arrays, "tours" and "participants". Each key goes to its own
 * nested adapter, wrapped as an object or as a list of objects. The results are checked for
 * presence before the fragment is built.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object TournamentFragmentAdapter3 : Adapter<TeamSeasonPromotionFragment> {

    private val RESPONSE_NAMES = listOf("tournament", "tours", "participants")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamSeasonPromotionFragment {
        var tournament: IdFragment.Tournament? = null
        var tours: List<TeamSeasonPromotionFragment.Tour>? = null
        var participants: List<ParticipantFragment.Participant>? = null
        while(true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // This uses obj() without buffering, so the nested adapter reads straight through the
            // stream. There is no nullable() wrapper on any of the three fields.
            0 -> tournament = NameFieldAdapter2.obj().fromJson(reader, customScalarAdapters)
            // list() reads a JSON array and applies the object adapter to each element. An empty
            // array gives an empty list, which passes the check below, because only a missing key
            // leaves tours null.
            1 -> tours = NameNumberAdapter.obj().list().fromJson(reader, customScalarAdapters)
            2 -> participants = IdFragmentAdapter7.obj().list().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // An absent key makes missingField throw, checked in the order tournament, tours,
        // participants.
        return TeamSeasonPromotionFragment(
          tournament = tournament ?: missingField(reader, "tournament"),
          tours = tours ?: missingField(reader, "tours"),
          participants = participants ?: missingField(reader, "participants")
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TeamSeasonPromotionFragment
    ) {
        writer.name("tournament")
        NameFieldAdapter2.obj().toJson(writer, customScalarAdapters, value.tournament)
        writer.name("tours")
        NameNumberAdapter.obj().list().toJson(writer, customScalarAdapters, value.tours)
        writer.name("participants")
        // Each list is written as a JSON array with one object per element, in list order.
        IdFragmentAdapter7.obj().list().toJson(writer, customScalarAdapters, value.participants)
    }
}
