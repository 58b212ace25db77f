/*
 * Converts GetTagTournamentHeaderDataByIdQuery.Tag, made of a required string id and a required
 * title object, between JSON and Kotlin. DefaultValueAdapter7, wrapped with obj(), parses and
 * writes the title object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTagTournamentHeaderDataByIdQuery

object IdTitleAdapter3 : Adapter<GetTagTournamentHeaderDataByIdQuery.Tag> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTagTournamentHeaderDataByIdQuery.Tag {
    var id: String? = null
    var title: GetTagTournamentHeaderDataByIdQuery.TagTitle? = null

    // Keys may arrive in any order. For {"title": {...}, "id": "7"}, selectName returns 1 and then
    // 0, filling title before id, and the loop stops once no listed name is left.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> title = DefaultValueAdapter7.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Missing fields are checked in argument order, so when both are absent the error names "id"
    // and title is never checked.
    return GetTagTournamentHeaderDataByIdQuery.Tag(
      id = id ?: missingField(reader, "id"),
      title = title ?: missingField(reader, "title")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagTournamentHeaderDataByIdQuery.Tag) {
    writeValue(writer, customScalarAdapters, value)
  }

  private val FIELD_NAMES = listOf(
    "id",
    "title"
  )

  /**
   * Output order is fixed as id, then title, whatever order the input used.
   */
  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagTournamentHeaderDataByIdQuery.Tag) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("title")
    DefaultValueAdapter7.obj().toJson(writer, customScalarAdapters, value.title)
  }
}
