/*
 * Converts the most spacious venue object between JSON and StadiumFragment.MostSpaciousVenue.
 * Reading fills five locals according to the index that selectName reports, then requires id, name
 * and capacity, while url and tag may be null. Writing emits all five fields in list order, and a
 * null url or tag is written as JSON null.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

public object StadiumFragmentAdapter : Adapter<StadiumFragment.MostSpaciousVenue> {
  private val RESPONSE_KEYS = listOf("id", "name", "url", "capacity", "tag")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StadiumFragment.MostSpaciousVenue {
    var id: String? = null
    var name: String? = null
    var url: String? = null
    var capacity: Int? = null
    var tag: TournamentInformationWidgetFragment.Tag3? = null
    while(true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // A capacity such as 45000 is stored exactly as read; no range is enforced here.
        3 -> capacity = IntAdapter.fromJson(reader, customScalarAdapters)
        // The tag object is read through ItemAdapter2 wrapped by obj() and nullable(), so a JSON
        // null tag is accepted.
        4 -> tag = ItemAdapter2.obj().nullable()
            .fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    if (id == null) {
      missingField(reader, "id")
    }
    if (name == null) {
      missingField(reader, "name")
    }
    // capacity is Int?, so only this null test shows that the field was absent; a present value of
    // 0 passes.
    if (capacity == null) {
      missingField(reader, "capacity")
    }
    return StadiumFragment.MostSpaciousVenue(
      id = id,
      name = name,
      url = url,
      capacity = capacity,
      tag = tag
    )
  }

  /**
   * No object is opened here, so the writer must already be inside an object when this is called.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StadiumFragment.MostSpaciousVenue) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("url")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    writer.name("capacity")
    IntAdapter.toJson(writer, customScalarAdapters, value.capacity)
    writer.name("tag")
    ItemAdapter2.obj().nullable()
            .toJson(writer, customScalarAdapters, value.tag)
  }
}
