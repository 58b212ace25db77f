/*
 * Converts StatSeasonsFragment.StatSeason to and from JSON: a required string id and a required
 * tournament object that IdNameTagAdapter3 reads as CareerTransfer.TaggedItem. Both keys are
 * collected in any order and checked once the object ends.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object TournamentRefAdapter : Adapter<StatSeasonsFragment.StatSeason> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      StatSeasonsFragment.StatSeason {
    var id: String? = null
    var tournament: CareerTransfer.TaggedItem? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj(false) wraps IdNameTagAdapter3 so the braces of the tournament object are opened and
        // closed around it, with no buffering.
        1 -> tournament = IdNameTagAdapter3.obj(false).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing tournament is reported only after id is checked, so when both are absent the error
    // names id.
    if (id == null) missingField(reader, "id")
    if (tournament == null) missingField(reader, "tournament")
    return StatSeasonsFragment.StatSeason(
      id,
      tournament
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StatSeasonsFragment.StatSeason
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("tournament")
    IdNameTagAdapter3.obj(false).toJson(writer, customScalarAdapters, value.tournament)
  }

  private val RESPONSE_NAMES: List<String> = listOf("id", "tournament")
}
