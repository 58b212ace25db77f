/*
 * Maps the team cost query's HomeTournament object: required id and name strings, an optional tag
 * object via IdAdapter4, and a required picture object via TeamCostPictureAdapter. fromJson
 * gathers the four keys in whatever order they arrive, then enforces id, name and picture before
 * construction. toJson emits them in list order.
 */
package com.valvorix.core.core_network.adapter

import com.valvorix.core.core_network.adapter.TeamCostPictureAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamCostQuery

object TeamAdapter3 : Adapter<GetTeamCostQuery.HomeTournament> {
  private val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "tag",
      "name",
      "picture"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetTeamCostQuery.HomeTournament {
    var id: String? = null
    var tag: GetTeamCostQuery.Tag? = null
    var name: String? = null
    var picture: GetTeamCostQuery.Picture? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        // tag is the only optional field. With nullable(), a JSON null or an absent key leaves it
        // null, and no missingField check covers it.
        1 -> tag = IdAdapter4.obj().nullable().fromJson(reader, customScalarAdapters)
        2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> picture = TeamCostPictureAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The checks run id, then name, then picture. So for input {"tag": null}, missingField is
    // called with "id", the first required field found missing.
    if (id == null) {
      missingField(reader, "id")
    }

    if (name == null) {
      missingField(reader, "name")
    }

    if (picture == null) {
      missingField(reader, "picture")
    }

    return GetTeamCostQuery.HomeTournament(
      id = id,
      tag = tag,
      name = name,
      picture = picture
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamCostQuery.HomeTournament) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("tag")
    IdAdapter4.obj().nullable().toJson(writer, customScalarAdapters, value.tag)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("picture")
    TeamCostPictureAdapter.obj().toJson(writer, customScalarAdapters, value.picture)
  }
}
