/*
 * Reads and writes a TagInfo object with a required id string and a required nested title object.
 * The title object is handled by DefaultValueAdapter9 wrapped in obj(). Both directions use the
 * same key order, id then title.
 */
package com.valvorix.core.core_network.adapter

import com.valvorix.core.core_network.fragment.Title
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTagTeamHeaderDataByIdQuery.TagInfo
import com.valvorix.core.core_network.GetTagTeamHeaderDataByIdQuery.DefaultValue

object IdTitleAdapter5 : Adapter<TagInfo> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "id",
    "title"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagInfo {
    var id: String? = null
    var title: DefaultValue? = null
    // Index 0 is id and index 1 is title. A repeated key simply overwrites the earlier value.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> title = DefaultValueAdapter9.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both checks run after the loop, so key order in the response does not matter. An absent key
    // makes missingField throw instead of producing a TagInfo with a null field.
    if (id == null) missingField(reader,
        "id")
    if (title == null) missingField(reader,
        "title")

    return TagInfo(
      id = id,
      title = title
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TagInfo) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("title")
    DefaultValueAdapter9.obj().toJson(writer, customScalarAdapters, value.title)
  }
}
