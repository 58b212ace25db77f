/*
 * Converts the short tournament object (id, name and an optional tag) to
 * MatchTeamsFriendlyStandingsFragment.Tournament and back. fromJson gathers keys by their index in
 * RESPONSE_NAMES and hands the tag object to IdTitleAdapter. It throws through missingField when
 * id or name is absent. toJson writes the three keys in the same order.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object TeamShortFragmentAdapter : Adapter<MatchTeamsFriendlyStandingsFragment.Tournament> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchTeamsFriendlyStandingsFragment.Tournament {
    var id: String? = null
    var name: String? = null
    // tag starts as null and stays null both when the key is missing and when its value is JSON
    // null.
    var tag: MatchTeamsFriendlyStandingsFragment.Tag? = null
    while (true) {
      // A result outside 0 to 2 ends the loop; a key that repeats overwrites its earlier value.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> tag = IdTitleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The checks run in order, so an object missing both id and name is reported for id.
    if (id == null) {
      missingField(reader, "id")
    }
    if (name == null) {
      missingField(reader, "name")
    }
    return MatchTeamsFriendlyStandingsFragment.Tournament(
        id = id,
        name = name,
        tag = tag
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MatchTeamsFriendlyStandingsFragment.Tournament
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    // A null tag is written as an explicit JSON null, so a round trip keeps the key.
    writer.name("tag")
    IdTitleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.tag)
  }

  private val RESPONSE_NAMES: List<String> = listOf("id", "name", "tag")
}
