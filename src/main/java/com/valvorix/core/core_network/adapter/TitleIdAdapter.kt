/*
 * Maps a tag object with a nested title object and a string id to
 * GetTagTeamHeaderDataByIdQuery.Tag and back. fromJson reads both fields in any order, reading the
 * title through DefaultValueInputAdapter2 wrapped by obj(), and fails if either field is absent.
 * toJson writes title before id.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTagTeamHeaderDataByIdQuery

public object TitleIdAdapter : Adapter<GetTagTeamHeaderDataByIdQuery.Tag> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetTagTeamHeaderDataByIdQuery.Tag {
    var title_: GetTagTeamHeaderDataByIdQuery.DefaultValueInput? = null
    var id_: String? = null

    while(true) {
      // Index 0 is title and index 1 is id, matching RESPONSE_NAMES; any other result ends the
      // loop.
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> title_ = DefaultValueInputAdapter2.obj().fromJson(reader,
            customScalarAdapters)
        1 -> id_ = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    val title = title_
    // missingField throws, so a tag with an id but no title is rejected rather than built with a
    // null title.
    if (title == null) {
      missingField(reader, "title")
    }
    val id = id_
    if (id == null) {
      missingField(reader, "id")
    }
    return GetTagTeamHeaderDataByIdQuery.Tag(
      title = title,
      id = id
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetTagTeamHeaderDataByIdQuery.Tag,
  ) {
    writer.name("title")
    DefaultValueInputAdapter2.obj().toJson(writer, customScalarAdapters,
        value.title)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }

  private val RESPONSE_NAMES: List<String> = listOf("title", "id")
}
