/*
 * Reads and writes a BetsPostsTagTeamFragment object: id and type are required strings, and tag is
 * an optional nested object decoded by LogoAdapter2. fromJson gathers the fields into locals in
 * any key order and builds the value at the end. toJson writes the three names in a fixed order
 * into an object the caller opened.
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

public object EntityAdapter : Adapter<BetsPostsTagTeamFragment> {
  private val RESPONSE_NAMES: List<String> = listOf("id", "type", "tag")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BetsPostsTagTeamFragment {
    var _id: String? = null
    var _type: String? = null
    var _tag: TagLogoFragment.Tag? = null
    while (true) {
      // The loop stops once selectName yields an index outside the three names, such as at the end
      // of the object; a repeated key overwrites the value read earlier.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id =
            StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _type =
            StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _tag = LogoAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // missingField raises an error if id or type never arrived, while an absent tag simply stays
    // null.
    return BetsPostsTagTeamFragment(
      id = _id ?: missingField(reader, "id"),
      type = _type ?: missingField(reader, "type"),
      tag = _tag
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BetsPostsTagTeamFragment,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("type")
    StringAdapter.toJson(writer, customScalarAdapters, value.type)
    writer.name("tag")
    LogoAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.tag)
  }
}
