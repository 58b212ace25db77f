/*
 * Converts a tournament JSON object to TagTournamentInfoFragment.OnStatTournament and back, using
 * three required string fields: id, competitionFormat and competitionType. fromJson collects the
 * values in nullable locals while it walks the object's names, then builds the result. toJson
 * writes the same three names in a fixed order.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object CompetitionInfoAdapter : Adapter<TagTournamentInfoFragment.OnStatTournament> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagTournamentInfoFragment.OnStatTournament {
    var _id: String? = null
    var _competitionFormat: String? = null
    var _competitionType: String? = null
    while (true) {
      // selectName gives the position of the next name in RESPONSE_NAMES, and any result outside
      // 0..2 ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _competitionFormat = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _competitionType = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A field that never appeared leaves its local null, so missingField is called with that
    // field's name instead of an object being built.
    return TagTournamentInfoFragment.OnStatTournament(
      id = _id ?: missingField(reader, "id"),
      competitionFormat = _competitionFormat ?: missingField(reader, "competitionFormat"),
      competitionType = _competitionType ?: missingField(reader, "competitionType")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TagTournamentInfoFragment.OnStatTournament,
  ) {
    // Only the names and values are written here, so the enclosing begin and end of the object
    // belong to the caller.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("competitionFormat")
    StringAdapter.toJson(writer, customScalarAdapters, value.competitionFormat)
    writer.name("competitionType")
    StringAdapter.toJson(writer, customScalarAdapters, value.competitionType)
  }

  /**
   * The order of this list fixes the indices matched in fromJson, so reordering it means
   * renumbering the when branches.
   */
  private val RESPONSE_NAMES: List<String> = listOf("id", "competitionFormat", "competitionType")
}
