/*
 * Converts GetTagTournamentTransfersQuery.TeamOut to and from JSON. Reading walks the object's
 * keys in whatever order they arrive and stores each value in a local chosen by its index in
 * FIELD_NAMES, then checks the required fields while building TeamOut. Writing emits all five keys
 * in FIELD_NAMES order. The nested tag and country objects are handled by IdTitleAdapter9 and
 * PictureAdapter.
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
import com.valvorix.core.core_network.GetTagTournamentTransfersQuery

object TeamAdapter8 : Adapter<GetTagTournamentTransfersQuery.TeamOut> {
  /**
   * Positions here must match the when branches in fromJson, from index 0 for id through 4 for
   * teamType.
   */
  private val FIELD_NAMES = listOf("id", "tag", "country", "type", "teamType")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetTagTournamentTransfersQuery.TeamOut {
    var _id: String? = null
    var _tag: GetTagTournamentTransfersQuery.TeamOutTag? = null
    var _country: GetTagTournamentTransfersQuery.TeamOutCountry? = null
    var _type: String? = null
    var _teamType: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        // tag is the only optional field, so a JSON null here becomes null instead of failing.
        1 -> _tag = IdTitleAdapter9.obj().nullable().fromJson(reader, customScalarAdapters)
        2 -> _country = PictureAdapter.obj().fromJson(reader, customScalarAdapters)
        3 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> _teamType = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Required fields are checked in argument order, so with both id and type absent the exception
    // names id. For example, {"id":"7","country":{...},"type":"a","teamType":"b"} yields a TeamOut
    // with tag = null.
    return GetTagTournamentTransfersQuery.TeamOut(
      id = _id ?: missingField(reader, "id"),
      tag = _tag,
      country = _country ?: missingField(reader, "country"),
      type = _type ?: missingField(reader, "type"),
      teamType = _teamType ?: missingField(reader, "teamType")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetTagTournamentTransfersQuery.TeamOut
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("tag")
    IdTitleAdapter9.obj().nullable().toJson(writer, customScalarAdapters, value.tag)
    writer.name("country")
    PictureAdapter.obj().toJson(writer, customScalarAdapters, value.country)
    writer.name("type")
    StringAdapter.toJson(writer, customScalarAdapters, value.type)
    writer.name("teamType")
    StringAdapter.toJson(writer, customScalarAdapters, value.teamType)
  }
}
