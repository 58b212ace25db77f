/*
 * Parses a tag detail that carries __typename and id alongside an embedded person fragment. The
 * two scalar fields are read in one pass, then the reader is rewound so StatEntityAdapter parses
 * the same object. Writing emits both scalars and then passes the writer to that adapter.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

public object NodeFragmentAdapter : Adapter<TagFragment.TagDetail> {
  private val RESPONSE_KEYS = listOf("__typename", "id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagFragment.TagDetail {
    var typename: String? = null
    var id: String? = null
    while(true) {
      // Fields may arrive in either order; the loop ends as soon as selectName returns neither
      // listed index.
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    reader.rewind()
    val tagPersonInfo = StatEntityAdapter.fromJson(reader, customScalarAdapters)

    // These checks run after the fragment has been parsed, so a missing id is reported through
    // missingField only once StatEntityAdapter has finished reading the object.
    if (typename == null) {
      missingField(reader, "__typename")
    }
    if (id == null) {
      missingField(reader, "id")
    }
    return TagFragment.TagDetail(
      __typename = typename,
      id = id,
      tagPersonInfo = tagPersonInfo
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TagFragment.TagDetail) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    StatEntityAdapter.toJson(writer, customScalarAdapters, value.tagPersonInfo)
  }
}
