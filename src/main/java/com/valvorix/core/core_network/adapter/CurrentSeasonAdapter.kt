/*
 * Converts a StatTournament response object to and from JSON. fromJson reads __typename and a
 * nullable currentSeason object through MoneyStatPayloadAdapter. It then rewinds the reader so
 * TournamentAdapter3 can read the same object again into the fragment field. toJson writes the two
 * named fields and then lets TournamentAdapter3 add its own fields flat into the same object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTournamentCostTabDataQuery.CurrentSeason
import com.valvorix.core.core_network.GetTournamentCostTabDataQuery.StatTournament
import com.valvorix.core.core_network.fragment.TournamentAdapter3

object CurrentSeasonAdapter : Adapter<StatTournament> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
    "currentSeason"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatTournament {
    var typename: String? = null
    var currentSeason: CurrentSeason? = null
    // selectName gives the index of the key in RESPONSE_NAMES, with 0 for __typename and 1 for
    // currentSeason. Any other result ends the loop.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> currentSeason = MoneyStatPayloadAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The loop has consumed this object's keys, and rewind returns the reader to the object's
    // start. This lets the fragment adapter see every key, including __typename and currentSeason.
    reader.rewind()
    val tournamentInformationWidgetFragment = TournamentAdapter3.fromJson(reader, customScalarAdapters)

    // The check runs after the fragment has been read. A response without __typename therefore
    // throws here, after the fragment has parsed.
    if (typename == null) missingField(reader, "__typename")

    return StatTournament(
      typename = typename,
      currentSeason = currentSeason,
      tournamentInformationWidgetFragment = tournamentInformationWidgetFragment
    )
  }

  /**
   * No braces are written here, so the caller must open and close the object around these fields.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: StatTournament) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    writer.name("currentSeason")
    MoneyStatPayloadAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.currentSeason)
    TournamentAdapter3.toJson(writer, customScalarAdapters, value.tournamentInformationWidgetFragment)
  }
}
