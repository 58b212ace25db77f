/*
 * Converts a RoundFragment to and from JSON: an id, a name, start and end dates kept as plain
 * strings via StringAdapter, and an optional team standing. fromJson loops on selectName against
 * RESPONSE_FIELDS, using each returned index to pick its when branch, until a non-listed result
 * ends the loop. toJson writes the same five fields in list order.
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

object TournamentAdapter4 : Adapter<RoundFragment> {
  private val RESPONSE_FIELDS: List<String> = listOf(
    "id",
    "name",
    "startDate",
    "endDate",
    "teamStanding"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RoundFragment {
    var id: String? = null
    var name: String? = null
    var startDate: String? = null
    var endDate: String? = null
    var teamStanding: RoundFragment.TeamStanding? = null
    while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> startDate = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> endDate = StringAdapter.fromJson(reader, customScalarAdapters)
        // teamStanding is decoded by TypenameWrapperAdapter9 with obj(true) and nullable(), so it
        // may come back null.
        4 -> teamStanding = TypenameWrapperAdapter9.obj(
            true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The four string fields are required, and missingField is called for the first one still
    // null. For example, an object with id and name but no startDate fails on startDate even if
    // endDate is also absent.
    return RoundFragment(
      id = id ?: missingField(reader, "id"),
      name = name ?: missingField(reader, "name"),
      startDate = startDate ?: missingField(reader, "startDate"),
      endDate = endDate ?: missingField(reader, "endDate"),
      teamStanding = teamStanding
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RoundFragment) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("startDate")
    StringAdapter.toJson(writer, customScalarAdapters, value.startDate)
    writer.name("endDate")
    StringAdapter.toJson(writer, customScalarAdapters, value.endDate)
    writer.name("teamStanding")
    TypenameWrapperAdapter9.obj(true).nullable().toJson(writer,
        customScalarAdapters, value.teamStanding)
  }
}
