/*
 * Converts a season object between JSON and SeasonParticipantsFragment.CurrentSeason, which holds
 * a required participant list and an optional largest venue. Reading fills both fields from
 * whichever keys appear, in any order, and then checks only the required one. Writing emits both
 * keys in a fixed order and hands each list element or the venue to its own adapter.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.fragment.SeasonParticipantsFragment.CurrentSeason

@Suppress("NAME_SHADOWING")
object ParticipantsVenueAdapter : Adapter<CurrentSeason> {
  private val RESPONSE_NAMES = listOf("participantsNew", "mostSpaciousVenue")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CurrentSeason {
    // Starts as null, so after the loop a null value means the key never appeared.
    var participantsNew: List<ParticipantsFragment.ParticipantsNew>? = null
    var mostSpaciousVenue: StadiumFragment.MostSpaciousVenue? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> participantsNew =
            TeamAdapter4.obj().list().fromJson(reader, customScalarAdapters)
        1 -> mostSpaciousVenue =
            StadiumFragmentAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return CurrentSeason(

      participantsNew = participantsNew ?: missingField(reader, "participantsNew"),
      mostSpaciousVenue = mostSpaciousVenue
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentSeason) {
    writer.name("participantsNew")
    TeamAdapter4.obj().list().toJson(writer, customScalarAdapters,
        value.participantsNew)
    writer.name("mostSpaciousVenue")
    // A null venue is written as an explicit JSON null rather than being left out.
    StadiumFragmentAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.mostSpaciousVenue)
  }
}
